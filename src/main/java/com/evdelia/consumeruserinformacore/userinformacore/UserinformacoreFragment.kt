/*
 * Screen that takes a mobile number and asks the view model to fetch user info for it. setupUI
 * configures the number field and the button, and bindView subscribes to the view model's result
 * streams. Success shows a toast and the first name, and failure shows the error message; both
 * handlers are open for subclasses to override. The view model comes from UserinformacoreModule,
 * whose SDK must be assigned before this fragment is constructed.
 */
package com.evdelia.consumeruserinformacore.userinformacore

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.evdelia.consumeruserinformacore.R
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoErrormodel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoUIModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class UserinformacoreFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    override fun getViewModel(): MobiquityBaseViewModel {
        return userinformacoreViewModel
    }

    /**
     * Built at construction, so an unassigned UserinformacoreModule.userinformacoreSDK throws
     * UninitializedPropertyAccessException here.
     */
    private val userinformacoreViewModel: UserinformacoreViewModel = UserinformacoreModule.createUserinformacoreViewModel()

    override fun getLayoutId(): Int {
        return R.layout.userinformacore_fragment
    }

    /**
     * Runs once the view exists, so the requireView calls in setupUI succeed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupUI()
        bindView()
    }

    /**
     * Each subscription goes into the base class's composite disposable. Delivery is switched to
     * the main thread because the handlers change views.
     */
    private fun bindView() {
        getCompositeDisposable().add(
            userinformacoreViewModel.successUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { this.updateSuccessUI(it) }
        )
        getCompositeDisposable().add(
            userinformacoreViewModel.errorUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { this.updateFailureUI(it) }
        )
        getCompositeDisposable().add(
            userinformacoreViewModel.throwableUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        )
        getCompositeDisposable().add(
            userinformacoreViewModel.mobilenumberValidationSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                    }
                )
        )
    }

    private fun setupUI() {
        // Caps typed length at the CoreSDK maximum mobile number length; with a maximum of 10, an
        // eleventh digit is rejected.
        requireView().findViewById<EditText>(R.id.userinfoMsisdnOneEditText).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(CoreSDK.getInstance().getMobileNumberMaxLength()))
        requireView().findViewById<EditText>(R.id.userinfoMsisdnOneEditText).inputType = InputType.TYPE_CLASS_NUMBER
        requireView().findViewById<EditText>(R.id.userinfoMsisdnOneEditText).imeOptions = EditorInfo.IME_ACTION_NEXT
        requireView().findViewById<EditText>(R.id.userinfoMsisdnOneEditText).setTag(R.id.userinfoMsisdnOneEditText, "BUTTON_LOGIN")

        requireView().findViewById<Button>(R.id.userinfoButton).setOnClickListener {
            // Sends whatever the field holds at click time, including an empty string.
            userinformacoreViewModel.onFetchUserInfo(requireView().findViewById<EditText>(R.id.userinfoMsisdnOneEditText).text.toString())
        }
    }

    open fun updateSuccessUI(response: UserinfoUIModel){
        // The toast shows the regulatory profile followed directly by the first KYC's document
        // type, or by nothing if there are no KYCs.
        Toast.makeText(requireContext(), MoneyPlatformDataManager.getRegulatoryProfile() + (MoneyPlatformDataManager.getKycs().firstOrNull()?.getDocumentType() ?: ""), Toast.LENGTH_LONG).show()
        requireView().findViewById<TextView>(R.id.userinfoSuccessMessage).text = response.firstName
    }

    open fun updateFailureUI(response: UserinfoErrormodel){
        requireView().findViewById<TextView>(R.id.userinfoErrorMessage).text = response.message
    }

}
