/*
 * Runs the PIN check and then the approve or reject request for one pending transaction, and
 * publishes the outcome to observers. startPinScreen sets up the confirmation SDK and opens the
 * PIN screen. Once a PIN is entered, callApproveOrRejectApi fills the operations SDK with the
 * transaction's request id, wallet, currency and the user's mobile number, registers result
 * callbacks and issues approve or reject. Successes emit the transaction id and failures emit the
 * status message, each on its own subject, while errors are shown on the PIN view with a retry
 * action. The confirmation SDK field is shared so those error callbacks can reach the PIN view.
 */
package com.evdelia.pendingtransactionfma.pendingdetails

import com.evdelia.coresdk.CoreSDK
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.pendingtransactionfma.PendingtransactionRouter
import com.evdelia.pendingtxnoperations.PendingtxnoperationsSDK
import com.evdelia.pendingtxnoperations.pendingtxnoperations.PendingtxnoperationsFlowCallBack
import com.evdelia.pendingtxnoperations.pendingtxnoperations.model.PendingtxnoperationsDataUiModel
import com.evdelia.pendingtxnoperations.pendingtxnoperations.model.PendingtxnoperationsErrorUiModel
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreModel
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinFlowCallBack

import io.reactivex.subjects.PublishSubject

open class PendingdetailsViewModel :
    MobiquityBaseViewModel() {


    /**
     * Emits the transaction id after a successful approve; as a PublishSubject it delivers only
     * events sent after a subscriber subscribes.
     */
    val detailsUpdateViewOnApprove = PublishSubject.create<String>()

    /**
     * Replaced on every startPinScreen call and read by the error callbacks to show errors on the
     * PIN view, so it refers to the SDK of the latest PIN flow.
     */
    var detailsConfirmationcoreSDK: TransactionconfirmationcoreSDK? = null

    /**
     * Emits the transaction id after a successful reject; the two failure subjects below emit the
     * status message of a failed approve or reject.
     */
    val detailsUpdateOnReject = PublishSubject.create<String>()
    val detailsUpdateOnApproveFailure = PublishSubject.create<String>()
    val detailsUpdateOnRejectFailure = PublishSubject.create<String>()

    /**
     * One operations SDK is reused for every request; each call overwrites its fields and callback
     * before issuing the request.
     */
    val detailsPaymerchantrmaSDK = PendingtxnoperationsSDK()

    /**
     * This method is start the Transaction confirmation core SDK
     */
    fun startPinScreen(
        transactionHistory: PaymenthistoryUiModel,
        callApprove: Boolean, position: Int
    ) {

        // A fresh SDK and model are built on each call, so this field no longer refers to the SDK
        // of an earlier PIN flow.
        detailsConfirmationcoreSDK =
            TransactionconfirmationcoreSDK()
        var transactionconfirmationcoreModel =
            TransactionconfirmationcoreModel()
        // The toolbar text is left blank and the PIN length follows the maximum configured in the
        // core SDK.
        transactionconfirmationcoreModel.verifyPinToolbarText = ""
        transactionconfirmationcoreModel
            .verifyPinLength = CoreSDK.getInstance().pinMaxLength
        detailsConfirmationcoreSDK?.init(transactionconfirmationcoreModel)

        detailsConfirmationcoreSDK?.setVerifypinFlowCallback(object : VerifypinFlowCallBack {
            override fun onPinCompleted(pin: String) {
                // The callback captures this call's transaction, flag and position and passes them
                // on together with the entered PIN.
                callApproveOrRejectApi(transactionHistory, pin, callApprove, position)
            }
        })

        // The PIN screen is opened with the context held by CoreSDK rather than with an activity.
        detailsConfirmationcoreSDK?.openVerifypin(CoreSDK.getInstance().context)

    }

    /**
     * This method is call the pin completed api from PAYMERCHANT rma
     */
    fun callApproveOrRejectApi(
        transactionHistory: PaymenthistoryUiModel,
        pin: String,
        callApprove: Boolean, position: Int
    ) {

        // Covers calls made without startPinScreen: an SDK is still set up so the error callbacks
        // have a target, but its PIN callback does nothing and no PIN screen is opened here.
        if (detailsConfirmationcoreSDK == null) {
            detailsConfirmationcoreSDK =
                TransactionconfirmationcoreSDK()
            var transactionconfirmationcoreModel =
                TransactionconfirmationcoreModel()
            transactionconfirmationcoreModel.verifyPinToolbarText = ""
            transactionconfirmationcoreModel
                .verifyPinLength = CoreSDK.getInstance().pinMaxLength
            detailsConfirmationcoreSDK?.init(transactionconfirmationcoreModel)

            detailsConfirmationcoreSDK?.setVerifypinFlowCallback(object : VerifypinFlowCallBack {
                override fun onPinCompleted(pin: String) {
                }
            })
        }


        // The same service request id is set for both resume and cancel, whichever of approve or
        // reject follows.
        detailsPaymerchantrmaSDK.resumeserviceRequestId =
            transactionHistory.serviceRequestId

        detailsPaymerchantrmaSDK.cancelserviceRequestId =
            transactionHistory.serviceRequestId

        detailsPaymerchantrmaSDK.senderMobileNumber =
            PlatformDataManager.getUserDataModel().mobileNo
        // The currency code is passed as the provider id and the wallet id as the payer id.
        detailsPaymerchantrmaSDK.providerId = transactionHistory.currencyCode
        detailsPaymerchantrmaSDK.senderPayId = transactionHistory.walletId
        detailsPaymerchantrmaSDK.mafTenentId =
            PendingtransactionRouter.pendingtransactionDependency.mafTenentId
        // The PIN entered on the verify screen is sent with the request.
        detailsPaymerchantrmaSDK.pin = pin

        // The callback is set before initPendingTransaction and before approve or reject is
        // triggered, so results of this request reach these handlers.
        detailsPaymerchantrmaSDK
            .setPendingtxnoperationsCallback(object : PendingtxnoperationsFlowCallBack {


            // The failure handlers forward only the status message, not the whole error model.
            override fun onApproveFailed(pendingtxnoperationsErrorUiModel: PendingtxnoperationsErrorUiModel) {
                detailsUpdateOnApproveFailure.onNext(pendingtxnoperationsErrorUiModel
                    .statusMessage)

            }

            override fun onApproveSccuess(pendingtxnoperationsDataUiModel: PendingtxnoperationsDataUiModel) {
                detailsUpdateViewOnApprove
                    .onNext(pendingtxnoperationsDataUiModel.transactionId)


            }

            // On a reject error the PIN view shows the error and its action re-issues reject;
            // if there is no view callback, nothing happens.
            override fun onRejectError(throwable: Throwable) {
                detailsConfirmationcoreSDK?.verifypinViewCallback?.showErrorView(
                    throwable
                ) {
                    detailsPaymerchantrmaSDK
                        .getPaymerchantPendingTransactionViewModel().onRejectTransactionClicked()
                }

            }

            override fun onRejectFailed(pendingtxnoperationsErrorUiModel: PendingtxnoperationsErrorUiModel) {
                detailsUpdateOnRejectFailure.onNext(pendingtxnoperationsErrorUiModel
                    .statusMessage)

            }

            override fun onRejectSccuess(pendingtxnoperationsDataUiModel: PendingtxnoperationsDataUiModel) {
                detailsUpdateOnReject.onNext(
                    pendingtxnoperationsDataUiModel
                        .transactionId
                )
            }

            // Mirrors the reject error: the retry action re-issues approve through the SDK's
            // pending-transaction view model, using the values already set on the SDK.
            override fun onApproveError(throwable: Throwable) {

                detailsConfirmationcoreSDK?.verifypinViewCallback?.showErrorView(
                    throwable
                ) {
                    detailsPaymerchantrmaSDK.getPaymerchantPendingTransactionViewModel()
                        .onApproveTransactionClicked()
                }

            }


        })

        // Runs after the fields and callback are set and before approve or reject is triggered.
        detailsPaymerchantrmaSDK.initPendingTransaction()

        // A callApprove value of true issues approve and false issues reject; position is not used
        // in this method.
        if (callApprove) {
            detailsPaymerchantrmaSDK.getPaymerchantPendingTransactionViewModel()
                .onApproveTransactionClicked()
        } else {
            detailsPaymerchantrmaSDK.getPaymerchantPendingTransactionViewModel()
                .onRejectTransactionClicked()
        }



    }


}
