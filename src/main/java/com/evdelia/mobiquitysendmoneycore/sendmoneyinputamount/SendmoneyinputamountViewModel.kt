/*
 * Prepares a send-money fee request and validates the amount the user types. Construction
 * initializes SendmoneySDK, registers a get-fees callback and creates the SendmoneyViewModel that
 * callers use through getFeesViewModel. initiateGetFees copies wallet, dependency and user values
 * into the SDK's setters, choosing the service code from the receiver state stored in
 * SendmoneyRouter. validateAmount reports the result both as a Boolean and on
 * inputAmountErrorSubject.
 */
package com.evdelia.mobiquitysendmoneycore.sendmoneyinputamount

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquitysendmoneycore.R
import com.evdelia.mobiquitysendmoneycore.SendmoneyRouter
import com.evdelia.mobiquitysendmoneysdk.SendmoneySDK
import com.evdelia.mobiquitysendmoneysdk.sendmoney.SendmoneyGetFeesFlowCallBack
import com.evdelia.mobiquitysendmoneysdk.sendmoney.SendmoneyModule
import com.evdelia.mobiquitysendmoneysdk.sendmoney.SendmoneyViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.platformsdk.data.PlatformDataManager
import io.reactivex.subjects.PublishSubject
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyFeesResponse
import kotlin.text.Regex

open class SendmoneyinputamountViewModel : MobiquityBaseViewModel() {
    private val sendmoneySDK = SendmoneySDK()
    var getFeesViewModel: SendmoneyViewModel
        private set


    init {
        // The SDK is initialized before the callback is set and before the view model is created.
        sendmoneySDK.init()
        sendmoneySDK.setSendmoneyGetFeesFlowCallBack(object : SendmoneyGetFeesFlowCallBack {
            override fun onSendMoneyGetFeesSuccess(response: SendmoneyFeesResponse) {

            }

            override fun onSendMoneyGetFeesFailure(response: SendmoneyFeesResponse) {

            }

            override fun onSendMoneyGetFeesThrowable(error: Throwable) {

            }

            override fun onSendMoneyGetFeesUnRegisterSuccess(response: SendmoneyFeesResponse) {

            }

            override fun onSendMoneyGetFeesUnRegisterFailure(response: SendmoneyFeesResponse) {

            }

            override fun onSendMoneyGetFeesUnRegisterThrowable(error: Throwable) {

            }

        }
        )
        getFeesViewModel = SendmoneyModule.createSendmoneyViewModel()
    }

    /**
     * This only configures the SDK and sends no request itself. The receiver id is the given
     * mobile number, and the sender id is the logged-in user's stored mobile number.
     */
    fun initiateGetFees(mobileNumber: String) {
        sendmoneySDK.setSendMoneyCurrency(SendmoneyRouter.mobiquityUserWallet.walletCurrencyCode)
        sendmoneySDK.setSendMoneyRegisterInitiator(SendmoneyRouter.sendmoneyDependency.sendMoneyRegisterInitiator)
        sendmoneySDK.setSendMoneyReceiverIdType(SendmoneyRouter.sendmoneyDependency.sendMoneyReceiverIdType)
        sendmoneySDK.setSendMoneyReceiverUserRole(SendmoneyRouter.sendmoneyDependency.sendMoneyReceiverUserRole)
        sendmoneySDK.setSendMoneySenderIdType(SendmoneyRouter.sendmoneyDependency.sendMoneySenderIdType)
        sendmoneySDK.setSendMoneySenderUserRole(SendmoneyRouter.sendmoneyDependency.sendMoneySenderUserRole)
        sendmoneySDK.setSendMoneyProductId(SendmoneyRouter.mobiquityUserWallet.walletTypeId)
        sendmoneySDK.setSendMoneyPin(SendmoneyRouter.sendmoneyDependency.sendMoneyPin)
        sendmoneySDK.setSendMoneyReceiverIdentificationNo(SendmoneyRouter.sendmoneyDependency.sendMoneyReceiverIdentificationNo)
        sendmoneySDK.setSendMoneySenderIdentificationNo(SendmoneyRouter.sendmoneyDependency.sendMoneySenderIdentificationNo)
        sendmoneySDK.setSendMoneyReceiverIdValue(mobileNumber)
        sendmoneySDK.setSendMoneySenderIdValue(PlatformDataManager.getMoneyUserInfo().userMobileNumber!!)
        // For example, an empty name with status "Y" uses requestedServiceCode, while an empty
        // name with status "N" uses requestedServiceCodeUnRegistered. A stored name, from saveData
        // or the user-info callback, always uses requestedServiceCode whatever the status.
        if (SendmoneyRouter.reciverUserName.length <= 0) {
            if (SendmoneyRouter.sendmoneyDependency.requestedUserStatus == "Y") {
                sendmoneySDK.setRequestedServiceCode(SendmoneyRouter.sendmoneyDependency.requestedServiceCode)
            } else {
                sendmoneySDK.setRequestedServiceCode(SendmoneyRouter.sendmoneyDependency.requestedServiceCodeUnRegistered)
            }
        } else {
            sendmoneySDK.setRequestedServiceCode(SendmoneyRouter.sendmoneyDependency.requestedServiceCode)
        }
        sendmoneySDK.setServiceCode(SendmoneyRouter.sendmoneyDependency.serviceCode)
        sendmoneySDK.setGetfeesServiceCode(SendmoneyRouter.sendmoneyDependency.getfeesServiceCode)
        sendmoneySDK.setExternalReferenceId(SendmoneyRouter.sendmoneyDependency.externalReferenceId)
        sendmoneySDK.setTransactionMode(SendmoneyRouter.sendmoneyDependency.transactionMode)
        sendmoneySDK.setRemarks(SendmoneyRouter.sendmoneyDependency.getRemarks())

    }

    /**
     * Emits the error text for an invalid amount, or "" so observers clear a shown error.
     */
    val inputAmountErrorSubject: PublishSubject<String> = PublishSubject.create<String>()

    /**
     * An empty amount passes and emits "". A non-empty amount must match the whole CoreSDK amount
     * regex, otherwise it emits the invalid-amount message and returns false.
     */
    open fun validateAmount(amount: String): Boolean {

        if (amount.isNotEmpty()) {
            if (!amount.matches(Regex(CoreSDK.getInstance().amountRegex))) {
                inputAmountErrorSubject.onNext(CoreSDK.getInstance().context.getString(R.string.sendmoney_amount_invalid_error))
                return false
            }
        }
        inputAmountErrorSubject.onNext("")
        return true
    }
}
