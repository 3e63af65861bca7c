/*
 * Backs the amount-entry screen. It checks typed amounts against the CoreSDK amount pattern and
 * reports the result as an error string on inputAmountErrorSubject. It also prepares a
 * SendmoneySDK for a fee lookup. initiateGetFees reads currency, service codes and id types from
 * CashoutagentcoreRouter's dependency and wallet, so those must be set before it is called.
 */
package com.evdelia.cashoutagentcore.cashoutagentinputamount

import com.evdelia.cashoutagentcore.CashoutagentcoreRouter
import com.evdelia.cashoutagentcore.R
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquitysendmoneysdk.SendmoneySDK
import com.evdelia.mobiquitysendmoneysdk.sendmoney.SendmoneyGetFeesFlowCallBack
import com.evdelia.mobiquitysendmoneysdk.sendmoney.SendmoneyModule
import com.evdelia.mobiquitysendmoneysdk.sendmoney.SendmoneyViewModel
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyFeesResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.platformsdk.data.PlatformDataManager

import io.reactivex.subjects.PublishSubject

import java.util.HashMap

open class CashoutagentinputamountViewModel : MobiquityBaseViewModel() {

    private val sendmoneySDK = SendmoneySDK()
    /**
     * Emits a localised error text for an invalid amount, and an empty string to clear the error.
     * As a PublishSubject, it gives late subscribers none of the earlier values.
     */
    val inputAmountErrorSubject: PublishSubject<String> = PublishSubject.create()
    var transactionAmount: String = ""

    init {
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
        })
    }

    /**
     * Sets the SDK's currency, initiator and service codes, then assigns a nested parameter map.
     * Both the service code and the get-fees service code take getFeesType. Nothing in this method
     * sends a request.
     */
    fun initiateGetFees(mobileNumber:String) {
        sendmoneySDK.setSendMoneyCurrency(CashoutagentcoreRouter.coutagentcoreDependency.currency)
        sendmoneySDK.setSendMoneyRegisterInitiator(CashoutagentcoreRouter.coutagentcoreDependency.initiator)
        sendmoneySDK.setServiceCode(CashoutagentcoreRouter.coutagentcoreDependency.getFeesType)
        sendmoneySDK.setGetfeesServiceCode(CashoutagentcoreRouter.coutagentcoreDependency.getFeesType)
        sendmoneySDK.setRequestedServiceCode(CashoutagentcoreRouter.coutagentcoreDependency.requestedServiceCode)

        val additionalParam = HashMap<String, Any>()
        additionalParam["language"] = CashoutagentcoreRouter.coutagentcoreDependency.language
        additionalParam["bearerCode"] = CashoutagentcoreRouter.coutagentcoreDependency.bearerCode
        // The transactor is identified by the mobileNumber argument and the withdrawer by the
        // signed-in user's own number. Both use withdrawerIdType and the same walletTypeId; they
        // differ only in id value and user role.
        val txnTransactor = HashMap<String, Any>()
        txnTransactor["idType"] = CashoutagentcoreRouter.coutagentcoreDependency.withdrawerIdType
        txnTransactor["idValue"] = mobileNumber
        val productId = CashoutagentcoreRouter.mobiquityUserWallet.walletTypeId
        txnTransactor["productId"] = productId
        txnTransactor["userRole"] = CashoutagentcoreRouter.userRoleTransactor
        additionalParam["transactor"] = txnTransactor

        val txnWithdrawer = HashMap<String, Any>()
        txnWithdrawer["idType"] = CashoutagentcoreRouter.coutagentcoreDependency.withdrawerIdType
        val userMobileNumber = PlatformDataManager.getMoneyUserInfo().userMobileNumber
        txnWithdrawer["idValue"] = userMobileNumber
        val productIdwithdrawer = CashoutagentcoreRouter.mobiquityUserWallet.walletTypeId
        txnWithdrawer["productId"] = productIdwithdrawer
        txnWithdrawer["userRole"] = CashoutagentcoreRouter.userRoleWithdraw
        additionalParam["withdrawer"] = txnWithdrawer
        // The resulting map holds language, bearerCode, transactor with idType, idValue, productId
        // and userRole, and withdrawer with the same four keys.
        sendmoneySDK.getFeeAdditionalParams = additionalParam

    }

    /**
     * Declared after init, so it is created only once sendmoneySDK.init() has run.
     */
    val getFeesViewModel: SendmoneyViewModel = SendmoneyModule.createSendmoneyViewModel()

    open fun validateAmount(amount: String): Boolean {

        // An empty string skips the pattern check and counts as valid.
        if (amount.isNotEmpty()) {
            // Regex.matches requires the whole string to fit the pattern, so a valid prefix
            // followed by extra characters fails.
            if (!Regex( CoreSDK.getInstance().amountRegex).matches(amount)) {
                inputAmountErrorSubject.onNext(
                    CoreSDK.getInstance().context.getString(R.string.cashoutagent_amount_invalid_error)
                )
                return false
            }
        }
        // Reached for empty or matching input. The empty string tells observers to clear any error
        // on display.
        inputAmountErrorSubject.onNext("")
        return true
    }
}
