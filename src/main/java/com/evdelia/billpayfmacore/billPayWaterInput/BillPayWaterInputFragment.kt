/*
 * Collects the three inputs for a water bill payment (a numeric consumer ID, a biller and a
 * counter) and then hands them to the water payment detail screen. Biller and counter are not
 * typed. Tapping either field opens BillPaymentChooseBillerActivity with a list built from the
 * view model's fetched data, and the picked SearchDataModel comes back through onActivityResult.
 * The form stays hidden behind a progress bar until a counter result or a biller failure arrives.
 * When the "flag" argument is 1, all three fields are prefilled from BillPayRouter's recent
 * payment, or else from its favourite. The Next button passes the selections both in a Bundle and
 * through BillPayRouter.billPayDependency.
 */
package com.evdelia.billpayfmacore.billPayWaterInput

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
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer

import com.evdelia.billpayfmacore.BillPayConstant
import com.evdelia.billpayfmacore.BillPayRouter
import com.evdelia.billpayfmacore.R
import com.evdelia.billpayfmacore.chooseBillerOrCounter.BillPaymentChooseBillerActivity
import com.evdelia.billpayfmacore.chooseBillerOrCounter.SearchDataModel
import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.model.GetelectricitybillersResponse
import com.evdelia.mobiquity.getcounterssdk.getwatercounters.model.CounterWaterListItem
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.bill_pay_water_input_fragment.*

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/**
 * Uses BillPayWaterInputViewModel both as the screen's view model and as the source of the biller,
 * counter and validation streams that the bind methods subscribe to.
 */
class BillPayWaterInputFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {


    /**
     * Holds the "flag" argument read in onActivityCreated. The setup methods run after it is set,
     * and each one prefills its field only when the value is 1.
     */
    private var flag = 0

    private var billPayWaterViewModel = BillPayWaterInputViewModel()
    private var dialog: MaterialDialog? = null
    /**
     * Replaced by each biller success emission. Until then it is a default response, which the
     * biller picker treats as "No data available" if its operators list is empty.
     */
    private var billerWApiResponse = GetelectricitybillersResponse()
    /**
     * Filled again on each counter success, by clearing it and copying resCounterList, so a
     * repeated success doesn't duplicate entries.
     */
    private var countersList = ArrayList<CounterWaterListItem>()
    /**
     * Set either by prefill or by a picker result. Next acts only when both this and
     * selectedCounter are non-null.
     */
    private var selectedBiller: SearchDataModel? = null
    private var selectedCounter: SearchDataModel? = null

    /**
     * Shared by all three inputs, so an edit in any of them re-evaluates whether Next is enabled.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {

            checkFieldsForEmptyValues()
        }
        override fun beforeTextChanged(charSequence: CharSequence, start: Int,
                                       count: Int, after: Int) {
        }
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return billPayWaterViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.bill_pay_water_input_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A missing "flag" argument makes this cast fail, so callers must always supply an Int
        // under that key.
        flag = arguments?.get("flag") as Int
        // setupUI must run before the bind methods, because the setup methods call initBiller and
        // initCounters on the view model and prefill fields from flag.
        setupUI()
        bindView()

        bindViewBiller()
        bindViewCounterPendingBills()

        // The form starts hidden. dismissProgress reveals it on a counter success or failure, or
        // on a biller error or throwable.
        main_container.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }
    private fun bindView() {
        validateInputBox()

    }

    private fun validateInputBox() {

        // The subject emits a validation message for the consumer ID, where an empty string means
        // the input is valid.
        compositeDisposable.add(billPayWaterViewModel.addressLineTwoValidationSubject.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<String>{

            // Maps the message to an error state. For example "" gives isError false, so the
            // normal background is shown and the error text hidden. A non-empty message gives the
            // error background and shows that message.
            handleInputValidation(it.isNotEmpty(), ConsumerWEdittext, it)
        }))

    }

    /**
     * Switches a floating-label field between its normal and error look. The hint colour is the
     * same in both cases, so only the background and the error text change.
     */
    private fun handleInputValidation(isError: Boolean, editText: EdittextFloatingLabels, errorMessage: String) {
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
        // Re-checks the Next button after every validation result, so the button state follows the
        // latest validation pass.
        checkFieldsForEmptyValues()
    }

    private fun setupUI() {

        setupConsumertUI()
        setupBillerUI()
        setupCounterUI()
        addressNextButtonUI()

    }

