/*
 * Builds the add-questions view model by wiring a new data source and navigator to one shared SDK
 * instance.
 */
package com.evdelia.securityquestionconsumerrma.addsecurityquestions

import com.evdelia.securityquestionconsumerrma.SecurityquestionconsumerSDK

object AddsecurityquestionsModule {

     /**
      * Must be assigned before createAddsecurityquestionsViewModel runs, or the lateinit read
      * throws.
      */
     lateinit var securityquestionconsumerSDK: SecurityquestionconsumerSDK

     fun createAddsecurityquestionsViewModel(): AddsecurityquestionsViewModel {
        val dataSource = AddsecurityquestionsDataSource(securityquestionconsumerSDK)
        val navigator =
                AddsecurityquestionsNavigator(securityquestionconsumerSDK)
        return AddsecurityquestionsViewModel(dataSource, navigator, securityquestionconsumerSDK)
    }

}
