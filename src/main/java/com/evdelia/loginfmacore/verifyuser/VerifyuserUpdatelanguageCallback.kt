package com.evdelia.loginfmacore.verifyuser

/**
 * An interface for update language callback.
 */
interface VerifyuserUpdatelanguageCallback {

    /**
     * On language changed.
     *
     * @param languagecode the selected language code
     */
    fun onLanguageChanged(languagecode: String)
}
