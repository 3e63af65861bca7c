/*
 * Contract the fragment binds to: fetchAppConfiguration starts a fetch, and its outcome arrives on
 * one of three PublishSubjects. These replay nothing, so observers must subscribe before the
 * fetch.
 */
package com.evdelia.mobiquityappconfigsdk.appconfig

import com.evdelia.mobiquityappconfigsdk.appconfig.model.AppconfgResponse
import com.evdelia.mobiquityappconfigsdk.appconfig.model.AppconfigErrorUIModel
import com.evdelia.mobiquityappconfigsdk.appconfig.model.AppconfigUiModel
import io.reactivex.subjects.PublishSubject

interface AppConfigViewModelProtocol {
    val appconfgResponse: AppconfgResponse?

    val successFetchCurrencyResponse: PublishSubject<AppconfigUiModel>

    val errorFetchCurrencyResponse: PublishSubject<AppconfigErrorUIModel>

    val throwableFetchCurrency: PublishSubject<Throwable>

    fun fetchAppConfiguration()

}
