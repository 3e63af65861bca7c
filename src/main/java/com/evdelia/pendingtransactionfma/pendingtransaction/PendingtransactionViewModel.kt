/*
 * Lets a user approve or reject a pending transaction after entering a PIN, and loads the payment
 * history. startPinScreen opens the PIN screen, and its callback hands the PIN to callApi. callApi
 * fills the shared pendingtxnoperationsSDK with the request fields, registers a callback that
 * reports results on the four subjects, and then triggers approve or reject. callApi can also be
 * called directly with a PIN, so it sets up confirmationcoreSDK itself when needed.
 * callTransactionHistory copies filters from the router dependency into transactionhistory before
 * asking the payment history view model to fetch.
 */
package com.evdelia.pendingtransactionfma.pendingtransaction

import com.evdelia.coresdk.CoreSDK
import com.evdelia.merchant.transactionhistoryrma.TransactionhistoryrmaSdk
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.PaymenthistoryModule
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.PaymenthistoryViewModel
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

class PendingtransactionViewModel : MobiquityBaseViewModel() {
    /**
     * Assigned by startPinScreen, or by callApi when still unset; reading it before either runs
     * throws UninitializedPropertyAccessException, which the approve and reject error handlers
     * would hit.
     */
    lateinit var confirmationcoreSDK: TransactionconfirmationcoreSDK
    var transactionhistory = TransactionhistoryrmaSdk()
    /**
     * The success subjects emit the transactionId and the failure subjects emit the statusMessage;
     * as PublishSubjects they reach only observers subscribed at the moment of emission.
     */
    val updateOnApprove = PublishSubject.create<String>()
    val updateOnReject = PublishSubject.create<String>()
    val updateOnApproveFailure = PublishSubject.create<String>()
    val updateOnRejectFailure = PublishSubject.create<String>()
    /**
     * A single instance is shared by every call, so each callApi overwrites its fields and
     * callback, and the latest call's callback receives the results.
     */
    val pendingtxnoperationsSDK: PendingtxnoperationsSDK = PendingtxnoperationsSDK()
    var paymenthistoryRmaViewModel: PaymenthistoryViewModel? = null
    /**
     * Runs once per view model, so later history requests reuse the same transactionhistory and
     * paymenthistoryRmaViewModel.
     */
    init {
        transactionhistory.initPaymentHistoryWithoutLaunching()
        paymenthistoryRmaViewModel = PaymenthistoryModule.createPaymenthistoryViewModel()
    }
    fun startPinScreen(transactionHistory: PaymenthistoryUiModel, callApprove: Boolean, position: Int) {
        // A fresh instance replaces any earlier one, and the error handlers read this property
        // when they run, so they always use the newest instance.
        confirmationcoreSDK = TransactionconfirmationcoreSDK()
        val model = TransactionconfirmationcoreModel()
        model.verifyPinToolbarText = ""
        // The PIN entry length comes from the core SDK's configured maximum rather than a fixed
        // value.
        model.verifyPinLength = CoreSDK.getInstance().pinMaxLength
        confirmationcoreSDK.init(model)
        confirmationcoreSDK.setVerifypinFlowCallback(object : VerifypinFlowCallBack {
            override fun onPinCompleted(pin: String) {
                callApi(transactionHistory, pin, callApprove, position)
            }
        })
        confirmationcoreSDK.openVerifypin(CoreSDK.getInstance().context)
    }
    fun callApi(transactionHistory: PaymenthistoryUiModel, pin: String, callApprove: Boolean, position: Int) {
        if (!::confirmationcoreSDK.isInitialized) {
            confirmationcoreSDK = TransactionconfirmationcoreSDK()
            val model = TransactionconfirmationcoreModel()
            model.verifyPinToolbarText = ""
            model.verifyPinLength = CoreSDK.getInstance().pinMaxLength
            confirmationcoreSDK.init(model)
            // The PIN is already known here, so the callback does nothing
            confirmationcoreSDK.setVerifypinFlowCallback(object : VerifypinFlowCallBack {
                override fun onPinCompleted(pin: String) {
                }
            })
        }

        // Both ids take the same serviceRequestId, so whichever action runs below targets this one
        // transaction.
        pendingtxnoperationsSDK.resumeserviceRequestId = transactionHistory.serviceRequestId
        pendingtxnoperationsSDK.cancelserviceRequestId = transactionHistory.serviceRequestId
        val mobileNo = PlatformDataManager.getUserDataModel().mobileNo
        pendingtxnoperationsSDK.senderMobileNumber = mobileNo
        pendingtxnoperationsSDK.providerId = transactionHistory.currencyCode
        pendingtxnoperationsSDK.senderPayId = transactionHistory.walletId
        pendingtxnoperationsSDK.mafTenentId = PendingtransactionRouter.pendingtransactionDependency.mafTenentId
        pendingtxnoperationsSDK.pin = pin
        // Each outcome arrives here. Failed results go to the failure subjects, success results go
        // to the success subjects, and thrown errors show an error view on the PIN screen.
        pendingtxnoperationsSDK.setPendingtxnoperationsCallback(object : PendingtxnoperationsFlowCallBack {
            override fun onApproveFailed(pendingtxnoperationsErrorUiModel: PendingtxnoperationsErrorUiModel) {
                updateOnApproveFailure.onNext(pendingtxnoperationsErrorUiModel.statusMessage)
            }

            override fun onApproveSccuess(pendingtxnoperationsDataUiModel: PendingtxnoperationsDataUiModel) {
                updateOnApprove.onNext(pendingtxnoperationsDataUiModel.transactionId)
            }

            override fun onRejectError(throwable: Throwable) {
                // The retry action repeats the reject with the fields already stored in the SDK,
                // including the same PIN.
                confirmationcoreSDK.verifypinViewCallback.showErrorView(throwable) {
                    pendingtxnoperationsSDK.getPaymerchantPendingTransactionViewModel().onRejectTransactionClicked()
                }
            }
            override fun onRejectFailed(pendingtxnoperationsErrorUiModel: PendingtxnoperationsErrorUiModel) {
                updateOnRejectFailure.onNext(pendingtxnoperationsErrorUiModel.statusMessage)
            }

            override fun onRejectSccuess(pendingtxnoperationsDataUiModel: PendingtxnoperationsDataUiModel) {
                updateOnReject.onNext(pendingtxnoperationsDataUiModel.transactionId)
            }

            override fun onApproveError(throwable: Throwable) {
                // The retry action repeats the approve with the fields already stored in the SDK,
                // including the same PIN.
                confirmationcoreSDK.verifypinViewCallback.showErrorView(throwable) {
                    pendingtxnoperationsSDK.getPaymerchantPendingTransactionViewModel().onApproveTransactionClicked()
                }
            }
        })
        // Runs only after every field and the callback are in place, so the action triggered below
        // uses this call's values.
        pendingtxnoperationsSDK.initPendingTransaction()
        // When callApprove is true the transaction is approved; when it is false it is rejected.
        if (callApprove) {
            pendingtxnoperationsSDK.getPaymerchantPendingTransactionViewModel().onApproveTransactionClicked()

        } else {
            pendingtxnoperationsSDK.getPaymerchantPendingTransactionViewModel().onRejectTransactionClicked()
        }
    }
    /**
     * Each call copies the current dependency values, so changes to the router dependency take
     * effect on the next fetch.
     */
    fun callTransactionHistory() {
        transactionhistory.fromDate = PendingtransactionRouter.pendingtransactionDependency.fromDate
        transactionhistory.toDate = PendingtransactionRouter.pendingtransactionDependency.toDate
        transactionhistory.size = PendingtransactionRouter.pendingtransactionDependency.size
        transactionhistory.currency = PendingtransactionRouter.pendingtransactionDependency.currency
        transactionhistory.serviceType = PendingtransactionRouter.pendingtransactionDependency.requestedServiceType
        transactionhistory.walletType = PendingtransactionRouter.pendingtransactionDependency.productId
        transactionhistory.paymentMethodType = PendingtransactionRouter.pendingtransactionDependency.paymentInstrumentType
        transactionhistory.status = PendingtransactionRouter.pendingtransactionDependency.operationType
        // Nothing is fetched if the view model has been set to null.
        paymenthistoryRmaViewModel?.paymentHistory()
    }
}
