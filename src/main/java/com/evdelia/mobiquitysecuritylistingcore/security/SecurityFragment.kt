/*
 * Shows the security listing rows and a biometric switch whose every change goes through a
 * confirmation bottom sheet. Flipping the switch stores the requested state in the view model and
 * opens the sheet. OK calls initiatePinSDK and starts VerifypinActivity, while Cancel sets
 * isVerifyPinBackPressed and pushes false on toggleBiometricViewSubject. The subscription from
 * setupBiometric then applies or reverts the switch and reports its final state to
 * SecurityRouter.securityBiometricFlowCallback. Row taps go to
 * SecurityRouter.securityFlowCallBack.
 */
package com.evdelia.mobiquitysecuritylistingcore.security

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquitysecuritylistingcore.R
import com.evdelia.mobiquitysecuritylistingcore.SecurityRouter
import com.evdelia.mobiquityuilibrary.dialog.DialogConfirmationBottomSheet
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SecurityFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    private var securityViewModel: SecurityViewModel = SecurityViewModel()

    private var previousBiometricState: Boolean = SecurityRouter.isBiometricEnabled

    override fun getViewModel(): MobiquityBaseViewModel {
        return securityViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.security_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both setup steps call requireView, so they must run after the fragment's view exists.
        setupUI()
        setupBiometric()
    }

    /**
     * Reads the switch's current state, so it must be called after the switch has been updated; it
     * shows the enabled or disabled toast to match.
     */
    fun handleUIOnToggle() {
        if (requireView().findViewById<SwitchCompat>(R.id.securityFingerprintSwitch).isChecked) {
            Toast.makeText(requireContext(), requireActivity().resources.getString(R.string.security_biometricenabled_success), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(requireContext(), requireActivity().resources.getString(R.string.security_biometricdisabled_success), Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupBiometric() {
        // The subscriber touches views, so results are observed on the main thread whatever thread
        // emits them.
        compositeDisposable.add(securityViewModel.toggleBiometricViewSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<Boolean> { success ->
                    if (success) {
                        // On success the switch is set to the value the user asked for. Setting it
                        // to the value it already has does not fire the change listener again.
                        requireView().findViewById<SwitchCompat>(R.id.securityFingerprintSwitch).isChecked = securityViewModel.isBiometricButtonChecked
                        handleUIOnToggle()
                    } else {
                        // On failure the switch is reverted. For example, the user turns it on, so
                        // the stored value is true; Cancel emits false and the switch is set back
                        // to false.
                        requireView().findViewById<SwitchCompat>(R.id.securityFingerprintSwitch).isChecked = !securityViewModel.isBiometricButtonChecked
                    }
                    // Reports the switch state after the update, so the callback sees true only
                    // when enabling succeeded.
                    SecurityRouter.securityBiometricFlowCallback.onBiometricAccessToggled(requireView().findViewById<SwitchCompat>(R.id.securityFingerprintSwitch).isChecked)
                }))

        // The initial state comes from SecurityRouter and is set before the listener is attached,
        // so restoring it does not open a confirmation sheet.
        requireView().findViewById<SwitchCompat>(R.id.securityFingerprintSwitch).isChecked = SecurityRouter.isBiometricEnabled
        setBiometricSwitchListener()
    }

    private fun setBiometricSwitchListener() {
        // Fires for user taps and also for later programmatic changes that alter the checked
        // state, including the revert at the failure branch above.
        requireView().findViewById<SwitchCompat>(R.id.securityFingerprintSwitch).setOnCheckedChangeListener { buttonView, isChecked ->
            previousBiometricState = !isChecked
            // Stores the requested state so the subscription can later apply it or revert to its
            // opposite.
            securityViewModel.isBiometricButtonChecked = isChecked
            handleBiometricToggle(isChecked)
        }
    }

    private fun handleBiometricToggle(checked: Boolean) {
        // The switch was reverted after a cancelled confirmation; don't ask again.
        if (securityViewModel.isVerifyPinBackPressed) {
            // Clearing the flag here lets the next real tap ask for confirmation again.
            securityViewModel.isVerifyPinBackPressed = false
        } else {
            Genericutils.showConfirmationBottomSheet(requireActivity(), getConfirmationBottomSheet(checked))
        }
    }

    /**
     * The defaults describe disabling; a request to enable swaps in the enable text, the biometric
     * icon and the primary colour.
     */
    private fun getConfirmationBottomSheet(isChecked: Boolean): DialogConfirmationBottomSheet {
        var confirmationMsgId = resources.getString(R.string.security_biometric_unlock_disable_confirmation)
        var strOkButton = resources.getString(R.string.security_biometric_unlock_disable)
        var okButtonColor = resources.getColor(R.color.confirmation_disable_button_color)
        var dialogConfirmationImage = R.drawable.security_biometric_icon_disabled

        if (isChecked) {
            confirmationMsgId = resources.getString(R.string.security_biometric_unlock_enable_confirmation)
            strOkButton = resources.getString(R.string.security_biometric_unlock_enable)
            // Color.parseColor throws IllegalArgumentException if the primary colour string cannot
            // be parsed.
            okButtonColor = Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor())
            dialogConfirmationImage = R.drawable.security_biometric_icon
        }

        val dialogConfirmationBottomSheet = DialogConfirmationBottomSheet(confirmationMsgId, dialogConfirmationImage, strOkButton, okButtonColor)

        val strCancelButton = resources.getString(R.string.security_biometric_unlock_cancel)
        val cancelButtonColor = resources.getColor(R.color.confirmation_cancel_color)

        dialogConfirmationBottomSheet.cancelButtonText = strCancelButton
        dialogConfirmationBottomSheet.cancelButtonColor = cancelButtonColor
        // OK does not change the switch here; it only starts PIN verification.
        dialogConfirmationBottomSheet.onOkClicked = {
            startPinScreen()
        }
        // The flag is set before the emission so that the revert it triggers passes through
        // handleBiometricToggle without opening another sheet.
        dialogConfirmationBottomSheet.onCancelClicked = {
            securityViewModel.isVerifyPinBackPressed = true
            securityViewModel.toggleBiometricViewSubject.onNext(false)
        }

        return dialogConfirmationBottomSheet
    }

    private fun setupUI() {
        // Each row passes its own title string as the name given to the router callback.
        requireView().findViewById<RelativeLayout>(R.id.securityPinLayout).setOnClickListener {
            SecurityRouter.securityFlowCallBack.onSecurityLIstingClick(resources.getString(R.string.security_pin_text))
        }

        requireView().findViewById<RelativeLayout>(R.id.securityQuestionsLayout).setOnClickListener {
            SecurityRouter.securityFlowCallBack.onSecurityLIstingClick(resources.getString(R.string.security_securityquetions_text))
        }

        requireView().findViewById<RelativeLayout>(R.id.securityFingerprintLayout).setOnClickListener {
            SecurityRouter.securityFlowCallBack.onSecurityLIstingClick(resources.getString(R.string.security_fingerprint_text))
        }
    }
    fun startPinScreen() {
        // The PIN SDK is started before VerifypinActivity is launched.
        securityViewModel.initiatePinSDK()
        val intent = Intent(requireActivity(), VerifypinActivity::class.java)
        requireActivity().startActivity(intent)
    }
}
