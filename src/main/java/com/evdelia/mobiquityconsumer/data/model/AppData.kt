/*
 * Holds three nullable language strings: a code, a name and a code for localization. Each starts
 * as null, and since the public setters accept only non-null strings, a field cannot be reset to
 * null through them.
 */
package com.evdelia.mobiquityconsumer.data.model

class AppData {

    internal var languageCode: String? = null

    internal var languageName: String? = null

    internal var languageCodeForLocalization: String? = null

    fun getLanguageName(): String? = languageName

    fun setLanguageName(languageName: String) {
        this.languageName = languageName
    }

    fun getLanguageCode(): String? = languageCode

    fun setLanguageCode(languageCode: String) {
        this.languageCode = languageCode
    }

    fun getLanguageCodeForLocalization(): String? = languageCodeForLocalization

    fun setLanguageCodeForLocalization(languageCodeForLocalization: String) {
        this.languageCodeForLocalization = languageCodeForLocalization
    }

}
