/*
 * Shows a screen where the user enters a referral code and a button submits it for validation.
 * After the activity is created, the fragment subscribes to the view model's three result subjects
 * and only then wires the button, so results of the first click are received. Each outcome is
 * shown as a long Toast on the main thread.
 */
package com.evdelia.mobiquityreferralcode.validatereferralcode

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.evdelia.mobiquityreferralcode.R
import com.evdelia.mobiquityreferralcode.data.model.ReferralcodeErrorUiModel
import com.evdelia.mobiquityreferralcode.validatereferralcode.model.ValidatereferralcodeSuccessUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class ValidatereferralcodeFragment : MobiquityBaseFragment<MobiquityBaseViewModel>()   {

    override fun getViewModel(): MobiquityBaseViewModel = validatereferralcodeViewModel
    /**
     * Built by the module when the fragment is constructed and returned from getViewModel, so the
     * base fragment and this fragment share one instance.
     */
    var validatereferralcodeViewModel: ValidatereferralcodeViewModel =
            ValidatereferralcodeModule.createValidatereferralcodeViewModel()

    override fun getLayoutId(): Int = R.layout.validatereferralcode_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
        setUpUI()
    }
    private fun setUpUI() {
        view!!.findViewById<Button>(R.id.validateCodeNameButton).setOnClickListener {
            // The text is read when the button is clicked, so whatever is in the field at that
            // moment is sent.
            validatereferralcodeViewModel.validateReferralCode(view!!.findViewById<EditText>(R.id.validateCodeEdittext).text.toString())
        }
    }

    private fun bindView() {
        // Subscriptions go into the base compositeDisposable. observeOn the main thread is needed
        // because the handlers show Toasts.
        compositeDisposable.add(
                validatereferralcodeViewModel.successValidatereferralcodeResponse
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updateSuccessUI))
        compositeDisposable.add(
                validatereferralcodeViewModel.errorValidatereferralcodeResponse
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updateFailureUI))
        compositeDisposable.add(
                validatereferralcodeViewModel.throwableValidatereferralcodeResponse
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { error: Throwable -> throwableError(error) })
    }
    open fun updateSuccessUI(response : ValidatereferralcodeSuccessUiModel) {
        // On success the Toast shows the referrer user id from the validated result.
        Toast.makeText(context,response.referrerUserId,Toast.LENGTH_LONG).show()
    }

    open fun updateFailureUI(response: ReferralcodeErrorUiModel){
        Toast.makeText(context, response.statusMessage,Toast.LENGTH_LONG).show()
    }

    open fun throwableError(error: Throwable){
        // The concatenation uses the throwable's toString, so the Toast shows its class name and
        // message.
        Toast.makeText(context, "Error"+error, Toast.LENGTH_LONG).show()
    }

}
