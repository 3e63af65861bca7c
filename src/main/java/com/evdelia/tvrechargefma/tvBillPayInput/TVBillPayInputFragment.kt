/*
 * Collects the subscriber identifier for a TV bill payment and passes it on to the payment detail
 * screen. The operator chosen earlier is read from TVBillPayConstant.selectedOperator, and it
 * decides both the input type and the hint. When the user presses IME "next" or the field loses
 * focus, the view model checks the value. It emits a message on userNameValidationSubject, and the
 * fragment observes that on the main thread to switch the field between its normal and error
 * styles. Separately, the Next button stays enabled only while the field is non-empty; a text
 * watcher, each validation result and the keyboard closing all re-check this.
 */
package com.evdelia.tvrechargefma.tvBillPayInput

import android.annotation.SuppressLint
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
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.tvrecharge.data.RechargeEndpointConstants
import com.evdelia.tvrechargefma.R
import com.evdelia.tvrechargefma.TVBillPayConstant
import com.evdelia.tvrechargefma.TVBillPayRouter
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.textviews.TextViewTitleRegularSemibold

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.tv_bill_pay_input_fragment.*

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class TVBillPayInputFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * The fragment creates this instance itself and also returns it from getViewModel, so the base
     * class and validateInputBox share the same subjects.
     */
    private var billPayWaterViewModel = TVBillPayInputViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return billPayWaterViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.tv_bill_pay_input_fragment
    }
    private var dialog: MaterialDialog? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
        // The container is made visible only after setupUI and bindView have set the input type,
        // hint, biller name and logo.
        requireView().findViewById<RelativeLayout>(R.id.main_container).visibility = View.VISIBLE

    }

    @SuppressLint("CheckResult")
    private fun bindView() {
        validateInputBox()
        // The biller name and logo both come from the shared selected operator; Glide loads its
        // imageUrl into the biller_logo view.
        val billerData= TVBillPayConstant.selectedOperator
        val billerName : TextViewTitleRegularSemibold? = requireView().findViewById(R.id.biller_name)
        billerName?.text = billerData.name
        val circularImageView: CircleImageView = requireView().findViewById(R.id.biller_logo)
        Glide.with(circularImageView.context).load(billerData.imageUrl).into(requireView().findViewById<CircleImageView>(R.id.biller_logo))
    }

    private fun validateInputBox() {
        // Each emitted string is an error message, and an empty string means the value passed. So
        // "!s.isEmpty()" becomes the error flag: an empty username produces the input_username
        // text and the error style, while "abc" produces "" and the normal style.
        compositeDisposable.add(billPayWaterViewModel.userNameValidationSubject
                .subscribeOn(Schedulers.computation())   //validation runs off the main thread
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { s ->
                    handleInputValidation(!s.isEmpty(), ConsumerWEdittext, s)
                })
    }

    /**
     * Both branches keep the same hint colour and differ only in background and error text. The
     * final checkFieldsForEmptyValues call keeps the button state in line after every validation
     * result.
     */
    private fun handleInputValidation(isErrorFlag: Boolean, editText: EdittextFloatingLabels, errorMessage: String) {
        if (!isErrorFlag) {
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
        ConsumerWEdittext.setHintColor(R.color.billpayelectricity_hint_color, R.color.billpayelectricity_hint_color)
        ConsumerWEdittext.setErrorTextColor(R.color.billpayelectricity_error_text_color)
        // For the two listed operator ids the field takes a numeric customer ID; every other
        // operator gets a text username. The same test is repeated in the editor-action and focus
        // listeners, so the validation used always matches the input type chosen here.
        if(!(TVBillPayConstant.selectedOperator.id.equals(RechargeEndpointConstants.VIANET_OPERATOR_ID) || TVBillPayConstant.selectedOperator.id.equals(RechargeEndpointConstants.WEBSURFE_OPERATOR_ID))){
            ConsumerWEdittext.inputBox.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            ConsumerWEdittext.setHint(resources.getString(R.string.worldlink_input_username))
        }else{
            ConsumerWEdittext.inputBox.inputType =InputType.TYPE_CLASS_NUMBER
            ConsumerWEdittext.setHint(resources.getString(R.string.billpay_tv_customer_id_hint))
        }
        ConsumerWEdittext.inputBox.textSize =
            Utils.getDimensionSize(R.dimen.billpayelectricity__hint_size).toFloat()
        ConsumerWEdittext.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
        ConsumerWEdittext.setEditTextDrawableSemiBold()
        ConsumerWEdittext.inputBox.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME "next" action triggers validation. Returning false leaves the
                // action unconsumed, so the system still performs its default handling, such as
                // moving focus.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if(!(TVBillPayConstant.selectedOperator.id.equals(RechargeEndpointConstants.VIANET_OPERATOR_ID) || TVBillPayConstant.selectedOperator.id.equals(RechargeEndpointConstants.WEBSURFE_OPERATOR_ID))){
                        billPayWaterViewModel.validateUsername(ConsumerWEdittext.inputBox!!.text.toString())
                    }else{
                        billPayWaterViewModel.validateCustomerID(ConsumerWEdittext.inputBox!!.text.toString())
                    }
                }
                return false
            }
        })
        // The focus listener, keyboard listener and text watcher are attached here, after the
        // input type and hint are set.
        validationUIEditText(ConsumerWEdittext)
        checkErrorOnKeyBoardDown(ConsumerWEdittext)
        ConsumerWEdittext.inputBox.addTextChangedListener(textWatcher)
    }

    private fun validationUIEditText(edittext: EdittextFloatingLabels) {
        edittext.inputBox!!.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    edittext.showUiOnFocus()
                    edittext.setHintColor(R.color.colorPrimary, R.color.colorPrimary)
                } else {
                    edittext.showUiOnNonFocus()
                    edittext.setHintColor(R.color.billpayelectricity_hint_color, R.color.billpayelectricity_hint_color)
                    // Losing focus validates only the consumer field, using the same operator test
                    // that chose its input type.
                    if (edittext == ConsumerWEdittext) {
                        if(!(TVBillPayConstant.selectedOperator.id.equals(RechargeEndpointConstants.VIANET_OPERATOR_ID) || TVBillPayConstant.selectedOperator.id.equals(RechargeEndpointConstants.WEBSURFE_OPERATOR_ID))){
                            billPayWaterViewModel.validateUsername(ConsumerWEdittext.inputBox!!.text.toString())
                        }else{
                            billPayWaterViewModel.validateCustomerID(ConsumerWEdittext.inputBox!!.text.toString())
                        }
                    }
                }
            }
        }
    }

    private fun addressNextButtonUI() {
        // The button starts disabled; checkFieldsForEmptyValues enables it once the field has
        // text.
        inputWNextButton.disableDefaultButtonWithAlpha()
        inputWNextButton.text = resources.getString(R.string.billpay_next_button_label)
        inputWNextButton.setupPrimaryButtonView()
        inputWNextButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Emptiness is checked again on click. The raw text is put into the Bundle under
                // "ConsumerId" as a Serializable String and handed to
                // TVBillPayRouter.startPayTVDetail.
                if (ConsumerWEdittext.inputBox!!.text.toString().isNotEmpty()) {
                    val args = Bundle()
                    args.putSerializable("ConsumerId",ConsumerWEdittext.inputBox!!.text.toString())
                    TVBillPayRouter.startPayTVDetail(requireContext(), args)
                }
            }
        })
    }

    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        // Every edit re-evaluates the button, regardless of whether a validation message has been
        // shown yet.
        override fun afterTextChanged(s: Editable) {
            checkFieldsForEmptyValues()
        }
    }

    /**
     * The button depends only on whether the field is empty, so "0" or a single space enables it;
     * format errors are only shown as field styling.
     */
    private fun checkFieldsForEmptyValues() {
        if (TextUtils.isEmpty(ConsumerWEdittext.inputBox!!.text.toString())) {
            inputWNextButton.disableDefaultButtonWithAlpha()
        } else {
            inputWNextButton.enableDefaultButtonWithAlpha()
        }
    }
    /**
     * This catches the keyboard being dismissed without an IME action while the field still has
     * focus, and refreshes the button then.
     */
    private fun checkErrorOnKeyBoardDown(ediText: EdittextFloatingLabels) {
        val context = context
        KeyboardVisibilityEvent.setEventListener(
                context as Activity
        ) { isOpen ->
            if (!isOpen and ediText.inputBox.hasFocus()) {
                checkFieldsForEmptyValues()
            }
        }

    }
}
