/*
 * Shows the PIN entry box and a confirm button, and sends the typed value to VerifypinViewModel on
 * each click. The fragment then displays whatever validation message the view model publishes.
 * onActivityCreated registers this fragment with the SDK as its VerifypinFinishCallback, builds
 * the views, and only then subscribes. A valid PIN goes on through the navigator to the SDK's flow
 * callback, and the SDK can later call back here for the loader, errors or finishing. The entered
 * PIN is cleared on every resume and on each error except a lost connection.
 */
package com.evdelia.transactionconfirmationcore.verifypin

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.View
import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.transactionconfirmationcore.R
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsConstants
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsUtility
import com.evdelia.uisdk.UiHelper
import com.evdelia.uisdk.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.verifypin_fragment.*

open class VerifypinFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), VerifypinFinishCallback {

    // Created when the fragment object is constructed, so each fragment instance has its own view
    // model and subject.
    private val verifypinViewModel = VerifypinModule.createVerifypinViewModel()

    override fun getLayoutId(): Int {
        return R.layout.verifypin_fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return verifypinViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The SDK keeps this fragment as its callback target, so later loader, error and finish
        // calls land on this instance.
        VerifypinModule.transactionconfirmationcoreSDK.setVerifypinViewCallback(this)
        setupUI()
        // Must run after setupUI, since onPinValidated touches the input box.
        bindView()
    }

    override fun onResume() {
        super.onResume()
        // Clears any typed PIN whenever the screen comes back to the foreground, so the user has
        // to enter it again.
        verifypin_pin_inputbox.otpView.setText("")
    }

    open fun bindView() {
        // The subject does not replay, so only messages emitted after this subscription reach the
        // screen. Results are observed on the main thread because onPinValidated updates views.
        compositeDisposable
                .add(verifypinViewModel.getPinValidationSubject()
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<String> {
                            override fun accept(s: String) {
                                onPinValidated(s)
                            }
                        }))
    }

     open fun onPinValidated(message: String) {
        // An empty message means the PIN passed validation, so the error is hidden. Any other text
        // is shown as the error.
        if(message.length==0) {
            verifypin_pin_inputbox.hideErrorText()
        }
        else{
            verifypin_pin_inputbox.showErrorText()
        }
         // Runs in both branches, so a valid PIN also resets the error text to empty.
         verifypin_pin_inputbox.setErrorText(message)
    }

    @SuppressLint("ResourceAsColor")
    open fun setupUI(){
        verifypin_pin_button.setupPrimaryButtonView()
        verifypin_pin_button.layoutParams.height = UiHelper.getUiHelperInstance().defaultRoundButtonHeight
        verifypin_pin_inputbox.otpView.setText("")
        verifypin_main_view.setBackgroundColor(Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
        verifypin_pin_button.setTextColor(Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
        verifypin_pin_button.setTypeface(FontCache.get(UiHelper.getUiHelperInstance().defaultButtonTextTypeFace, context))
        verifypin_pin_button.setRoundButtonBackgroundColor(resources.getDrawable(R.drawable.verifypin_button_background))
        verifypin_pin_button
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // otpValue is read at click time. Emptiness and length checks happen in
                        // the view model, not here.
                        verifypinViewModel.onVerifypinClicked(verifypin_pin_inputbox.otpValue)
                    }
                }
                )
         verifypin_pin_inputbox.otpView.isClickable=true
        verifypin_pin_inputbox.setOtpItemBackground( ConfirmationutilsUtility.getDrawable(R.drawable.verifypin_inputbox_background,resources.getColor(R.color.verifypin_pin_background)))
        verifypin_pin_inputbox.otpView.setTextSize(Utils.getDimensionSize(R.dimen.verifypin_pin_text).toFloat())
        verifypin_pin_inputbox.setOtpTextColor(resources.getColor(R.color.onPrimaryColor))
        // Digit keyboard with the typed characters masked.
        verifypin_pin_inputbox.setOtpInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
        // The number of boxes matches verifyPinLength, the same value validatePin compares
        // against. With a length of 4, filling all four boxes passes the length check.
        verifypin_pin_inputbox.setOtpSize(VerifypinModule.transactionconfirmationcoreSDK.confirmationcoreDependency.verifyPinLength)
        verifypin_pin_inputbox.setErrorTextColor(R.color.verifypin_invalid_text)
        verifypin_pin_inputbox.setErrorTextAlignement(ConfirmationutilsConstants.CENTER_GRAVITY)
    }

    /**
     * This method is called by {@link VerifypinFinishCallback} to show loader.
     * <p>
     * This method uses to show loader during any network calls.
     * </p>
     *
     **/
    public override fun showloader() {
       showLoading()
     }

    /**
     * This method is called by {@link VerifypinFinishCallback} to hide loader.
     * <p>
     * This method uses to hide loader after complete network calls.
     * </p>
     *
     **/
    public override fun hideloader() {
        hideLoading()
    }

    /**
     * This method is called by {@link VerifypinFinishCallback} to finish activity.
     * <p>
     * This method uses to finish verifypin activity.
     * </p>
     *
     **/
    public override fun finishActivity() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        requireActivity().finish()
    }

    /**
     * This method is called by {@link VerifypinFinishCallback} to show error.
     * <p>
     * This method uses to show error method after throw any exception
     * </p>
     *
     **/
    public override fun showErrorView(throwable: Throwable, action: () -> Unit) {
        // A NoInternet failure keeps the typed PIN so the user can retry without retyping it.
        // Every other error clears it.
        if(throwable !is NetworkExceptionHandler.NoInternet)
        {
            verifypin_pin_inputbox.otpView.setText("")
        }
        // The retry action is passed unchanged to the shared handler.
        MobiquityUtils.handleError(throwable, verifypinViewModel, null, action)

    }
}
