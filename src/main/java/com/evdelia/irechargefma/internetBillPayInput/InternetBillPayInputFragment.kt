/*
 * Drives a single-field screen for paying an internet bill. It adapts the field's input type, hint
 * and length to InternetBillPayConstant.selectedOperator, shows that operator's name and logo, and
 * passes the entered value to InternetBillPayRouter when Next is tapped. Validation takes two
 * paths. IME Next and focus loss ask InternetBillPayInputViewModel to validate, and its answer
 * returns through userNameValidationSubject to handleInputValidation. Text changes and keyboard
 * closes call checkFieldsForEmptyValues directly. Both paths end in checkFieldsForEmptyValues, the
 * only code that enables or disables Next.
 */
package com.evdelia.irechargefma.internetBillPayInput

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.evdelia.irecharge.data.RechargeEndpointConstants
import com.evdelia.irechargefma.InternetBillPayConstant
import com.evdelia.irechargefma.InternetBillPayRouter
import com.evdelia.irechargefma.R
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewTitleRegularSemibold

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class InternetBillPayInputFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Built here and handed to the base class through getViewModel, so both use this one instance;
     * validateInputBox subscribes to its subject.
     */
    private var billPayWaterViewModel = InternetBillPayInputViewModel()
    private var dialog: MaterialDialog? = null

    override fun getViewModel(): MobiquityBaseViewModel {
        return this.billPayWaterViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.internet_bill_pay_input_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupUI runs before bindView, so the field's listeners and the disabled Next button
        // exist before the validation subscription starts. The container becomes visible only
        // after both steps.
        setupUI()
        bindView()
        requireView().findViewById<RelativeLayout>(R.id.main_container).visibility = View.VISIBLE
    }

    private fun bindView() {
        validateInputBox()
        // Reads the operator chosen earlier from shared static state. Its name fills biller_name,
        // and Glide loads its imageUrl into biller_logo asynchronously.
        val operator = InternetBillPayConstant.selectedOperator
        (requireView().findViewById<TextViewTitleRegularSemibold>(R.id.biller_name)?.setText(operator.name))
        val image = requireView().findViewById<CustomImageview>(R.id.biller_logo)
        Glide.with(image.context).load(operator.imageUrl).into(requireView().findViewById(R.id.biller_logo))
    }

    private fun validateInputBox() {

        // The view model emits an empty string for valid input and a message otherwise, so
        // s.isNotEmpty() becomes the isError flag. For example, "" restores the normal look, while
        // the empty-input message shows the error styling. Results are observed on the main thread
        // because they touch views. The subscription goes into the base class's
        // compositeDisposable, and the !! throws if that field is null.
        compositeDisposable!!.add(
                billPayWaterViewModel.userNameValidationSubject.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { s ->
                            handleInputValidation(
                                    s.isNotEmpty(),
                                    requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext),
                                    s
                            )
                        })
        )
    }

    /**
     * Restyles the field for the valid or error case, then always calls checkFieldsForEmptyValues.
     * That call rewrites the error text from the field's current contents and sets the Next button
     * state, so it can replace the message passed in here.
     */
    private fun handleInputValidation(
            isError: Boolean,
            editText: EdittextFloatingLabels,
            errorMessage: String
    ) {
        if (!isError) {
            editText.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
            editText.setHintColor(R.color.billpayelectricity_hint_color, R.color.billpayelectricity_hint_color)
            editText.hideErrorText()
        } else {
            editText.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_error))
            editText.setHintColor(R.color.billpayelectricity_hint_color, R.color.billpayelectricity_hint_color)
            editText.setErrorText(errorMessage)
            editText.showErrorText()
        }
        checkFieldsForEmptyValues()
    }

    private fun setupUI() {
        setupConsumertUI()
        addressNextButtonUI()
    }

    private fun setupConsumertUI() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).setHintColor(R.color.billpayelectricity_hint_color, R.color.billpayelectricity_hint_color)
        requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).setErrorTextColor(R.color.billpayelectricity_error_text_color)
        // Operators matching VIANET_OPERATOR_ID or WEBSURFE_OPERATOR_ID take numeric input with
        // the customer-ID hint. WORLDLINK_OPERATOR_ID and every other operator take person-name
        // text and differ only in hint. The same two-way split elsewhere decides which view-model
        // check runs and which empty-field message appears.
        if (InternetBillPayConstant.selectedOperator.id == RechargeEndpointConstants.VIANET_OPERATOR_ID || InternetBillPayConstant.selectedOperator.id == RechargeEndpointConstants.WEBSURFE_OPERATOR_ID) {
            requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).inputBox.inputType =
                InputType.TYPE_CLASS_NUMBER
            requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).setHint(resources.getString(R.string.billpay_internet_customer_id_hint))
        } else if (InternetBillPayConstant.selectedOperator.id == RechargeEndpointConstants.WORLDLINK_OPERATOR_ID) {
            requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).inputBox.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).setHint(resources.getString(R.string.worldlink_input_username))
        } else {
            requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).inputBox.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).setHint(resources.getString(R.string.internet_input_username))
        }
        requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).inputBox.textSize = (Utils.getDimensionSize(R.dimen.billpayelectricity__hint_size).toFloat())
        // The length cap comes from the shared consumerIdLength and is the same for every
        // operator.
        requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).setMaxLength(InternetBillPayConstant.consumerIdLength)
        requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
        requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).setEditTextDrawableSemiBold()
        requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).inputBox.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {

                // Only the IME Next action triggers validation. Returning false leaves the event
                // unconsumed, so the keyboard's default handling for Next still runs.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (InternetBillPayConstant.selectedOperator.id == RechargeEndpointConstants.VIANET_OPERATOR_ID || InternetBillPayConstant.selectedOperator.id == RechargeEndpointConstants.WEBSURFE_OPERATOR_ID) {
                        billPayWaterViewModel.validateCustomerID(requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).inputBox.text.toString())
                    } else {
                        billPayWaterViewModel.validateUsername(requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).inputBox.text.toString())
                    }
                }
                return false
            }
        })
        // Focus, keyboard-close and text-change listeners are attached last. Through the text
        // watcher, every keystroke re-runs checkFieldsForEmptyValues.
        validationUIEditText(requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext))
        checkErrorOnKeyBoardDown(requireView().findViewById(R.id.ConsumerWEdittext))
        requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).inputBox.addTextChangedListener(textWatcher)

    }

    private fun validationUIEditText(edittext: EdittextFloatingLabels) {
        edittext.inputBox.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    edittext.showUiOnFocus()
                    edittext.setHintColor(R.color.colorPrimary, R.color.colorPrimary)
                } else {
                    edittext.showUiOnNonFocus()
                    edittext.setHintColor(R.color.billpayelectricity_hint_color, R.color.billpayelectricity_hint_color)
                    // This comparison holds for the consumer field, so that field validates when
                    // it loses focus. Any other field passed in would get only the focus styling.
                    if (edittext == requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext)) {
                        if (InternetBillPayConstant.selectedOperator.id == RechargeEndpointConstants.VIANET_OPERATOR_ID || InternetBillPayConstant.selectedOperator.id == RechargeEndpointConstants.WEBSURFE_OPERATOR_ID) {
                            billPayWaterViewModel.validateCustomerID(requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).inputBox.text.toString())
                        } else {
                            billPayWaterViewModel.validateUsername(requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).inputBox.text.toString())
                        }
                    }
                }
            }
        }
    }

    private fun addressNextButtonUI() {
        // The button starts disabled, and only checkFieldsForEmptyValues enables it once the field
        // has text.
        requireView().findViewById<RoundButton>(R.id.inputWNextButton).disableDefaultButtonWithAlpha()
        requireView().findViewById<RoundButton>(R.id.inputWNextButton).text = resources.getString(R.string.billpay_next_button_label)
        requireView().findViewById<RoundButton>(R.id.inputWNextButton).setupPrimaryButtonView()
        requireView().findViewById<RoundButton>(R.id.inputWNextButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The click handler checks the text again instead of relying on the button's
                // enabled state, so a tap on an empty field does nothing. The value travels under
                // the key "ConsumerId" as a String, whether it is a customer ID or a username.
                if (requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).inputBox.text!!.toString().isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putSerializable("ConsumerId", requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).inputBox.text!!.toString())
                    InternetBillPayRouter.startPayInternetDetail(requireContext(), bundle)
                }
            }
        })
    }

    /**
     * Empty text disables Next and shows the operator-specific message. It uses the same string
     * resources the view model emits, so both validation paths show identical wording. Any text
     * enables Next and clears the error; even a single space counts, because TextUtils.isEmpty("
     * ") is false.
     */
    private fun checkFieldsForEmptyValues() {
        if (TextUtils.isEmpty(requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).inputBox.text.toString())) {
            requireView().findViewById<RoundButton>(R.id.inputWNextButton).disableDefaultButtonWithAlpha()
            if (InternetBillPayConstant.selectedOperator.id == RechargeEndpointConstants.VIANET_OPERATOR_ID || InternetBillPayConstant.selectedOperator.id == RechargeEndpointConstants.WEBSURFE_OPERATOR_ID) {
                requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).setErrorText(getString(R.string.addressdetails_addresslinetwo_billpay_empty_error))
            } else {
                requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).setErrorText(getString(R.string.input_username))
            }
            requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).showErrorText()
        } else {
            requireView().findViewById<RoundButton>(R.id.inputWNextButton).enableDefaultButtonWithAlpha()
            requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).setErrorText("")
            requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).hideErrorText()
        }
    }

    private fun checkErrorOnKeyBoardDown(ediText: EdittextFloatingLabels) {
        // Closing the keyboard does not clear focus by itself, so the focus listener would not
        // fire. This listener covers that case by checking the field when the keyboard hides while
        // the field still has focus. The cast needs the fragment's context to be an Activity;
        // otherwise it throws.
        KeyboardVisibilityEvent.setEventListener(context as Activity, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {

                if (!isOpen) {
                    if (ediText.inputBox.hasFocus()) checkFieldsForEmptyValues()
                }
            }
        })
    }

    /**
     * Initialised when the fragment is constructed, so it already exists when setupConsumertUI
     * registers it. Only afterTextChanged does any work.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun afterTextChanged(editable: Editable) {
            checkFieldsForEmptyValues()
        }
    }
}
