/*
 * Builds a SetquestionanswerViewModel whose data source, navigator and view model all share the
 * one SDK instance held in this object.
 */
package com.evdelia.verifysecurityquestioncore.setquestionanswer

import com.evdelia.verifysecurityquestioncore.ForgotpinverifysecurityquestionSDK

object SetquestionanswerModule {

    /**
     * Must be assigned before createSetquestionanswerViewModel runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var verifysecurityquestionSDK: ForgotpinverifysecurityquestionSDK

    fun createSetquestionanswerViewModel(): SetquestionanswerViewModel {
        val dataSource = SetquestionanswerDataSource(verifysecurityquestionSDK)
        val navigator = SetquestionanswerNavigator(verifysecurityquestionSDK)
        return SetquestionanswerViewModel(
            dataSource = dataSource,
            navigator = navigator,
            verifysecurityquestionSDK = verifysecurityquestionSDK
        )
    }
}
