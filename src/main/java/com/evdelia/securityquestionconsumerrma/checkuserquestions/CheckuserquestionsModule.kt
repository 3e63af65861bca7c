/*
 * Builds a CheckuserquestionsViewModel whose data source, navigator and view model all share the
 * one SDK instance held here.
 */
package com.evdelia.securityquestionconsumerrma.checkuserquestions

import com.evdelia.securityquestionconsumerrma.SecurityquestionconsumerSDK

object CheckuserquestionsModule {
    /**
     * Must be assigned before createCheckuserquestionsViewModel runs, or reading this lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var securityquestionconsumerSDK:
            SecurityquestionconsumerSDK

    fun createCheckuserquestionsViewModel(): CheckuserquestionsViewModel {
        val dataSource = CheckuserquestionsDataSource(securityquestionconsumerSDK)
        val navigator = CheckuserquestionsNavigator(securityquestionconsumerSDK)

        return CheckuserquestionsViewModel(securityquestionconsumerSDK, dataSource, navigator)
    }
}