    /**
     * Sets up the consumer ID field as a numeric input capped at
     * BillPayConstant.consumerIdEditTextMaxLenght characters. The view model validates it when the
     * keyboard's Next action fires or when the field loses focus.
     */
    private fun setupConsumertUI() {

        ConsumerWEdittext.setHint(resources.getString(R.string.billpayelectricity_addresstwo_hint))
        ConsumerWEdittext.setHintColor(R.color.billpayelectricity_hint_color, R.color.billpayelectricity_hint_color)
        ConsumerWEdittext.setErrorTextColor(R.color.billpayelectricity_error_text_color)
        ConsumerWEdittext.getInputBox().inputType = InputType.TYPE_CLASS_NUMBER
        ConsumerWEdittext.getInputBox().textSize = Utils.getDimensionSize(R.dimen.billpayelectricity__hint_size).toFloat()
        ConsumerWEdittext.setMaxLength(BillPayConstant.consumerIdEditTextMaxLenght)
        ConsumerWEdittext.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
        ConsumerWEdittext.setEditTextDrawableSemiBold()
        ConsumerWEdittext.getInputBox().setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Returning false below keeps the default handling, so focus still moves on.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    billPayWaterViewModel.validateAddressLineTwo(ConsumerWEdittext.getInputBox().text.toString())

                }
                return false
            }
        })

        validationUIEditText(ConsumerWEdittext)
        checkErrorOnKeyBoardDown(ConsumerWEdittext)

        // The watcher is attached before the prefill below, so setting the text also updates the
        // Next button.
        ConsumerWEdittext.getInputBox().addTextChangedListener(textWatcher)
        // Prefill from the chosen recent payment, otherwise from the chosen favourite
        if (flag == 1) {
            ConsumerWEdittext.getInputBox()
                    .setText(if (BillPayRouter.billPayRecent != null)
                        BillPayRouter.billPayRecent?.additionalData?.consumerId
                    else BillPayRouter.billPayFav?.additionalData?.consumerId)
        }



    }

    /**
     * Makes the biller field a picker rather than a text input. TYPE_NULL keeps the soft keyboard
     * from being used for it, and a touch opens the search screen with the fetched operators.
     */
    private fun setupBillerUI() {

        BillerWEdittext.setHint(resources.getString(R.string.billpayelectricity_country_hint))
        BillerWEdittext.setHintColor(R.color.billpayelectricity_hint_color, R.color.billpayelectricity_hint_color)
        BillerWEdittext.setErrorTextColor(R.color.billpayelectricity_error_text_color)
        BillerWEdittext.getInputBox().inputType = InputType.TYPE_CLASS_TEXT
        BillerWEdittext.getInputBox().textSize = Utils.getDimensionSize(R.dimen.billpayelectricity__hint_size).toFloat()
        BillerWEdittext.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
        BillerWEdittext.setEditTextDrawableSemiBold()
        // Tags the input box under the R.id.BillerWEdittext key with "country".
        BillerWEdittext.getInputBox().setTag(R.id.BillerWEdittext, "country")
        BillerWEdittext.getInputBox().setInputType(InputType.TYPE_NULL)
        // Returning true consumes every touch, so the box's own touch handling never runs and only
        // ACTION_DOWN opens the picker.
        BillerWEdittext.getInputBox().setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (billerWApiResponse.operators.isEmpty()) {
                        Toast.makeText(context, "No data available", Toast.LENGTH_SHORT).show()
                    } else {
                        val list = ArrayList<SearchDataModel>()
                        // Builds one SearchDataModel per operator, passing operatorID,
                        // operatorTitle and operatorImageURL to the constructor in that order.
                        for (operatorResModel in billerWApiResponse.operators) {
                            val name = operatorResModel.operatorID
                            val id = operatorResModel.operatorTitle
                            val imageUrl = operatorResModel.operatorImageURL
                            list.add(SearchDataModel(name, id, imageUrl))

                        }
                        // Request code 1 marks the launch as a biller pick, and onActivityResult
                        // reads the same value back to route the result to the biller field.
                        launch(1, list)
                    }

                }
                return true
            }
        })

        BillerWEdittext.getInputBox().addTextChangedListener(textWatcher)
        // Starts the biller load on the view model. Its outcomes arrive through the streams
        // subscribed in bindViewBiller.
        billPayWaterViewModel.initBiller()

        validationUIEditText(BillerWEdittext)
        checkErrorOnKeyBoardDown(BillerWEdittext)
        // Prefill from the chosen recent payment, otherwise take the biller of the chosen favourite
        if (flag == 1) {
            // For prefill, the recent or favourite entry must carry a biller with non-null name,
            // id and imageUrl. Otherwise the !! operators throw a NullPointerException before any
            // text is set.
            BillerWEdittext.getInputBox()
                    .setText(if (BillPayRouter.billPayRecent != null)
                    {
                        var searchDataModel = SearchDataModel()
                        searchDataModel.name = BillPayRouter.billPayRecent?.additionalData?.biller?.name!!
                        searchDataModel.id = BillPayRouter.billPayRecent?.additionalData?.biller?.id!!
                        searchDataModel.imageUrl = BillPayRouter.billPayRecent?.additionalData?.biller?.imageUrl!!
                        this.selectedBiller = searchDataModel
                        BillPayRouter.billPayRecent?.additionalData?.biller?.name
                    }
                    else {
                        var searchDataModel = SearchDataModel()
                        searchDataModel.name = BillPayRouter.billPayFav?.additionalData?.biller?.name!!
                        searchDataModel.id = BillPayRouter.billPayFav?.additionalData?.biller?.id!!
                        searchDataModel.imageUrl = BillPayRouter.billPayFav?.additionalData?.biller?.imageUrl!!
                        // The favourite path fills selectedBiller here, as the recent path does above.
                        this.selectedBiller = searchDataModel
                        BillPayRouter.billPayFav?.additionalData?.biller?.name
                    })
        }
    }

    /**
     * Subscribes to the biller view model's four streams: loading, success, error message and
     * throwable. Each is observed on the main thread, and each subscription goes into
     * compositeDisposable.
     */
    private fun bindViewBiller() {

        compositeDisposable.add(billPayWaterViewModel.getbillerViewModel().getShowLoading().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<Boolean>{
            if (it!!) {
                showLoading()
            } else {
                hideLoading()
            }
        }))


        // A success only stores the response for the picker. It does not reveal the form, which is
        // left to the counter result or to a biller failure.
        compositeDisposable.add(billPayWaterViewModel.getbillerViewModel().successDataResponse.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<GetelectricitybillersResponse>{
            billerWApiResponse = it!!
            Log.i("test biller api", "response " + billerWApiResponse.operators)
        }))

        // Both failure paths reveal the form and show a dialog. The error stream shows the server
        // message, and the throwable stream shows a fixed text.
        compositeDisposable.add(billPayWaterViewModel.getbillerViewModel().errorDataResponse.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<String>{
            dismissProgress()
            showErrorDialog(it!!)
            Log.i("test biller api", "Error response ")
        }))

        compositeDisposable.add(billPayWaterViewModel.getbillerViewModel().throwableResponse.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<Throwable>{
            dismissProgress()
            showErrorDialog("Some error occurred! Please try again.")
            Log.i("test biller api", "throw exception ")

        }))
    }

    /**
     * Reacts to counter load results posted as status strings on the apiResponseStatus LiveData,
     * scoped to the view's lifecycle.
     */
    private fun bindViewCounterPendingBills() {
        billPayWaterViewModel.apiResponseStatus.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(responseCode: String?) {

                // On success, copies resCounterList into countersList, which the counter picker
                // reads on its next tap.
                if (responseCode == "Api_Call_Finished_With_Success") {

                    countersList.clear()
                    countersList.addAll(billPayWaterViewModel.resCounterList)
                    dismissProgress()
                    // Resets the status to an empty string after handling, so a LiveData replay of
                    // the last value to a new observer doesn't copy the list or show the dialog a
                    // second time.
                    billPayWaterViewModel.apiResponseStatus.postValue("")
                }

                if (responseCode == "Api_Call_Finished_With_Failed") {
                    dismissProgress()
                    showErrorDialog("Some error occurred! Please try again.")
                    billPayWaterViewModel.apiResponseStatus.postValue("")
                }

            }
        })
    }

    /**
     * Same picker set-up as the biller field, but its list comes from countersList. It is filled
     * by the apiResponseStatus observer instead of a stored response.
     */
    private fun setupCounterUI() {

        counterWEdittext.setHint(resources.getString(R.string.billpayelectricity_state_hint))
        counterWEdittext.setHintColor(R.color.billpayelectricity_hint_color, R.color.billpayelectricity_hint_color)
        counterWEdittext.setErrorTextColor(R.color.billpayelectricity_error_text_color)
        counterWEdittext.getInputBox().inputType = InputType.TYPE_CLASS_TEXT
        counterWEdittext.getInputBox().textSize = Utils.getDimensionSize(R.dimen.billpayelectricity__hint_size).toFloat()
        counterWEdittext.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
        counterWEdittext.setEditTextDrawableSemiBold()
        counterWEdittext.getInputBox().setInputType(InputType.TYPE_NULL)
        counterWEdittext.getInputBox().setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {


                    val list = ArrayList<SearchDataModel>()
                    if (countersList.isEmpty()) {
                        Toast.makeText(context, "No data available", Toast.LENGTH_SHORT).show()

                    } else {

                        // Each counter item's value becomes the picker entry's name and its name
                        // becomes the id. imageUrl is always an empty string because counters have
                        // no image here.
                        for (counterWListItem in countersList) {
                            val name = counterWListItem.value
                            val id = counterWListItem.name
                            val imageUrl = ""
                            list.add(SearchDataModel(name, id, imageUrl))

                        }
                        // Request code 2 routes the picker result to the counter field and
                        // selectedCounter.
                        launch(2, list)
                    }
                }
                return true
            }
        })
        // Starts the counter load. Its result is reported through apiResponseStatus.
        billPayWaterViewModel.initCounters()

        validationUIEditText(counterWEdittext)
        checkErrorOnKeyBoardDown(counterWEdittext)

        counterWEdittext.getInputBox().addTextChangedListener(textWatcher)
        // Prefill from the chosen recent payment, otherwise take the counter of the chosen favourite
        if (flag == 1) {
            // For prefill, the recent or favourite entry must carry a counter with non-null name,
            // id and imageUrl, or the !! operators throw.
            counterWEdittext.getInputBox()
                    .setText(if (BillPayRouter.billPayRecent != null)
                    {
                        var searchDataModel = SearchDataModel()
                        searchDataModel.name = BillPayRouter.billPayRecent?.additionalData?.counter?.name!!
                        searchDataModel.id = BillPayRouter.billPayRecent?.additionalData?.counter?.id!!
                        searchDataModel.imageUrl = BillPayRouter.billPayRecent?.additionalData?.counter?.imageUrl!!
                        this.selectedCounter = searchDataModel
                        BillPayRouter.billPayRecent?.additionalData?.counter?.name
                    }
                    else {
                        var searchDataModel = SearchDataModel()
                        searchDataModel.name = BillPayRouter.billPayFav?.additionalData?.counter?.name!!
                        searchDataModel.id = BillPayRouter.billPayFav?.additionalData?.counter?.id!!
                        searchDataModel.imageUrl = BillPayRouter.billPayFav?.additionalData?.counter?.imageUrl!!
                        // The favourite path fills selectedCounter here, and Next acts only
                        // once selectedCounter is set.
                        this.selectedCounter = searchDataModel
                        BillPayRouter.billPayFav?.additionalData?.counter?.name
                    })
        }



    }

    /**
     * Replaces the input box's focus listener to switch between the focused and unfocused look and
     * hint colour.
     */
    private fun validationUIEditText(edittext: EdittextFloatingLabels) {

        edittext.getInputBox().onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus) {

                    edittext.showUiOnFocus()
                    edittext.setHintColor(R.color.colorPrimary, R.color.colorPrimary)
                } else {

                    edittext.showUiOnNonFocus()
                    edittext.setHintColor(R.color.billpayelectricity_hint_color, R.color.billpayelectricity_hint_color)
                    // Only the consumer ID field is validated on losing focus. The biller and
                    // counter fields are set only through the picker or prefill.
                    if (edittext == ConsumerWEdittext) {
                        billPayWaterViewModel.validateAddressLineTwo(ConsumerWEdittext.getInputBox().text.toString())
                    }
                }
            }
        }
    }

    /**
     * Wires the Next button. On click, the selected biller and counter and the consumer ID text
     * are published in two ways: as Serializable extras in valueArgs, and as fields on
     * BillPayRouter.billPayDependency.
     */
    private fun addressNextButtonUI() {

        inputWNextButton.setText(resources.getString(R.string.billpayelectricity_next_text))
        inputWNextButton.setupPrimaryButtonView()
        inputWNextButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Next proceeds only after both a counter and a biller are chosen.
                if (selectedCounter != null && selectedBiller != null) {
                    // The consumer ID is read from the box at click time, so any edit made after
                    // validation is still included.
                    var valueArgs = Bundle()
                    valueArgs.putSerializable("Biller", selectedBiller)
                    valueArgs.putSerializable("Counter", selectedCounter)
                    valueArgs.putSerializable("ConsumerId", ConsumerWEdittext.getInputBox().text.toString())
                    BillPayRouter.billPayDependency.biller = selectedBiller!!
                    BillPayRouter.billPayDependency.counter = selectedCounter!!
                    BillPayRouter.billPayDependency.consumerId = ConsumerWEdittext.getInputBox().text.toString()
                    BillPayRouter.startPayWaterDetail(requireContext(), valueArgs)
                }

            }
        })
    }

    /**
     * Enables Next only when both the consumer ID text and the counter text are non-empty. The
     * biller text is not part of this check.
     */
    private fun checkFieldsForEmptyValues() {

        if (!TextUtils.isEmpty(ConsumerWEdittext.getInputBox().text.toString()) && !TextUtils.isEmpty(counterWEdittext.getInputBox().text.toString())) {
            inputWNextButton.enableDefaultButtonWithAlpha()
        } else {
            inputWNextButton.disableDefaultButtonWithAlpha()
        }
    }

    /**
     * Registers a keyboard visibility listener on the host activity for one field. It is called
     * once each for the consumer, biller and counter fields. The cast requires the fragment's
     * context to be an Activity.
     */
    private fun checkErrorOnKeyBoardDown(ediText: EdittextFloatingLabels) {
        KeyboardVisibilityEvent.setEventListener(
                context as Activity,
                object : KeyboardVisibilityEventListener {
                    override fun onVisibilityChanged(isOpen: Boolean) {
                        // Uses the non-short-circuit and, so hasFocus is evaluated even when the
                        // keyboard is open. The button is re-checked only when the keyboard closes
                        // while this field has focus.
                        if (!isOpen and ediText.getInputBox().hasFocus()) {
                            checkFieldsForEmptyValues()
                        }
                    }
                })
    }

    /**
     * Sent with every picker launch and checked in onActivityResult, so results from other
     * requests are ignored.
     */
    private val searchActivityRequestCode = 11
    /**
     * Opens BillPaymentChooseBillerActivity with "CODE" set to 1 or 2 and the entries under
     * "Data_List". Any other code leaves "CODE" unset.
     */
    private fun launch(code: Int, dataList: java.util.ArrayList<SearchDataModel>?) {
        val intent = Intent(requireActivity(), BillPaymentChooseBillerActivity::class.java)
        when (code) {
            1 -> intent.putExtra("CODE", 1)
            2 -> intent.putExtra("CODE", 2)
        }
        intent.putExtra("Data_List", dataList)
        startActivityForResult(intent, searchActivityRequestCode)
    }

    /**
     * Applies a picked entry to the field matching the "CODE" echoed back by the picker. A missing
     * "CODE" defaults to 0, which matches neither branch, so nothing changes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == searchActivityRequestCode && resultCode == Activity.RESULT_OK) {
            val responseConstant = data!!.getIntExtra("CODE", 0)
            // A RESULT_OK result must include non-null data whose "SELECTED_VALUE" is a
            // SearchDataModel, or this line or the data!! above throws.
            val requestedObject = data.getSerializableExtra("SELECTED_VALUE") as SearchDataModel
            when (responseConstant) {
                1 -> {
                    BillerWEdittext.getInputBox().setText(requestedObject.name)
                    this.selectedBiller = requestedObject

                }
                2 -> {
                    counterWEdittext.getInputBox().setText(requestedObject.name)
                    this.selectedCounter = requestedObject

                }
            }

        }
    }

    /**
     * Reverses the loading state set in onActivityCreated: the form is shown and the progress bar
     * removed.
     */
    private fun dismissProgress() {
        main_container.visibility = View.VISIBLE
        progressBar.visibility = View.GONE

    }

    /**
     * Builds a new MaterialDialog on every call and stores it in dialog, replacing any earlier
     * reference. Both button callbacks are empty, so dismissing it only closes it.
     */
    private fun showErrorDialog(message: String) {

        dialog = MaterialDialog(object : AlertDialogListener {
            override fun onOkClick() {

            }

            override fun onCancelClick() {

            }

        })
        // The dialog is shown first and configured after. Title, message, icon, button text and
        // colours are all applied to the instance already on screen.
        dialog!!.showDialog(requireActivity())
        dialog!!.showHideCloseIcon(false)
        dialog!!.setTitle(resources.getString(R.string.billpay_verifymobile_error_title))
        dialog!!.setMessage(message)
        dialog!!.setDialogIcon(resources.getDrawable(R.drawable.paymerchant_error_icon))
        dialog!!.setOkButtonText(resources.getString(R.string.billpay_verifymobile_ok))
        dialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        dialog!!.setOkButtonBackgroundColor(Utils.getDrawableWithPrimaryColor(R.drawable.paymerchant_dialog_reenter_background, false, 0))
        dialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        dialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }
}
