/*
 * Runs a language update for the SDK's msisdn through the data source and reports the result to
 * PublishSubjects, to the navigator and to the base loading flag. updateLanguage checks the msisdn
 * first, swaps CoreSDK's product name while the request is running, and passes each response to
 * handleSuccess, which branches on the transaction status. PublishSubjects do not replay, so an
 * observer sees only results that arrive after it subscribes.
 */
package com.evdelia.updatelanguagerma.updatelanguge

import android.text.TextUtils

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.updatelanguagerma.UpdatelanguagermaSDK
import com.evdelia.updatelanguagerma.updatelanguge.model.UpdatelangugeResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class UpdatelangugeViewModel(
    private val loginSDK: UpdatelanguagermaSDK,
    private val dataSource: UpdatelangugeDataSource,
    private val navigator: UpdatelangugeNavigator
) : MobiquityBaseViewModel() {
    val successDataResponse: PublishSubject<UpdatelangugeResponse> = PublishSubject.create()
    val errorDataResponse: PublishSubject<String> = PublishSubject.create()
    val throwableResponse: PublishSubject<Throwable> = PublishSubject.create()

    fun updateLanguage() {
        if (checkData()) {
            setShowLoading(true)
            // The product name is switched to the temp name only for this request; doFinally
            // restores the actual name when the stream completes, fails or is disposed.
            CoreSDK.getInstance().setProductName(CoreSDK.getInstance().getTempName())
            compositeDisposable.add(dataSource.updateLanguage(loginSDK.msisdn)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    CoreSDK.getInstance().setProductName(CoreSDK.getInstance().getActualName())
                }
                .subscribe({ response ->
                    setShowLoading(false)
                    handleSuccess(response)
                }, { e ->
                    setShowLoading(false)
                    throwableResponse.onNext(e)
                    MobiquityUtils.handleError(
                        e, this, null
                    ) { updateLanguage() }
                })
            )
        }
    }

    fun handleSuccess(response: UpdatelangugeResponse) {
        // Only the exact string "200" counts as success; any other status, including null, emits
        // the message on errorDataResponse and calls onApiFailed.
        if ("200" == response.command.txnstatus) {
            successDataResponse.onNext(response)
            val command_text = response.command.message
            navigator.onApiSuccess(response, command_text)
        } else {
            errorDataResponse.onNext(response.command.message)
            navigator.onApiFailed(response)
        }
    }

    fun checkData(): Boolean {
        // TextUtils.isEmpty is true for both null and "", so an unset msisdn makes updateLanguage
        // do nothing and show no loading.
        return !TextUtils.isEmpty(loginSDK.msisdn)
    }

}
