/*
 * Holds one language's name, codes and subtitle; each starts null and can only be set within this
 * class.
 */
package com.evdelia.mobiquityselfregistrationcore.personaldetails.model

class LanguageData {
    var languageName: String? = null
        private set

    var languageCode: String? = null
        private set

    var languageCodeForLocalization: String? = null
        private set

    var languageSubtitle: String? = null
        private set


}
