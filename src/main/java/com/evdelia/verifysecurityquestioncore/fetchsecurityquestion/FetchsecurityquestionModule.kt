/*
 * Wires up the fetch-security-question view model: each call to
 * createfetchsecurityquestionViewModel builds a new data source, navigator and view model that all
 * share the one SDK instance held here. verifysecurityquestionSDK must be assigned before that
 * call, or reading it throws UninitializedPropertyAccessException.
 */
package com.evdelia.verifysecurityquestioncore.fetchsecurityquestion

import com.evdelia.verifysecurityquestioncore.ForgotpinverifysecurityquestionSDK

object FetchsecurityquestionModule {
    lateinit var verifysecurityquestionSDK: ForgotpinverifysecurityquestionSDK

    fun createfetchsecurityquestionViewModel(): FetchsecurityquestionViewModel {
        val fetchsecurityquestionDataSource = FetchsecurityquestionDataSource(verifysecurityquestionSDK)

        val fetchsecurityquestionNavigator = FetchsecurityquestionNavigator(verifysecurityquestionSDK)

        return FetchsecurityquestionViewModel(
            verifysecurityquestionSDK,
            fetchsecurityquestionDataSource,
            fetchsecurityquestionNavigator
        )

    }
}
