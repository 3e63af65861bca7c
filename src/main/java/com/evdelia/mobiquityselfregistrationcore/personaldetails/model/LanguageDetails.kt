/*
 * Wraps a list of LanguageData entries that is null until set and read-only from outside.
 */
package com.evdelia.mobiquityselfregistrationcore.personaldetails.model

class LanguageDetails {
    var languageDetail: List<LanguageData>? = null
        private set
}
