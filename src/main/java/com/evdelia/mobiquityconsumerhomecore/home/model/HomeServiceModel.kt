/*
 * Mutable data class with a nullable name and Int image, and a non-null code.
 */
package com.evdelia.mobiquityconsumerhomecore.home.model

data class HomeServiceModel(var name: String? = null, var image: Int? = null, var code: String = "") {
}
