/*
 * Wraps a nullable list of LanguageData records.
 */
package com.evdelia.mobiquityconsumer.data.model

class LanguageDetails {
    val languageDetail: List<LanguageData>? = null
}
