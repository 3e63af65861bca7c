/*
 * Builds a new fetch-all view model from a data source and a navigator that share one SDK
 * instance.
 */
package com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions

import com.evdelia.verifysecurityquestioncore.ForgotpinverifysecurityquestionSDK

object FetchallsecurityquestionsModule {
  /**
   * Must be assigned before createFetchallsecurityquestionsViewModel runs, or the lateinit read
   * throws UninitializedPropertyAccessException.
   */
  lateinit var verifysecurityquestionSDK: ForgotpinverifysecurityquestionSDK

  /**
   * Method to create local instances for Fetchallsecurityquestions Module.
   */
  fun createFetchallsecurityquestionsViewModel(): FetchallsecurityquestionsViewModel {
    val forgotpinverifysecurityquestionDatasource = FetchallsecurityquestionsDataSource(verifysecurityquestionSDK)
    val fetchquestionansNavigator = FetchallsecurityquestionsNavigator(verifysecurityquestionSDK)
    return FetchallsecurityquestionsViewModel(forgotpinverifysecurityquestionDatasource,
        fetchquestionansNavigator, verifysecurityquestionSDK)
  }
}
