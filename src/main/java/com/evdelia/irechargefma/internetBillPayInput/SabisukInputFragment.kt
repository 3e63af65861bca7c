/*
 * Collects a username, a mobile number and an amount for the selected biller, checks them as the
 * user types, and hands them on in a Bundle when Next is pressed. onActivityCreated styles the
 * three fields and the button, then subscribes to the view model's two validation streams and
 * shows the biller's name and logo. Checks run as a chain: the username watcher, on a non-empty
 * name, falls through to the mobile pattern check, which on success calls validateAllInputField.
 * That method enables Next or, on failure, lets checkFieldsForAllValues show one error. Amount
 * edits go through validateAmountAndUpdate, which joins the chain when the amount is accepted.
 * Every view is looked up again through requireView on each use, so all methods here need the
 * fragment's view to exist.
 */
package com.evdelia.irechargefma.internetBillPayInput

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.irechargefma.InternetBillPayConstant
import com.evdelia.irechargefma.InternetBillPayRouter
import com.evdelia.irechargefma.R
import com.evdelia.irechargefma.chooseInternetBiller.BillerSearchDataModel
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularBold

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

internal class SabisukInputFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * Created directly with the fragment and handed to the base class through getViewModel, so the
     * fragment and the base class share this one instance, including its validation subjects.
     */
    private var billPayWaterViewModel = InternetBillPayInputViewModel()
    private var dialog: MaterialDialog? = null

    override fun getViewModel(): MobiquityBaseViewModel {
        return billPayWaterViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.sabisu_input_fragment
    }

    /**
     * Runs after the view exists, which every requireView lookup below depends on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setup must come before binding. The watchers and listeners are then attached before any
        // validation result can arrive from the subscriptions made in bindView.
        setupUI()
        bindView()
        // The container is made visible only after all styling, listeners and biller data are in
        // place.
        requireView().findViewById<RelativeLayout>(R.id.main_container).visibility = View.VISIBLE
    }

    private fun bindView(){
        validateInputBox()
        // Reads the biller from shared static state in InternetBillPayConstant. It must be set
        // before this fragment is shown, because its name and image URL are read here without a
        // check.
        val selectedOperator : BillerSearchDataModel = InternetBillPayConstant.selectedOperator
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.biller_name).text = selectedOperator.name
        // The Glide request is tied to the logo view's context and loads the remote image straight
        // into that view.
        Glide.with(requireView().findViewById<CustomImageview>(R.id.biller_logo).context).load(selectedOperator.imageUrl)
                .into(requireView().findViewById(R.id.biller_logo))
    }

    /**
     * Both subscriptions go into compositeDisposable, so the base class can dispose of them
     * together. The lint warning about an ignored result is suppressed for that reason.
     */
    @SuppressLint("CheckResult")
    private fun validateInputBox() {
        // Each emitted string is an error message, and an empty string means the username is
        // valid. Work runs on the computation scheduler and is observed on the main thread, so the
        // view changes in handleInputValidation run on the UI thread.
        compositeDisposable.add(
                billPayWaterViewModel.userNameValidationSubject.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                Consumer<String> { errorMsg ->
                                    handleInputValidation((errorMsg.isNotEmpty()),
                                            requireView().findViewById(R.id.ConsumerWEdittext),
                                            errorMsg) })
        )

        // Same pattern as the username stream, but applied to the mobile field.
        compositeDisposable.add(
                billPayWaterViewModel.mobileValidationSubject.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                Consumer<String> { errorMsg ->
                                    handleInputValidation((errorMsg.isNotEmpty()),
                                            requireView().findViewById(R.id.MobileEdittext),
                                            errorMsg) })
        )
    }

    /**
     * isError picks between the normal and the error background. In both cases the hint colour is
     * reset, so earlier focus colouring is cleared. An error message is shown only on the error
     * path.
     */
    private fun handleInputValidation(isError : Boolean, editText : EdittextFloatingLabels, errorMessage: String?) {
        if(!isError){
            editText.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
            editText.setHintColor(R.color.billpayelectricity_hint_color,R.color.billpayelectricity_hint_color)
            editText.hideErrorText()
        }else{
            editText.setEditTextBackground(resources.getDrawable((R.drawable.addressdetails_edittext_error)))
            editText.setHintColor(R.color.billpayelectricity_hint_color,R.color.billpayelectricity_hint_color)
            editText.setErrorText(errorMessage)
            editText.showErrorText()
        }
        // Every validation result, even one for the username, ends by re-running the mobile
        // pattern check. On a match, that check goes on to validateAllInputField and can change
        // the Next button's state.
        checkFieldsForEmptyValues()
    }

    /**
     * Order matters only for setupMoileUI, which registers the activity-wide keyboard listener
     * tied to the mobile field. The other steps style independent views.
     */
    private fun setupUI() {
        setupConsumertUI()
        setupMoileUI()
        setAmountEditText()
        addressNextButtonUI()
    }

    /**
     * Configures the amount field: its look, an input filter capped at the SDK's amountMaxLength,
     * and the listeners that send every change or focus loss through validateAmountAndUpdate.
     */
    private fun setAmountEditText() {
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                .setEditTextUi(2, 6,
                        CoreSDK.getInstance().amountMaxLength, R.id.addMoneyamountedittext, "amount", "amount")

        Utils.setEditTextFont(false, true,
                requireContext(), requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                .inputBox)

        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).hideMultiCurrency()
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).hideMultiCurrencyArrow()
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).hideErrorText()

        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                .setMultiCurrencyAmountLabelText(resources.getString(R.string.billpay_amount_hint))

        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).
        setMultiCurrencyAmountLabelColor(resources.getColor(R.color.billpay_amount_label_color))
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).
        setEditTextBackground(resources.getDrawable(R.drawable.amount_background_drawable))

        CommonUtils.setAmountInputFilter(requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                .inputBox, 2, CoreSDK.getInstance().amountMaxLength)

        // Pressing Done only clears focus. Returning false leaves the event unconsumed, so the
        // keyboard's default Done handling still runs. Clearing focus triggers the focus-loss
        // branch below.
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                .inputBox.setOnEditorActionListener{ _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).clearFocus()
            }
            false
        }

        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                .inputBox.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                    // Validates after every edit, so the Next button follows the amount as it is
                    // typed.
                    override fun afterTextChanged(s: Editable) {
                        validateAmountAndUpdate()
                    }
                })

        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                .inputBox.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).showUiOnFocus()
            } else {
                // On focus loss the error background is set first. validateAmountAndUpdate then
                // swaps it back to the normal amount background when the amount is accepted, so
                // the red border stays only for a rejected amount. Swapping these two steps would
                // leave every field red after blur.
                requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).showUiOnNonFocus()
                requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).
                setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_error))

                validateAmountAndUpdate();
            }
        }
    }

    /**
     * Returns whether the view model accepted the current amount text. Each branch also updates
     * the amount's error display and the Next button.
     */
    private fun validateAmountAndUpdate(): Boolean {
        return if (billPayWaterViewModel.validateAmount(
                        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                                .inputBox.text.toString())) {
            // Runs before the amount error is cleared below. Whatever amount error
            // checkFieldsForAllValues may set inside it is then overwritten, so an accepted amount
            // always ends with its error hidden.
            validateAllInputField()
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).setErrorText("")
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).hideErrorText()
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).
            setEditTextBackground(resources.getDrawable(R.drawable.amount_background_drawable))
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                    .multiCurrencyErrortextLayout.visibility = View.GONE
            true
        } else {
            // On rejection the error layout is made visible before the text is set. Next is
            // disabled directly, without consulting the other fields.
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                    .multiCurrencyErrortextLayout.visibility = View.VISIBLE
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).showErrorText()

            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).setErrorText(resources.getString(R.string.getfees_amount_invalid_error))
            requireView().findViewById<RoundButton>(R.id.inputWNextButton).disableDefaultButtonWithAlpha()
            false
        }
    }

    /**
     * Sets up the mobile field: a numeric keypad, at most 10 characters, focus styling, a check
     * when the keyboard is dismissed, and a pattern check on every change through textWatcher.
     */
    private fun setupMoileUI() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setHint(resources.getString(R.string.billpay_success_agentmobileno_text))
        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setHintColor(R.color.billpayelectricity_hint_color,R.color.billpayelectricity_hint_color)
        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setErrorTextColor(R.color.billpayelectricity_error_text_color)
        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.inputType = InputType.TYPE_CLASS_NUMBER
        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.textSize = Utils.getDimensionSize(R.dimen.billpayelectricity__hint_size).toFloat()
        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
        // Ten is also the minimum length that validateAllInputField and checkFieldsForAllValues
        // require, so a valid mobile number here is exactly 10 digits.
        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setMaxLength(10)
        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setEditTextDrawableSemiBold()
        // IME Next asks the view model to validate the number. Any result arrives through
        // mobileValidationSubject, handled in validateInputBox. Returning false lets focus move on
        // as usual.
        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                billPayWaterViewModel.validateMobileNo(requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox
                        .text.toString())
            }
            false
        }
        // Only the mobile field gets this focus styling from this file. Inside, the username check
        // on blur applies only when the field passed in is the consumer field.
        validationUIEditText(requireView().findViewById(R.id.MobileEdittext))
        checkErrorOnKeyBoardDown(requireView().findViewById(R.id.MobileEdittext))

        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext)
                .inputBox.addTextChangedListener(textWatcher)
    }

    /**
     * Sets up the username field. Its maximum length comes from
     * InternetBillPayConstant.consumerIdLength, and every edit runs the empty-name check through
     * textWatcherForUserName.
     */
    private fun setupConsumertUI() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).setHint(resources.getString(R.string.sabisu_input_username))
        requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).setHintColor(R.color.billpayelectricity_hint_color,R.color.billpayelectricity_hint_color)
        requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).setErrorTextColor(R.color.billpayelectricity_error_text_color)
        requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).inputBox.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).inputBox.textSize = Utils.getDimensionSize(R.dimen.billpayelectricity__hint_size).toFloat()
        requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).setMaxLength(InternetBillPayConstant.consumerIdLength)
        requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
        requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).setEditTextDrawableSemiBold()
        // IME Next sends the current text to validateUsername. Any resulting message comes back
        // through userNameValidationSubject.
        requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).inputBox.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                billPayWaterViewModel.validateUsername(requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).inputBox
                        .text.toString())
            }
            false
        }
        requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext)
                .inputBox.addTextChangedListener(textWatcherForUserName)
    }

    /**
     * Focus switches the hint to the primary colour, and blur restores the default hint colour.
     * Field identity is compared against a fresh lookup of the consumer view.
     */
    private fun validationUIEditText(editText: EdittextFloatingLabels) {
        editText.inputBox.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                editText.showUiOnFocus()
                editText.setHintColor(R.color.colorPrimary,R.color.colorPrimary)
            } else {
                editText.showUiOnNonFocus()
                editText.setHintColor(R.color.billpayelectricity_hint_color,R.color.billpayelectricity_hint_color)
                if (editText == requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext)){
                    billPayWaterViewModel.validateUsername(editText.inputBox.text.toString())
                }
            }
        }
    }

    /**
     * Next starts disabled and is enabled only by validateAllInputField. The click handler itself
     * checks only that the username is non-empty before routing.
     */
    private fun addressNextButtonUI() {
        requireView().findViewById<RoundButton>(R.id.inputWNextButton).disableDefaultButtonWithAlpha()
        requireView().findViewById<RoundButton>(R.id.inputWNextButton).setText(resources.getString(R.string.billpay_next_button_label))
        requireView().findViewById<RoundButton>(R.id.inputWNextButton).setupPrimaryButtonView()
        requireView().findViewById<RoundButton>(R.id.inputWNextButton).setOnClickListener {
            if (requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).inputBox.text.toString().isNotEmpty()){
                // All three values are passed as Strings under the keys ConsumerId, MobileNo and
                // Amount. Renaming a key changes what the started screen receives under that name.
                val options: Bundle = Bundle().apply {
                    this.putSerializable("ConsumerId", requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).inputBox.text.toString())
                    this.putSerializable("MobileNo", requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.text.toString())
                    this.putSerializable("Amount", requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox.text.toString())
                }
                InternetBillPayRouter.startPayInternetDetail(requireContext(), options)
            }
        }
    }

    /**
     * Next is enabled only when the username is non-empty, the mobile text has at least ten
     * characters and the amount is non-empty and accepted by the view model. The mobile pattern
     * check is not repeated here. Callers run it before reaching this point.
     */
    private fun validateAllInputField() {
        // The length check compares raw characters. For example, a 10-character entry passes here,
        // while "981234567" with 9 characters fails and disables Next.
        if (!TextUtils.isEmpty(requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).inputBox.text.toString())
                && !TextUtils.isEmpty(requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.text.toString())
            && requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.text.toString().length >= 10
            && !TextUtils.isEmpty(requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox.text.toString())
            && billPayWaterViewModel.validateAmount(requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox.text.toString())) {

            requireView().findViewById<RoundButton>(R.id.inputWNextButton).enableDefaultButtonWithAlpha()
        } else {
            requireView().findViewById<RoundButton>(R.id.inputWNextButton).disableDefaultButtonWithAlpha()
            // On failure this shows the first failing field's error and clears the others. For
            // example, a valid username, an empty mobile and an empty amount give only the
            // mobile-empty message.
            checkFieldsForAllValues()
        }
    }

    /**
     * Runs on every username edit. An empty name shows its error and disables Next and stops
     * there. A non-empty name clears that error and continues to the mobile pattern check, which
     * can enable Next.
     */
    private fun checkUserNameFieldsForEmptyValues() {
        when {
            TextUtils.isEmpty(requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).inputBox.text.toString()) -> {
                requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).setErrorText(getString(R.string.input_username))
                requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).showErrorText()
                requireView().findViewById<RoundButton>(R.id.inputWNextButton).disableDefaultButtonWithAlpha()
            }
            else -> {
                requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).setErrorText("")
                requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).hideErrorText()
                checkFieldsForEmptyValues()
            }
        }
    }

    /**
     * Property initialisers run when the fragment is constructed, so both watchers exist before
     * onActivityCreated attaches them.
     */
    private val textWatcherForUserName = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            checkUserNameFieldsForEmptyValues()
        }
    }


    // The mobile number is accepted when it matches either the Ncell or the NT operator pattern
    private fun checkFieldsForEmptyValues() {
        // Kotlin's matches requires the whole text to match, so a prefix such as a partial number
        // passes only if an operator pattern accepts it in full. Failing both patterns shows the
        // invalid-number error and disables Next without checking the other fields.
        when {
            !(requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.text.toString()
                            .matches(Regex(InternetBillPayRouter.regexForNcellOperator)) || requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.text.toString()
                            .matches(Regex(InternetBillPayRouter.regexForNTOperator))) -> {
                requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setErrorText(getString(R.string.billpay_mobilenumber_invalid_error))
                requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).showErrorText()
                requireView().findViewById<RoundButton>(R.id.inputWNextButton).disableDefaultButtonWithAlpha()
            }
            else -> {
                requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setErrorText("")
                requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).hideErrorText()
                // Reached only when one of the two patterns matched, and validateAllInputField
                // then decides the button state for all three fields.
                validateAllInputField()
            }
        }
    }

    /**
     * Attached to the mobile field, so every mobile edit re-runs the pattern check and, through
     * it, the full-form check.
     */
    private val textWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            checkFieldsForEmptyValues()
        }
    }

    /**
     * Shows at most one error, with the checks taken in priority order: empty username, empty
     * mobile, mobile shorter than 10, empty amount. The chosen branch also clears the other two
     * fields' errors.
     */
    private fun checkFieldsForAllValues() {
        // When none of the four cases holds, for example a non-empty amount that validateAmount
        // rejects, no branch runs and every error stays as it was.
        when {
            TextUtils.isEmpty(requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).inputBox.text.toString()) -> {
                requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).setErrorText(getString(R.string.input_username))
                requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).showErrorText()
                requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).setErrorText("")
                requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).hideErrorText()
                requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setErrorText("")
                requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).hideErrorText()
            }
            TextUtils.isEmpty(requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.text.toString()) -> {
                requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setErrorText(getString(R.string.billpay_mobilenumber_empty_error))
                requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).showErrorText()
                requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).setErrorText("")
                requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).hideErrorText()
                requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).setErrorText("")
                requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).hideErrorText()
            }
            // Reached only with a non-empty mobile, so "98765" shows the invalid-number error
            // rather than the empty one.
            requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.text.toString().length < 10 -> {
                requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setErrorText(getString(R.string.billpay_mobilenumber_invalid_error))
                requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).showErrorText()
                requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).setErrorText("")
                requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).hideErrorText()
                requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).setErrorText("")
                requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                        .hideErrorText()
            }
            // Here the username is present and the mobile is at least 10 characters long, so only
            // the amount's error remains visible.
            TextUtils.isEmpty(requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox.text.toString()) -> {
                requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).setErrorText(resources.getString(R.string.getfees_amount_empty_error))
                requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).showErrorText()
                requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setErrorText("")
                requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).hideErrorText()
                requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).setErrorText("")
                requireView().findViewById<EdittextFloatingLabels>(R.id.ConsumerWEdittext).hideErrorText()
            }
        }
    }

    /**
     * The context is cast to Activity, which assumes the fragment is attached to one. The listener
     * fires on each keyboard open or close for as long as that activity keeps it.
     */
    private fun checkErrorOnKeyBoardDown(editText: EdittextFloatingLabels) {

        // Kotlin's `and` on Booleans evaluates both sides. The check runs only when the keyboard
        // has just closed while this field still has focus, because closing the keyboard does not
        // fire a focus change.
        KeyboardVisibilityEvent.setEventListener(
                context as Activity
        ) { isOpen -> if (!isOpen and editText.inputBox.hasFocus()) checkFieldsForEmptyValues() }
    }
}
