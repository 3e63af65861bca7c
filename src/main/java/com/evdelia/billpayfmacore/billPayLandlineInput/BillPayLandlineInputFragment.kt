/*
 * Drives a landline bill-payment input screen where the user picks a biller from a fetched list
 * and types a numeric consumer id before moving on. On activity creation it configures both fields
 * and the Next button, subscribes to the view model's validation and biller-fetch streams, and
 * hides the form behind a progress bar until the biller request succeeds or fails. The biller list
 * is handed to a search activity, and the choice comes back through onActivityResult, which stores
 * it. The consumer field is rechecked on every text change, focus loss, IME next action and
 * keyboard close, and Next stays disabled until the field holds at least five characters. Pressing
 * Next copies the biller and id into the router dependency and opens the detail screen.
 */
package com.evdelia.billpayfmacore.billPayLandlineInput

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.evdelia.billpayfmacore.BillPayConstant
import com.evdelia.billpayfmacore.BillPayRouter
import com.evdelia.billpayfmacore.R
import com.evdelia.billpayfmacore.chooseBillerOrCounter.BillPaymentChooseBillerActivity
import com.evdelia.billpayfmacore.chooseBillerOrCounter.SearchDataModel
import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.model.GetelectricitybillersRequest
import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.model.GetelectricitybillersResponse
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import kotlinx.android.synthetic.main.bill_pay_land_line_input_fragment.*

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class BillPayLandlineInputFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {


    /**
     * Holds the most recent error dialog; each call to showErrorDialog replaces it with a new
     * instance.
     */
    private var dialog: MaterialDialog? = null
    /**
     * Created with the fragment and returned from getViewModel, so the base fragment and this
     * class work with the same instance.
     */
    private var billPayLandlineViewModel = BillPayLandlineInputViewModel()
    /**
     * Stays null until a biller is returned from the search activity, and while it is null the
     * Next button does nothing.
     */
    private var selectedBiller: SearchDataModel? = null
    /**
     * Starts as a default response so the biller touch handler has something to read before the
     * first fetch succeeds; each success response replaces it.
     */
    private var billerWApiResponse: GetelectricitybillersResponse = GetelectricitybillersResponse()
    /**
     * Ties launch to onActivityResult; results that carry any other request code are ignored here.
     */
    private val searchActivityRequestCode = 11



    override fun getViewModel(): MobiquityBaseViewModel {
        return billPayLandlineViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.bill_pay_land_line_input_fragment
    }

    /**
     * setupUI runs first so the views are configured and initBiller has been called before the
     * biller streams are subscribed. The form is hidden until dismissProgress runs on a success,
     * error or throwable response.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
        bindViewBiller()
        main_container.setVisibility(RelativeLayout.GONE)
        progressBar.setVisibility(LinearLayout.VISIBLE)

    }

    private fun bindView() {
        validateInputBox()

    }

    /**
     * The view model emits a message string for the consumer field. A non-empty value is passed as
     * the error flag, so any message is shown as error text and an empty one clears the error.
     */
    private fun validateInputBox() {
        compositeDisposable.add(
            billPayLandlineViewModel.addressLineTwoValidationSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { value ->
                    handleInputValidation(
                        value.isNotEmpty(),
                        ConsumerWEdittext as EdittextFloatingLabels,
                        value
                    )
                }

        )

    }

    /**
     * After styling the field for the error or non-error case, checkFieldsForEmptyValues runs
     * last, so the final error text and button state come from the length rule. With fewer than
     * five characters the message shown here is replaced by the empty or invalid string, and with
     * five or more the error is hidden again.
     */
    private fun handleInputValidation(
        validationCheck: Boolean, editText: EdittextFloatingLabels,
        message: String
    ) {
        if (validationCheck) {
            editText.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_error))
            editText.setHintColor(
                R.color.billpayelectricity_hint_color,
                R.color.billpayelectricity_hint_color
            )

            editText.setErrorText(message)
            editText.showErrorText()

        } else {
            editText.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
            editText.setHintColor(
                R.color.billpayelectricity_hint_color,
                R.color.billpayelectricity_hint_color
            )
            editText.hideErrorText()

        }

        checkFieldsForEmptyValues()

    }

    private fun setupUI() {
        setupConsumertUI()
        setupBillerUI()
        addressNextButtonUI()

    }

    private fun setupConsumertUI() {
        ConsumerWEdittext.setHint(resources.getString(R.string.billpayellandline_title_hint))
        ConsumerWEdittext.setHintColor(
            R.color.billpayelectricity_hint_color,
            R.color.billpayelectricity_hint_color
        )
        ConsumerWEdittext.setErrorTextColor(R.color.billpayelectricity_error_text_color)
        // Numeric input capped at 12 characters; together with the five-character minimum in
        // checkFieldsForEmptyValues this means ids of 5 to 12 characters enable Next.
        ConsumerWEdittext.inputBox.inputType = InputType.TYPE_CLASS_NUMBER
        ConsumerWEdittext.setMaxLength(12)
        ConsumerWEdittext.inputBox.setTextSize(Utils.getDimensionSize(R.dimen.billpayelectricity__hint_size).toFloat())
        ConsumerWEdittext.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
        ConsumerWEdittext.setEditTextDrawableSemiBold()
        ConsumerWEdittext.inputBox.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            // Only the IME next action triggers validation. Returning false leaves the event
            // unconsumed, so the editor's default handling of the action still runs.
            override fun onEditorAction(p0: TextView?, action: Int, p2: KeyEvent?): Boolean {
                when (action) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        billPayLandlineViewModel.validateAddressLineTwo(ConsumerWEdittext.inputBox.text.toString())
                    }
                }
                return false
            }

        })
        validationUIEditText(ConsumerWEdittext)
        checkErrorOnKeyBoardDown(ConsumerWEdittext)

        ConsumerWEdittext.inputBox.addTextChangedListener(textWatcher)
    }

    /**
     * Reruns the length check after every edit, so the Next button and error text follow the text
     * live; for example typing the fifth digit enables Next at once.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {

            checkFieldsForEmptyValues()
        }
    }


    private fun setupBillerUI() {
        BillerWEdittext.setHint(resources.getString(R.string.billpayelectricity_country_hint))
        BillerWEdittext.setHintColor(
            R.color.billpayelectricity_hint_color,
            R.color.billpayelectricity_hint_color
        )
        BillerWEdittext.setErrorTextColor(R.color.billpayelectricity_error_text_color)
        BillerWEdittext.inputBox.inputType = InputType.TYPE_CLASS_TEXT
        BillerWEdittext.inputBox.setTextSize(Utils.getDimensionSize(R.dimen.billpayelectricity__hint_size).toFloat())
        BillerWEdittext.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
        BillerWEdittext.setEditTextDrawableSemiBold()
        BillerWEdittext.inputBox.setTag(R.id.BillerWEdittext, "country")
        // No keyboard: the biller is picked from a list
        BillerWEdittext.inputBox.inputType = InputType.TYPE_NULL
        // Acts on ACTION_DOWN only. With no operators loaded it shows a toast; otherwise each
        // operator is mapped to its id, title and image URL and the list is sent to the search
        // screen with code 1. Returning true consumes the touch.
        BillerWEdittext.inputBox.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (billerWApiResponse.getOperators().isEmpty()) {
                        Toast.makeText(context, "No data available", Toast.LENGTH_SHORT).show()
                    } else {
                        val dataList = ArrayList<SearchDataModel>()
                        for (businessModel: GetelectricitybillersRequest? in
                            billerWApiResponse.getOperators()) {
                            dataList.add(
                                SearchDataModel(
                                    businessModel!!.operatorID,
                                    businessModel.operatorTitle,
                                    businessModel.operatorImageURL
                                )
                            )
                        }
                        launch(1, dataList)
                    }
                }
                return true
            }
        })
        // Starts the biller fetch; its loading, success and failure results arrive through the
        // streams subscribed in bindViewBiller.
        billPayLandlineViewModel.initBiller()
        validationUIEditText(BillerWEdittext)
    }

    /**
     * Four subscriptions on the biller view model, all observed on the main thread and added to
     * compositeDisposable. The loading flag toggles the base loading UI. Success stores the
     * response for the touch handler. The error and throwable streams each reveal the form and
     * show a dialog, with a fixed message for throwables.
     */
    private fun bindViewBiller() {
        compositeDisposable.add(
            billPayLandlineViewModel.getbillerViewModel().getShowLoading()
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { isShow ->
                    if (isShow) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                })
        compositeDisposable.add(
            billPayLandlineViewModel.getbillerViewModel().successDataResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<GetelectricitybillersResponse> { response ->
                    dismissProgress()
                    billerWApiResponse = response
                    Log.i("test biller api", "response " + response.getOperators())
                })
        )
        compositeDisposable.add(
            billPayLandlineViewModel.getbillerViewModel().errorDataResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String> { response ->
                    dismissProgress()
                    showErrorDialog(response)
                    Log.i("test biller api", "Error response ")
                })
        )
        compositeDisposable.add(
            billPayLandlineViewModel.getbillerViewModel().throwableResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Throwable> {
                    dismissProgress()
                    showErrorDialog("Some error occurred! Please try again.");
                    Log.i("test biller api", "throw exception ")
                })
        )

    }

    /**
     * Sets the single focus listener for the given field, so calling it twice for one field keeps
     * only the last listener. Focus gain recolours the hint to the primary colour. Focus loss
     * restores the hint colour and, for the consumer field only, sends its text to the view model
     * for validation.
     */
    private fun validationUIEditText(edittext: EdittextFloatingLabels) {
        edittext.inputBox.onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, b: Boolean) {
                    if (b) {
                        edittext.showUiOnFocus()
                        edittext.setHintColor(
                            R.color.colorPrimary,
                            R.color.colorPrimary
                        )
                    } else {

                        edittext.showUiOnNonFocus()
                        edittext.setHintColor(
                            R.color.billpayelectricity_hint_color,
                            R.color.billpayelectricity_hint_color
                        )
                        if (edittext == ConsumerWEdittext) {
                            billPayLandlineViewModel.validateAddressLineTwo(
                                ConsumerWEdittext.inputBox.text.toString()
                            )
                        }
                    }
                }
            }
    }

    /**
     * Next starts disabled and is enabled only by checkFieldsForEmptyValues. The click handler
     * checks again that a biller was chosen and the id is non-empty, so a click in any other state
     * does nothing.
     */
    private fun addressNextButtonUI() {
        inputWNextButton.disableDefaultButtonWithAlpha()
        inputWNextButton.setText(resources.getString(R.string.billpayelectricity_next_text))
        inputWNextButton.setupPrimaryButtonView()
        inputWNextButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (selectedBiller != null) {
                    if (ConsumerWEdittext.inputBox.text.toString().isNotEmpty()) {
                        val bundle = Bundle()
                        bundle.putSerializable("Biller", selectedBiller)
                        bundle.putSerializable(
                            "ConsumerId", ConsumerWEdittext.inputBox.text
                                .toString()
                        )
                        // The router dependency gets the same selected biller as both biller and
                        // counter, plus the typed id. startPayLandlineDetail runs after this block
                        // whether or not these assignments throw.
                        try {
                            BillPayRouter.billPayDependency
                                .biller = selectedBiller!!
                            BillPayRouter.billPayDependency
                                .counter = selectedBiller!!
                            BillPayRouter.billPayDependency
                                .consumerId = ConsumerWEdittext
                                        .inputBox
                                        .text.toString()
                        } catch (e: Exception) {
                        }

                        BillPayRouter.startPayLandlineDetail(requireContext(), bundle)

                    }

                }
            }
        })
    }

    /**
     * Three outcomes from the consumer text: empty shows the empty error and disables Next; "1234"
     * (length 4) shows the invalid error and disables Next; "12345" hides the error, clears its
     * text and enables Next.
     */
    private fun checkFieldsForEmptyValues() {
        if (!TextUtils.isEmpty(ConsumerWEdittext.inputBox.text.toString()) &&
            ConsumerWEdittext.inputBox.text.toString().length >= 5
        ) {
            ConsumerWEdittext.hideErrorText()
            ConsumerWEdittext.setErrorText("")
            inputWNextButton.enableDefaultButtonWithAlpha();
        } else {
            inputWNextButton.disableDefaultButtonWithAlpha();
            ConsumerWEdittext.showErrorText()
            ConsumerWEdittext.setErrorText(
                if (TextUtils.isEmpty(ConsumerWEdittext.inputBox.text.toString())) resources.getString(
                    R.string.addressdetails_landline_billpay_empty_error
                ) else resources.getString(R.string.addressdetails_landline_billpay_invalid_error)
            )
        }
    }

    /**
     * Casts the fragment's context to Activity, so the fragment must be hosted by one. When the
     * keyboard closes while this field still has focus, the length check reruns, because closing
     * the keyboard does not by itself change the text or the focus.
     */
    private fun checkErrorOnKeyBoardDown(ediText: EdittextFloatingLabels) {
        KeyboardVisibilityEvent.setEventListener(context as Activity,
            KeyboardVisibilityEventListener { isOpen ->
                if (!isOpen && ediText.inputBox.hasFocus()) {
                    checkFieldsForEmptyValues()
                }
            })

    }

    /**
     * Codes 1 and 2 are written as the "CODE" extra and any other code is left out. The list
     * travels as "Data_List" under searchActivityRequestCode.
     */
    private fun launch(code: Int, dataList: ArrayList<SearchDataModel>) {
        val intent = Intent(requireActivity(), BillPaymentChooseBillerActivity::class.java)
        when (code) {
            1 -> intent.putExtra("CODE", code)
            2 -> intent.putExtra("CODE", code)

        }
        intent.putExtra("Data_List", dataList)
        startActivityForResult(intent, searchActivityRequestCode)
    }

    /**
     * Only a RESULT_OK answer to searchActivityRequestCode is handled. A missing "CODE" reads as 0
     * and changes nothing; code 1 fills the biller field and stores the choice both locally and in
     * BillPayConstant.selectedOperator.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == searchActivityRequestCode && resultCode == Activity.RESULT_OK) {
            val code = data!!.getIntExtra("CODE", 0)
            val selectedValue = data.getSerializableExtra("SELECTED_VALUE") as SearchDataModel
            when (code) {
                1 -> {
                    BillerWEdittext.inputBox.setText(selectedValue.name)
                    selectedBiller = selectedValue
                    BillPayConstant.selectedOperator = selectedValue;


                }


            }
        }
    }

    /**
     * Reverses the state set in onActivityCreated by showing the form and hiding the progress bar.
     */
    private fun dismissProgress() {
        main_container.setVisibility(RelativeLayout.VISIBLE)
        progressBar.setVisibility(LinearLayout.GONE)

    }

    /**
     * Both listener callbacks are empty, so OK and cancel only close the dialog. The close icon is
     * hidden, and the title, message, icon and centred alignment are set after showDialog.
     */
    private fun showErrorDialog(message: String) {

        dialog = MaterialDialog(object : AlertDialogListener {
            override fun onOkClick() {

            }

            override fun onCancelClick() {

            }
        })
        dialog!!.showDialog(requireActivity())
        dialog!!.showHideCloseIcon(false)
        dialog!!.setTitle(resources.getString(R.string.billpay_verifymobile_error_title))
        dialog!!.setMessage(message)
        dialog!!.setDialogIcon(resources.getDrawable(R.drawable.paymerchant_error_icon))
        dialog!!.setOkButtonText(resources.getString(R.string.billpay_verifymobile_ok))
        dialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        dialog!!.setOkButtonBackgroundColor(
            Utils.getDrawableWithPrimaryColor(
                R.drawable.paymerchant_dialog_reenter_background,
                false, 0
            )
        )
        dialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        dialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }
}
