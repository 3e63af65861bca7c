/*
 * Validates the amount typed on the input amount screen and prepares the request money SDK with
 * wallet and dependency values from RequestmoneycoreRouter. Construction initialises the SDK and
 * registers a flow callback whose methods take no action here. It then fills the SDK's request
 * fields and creates the fee view model from RequestmoneyModule rather than from this SDK
 * instance. Validation results also reach the screen through inputAmountErrorSubject: an error
 * text, or an empty string meaning no error.
 */
package com.evdelia.mobiquityrequestmoneycore.requestmoneyinputamount

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityrequestmoneycore.R
import com.evdelia.mobiquityrequestmoneycore.RequestmoneycoreRouter
import com.evdelia.mobiquityrequestmoneysdk.RequestmoneySDK
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.RequestmoneyFlowCallBack
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.RequestmoneyModule
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.RequestmoneyViewModel
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyErrorUiModel
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.subjects.PublishSubject

/**
 * RequestmoneyinputamountViewModel class.
 *
 */
internal open class RequestmoneyinputamountViewModel : MobiquityBaseViewModel() {

    private val requestmoneySDK = RequestmoneySDK()
    /**
     * A PublishSubject delivers only to observers subscribed when onNext is called, so earlier
     * messages are not replayed to a late subscriber.
     */
    val inputAmountErrorSubject = PublishSubject.create<String>()
    val getFeesViewModel: RequestmoneyViewModel

    init {
        requestmoneySDK.initWithoutLaunching()
        requestmoneySDK.setRequestMoneyFlowCallBack(object : RequestmoneyFlowCallBack {
            override fun onRequestmoneyApiSuccess(requestmoneyUiModel: RequestmoneyUiModel) {
            }

            override fun onRequestmoneyApiFailed(requestmoneyErrorUiModel: RequestmoneyErrorUiModel) {
            }

            override fun onRequestmoneyThrowable(error: Throwable) {
            }
        })
        // Runs during construction, so the router's wallet and dependency must be set before this
        // view model is created.
        initiateGetFees()
        getFeesViewModel = RequestmoneyModule.createRequestmoneyViewModel()
    }

    /**
     * Initiate get fees.
     *
     */
    fun initiateGetFees() {
        // initWithoutLaunching runs here as well as in init, so during construction it is called
        // twice.
        requestmoneySDK.initWithoutLaunching()
        requestmoneySDK.setRequestMoneyCurrency(RequestmoneycoreRouter.mobiquityUserWallet.getWalletCurrencyCode())
        requestmoneySDK.setRequestMoneyInitiator(RequestmoneycoreRouter.requestmoneycoreDependency.getRequestMoneyRegisterInitiator())
        requestmoneySDK.setRequestMoneyReceiverIdType(RequestmoneycoreRouter.requestmoneycoreDependency.getRequestMoneyReceiverIdType())
        requestmoneySDK.setRequestMoneySenderIdType(RequestmoneycoreRouter.requestmoneycoreDependency.getRequestMoneySenderIdType())
        // Receiver and sender product ids both take the same wallet type id from the user's
        // wallet.
        requestmoneySDK.setRequestMoneyReceiverProductId(RequestmoneycoreRouter.mobiquityUserWallet.getWalletTypeId())
        requestmoneySDK.setRequestMoneyRequestUserRole(RequestmoneycoreRouter.requestmoneycoreDependency.getRequestMoneyUserRole())
        requestmoneySDK.setRequestMoneySenderProductId(RequestmoneycoreRouter.mobiquityUserWallet.getWalletTypeId())
        requestmoneySDK.setRequestMoneyServiceCode(RequestmoneycoreRouter.requestmoneycoreDependency.getServiceCode())
        requestmoneySDK.setRequestMoneyExternalReferenceId(RequestmoneycoreRouter.requestmoneycoreDependency.getExternalReferenceId())
        requestmoneySDK.setRequestMoneyRequestServiceCode(RequestmoneycoreRouter.requestmoneycoreDependency.getRequestedServiceCode())
    }

    /**
     * To validate the entered amount.
     *
     * @param amount the amount.
     * @return true if entered amount is valid, false otherwise
     */
    open fun validateAmount(amount:String) : Boolean{
        // An empty amount skips the check and counts as valid. matches needs the whole string to
        // fit the regex, not just part of it.
        if(amount.isNotEmpty() && !amount.matches(Regex(CoreSDK.getInstance().amountRegex))){
            inputAmountErrorSubject.onNext(CoreSDK.getInstance().context.getString(R.string.requestmoney_amount_invalid_error))
            return false
        }
        // The empty string clears any shown error. For example, an empty amount emits "" here and
        // returns true.
        inputAmountErrorSubject.onNext("")
        return true
    }


}
