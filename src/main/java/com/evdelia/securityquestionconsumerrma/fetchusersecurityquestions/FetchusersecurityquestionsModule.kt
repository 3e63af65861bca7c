/*
 * Holds the SDK instance that the fetch screen shares and wires each new view model to a new data
 * source and navigator built from it.
 */
package com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions

import com.evdelia.securityquestionconsumerrma.SecurityquestionconsumerSDK

object FetchusersecurityquestionsModule {

/**
 * Must be set before any view model is created, and every created view model shares this instance.
 */
lateinit var securityquestionconsumerSDK: SecurityquestionconsumerSDK

    fun createFetchusersecurityquestionsViewModel() : FetchusersecurityquestionsViewModel {
        val fetchusersecurityquestionsDataSource = FetchusersecurityquestionsDataSource(securityquestionconsumerSDK)
        val fetchusersecurityquestionsNavigator = FetchusersecurityquestionsNavigator(securityquestionconsumerSDK)
        return FetchusersecurityquestionsViewModel(fetchusersecurityquestionsDataSource, fetchusersecurityquestionsNavigator,securityquestionconsumerSDK)
    }


}
