/*
 * Drives the electricity bill input screen, where the user picks a biller and a counter and enters
 * a consumer ID and an SC number before going on to the detail screen. On creation the fragment
 * reads the "flag" argument, sets up each field (which also starts the biller and counter
 * fetches), subscribes to the view model's validation, biller and counter outcome streams, and
 * hides the form behind a progress bar. Biller and counter fields are not typed into: tapping them
 * opens BillPaymentChooseBillerActivity with the fetched list, and the chosen item comes back
 * through onActivityResult into selectedBiller or selectedCounter. Every text change rechecks
 * whether Next is enabled. Next copies the selections and typed values into
 * BillPayRouter.billPayDependency and a Bundle before routing on.
 */
package com.evdelia.billpayfmacore.billPayElectricityInput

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

import com.evdelia.billpayfmacore.BillPayConstant
import com.evdelia.billpayfmacore.BillPayRouter
import com.evdelia.billpayfmacore.R
import com.evdelia.billpayfmacore.chooseBillerOrCounter.BillPaymentChooseBillerActivity
import com.evdelia.billpayfmacore.chooseBillerOrCounter.SearchDataModel
import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.model.GetelectricitybillersResponse
import com.evdelia.mobiquity.getcounterssdk.getcounters.model.CounterListItem
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.billpayelectricityinput_fragment.*

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/**
 * Uses its own BillPayElectricityViewModel as the base fragment's view model, so
 * compositeDisposable subscriptions and LiveData observers here all point at that one instance.
 */
class BillPayElectricityFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Holds the most recent error dialog; showErrorDialog replaces it on each call.
     */
    private var dialog: MaterialDialog? = null
    /**
     * Set either by prefill when flag is 1 or by a biller result from the search screen, and must
     * be non-null for Next to act.
     */
    private var selectedBiller: SearchDataModel? = null
    /**
     * Set the same way as selectedBiller, from prefill or from a counter result (code 2), and also
     * required by Next.
     */
    private var selectedCounter: SearchDataModel? = null
    /**
     * When 1, every field is prefilled from BillPayRouter.billPayRecent if present, otherwise from
     * BillPayRouter.billPayFav.
     */
    private var flag: Int = 0

    private var billpayelectricityViewModel = BillPayElectricityViewModel()
    override fun getViewModel(): MobiquityBaseViewModel = billpayelectricityViewModel

    override fun getLayoutId(): Int {
        return R.layout.billpayelectricityinput_fragment
    }

    /**
     * Until the biller success stream delivers a response, this default-constructed response is
     * what the biller field's touch handler reads.
     */
    private var billerApiResponse: GetelectricitybillersResponse =
        GetelectricitybillersResponse() //response from electricitybiller api
    /**
     * Cleared and refilled from resCounterList on each successful counters call, so a repeated
     * success never duplicates entries.
     */
    private var countersList: ArrayList<CounterListItem> = ArrayList() //response from counters api

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Read before setupUI because every prefill branch tests flag; the cast throws if the
        // "flag" argument is missing or not an Int.
        flag = arguments?.get("flag") as Int
        setupUI()
        bindView()
        bindViewBiller()
        bindViewCounterPendingBills()

        // The form stays hidden until dismissProgress runs, which happens on a counters success or
        // failure or on a biller error or exception, not on a biller success.
        main_container.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    private fun bindView() {
        validateInputBox()
    }

    /**
     * Each subject emits an error message for one field, where an empty string means the value
     * passed; the consumerIDEdittext subject is named address line one and the ConsumerEdittext
     * subject address line two.
     */
    private fun validateInputBox() {
        compositeDisposable.add(billpayelectricityViewModel.addressLineOneValidationSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A non-empty message is passed as isError true, so the field shows that message;
                // an empty one clears the error state.
                handleInputValidation(it.isNotEmpty(), consumerIDEdittext, it)
            }
        )
        compositeDisposable.add(billpayelectricityViewModel.addressLineTwoValidationSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                handleInputValidation(it.isNotEmpty(), ConsumerEdittext, it)
            }
        )
    }

    /**
     * Swaps the field between its normal and error backgrounds and shows or hides the error text,
     * then rechecks the Next button so the button state follows each validation result.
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
        checkFieldsForEmptyValues()
    }

    private fun setupUI() {
        setupConsumertUI()
        setupConsumerIDUI()
        setupBillerUI()
        setupCounterUI()
        addressNextButtonUI()
    }

    /**
     * Shared by all four fields, so any edit, including a programmatic setText during prefill or
     * after a search result, reruns the Next button check.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            checkFieldsForEmptyValues()
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            //do nothing
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            //do nothing
        }
    }

    /**
     * Configures the field holding the consumer ID: digits only, capped at
     * BillPayConstant.consumerIdEditTextMaxLenght characters, validated through the
     * address-line-two subject.
     */
    private fun setupConsumertUI() {
        ConsumerEdittext.setHint(resources.getString(R.string.billpayelectricity_addresstwo_hint))
        ConsumerEdittext.setHintColor(
            R.color.billpayelectricity_hint_color,
            R.color.billpayelectricity_hint_color
        )
        ConsumerEdittext.setErrorTextColor(R.color.billpayelectricity_error_text_color)
        ConsumerEdittext.inputBox.setInputType(EditorInfo.TYPE_CLASS_NUMBER)
        ConsumerEdittext.inputBox.setTextSize(Utils.getDimensionSize(R.dimen.billpayelectricity__hint_size).toFloat())
        ConsumerEdittext.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
        ConsumerEdittext.setMaxLength(BillPayConstant.consumerIdEditTextMaxLenght)
        ConsumerEdittext.setEditTextDrawableSemiBold()
        ConsumerEdittext.inputBox.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Pressing Next on the keyboard validates the field, and returning false leaves
                // the action unconsumed so the keyboard's usual handling still runs.
                return if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    billpayelectricityViewModel.validateAddressLineTwo(ConsumerEdittext.inputBox.text.toString())
                    false
                } else {
                    false
                }
            }
        })

        validationUIEditText(ConsumerEdittext)
        checkErrorOnKeyBoardDown(ConsumerEdittext)
        // Added before the prefill below so the prefilled text also triggers the Next button
        // check.
        ConsumerEdittext.inputBox.addTextChangedListener(textWatcher)

        // prefill from recent, otherwise from favourite
        if (flag == 1) {
            // The consumer ID from the recent or favourite entry goes into this field, while
            // consumerScNumber goes into consumerIDEdittext.
            ConsumerEdittext.inputBox.setText(
                if (BillPayRouter.billPayRecent != null) {
                    BillPayRouter.billPayRecent?.additionalData?.consumerId
                } else {
                    BillPayRouter.billPayFav?.additionalData?.consumerId
                }
            )
        }
    }

    /**
     * Configures the field holding the SC number as plain text with no length cap; it is validated
     * only when the keyboard's Next action is pressed, not on focus loss.
     */
    private fun setupConsumerIDUI() {
        consumerIDEdittext.setHint(resources.getString(R.string.billpayelectricity_addressone_hint))
        consumerIDEdittext.setHintColor(
            R.color.billpayelectricity_hint_color,
            R.color.billpayelectricity_hint_color
        )
        consumerIDEdittext.setErrorTextColor(R.color.billpayelectricity_error_text_color)
        consumerIDEdittext.inputBox.setInputType(EditorInfo.TYPE_CLASS_TEXT)
        consumerIDEdittext.inputBox.setTextSize(Utils.getDimensionSize(R.dimen.billpayelectricity__hint_size).toFloat())
        consumerIDEdittext.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
        consumerIDEdittext.setEditTextDrawableSemiBold()
        consumerIDEdittext.inputBox.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                return if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    billpayelectricityViewModel.validateAddressLineOne(consumerIDEdittext.inputBox.text.toString())
                    false
                } else {
                    false
                }
            }
        })
        validationUIEditText(consumerIDEdittext)
        checkErrorOnKeyBoardDown(consumerIDEdittext)
        consumerIDEdittext.inputBox.addTextChangedListener(textWatcher)

        // prefill from recent, otherwise from favourite
        if (flag == 1) {
            consumerIDEdittext.inputBox.setText(
                if (BillPayRouter.billPayRecent != null) {
                    BillPayRouter.billPayRecent?.additionalData?.consumerScNumber
                } else {
                    BillPayRouter.billPayFav?.additionalData?.consumerScNumber
                }
            )
        }
    }

    /**
     * Makes the biller field a picker: input type TYPE_NULL keeps it from being typed into, and a
     * touch opens the search screen with the fetched billers.
     */
    private fun setupBillerUI() {
        BillerEdittext.setHint(resources.getString(R.string.billpayelectricity_country_hint))
        BillerEdittext.setHintColor(
            R.color.billpayelectricity_hint_color,
            R.color.billpayelectricity_hint_color
        )
        BillerEdittext.setErrorTextColor(R.color.billpayelectricity_error_text_color)
        BillerEdittext.inputBox.setInputType(EditorInfo.TYPE_CLASS_TEXT)
        BillerEdittext.inputBox.setTextSize(Utils.getDimensionSize(R.dimen.billpayelectricity__hint_size).toFloat())
        BillerEdittext.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
        BillerEdittext.setEditTextDrawableSemiBold()
        BillerEdittext.inputBox.setTag(R.id.BillerEdittext, "country")
        BillerEdittext.inputBox.inputType = InputType.TYPE_NULL
        BillerEdittext.inputBox.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(p0: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    // An empty operators list means there is nothing to offer yet, such as before
                    // the biller call succeeds, so only a toast is shown.
                    if (billerApiResponse.operators.isEmpty()) {
                        Toast.makeText(context, "No data available", Toast.LENGTH_SHORT).show()
                    } else {
                        val billersList: ArrayList<SearchDataModel> = arrayListOf()
                        for (billerObj in billerApiResponse.operators) {
                            // Each operator becomes a search item with its ID, title and image
                            // URL, the shape the search screen returns in SELECTED_VALUE.
                            val searchDataModel = SearchDataModel(
                                billerObj.operatorID,
                                billerObj.operatorTitle,
                                billerObj.operatorImageURL
                            )
                            billersList.add(searchDataModel)
                        }
                        // Code 1 marks the list as billers so the result is routed back into the
                        // biller field.
                        launch(1, billersList)
                    }
                }
                // Returning true consumes every touch, including moves and releases, so the
                // field's own touch handling never runs and it changes only through the search
                // result or prefill.
                return true
            }
        })
        BillerEdittext.inputBox.addTextChangedListener(textWatcher)

        //fetch biller api to get list of billers
        billpayelectricityViewModel.initBiller()
        validationUIEditText(BillerEdittext)
        checkErrorOnKeyBoardDown(BillerEdittext)

        // prefill from recent, otherwise from favourite
        if (flag == 1) {
            // The recent or favourite entry must carry a biller whose name, id and imageUrl are
            // all non-null, or the !! calls throw during setup.
            if (BillPayRouter.billPayRecent != null) {
                val searchDataModel = SearchDataModel()
                searchDataModel.name = BillPayRouter.billPayRecent?.additionalData?.biller?.name!!
                searchDataModel.id = BillPayRouter.billPayRecent?.additionalData?.biller?.id!!
                searchDataModel.imageUrl = BillPayRouter.billPayRecent?.additionalData?.biller?.imageUrl!!
                // Setting selectedBiller here lets Next proceed without the user reopening the
                // search screen.
                selectedBiller = searchDataModel

                BillerEdittext.inputBox.setText(
                    BillPayRouter.billPayRecent?.additionalData?.biller?.name
                )
            } else {
                val searchDataModel = SearchDataModel()
                searchDataModel.name = BillPayRouter.billPayFav?.additionalData?.biller?.name!!
                searchDataModel.id = BillPayRouter.billPayFav?.additionalData?.biller?.id!!
                searchDataModel.imageUrl = BillPayRouter.billPayFav?.additionalData?.biller?.imageUrl!!
                selectedBiller = searchDataModel

                BillerEdittext.inputBox.setText(
                    BillPayRouter.billPayFav?.additionalData?.biller?.name
                )
            }
        }
    }

    /**
     * Wires the biller fetch's loading, success, error and exception streams to the UI; on success
     * it only stores the response, leaving the progress bar to the counters outcome.
     */
    private fun bindViewBiller() {

        compositeDisposable.add(
            billpayelectricityViewModel.getbillerViewModel().showLoading
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // show or hide the loader
                if(it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        )

        // The billers' streams are subscribed here, on the main thread, not later on a worker,
        // so an answer that comes quickly is not lost.
        compositeDisposable.add(
            billpayelectricityViewModel.getbillerViewModel().successDataResponse
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // API call finished successfully
                    billerApiResponse = it
                    Log.i("test biller api", "response " + it.operators)
                }
        )

        compositeDisposable.add(
            billpayelectricityViewModel.getbillerViewModel().errorDataResponse
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // API call finished with error status
                    dismissProgress()
                    // The error stream carries the message text to show in the dialog.
                    showErrorDialog(it)
                    Log.i("test biller api", "Error response ")
                }
        )

        compositeDisposable.add(
            billpayelectricityViewModel.getbillerViewModel().throwableResponse
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // API call threw an exception
                    dismissProgress()
                    showErrorDialog("Some error occurred! Please try again.")
                    Log.i("test biller api", "throw exception ")
                }
        )
    }
    /**
     * Observes a string status on the view model's LiveData, tied to the view lifecycle so the
     * observer is removed with the view.
     */
    private fun bindViewCounterPendingBills() {
        billpayelectricityViewModel.apiResponseStatus.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // On success the counters are copied out of resCounterList, which is why this list is
            // cleared first.
            if(it == "Api_Call_Finished_With_Success") {
                countersList.clear()
                countersList.addAll(billpayelectricityViewModel.resCounterList)
                dismissProgress()
                // Resetting to an empty status, which matches neither branch, keeps a stored
                // outcome from being handled twice when LiveData redelivers its last value to a
                // new observer.
                billpayelectricityViewModel.apiResponseStatus.postValue("")
            }
            if(it == "Api_Call_Finished_With_Failed") {
                dismissProgress()
                showErrorDialog("Some error occurred! Please try again.")
                billpayelectricityViewModel.apiResponseStatus.postValue("")
            }
        })
    }

    /**
     * Configures the counter field as a picker like the biller field; its list comes from
     * countersList, filled when the counters call succeeds.
     */
    private fun setupCounterUI() {
        counterEdittext.setHint(resources.getString(R.string.billpayelectricity_state_hint))
        counterEdittext.setHintColor(
            R.color.billpayelectricity_hint_color,
            R.color.billpayelectricity_hint_color
        )
        counterEdittext.setErrorTextColor(R.color.billpayelectricity_error_text_color)
        counterEdittext.inputBox.setInputType(EditorInfo.TYPE_CLASS_TEXT)
        counterEdittext.inputBox.setTextSize(Utils.getDimensionSize(R.dimen.billpayelectricity__hint_size).toFloat())
        counterEdittext.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
        counterEdittext.setEditTextDrawableSemiBold()
        counterEdittext.inputBox.inputType = InputType.TYPE_NULL
        counterEdittext.inputBox.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    val countersLS = arrayListOf<SearchDataModel>()
                    if (countersList.isEmpty()) {
                        Toast.makeText(context, "No data available", Toast.LENGTH_SHORT).show()
                    } else {
                        for (counterObj in countersList) {
                            // Counters map their value to the search item's id and their name to
                            // its name, with an empty image URL.
                            val searchDataModel = SearchDataModel(
                                counterObj.value, counterObj.name, ""
                            )
                            countersLS.add(searchDataModel)
                        }
                        // Code 2 marks the list as counters so the result fills the counter field.
                        launch(2, countersLS)
                    }
                }
                return true
            }
        })

        // fetch counters; they are read from billpayelectricityViewModel.resCounterList
        // once the call succeeds and offered to the user in the search screen
        billpayelectricityViewModel.initCounters()
        validationUIEditText(counterEdittext)
        checkErrorOnKeyBoardDown(counterEdittext)
        counterEdittext.inputBox.addTextChangedListener(textWatcher)

        // prefill from recent, otherwise from favourite
        if (flag == 1) {
            if (BillPayRouter.billPayRecent != null) {
                val searchDataModel = SearchDataModel()
                searchDataModel.name = BillPayRouter.billPayRecent?.additionalData?.counter?.name!!
                searchDataModel.id = BillPayRouter.billPayRecent?.additionalData?.counter?.id!!
                searchDataModel.imageUrl = BillPayRouter.billPayRecent?.additionalData?.counter?.imageUrl!!
                selectedCounter = searchDataModel

                counterEdittext.inputBox.setText(
                    BillPayRouter.billPayRecent?.additionalData?.counter?.name
                )
            } else {
                // As with the biller, the favourite must carry a counter with a non-null name, id
                // and imageUrl, or this throws.
                val searchDataModel = SearchDataModel()
                searchDataModel.name = BillPayRouter.billPayFav?.additionalData?.counter?.name!!
                searchDataModel.id = BillPayRouter.billPayFav?.additionalData?.counter?.id!!
                searchDataModel.imageUrl = BillPayRouter.billPayFav?.additionalData?.counter?.imageUrl!!
                selectedCounter = searchDataModel

                counterEdittext.inputBox.setText(
                    BillPayRouter.billPayFav?.additionalData?.counter?.name
                )
            }
        }
    }

    /**
     * Recolours the hint on focus changes; only ConsumerEdittext is validated when it loses focus,
     * the other fields are left as they are.
     */
    private fun validationUIEditText(editText: EdittextFloatingLabels) {
        editText.inputBox.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    editText.showUiOnFocus()
                    editText.setHintColor(R.color.colorPrimary, R.color.colorPrimary)
                } else {
                    editText.showUiOnNonFocus()
                    editText.setHintColor(
                        R.color.billpayelectricity_hint_color,
                        R.color.billpayelectricity_hint_color
                    )
                    if (editText == ConsumerEdittext) {
                        billpayelectricityViewModel.validateAddressLineTwo(ConsumerEdittext.inputBox.text.toString())
                    }
                }
            }
        }
    }

    /**
     * Sets up the Next button, whose enabled look is driven by checkFieldsForEmptyValues but whose
     * click is separately guarded on both selections.
     */
    private fun addressNextButtonUI() {
        inputNextButton.setText(resources.getString(R.string.billpayelectricity_next_text))
        inputNextButton.setupPrimaryButtonView()
        inputNextButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // If either selection is null the click does nothing, with no message to the user.
                if(selectedCounter != null && selectedBiller != null) {
                    val detailSearchDataModelsACT = Bundle()
                    detailSearchDataModelsACT.putSerializable("Biller", selectedBiller)
                    detailSearchDataModelsACT.putSerializable("Counter", selectedCounter)
                    detailSearchDataModelsACT.putSerializable("ConsumerId", ConsumerEdittext.inputBox.text.toString())
                    detailSearchDataModelsACT.putSerializable("SC_Number", consumerIDEdittext.inputBox.text.toString())

                    // The same values go both into the Bundle and into the shared
                    // BillPayRouter.billPayDependency, so later screens can read them from either.
                    BillPayRouter.billPayDependency.biller = selectedBiller!!
                    BillPayRouter.billPayDependency.consumerScNumber = consumerIDEdittext.inputBox.text.toString()
                    BillPayRouter.billPayDependency.counter = selectedCounter!!
                    BillPayRouter.billPayDependency.consumerId = ConsumerEdittext.inputBox.text.toString()

                    BillPayRouter.startPayElectricityDetail(requireContext(), detailSearchDataModelsACT)
                }
            }
        })
    }

    /**
     * Enables Next only when the consumer ID, SC number and counter fields all have text; for
     * example, with a counter chosen but the SC number blank, the button stays disabled.
     */
    private fun checkFieldsForEmptyValues() {
        if (!TextUtils.isEmpty(ConsumerEdittext.inputBox.text.toString()) &&
            !TextUtils.isEmpty(consumerIDEdittext.inputBox.text.toString()) &&
            !TextUtils.isEmpty(counterEdittext.inputBox.text.toString())
        ) {
            inputNextButton.enableDefaultButtonWithAlpha()
        } else {
            inputNextButton.disableDefaultButtonWithAlpha()
        }
    }

    /**
     * Reruns the Next button check when the soft keyboard closes while this field has focus, since
     * closing the keyboard changes no text and so does not reach the text watcher.
     */
    private fun checkErrorOnKeyBoardDown(editText: EdittextFloatingLabels) {
        // The cast throws if the fragment's context is not an Activity.
        var activity = context as Activity
        KeyboardVisibilityEvent.setEventListener(activity, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                if (!isOpen && editText.inputBox.hasFocus()) {
                    checkFieldsForEmptyValues()
                }
            }
        })
    }

    /**
     * Shared request code for both picker launches; the biller or counter choice travels as the
     * CODE extra instead.
     */
    private val searchActivityRequestCode = 11
    private fun launch(code: Int, dataList: ArrayList<SearchDataModel>) {
        val intent = Intent(requireActivity(), BillPaymentChooseBillerActivity::class.java)
        when (code) {
            1 -> intent.putExtra("CODE", 1)
            2 -> intent.putExtra("CODE", 2)
        }
        intent.putExtra("Data_List", dataList)
        startActivityForResult(intent, searchActivityRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or foreign results are ignored, so the fields keep their previous selections.
        if (requestCode == searchActivityRequestCode && resultCode == Activity.RESULT_OK) {
            // With RESULT_OK the result intent must be non-null, and a missing CODE reads as 0,
            // which matches neither branch and changes nothing.
            val selectedDataCode = data!!.getIntExtra(
                "CODE", 0
            )

            // The search screen must return a SearchDataModel under SELECTED_VALUE, or this cast
            // throws.
            val selectedData = data.getSerializableExtra("SELECTED_VALUE") as SearchDataModel
            when(selectedDataCode) {
                1 -> {
                    // Setting the text also fires the text watcher, so the Next button state
                    // updates with the new selection.
                    BillerEdittext.inputBox.setText(selectedData.name)
                    selectedBiller = selectedData
                }
                2 -> {
                    counterEdittext.inputBox.setText(selectedData.name)
                    selectedCounter = selectedData
                }
            }
        }
    }

    /**
     * Reverses the loading state set at the end of onActivityCreated, showing the form and hiding
     * the progress bar.
     */
    private fun dismissProgress() {
        main_container.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    /**
     * Builds a fresh dialog per call with empty OK and Cancel callbacks, so closing it triggers no
     * further action from this fragment.
     */
    private fun showErrorDialog(message: String) {
        dialog = MaterialDialog(object : AlertDialogListener {
            override fun onCancelClick() {
            }

            override fun onOkClick() {
            }
        })
        // The dialog is shown first and then configured, so title, message, icon and button
        // styling are applied to the visible dialog.
        dialog!!.showDialog(requireActivity())
        dialog!!.showHideCloseIcon(false)
        dialog!!.setTitle(resources.getString(R.string.billpay_verifymobile_error_title))
        dialog!!.setMessage(message)
        dialog!!.setDialogIcon(resources.getDrawable(R.drawable.paymerchant_error_icon))
        dialog!!.setOkButtonText(resources.getString(R.string.billpay_verifymobile_ok))
        dialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        dialog!!.setOkButtonBackgroundColor(
            Utils.getDrawableWithPrimaryColor(R.drawable.paymerchant_dialog_reenter_background, false, 0)
        )
        dialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        dialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }
}
