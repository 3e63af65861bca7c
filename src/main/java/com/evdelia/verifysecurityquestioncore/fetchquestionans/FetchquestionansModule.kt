/*
 * Builds a FetchquestionansViewModel with its own data source and navigator, all sharing the SDK
 * held in verifysecurityquestionSDK.
 */
package com.evdelia.verifysecurityquestioncore.fetchquestionans

import com.evdelia.verifysecurityquestioncore.ForgotpinverifysecurityquestionSDK

object FetchquestionansModule {

    /**
     * Must be set before createFetchquetionansViewModel runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var verifysecurityquestionSDK: ForgotpinverifysecurityquestionSDK


    fun createFetchquetionansViewModel() : FetchquestionansViewModel
    {
        val dataSource = FetchquestionansDataSource(verifysecurityquestionSDK)
        val navigator = FetchquestionansNavigator(verifysecurityquestionSDK)
        return FetchquestionansViewModel(dataSource, navigator, verifysecurityquestionSDK)
    }
}
