/*
 * Holds a mutable, nullable banner string and its url.
 */
package com.evdelia.mobiquityconsumerhomecore.home.model

class HomeBannerModel {
    var banner: String? = null
    var url: String? = null

}
