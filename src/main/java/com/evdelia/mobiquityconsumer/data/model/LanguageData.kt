package com.evdelia.mobiquityconsumer.data.model

/**
 * Class to hold the language details
 */
class LanguageData {
    /**
     * To store language code
     */
    val languageCode: String? = null
    /**
     * To store language name
     */
    val languageName: String? = null
    /**
     * To store language code for localization
     */
    val languageCodeForLocalization: String? = null
    /**
     * To store language subtitle
     */
    val languageSubtitle: String? = null
}
