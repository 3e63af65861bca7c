/*
 * Loads electricity billers and reports the outcome twice: to three PublishSubjects for the UI and
 * to the navigator for the host app. getBillers runs the request on the computation scheduler and
 * delivers results on the main thread. While the call is in flight, CoreSDK's productName is
 * switched to tempName. A result whose first operator has a non-empty title counts as success. Any
 * other result becomes the error string, and a thrown error goes to throwableResponse.
 */
package com.evdelia.mobiquity.getbillersrma.getelectricitybillers

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.getbillersrma.getbillersSDK
import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.model.GetelectricitybillersResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GetelectricitybillersViewModel(private val getBillersSDK: getbillersSDK,
                                     private val dataSource: GetelectricitybillersDataSource,
                                     private val navigator: GetelectricitybillersNavigator) : MobiquityBaseViewModel() {


    /**
     * PublishSubject replays nothing, so a subscriber attached after an emission misses that
     * value.
     */
    val successDataResponse: PublishSubject<GetelectricitybillersResponse> = PublishSubject.create()
    val errorDataResponse: PublishSubject<String> = PublishSubject.create()
    val throwableResponse: PublishSubject<Throwable> = PublishSubject.create()

    fun getBillers() {
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        compositeDisposable.add(

                dataSource.getbillers()
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            setShowLoading(true)
                        }
                        .doFinally {

                            // doFinally runs after success, error or disposal, so productName goes
                            // back to actualName and the spinner is hidden on every path.
                            CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                            setShowLoading(false)

                        }
                        .subscribe(
                                {

                                    handleBillersSuccess(it)
                                }, {
                                    handleBillersFailure(it)
                                }
                        ))
    }

    private fun handleBillersSuccess(response: GetelectricitybillersResponse) {

        // Example: an empty operator list or a null first title yields "" and takes the failure
        // branch, while a title "A" takes the success branch.
        val service = response.operators.firstOrNull()?.operatorTitle.orEmpty()

        if (service.isNotEmpty()) {

            successDataResponse.onNext(response)
            navigator.onApiSuccess(response)
        } else {

            errorDataResponse.onNext("No Billers found!")
            navigator.onApiFailed(response)
        }
    }

    /**
     * Errors go to throwableResponse and to the navigator's throwable callback.
     */
    fun handleBillersFailure(error: Throwable) {
        throwableResponse.onNext(error)
        navigator.onApiCalled(error)

    }

}
