/*
 * Fetches landline billers through the data source and reports each outcome twice: on
 * PublishSubjects for observing views, and through the navigator to the host's flow callback.
 * getlandlineBillers swaps the CoreSDK product name, runs the request on the computation
 * scheduler, delivers on the main thread and raises the loading flag around it. A success callback
 * sorts the response into the success or error stream, and a thrown error goes to
 * throwableResponse. The subscription is held in compositeDisposable, so disposing it stops
 * delivery.
 */
package com.evdelia.mobiquity.getbillersrma.getlandlinebiller

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.getbillersrma.getbillersSDK
import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.model.GetelectricitybillersResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GetLandlineBillersViewModel (private val getBillersSDK: getbillersSDK, private val dataSource: GetLandlineBillersDataSource, private val navigator: GetLandlineBillersNavigator) :
    MobiquityBaseViewModel() {

    /**
     * PublishSubjects replay nothing, so a view must subscribe before the request finishes or it
     * misses the result.
     */
    val successDataResponse: PublishSubject<GetelectricitybillersResponse> = PublishSubject.create()
    val errorDataResponse: PublishSubject<String> = PublishSubject.create()
    val throwableResponse: PublishSubject<Throwable> = PublishSubject.create()

    fun getlandlineBillers() {

        // The temporary product name is used for the request and the actual one is restored afterwards
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        compositeDisposable.add(dataSource.getLandlineBillers()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setShowLoading(true) }
            .doFinally {
                // doFinally runs on success, error or disposal, so the actual product name comes
                // back and loading is cleared in each case.
                CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                setShowLoading(false)
            }
            .subscribe({ response ->
                handlewBillersSuccess(response
                )
            }) { e -> handlewBillersFailure(e) })

    }

    private fun handlewBillersSuccess(response: GetelectricitybillersResponse) {
        // Only the first operator is checked, and isNotEmpty short-circuits before index 0 is
        // read. For example, operators = [] or a first title of "" both lead to "No Billers
        // found!", even if later operators have titles.
        if (response.operators.isNotEmpty() && response.operators[0].operatorTitle.length > 0) {

            // The subject is fed before the navigator is called, so in-screen observers update
            // first.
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
    fun handlewBillersFailure(error: Throwable) {
        throwableResponse.onNext(error)
        navigator.onApiCalled(error)
    }
}
