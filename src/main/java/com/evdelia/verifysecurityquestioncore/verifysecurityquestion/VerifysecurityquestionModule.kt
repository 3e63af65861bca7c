/*
 * Holds the shared SDK instance and builds the verification view model, giving it a data source
 * and a navigator made from that same SDK.
 */
package com.evdelia.verifysecurityquestioncore.verifysecurityquestion

import com.evdelia.verifysecurityquestioncore.ForgotpinverifysecurityquestionSDK

object VerifysecurityquestionModule {

    /**
     * Must be assigned before createVerifysecurityquestionViewModel is called, or the lateinit
     * read throws.
     */
    lateinit var verifysecurityquestionSDK: ForgotpinverifysecurityquestionSDK

    /**
     * Every call builds a new view model, data source and navigator.
     */
    fun createVerifysecurityquestionViewModel(): VerifysecurityquestionViewModel {
        return VerifysecurityquestionViewModel(verifysecurityquestionSDK, VerifysecurityquestionDataSource(verifysecurityquestionSDK), VerifysecurityquestionNavigator(verifysecurityquestionSDK))
    }
}
