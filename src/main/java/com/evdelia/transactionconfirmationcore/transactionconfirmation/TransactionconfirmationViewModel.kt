/*
 * Connects the transaction confirmation screen to its navigator and to promo code validation.
 * Confirm-button and payment-method events go straight to the navigator. A coupon entry is checked
 * for emptiness, then the shared transactionconfirmationcoreSDK is loaded with the code, user
 * details, params, language and a result callback. After that, a lazily created PromocodeViewModel
 * is asked to validate. Success is posted to mutableLiveData and failure shows a toast.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation

import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreModel
import com.evdelia.transactionconfirmationcore.promocode.PromocodeFlowCallBack
import com.evdelia.transactionconfirmationcore.promocode.PromocodeModule
import com.evdelia.transactionconfirmationcore.promocode.PromocodeViewModel
import com.evdelia.transactionconfirmationcore.promocode.model.GetPromocodeResponse
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayableDetails

open class TransactionconfirmationViewModel(private val navigator: TransactionconfirmationNavigator) :
    MobiquityBaseViewModel() {

    var promocodeViewModel: PromocodeViewModel? = null
    /**
     * Observers receive each successful validation response; postValue lets the callback set it
     * from a non-main thread.
     */
    var mutableLiveData = MutableLiveData<GetPromocodeResponse>()

    fun onTransactionConfirmationButtonClicked() {
        navigator.onTransactionConfirmationButtonClicked()
    }
     fun onTransactionConfirmationCouponButtonClicked(couponcode:String) {

        // The parameter is a non-null String, so only "" reaches the toast; a blank entry such as
        // " " still goes to the API.
        if(couponcode.isNullOrEmpty().not()) {
            callValidateCouponApi(couponcode)
        }else
            Toast.makeText(CoreSDK.getInstance().getContext(), "Please Enter Promocode", Toast.LENGTH_SHORT).show()
    }

    fun onPaymentMethodUpdated(mode: OMSPaymentInstrument, update: (TransactionconfirmationPayableDetails?, TransactionconfirmationPayableDetails?) -> Unit) {
        // The update callback is passed through as is; the navigator decides when and with which
        // details it is invoked.
        navigator.onPaymentMethodUpdated(mode,update)
    }


    fun getPromoCodeViewModel(): PromocodeViewModel {
        // Assigned on every call, even when the view model already exists, so PromocodeModule
        // always points at the current SDK.
        PromocodeModule.getRechargeSDK = TransactionconfirmationModule.transactionconfirmationcoreSDK
        if (promocodeViewModel == null) {
            promocodeViewModel =  PromocodeModule.createPromocodeValidationViewModel()
        }
        // Cannot be null here, since the branch above fills it when empty.
        return promocodeViewModel!!
    }

    fun callValidateCouponApi(coupon:String){
        // Called for its side effects: it creates the view model and wires the SDK, which the !!
        // on the last line relies on.
        getPromoCodeViewModel()

        val model = TransactionconfirmationcoreModel()
        // A new model is passed to init on each validation, so no model object is shared between
        // coupon attempts.
        TransactionconfirmationModule.transactionconfirmationcoreSDK.init(model)
        TransactionconfirmationModule.transactionconfirmationcoreSDK.setPromoCode(coupon)
        // The stored user details and params are read back and set again unchanged.
        TransactionconfirmationModule.transactionconfirmationcoreSDK.setPromoCodeUserDetails(TransactionconfirmationModule.transactionconfirmationcoreSDK.getPromoCodeUserDetails())
        TransactionconfirmationModule.transactionconfirmationcoreSDK.setPromoCodeParams(TransactionconfirmationModule.transactionconfirmationcoreSDK.getPromoCodeParams())

        TransactionconfirmationModule.transactionconfirmationcoreSDK.setPromoCodeLang("en")
        // Each validation installs a new callback on the shared SDK.
        TransactionconfirmationModule.transactionconfirmationcoreSDK.setPromocodeFlowCallBack(object:
            PromocodeFlowCallBack {
            override fun onApiCalled() {
            }

            override fun onApiSuccess(getCountersResponse: GetPromocodeResponse) {

                 // The returned list is not used.
                 getCountersResponse.getBenefitDetailList()
                mutableLiveData.postValue(getCountersResponse)
            }

            override fun onApiFailed(getCountersResponse: GetPromocodeResponse?) {
                Toast.makeText(CoreSDK.getInstance().getContext(), "API FALIURE", Toast.LENGTH_SHORT).show()
            }

        })
        // Runs last, once the SDK holds the coupon, language and callback.
        promocodeViewModel!!.getPromocodeValidation()
    }


}
