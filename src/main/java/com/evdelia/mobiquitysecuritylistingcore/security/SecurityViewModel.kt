package com.evdelia.mobiquitysecuritylistingcore.security

import android.widget.Toast
import com.evdelia.consumerloginrmacore.ConsumerloginrmacoreSDK
import com.evdelia.consumerloginrmacore.data.ConsumerloginrmacoreEndpointConstants
import com.evdelia.consumerloginrmacore.loginrma.LoginrmaFlowCallBack
import com.evdelia.consumerloginrmacore.loginrma.LoginrmaViewModel
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaErrorUIModel
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaSuccessUIModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquitysecuritylistingcore.SecurityRouter
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreModel
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinFlowCallBack
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinOnBackPress
import io.reactivex.subjects.PublishSubject

open class SecurityViewModel : MobiquityBaseViewModel() {
    private var loginSDK: ConsumerloginrmacoreSDK? = null
    private lateinit var loginrmaViewModel: LoginrmaViewModel
    private lateinit var confirmationcoreSDK: TransactionconfirmationcoreSDK
    /**
     * Emits true only after a successful login, and false on failure or back press. A thrown
     * error emits nothing while the PIN screen offers a retry.
     */
    var toggleBiometricViewSubject:PublishSubject<Boolean> = PublishSubject.create();
    var isBiometricButtonChecked: Boolean = false
    var isVerifyPinBackPressed=false

    fun initiateLoginRma(pin: String) {
        // Each PIN entry builds a new login SDK, replacing any earlier one.
        loginSDK = ConsumerloginrmacoreSDK()
        loginSDK?.run {
            initWithoutLaunch()
            isTokenRequired = SecurityRouter.isTokenRequired
            idType = SecurityRouter.idType

            // This must be captured before callLoginApi runs, because callLoginApi reads the
            // lateinit field and would throw if it were unset.
            this@SecurityViewModel.loginrmaViewModel = getLoginrmaViewModel()
            loginFlowCallback = object : LoginrmaFlowCallBack {
                override fun onLoginSuccess(successUIModel: LoginrmaSuccessUIModel) {
                    // Only the success status enables biometrics. Any other status is treated as a
                    // failure and resets the toggle.
                    if (ConsumerloginrmacoreEndpointConstants.successStatue == successUIModel.status) {
                        onverifyPinCallback(false)
                        toggleBiometricViewSubject.onNext(true)
                        // The router is notified only on success. Failures just emit false.
                        SecurityRouter.securityBiometricFlowCallback.onBiometricAccessToggled(true)
                    } else {
                        onverifyPinCallback(true)
                        toggleBiometricViewSubject.onNext(false)
                    }
                }

                override fun firstTimeLoginFlow(errorUIModel: LoginrmaErrorUIModel) {
                    // Close the PIN screen and reset the biometric toggle
                    onverifyPinCallback(true)
                    toggleBiometricViewSubject.onNext(false)
                }

                override fun onLoginFailed(errorUIModel: LoginrmaErrorUIModel) {
                    onverifyPinCallback(true)
                    toggleBiometricViewSubject.onNext(false)
                    Toast.makeText(CoreSDK.getInstance().context, errorUIModel.statusMessage, Toast.LENGTH_SHORT).show()
                }

                override fun onLoginThrowable(error: Throwable) {
                    // The PIN screen stays open so the error view can offer a retry; the switch
                    // is reverted only by a later failure or by backing out of the PIN screen
                    confirmationcoreSDK.verifypinViewCallback.hideloader()
                    // Retrying from the error view repeats the login call
                    confirmationcoreSDK.verifypinViewCallback.showErrorView(error) {
                        callLoginApi(
                                pin
                        )
                    }

                }
            }
            // The login call is made only after the callback is set, so every result reaches the
            // handlers above.
            callLoginApi(pin)
        }
    }


    /**
     * Every login outcome except a thrown error ends here: the loader is hidden and the PIN screen closed. True means
     * failed or cancelled.
     */
    fun onverifyPinCallback(isVerifyPinFailedCancelled: Boolean) {
        isVerifyPinBackPressed=isVerifyPinFailedCancelled
        confirmationcoreSDK.verifypinViewCallback.hideloader()
        confirmationcoreSDK.verifypinViewCallback.finishActivity()
    }

      /**
       * This must run before any login result arrives, because each result handler reaches
       * confirmationcoreSDK through onverifyPinCallback.
       */
      fun initiatePinSDK() {
        confirmationcoreSDK = TransactionconfirmationcoreSDK()
        confirmationcoreSDK.verifypinOnBackPress = object :VerifypinOnBackPress{
            override fun onBackPressed() {
                isVerifyPinBackPressed=true
                toggleBiometricViewSubject.onNext(false)

            }
        }

        val model = TransactionconfirmationcoreModel()
        model.verifyPinToolbarText = ""
        // The PIN field length follows the configured maximum PIN length.
        model.verifyPinLength = CoreSDK.getInstance().pinMaxLength


        confirmationcoreSDK.setVerifypinFlowCallback(object : VerifypinFlowCallBack {
            override fun onPinCompleted(pin: String) {
                confirmationcoreSDK.verifypinViewCallback.showloader()
                initiateLoginRma(pin)
            }
        })
        confirmationcoreSDK.init(model)
    }


    /**
     * Call Login Api.
     */
    internal fun callLoginApi(pin: String) {

        // Checking whether the entered MPIN is valid or not, then calling the API call.
        if (loginrmaViewModel.validatePin(pin)) {
            loginrmaViewModel.onLoginClicked(

                    PlatformDataManager.getMoneyUserInfo().userMobileNumber, pin)
        }
    }


}
