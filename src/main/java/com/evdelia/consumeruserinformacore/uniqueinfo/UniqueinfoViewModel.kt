/*
 * Checks whether a mobile number or email id is available by calling the data source, and reports
 * each outcome both through three PublishSubjects and through the SDK's unique-info flow callback.
 * Each fetch switches the CoreSDK product name to its temporary value before the request and
 * restores the actual name in doFinally, so the swap is undone after success, error or disposal.
 * Results go to handleSuccess, which maps the response to a UI model, or to handleFailure, which
 * separates server-reported errors from other throwables and carries a retry action.
 */
package com.evdelia.consumeruserinformacore.uniqueinfo

import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.consumeruserinformacore.uniqueinfo.model.UniqueinfoErrormodel
import com.evdelia.consumeruserinformacore.uniqueinfo.model.UniqueinfoResponse
import com.evdelia.consumeruserinformacore.uniqueinfo.model.UniqueinfoUIModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class UniqueinfoViewModel(
        private val userinformacoreSDK: UserinformacoreSDK,
        private val dataSource: UniqueinfoDataSource
) : MobiquityBaseViewModel (){

    /**
     * PublishSubjects emit only to observers subscribed at the moment of emission, so earlier
     * results are not replayed.
     */
    val successUniqueinfoResponse = PublishSubject.create<UniqueinfoUIModel>()
    val errorUniqueinfoResponse = PublishSubject.create<UniqueinfoErrormodel>()
    val throwableUniqueinfoResponse = PublishSubject.create<Throwable>()
    fun onFetchUniqueInfoMobileNumber(mobileNum: String,
                                      validateMobileNumber: Boolean = true) {
        // When validation is on and the number fails it, no request starts and nothing is emitted;
        // the retry passes false so an already checked number is not validated again.
        if (!validateMobileNumber || validateMobileNumber(mobileNum)) {
            // The temporary product name is used for the request and the actual one is restored afterwards
            CoreSDK.getInstance().setProductName(CoreSDK.getInstance().getTempName())
            compositeDisposable.add(dataSource.fetchMobileNumberUniqueInfo(mobileNum)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // The loading flag is raised on subscription and cleared in doFinally.
                        setShowLoading(true)
                    }
                    .doFinally {
                        setShowLoading(false)
                        CoreSDK.getInstance().setProductName(CoreSDK.getInstance().getActualName())
                    }
                    .subscribe({
                        handleSuccess(it)
                    }, {
                        // The retry action repeats the same fetch with validation turned off.
                        handleFailure(it,
                                { onFetchUniqueInfoMobileNumber(mobileNum, false) })
                    }))
        }

    }

    open fun handleFailure(error: Any, action: () -> Unit) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            // Only the first entry of the error code list is reported, as both status code and
            // message.
            val errorCode = error.getError() as MobiquityErrorCodeDAOList
            val errorModel = UniqueinfoErrormodel()
            errorModel.statusCode = errorCode.getErrorCodeDAOList().first().getCode()
            errorModel.message = errorCode.getErrorCodeDAOList().first().getMessage()
            errorUniqueinfoResponse.onNext(errorModel)
            userinformacoreSDK.getUniqueinforFlowCallback().onFetchUniqueinfoFailed(errorModel)

        } else {
            // Any other error goes to the throwable subject and callback, then to
            // MobiquityUtils.handleError along with the retry action.
            val throwable = error as Throwable
            throwableUniqueinfoResponse.onNext(throwable)
            userinformacoreSDK.getUniqueinforFlowCallback().onFetchUniqueinfoThrowable(throwable)
            MobiquityUtils.handleError(throwable, this, null, action)
        }
    }

    open fun handleSuccess(response: UniqueinfoResponse) {
        val successResponse = mapToUiModel(response)
        successUniqueinfoResponse.onNext(successResponse)
        userinformacoreSDK.getUniqueinforFlowCallback().onFetchUniqueinfoSuccess(successResponse)
    }

    fun mapToUiModel(
        response: UniqueinfoResponse,
    ): UniqueinfoUIModel {
        val uiModel = UniqueinfoUIModel()
        // The comparison ignores case, so "Y" or "y" gives true and any other value, such as "N",
        // gives false.
        uiModel.isAvailable = response.getIsAvailable().equals("Y", true)
        return uiModel
    }

    /**
     * Unlike the mobile path, there is no validation step, and the retry calls this method again
     * with the same email id.
     */
    fun onFetchUniqueInfoEmailid(emailid: String) {
        CoreSDK.getInstance().setProductName(CoreSDK.getInstance().getTempName())
        compositeDisposable.add(dataSource.fetchEmailidUniqueInfo(emailid)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                setShowLoading(true)
            }
            .doFinally {
                setShowLoading(false)
                CoreSDK.getInstance().setProductName(CoreSDK.getInstance().getActualName())
            }
            .subscribe({
                handleSuccess(it)
            }, {
                handleFailure(it,
                    { onFetchUniqueInfoEmailid(emailid) })
            }))
    }
}
