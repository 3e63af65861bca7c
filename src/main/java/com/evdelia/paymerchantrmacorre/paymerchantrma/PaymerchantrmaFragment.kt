/*
 * Runs a pay-merchant screen: it sets up the mobile number and amount fields, passes them to the
 * view model when the button is pressed, and shows the result in a dialog. The view model is taken
 * from PaymerchantrmaModule when the fragment is built, so the module's SDK must be set first.
 * onActivityCreated first sets up the fields and then subscribes to the view model's success,
 * failure and error streams. The subscriptions are held in the base class's compositeDisposable.
 */
package com.evdelia.paymerchantrmacorre.paymerchantrma

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.paymerchantrmacorre.R
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PaymerchantrmaFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * This runs when the fragment is constructed, so it reads
     * PaymerchantrmaModule.paymerchantrmaSDK then. If that lateinit property is not yet assigned,
     * the access throws.
     */
    private val paymerchantrmaViewModel: PaymerchantrmaViewModel = PaymerchantrmaModule.createPaymerchantrmaViewModel()

    override fun getViewModel(): MobiquityBaseViewModel
        = paymerchantrmaViewModel

    override fun getLayoutId(): Int
        = R.layout.paymerchantrma_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // Each stream is delivered on the main thread because every handler opens a dialog, and
        // the UI may only be touched from that thread.
        compositeDisposable.add(paymerchantrmaViewModel.payMerchantSuccessSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { response -> updateSuccessUI(response) })
        compositeDisposable.add(paymerchantrmaViewModel.payMerchantFailureSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { response -> updateFailureUI(response) })
        compositeDisposable.add(paymerchantrmaViewModel.payMerchantThrowableSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { error -> throwableError(error) })
    }

    fun updateSuccessUI(response: PaymerchantrmaResponse) {
        showDialog(response.message)
    }

    fun updateFailureUI(response: PaymerchantrmaResponse) {
        // Only the first error entry's message is shown. An empty errors list shows nothing.
        val errorMessage = response.errorCodeDAOList.firstOrNull()?.message ?: return
        showDialog(errorMessage)
    }

    fun throwableError(error: Throwable) {
        // toString gives the class name plus the message, for example "java.io.IOException:
        // timeout", not just the message.
        showDialog(error.toString())
    }

    private fun setupUI() {
        // The views are looked up by name in the host activity, not in this fragment's own view.
        // Each cast throws if a lookup does not give a view of that type.
        val payMerchantMSISDN = ActivityUtils.findMViewById("paymerchantMsisdnOneEditText", activity) as EditText
        val payMerchantAmount = ActivityUtils.findMViewById("payMerchantAmount", activity) as EditText
        val payMerchantButton = ActivityUtils.findMViewById("paymerchantbutton", activity) as Button

        val coreSdkInstance = CoreSDK.getInstance()
        val mobileNumberLength = coreSdkInstance.getMobileNumberMaxLength()
        val filterArray = arrayOfNulls<InputFilter>(1)
        // This caps typed input at the SDK's maximum length. With a maximum of 9, a tenth digit is
        // refused.
        filterArray[0] = InputFilter.LengthFilter(mobileNumberLength)
        // setFilters replaces any filters set in the layout.
        payMerchantMSISDN.setFilters(filterArray)
        payMerchantMSISDN.inputType = InputType.TYPE_CLASS_NUMBER
        // The amount field accepts digits and a decimal point but no sign.
        payMerchantAmount.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        payMerchantMSISDN.imeOptions = EditorInfo.IME_ACTION_NEXT
        payMerchantAmount.imeOptions = EditorInfo.IME_ACTION_DONE

        // These copy the text as it is at setup time, which only seeds the view model. The click
        // reads both fields again before sending.
        paymerchantrmaViewModel.amount = payMerchantAmount.text.toString()
        paymerchantrmaViewModel.mobileNumber = payMerchantMSISDN.text.toString()
        // The PIN is the one the host asked the user for and set on the SDK before init.
        paymerchantrmaViewModel.pin = PaymerchantrmaModule.paymerchantrmaSDK.pin

        // The tag is stored under the field's id as its key, so it does not touch the view's plain
        // tag.
        payMerchantMSISDN.setTag(R.id.paymerchantMsisdnOneEditText, "MSISDN1")
        // The click passes the entered values to the view model and does no checks here.
        payMerchantButton.setOnClickListener {
            paymerchantrmaViewModel.amount = payMerchantAmount.text.toString()
            paymerchantrmaViewModel.mobileNumber = payMerchantMSISDN.text.toString()
            // The outcome does not come back here. It arrives through the three subjects
            // subscribed in bindView.
            paymerchantrmaViewModel.onPaymerchantrmaClicked()
        }

    }
}
