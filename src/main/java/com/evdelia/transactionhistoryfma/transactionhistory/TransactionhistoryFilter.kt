/*
 * Builds a full-screen filter dialog for the transaction history list and keeps the user's choices
 * in local fields until they are applied. onCreateView inflates one layout, looks up its sections
 * and runs the setup steps in a fixed order: validation subscription, toolbar, wallet radio
 * buttons, instrument, transaction and service type chips, mobile number, buttons and date range.
 * Each chip section is built from a list on TransactionhistoryRouter.transactionhistoryDependency;
 * entries already marked selected are checked and their codes are copied into the matching local
 * list. Each chip's listener object receives the chip, its group, its index and this fragment.
 * Applying goes through the view model's mobile number validation stream, which dismisses the
 * dialog and asks the router callback to fetch the list again, while a dismissal with
 * clearIsClicked set refetches from onDismiss.
 */
package com.evdelia.transactionhistoryfma.transactionhistory

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout

import androidx.fragment.app.DialogFragment

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.transactionhistoryfma.R
import com.evdelia.transactionhistoryfma.TransactionhistoryConstant
import com.evdelia.transactionhistoryfma.TransactionhistoryRouter
import com.evdelia.transactionhistoryfma.transactionfilterdate.DatePickerActivity
import com.evdelia.transactionhistoryfma.utility.Utility
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium
import com.evdelia.uisdk.toolbar.CustomToolBar
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout

/**
 * Takes the view model whose validation subject and composite disposable bindView uses, and
 * implements OnDismissListener so a dismissal can trigger a refetch when clearIsClicked is set.
 */
class TransactionhistoryFilter(internal val transactionhistoryViewModel: TransactionhistoryViewModel) : DialogFragment(), DialogInterface.OnDismissListener {

    // Wallet Types
    private lateinit var walletTypeLayout: LinearLayout
    /**
     * Both date texts are first filled by setupDateRange from the router's dates, then overwritten
     * by onActivityResult with the strings the picker returns.
     */
    internal lateinit var dateRangeFromText: TextViewTitleRegularMedium
    internal lateinit var dateRangeToText: TextViewTitleRegularMedium
    private lateinit var dateRangeFromLyt: RelativeLayout
    private lateinit var dateRangeToLyt: RelativeLayout
    /**
     * Assigned in setupMobileNumber, which onCreateView runs after bindView has already
     * subscribed; the validation callback reads it only when an emission is delivered.
     */
    internal lateinit var mobileNumberEdittext: EdittextFloatingLabels
    private lateinit var mobileNumberLayout: LinearLayout
    internal lateinit var customBottomSheetDialogView: View
    /**
     * Gate for bindView: a true validation result applies the filter only while this is true, and
     * bindView resets it to false before applying, so later valid results do not apply again until
     * it is set once more.
     */
    internal var isToCallApi: Boolean = false
    /**
     * Wallet type codes chosen in the wallet chip section; setupWalletTypes appends the codes of
     * entries already marked selected.
     */
    internal var localtransactionWalletType: MutableList<String> = mutableListOf()

    // Card Type
    private lateinit var cardTypeLayout: LinearLayout
    /**
     * Local selection lists for card, instrument, service and transaction types; each setup method
     * appends the codes of entries already marked selected, so they start out matching the
     * router's current choices.
     */
    internal var localtransactionCardType: MutableList<String> = mutableListOf()
    internal var localtransactionInstType: MutableList<String> = mutableListOf()
    internal var localtransactionServicesType: MutableList<String> = mutableListOf()
    internal var localtransactionTransactionType: MutableList<String> = mutableListOf()
    /**
     * Wallet type id and currency code of the checked wallet radio button, filled by
     * onRadioButtonSelected through walletMap; they stay empty until a button is checked.
     */
    internal var localWalletId: String = ""
    internal var localCurrencyCode: String = ""
    private lateinit var viewSeperator: View
    /**
     * When true at dismissal, onDismiss resets it and asks the router callback to fetch the list;
     * bindView sets it to false before its own dismiss so only its explicit fetch runs.
     */
    internal var clearIsClicked = false
    /**
     * Maps each generated radio button id to its wallet, so onRadioButtonSelected can recover the
     * wallet from the checked id alone.
     */
    var walletMap = HashMap<Int, MobiquityUserWallet>()
    internal lateinit var instrumentTypeTags: ChipGroup
    /**
     * Nullable because these groups are looked up only when the wallet or card instrument type is
     * selected.
     */
    internal var walletTags: ChipGroup? = null
    internal var cardTags: ChipGroup? = null
    /**
     * Assigned only in setupServiceType when the router's service type list is non-empty; with an
     * empty list it stays uninitialized and must not be read.
     */
    internal lateinit var serviceTypeTag: ChipGroup
    /**
     * Wallet radio buttons are split across these two groups, and the two listeners below make
     * them behave as one single-choice set.
     */
    internal lateinit var radioGroup: RadioGroup
    internal lateinit var radioGroupExt: RadioGroup
    internal lateinit var radioGroupListener: RadioGroup.OnCheckedChangeListener
    internal lateinit var radioGroupExtListener: RadioGroup.OnCheckedChangeListener
    /**
     * Assigned only in setupTransactionType when transaction types exist; with an empty list it
     * stays uninitialized and must not be read.
     */
    internal lateinit var transactionTypeTag: ChipGroup
    private lateinit var walletsLayout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE removes the dialog's title area; the rest of the look comes from
        // FilterDialogStyle.
        setStyle(STYLE_NO_TITLE, R.style.FilterDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog is started, so the full-screen size is
        // applied here rather than in onCreate.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A dismissal without a pending clear, such as the toolbar close icon, fetches nothing;
        // the flag is reset before fetching so a later dismissal does not repeat the fetch.
        if (clearIsClicked) {
            clearIsClicked = false
            TransactionhistoryRouter.transactionhistoryFilterCallback.fetchTransactionList()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the DatePickerActivity
        if (resultCode == Activity.RESULT_OK && requestCode == TransactionhistoryConstant.GET_DATES_REQUEST_CODE) {
            // Both date fields launch the same picker with the same request code, so a single
            // result carries both ends of the range.
            val fromDate = data?.getStringExtra("from_date")
            val toDate = data?.getStringExtra("to_date")
            // A missing from date keeps the current text, while the to date is assigned as
            // returned even when its extra is absent.
            fromDate?.let {
                dateRangeFromText.text = fromDate
            }
            dateRangeToText.text = toDate
        }
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, viewGroup, savedInstanceState)
        // Inflated against the parent but not attached; every findViewById in the setup methods
        // reads from this view, so it has to be assigned before any of them run.
        customBottomSheetDialogView = requireActivity().layoutInflater.inflate(R.layout.transactionfilter_fragment, viewGroup, false)
        walletTypeLayout = customBottomSheetDialogView.findViewById(R.id.transactionfilter_wallettype)
        cardTypeLayout = customBottomSheetDialogView.findViewById(R.id.transactionfilter_cardtype)
        viewSeperator = customBottomSheetDialogView.findViewById(R.id.transactionfilter_instrument_seperator)
        dateRangeFromText = customBottomSheetDialogView.findViewById(R.id.transactionfilter_from_date)
        dateRangeToText = customBottomSheetDialogView.findViewById(R.id.transactionfilter_to_date)
        dateRangeFromLyt = customBottomSheetDialogView.findViewById(R.id.transactionfilter_from_lyt)
        dateRangeToLyt = customBottomSheetDialogView.findViewById(R.id.transactionfilter_to_lyt)
        mobileNumberLayout = customBottomSheetDialogView.findViewById(R.id.transactionfilter_mobilenumber_lyt)
        radioGroup = customBottomSheetDialogView.findViewById(R.id.wallettypeRadioGroup)
        radioGroupExt = customBottomSheetDialogView.findViewById(R.id.wallettypeRadioGroup2)
        walletsLayout = customBottomSheetDialogView.findViewById(R.id.transactionfilter_wallettype_layout)
        // bindView subscribes before setupMobileNumber assigns mobileNumberEdittext; results are
        // delivered through the main-thread scheduler, so the callback relies on them arriving
        // after this method has returned.
        bindView()
        setupToolbar()
        setupChooseWallets()
        setupTransanctionInstrumentType()
        setupTransactionType()
        setupServiceType()
        setupMobileNumber()
        setupButton()
        setupDateRange()
        return customBottomSheetDialogView
    }

    /**
     * Creates the paired listeners, adds one radio button per wallet, sets the section's
     * visibility, attaches the listeners and restores the saved wallet. The listeners must exist
     * first, because setRadioGroupProperties attaches them and each one passes the other group's
     * listener to onRadioButtonSelected.
     */
    private fun setupChooseWallets() {
        // Change the listener for the both radiouttons
        radioGroupListener = RadioGroup.OnCheckedChangeListener { incomingRadioGroup, checkId ->
            if (checkId != -1) {
                // A check in the first group clears the second group and then restores the second
                // group's own listener.
                onRadioButtonSelected(radioGroupExtListener, radioGroupExt, incomingRadioGroup, checkId)
            }
        }
        radioGroupExtListener = RadioGroup.OnCheckedChangeListener { incomingRadioGroup, checkId ->
            if (checkId != -1) {
                onRadioButtonSelected(radioGroupListener, radioGroup, incomingRadioGroup, checkId)
            }
        }

        setWalletDetailList()
        handleWalletTypeVisibility()
        // Set the radiobutton properties
        setRadioGroupProperties(radioGroup, radioGroupListener, radioGroupExt, radioGroupExtListener)
        // Runs after the listeners are attached, so the preselected check goes through them: it
        // clears the other group, raises filterCount by one and fills localWalletId and
        // localCurrencyCode.
        preSelectedWalletType()
    }

    /**
     * Splits the user's wallets into two halves, with the first half taking the extra wallet when
     * the count is odd. For example, 5 wallets put indices 0 to 2 in radioGroup and 3 to 4 in
     * radioGroupExt, 4 wallets give 2 and 2, and 0 wallets give two empty sublists.
     */
    private fun setWalletDetailList() {
        var list1: List<MobiquityUserWallet>
        var list2: List<MobiquityUserWallet>

        val walletCount = MoneyPlatformDataManager.getMobiquityUserWalletList().size
        if (walletCount % 2 == 0) {
            list1 = MoneyPlatformDataManager.getMobiquityUserWalletList().subList(0, walletCount / 2)
            list2 = MoneyPlatformDataManager.getMobiquityUserWalletList().subList(walletCount / 2, walletCount)
        } else {
            list1 = MoneyPlatformDataManager.getMobiquityUserWalletList().subList(0, (walletCount / 2) + 1)
            list2 = MoneyPlatformDataManager.getMobiquityUserWalletList().subList((walletCount / 2) + 1, walletCount)
        }

        // Set the walleDetails for the radiobutton and initialize the finalradiobutton
        if (list1.isNotEmpty()) {
            for (currentWallet in list1) {
                setRadioDetails(radioGroup, currentWallet)
            }
        }

        if (list2.isNotEmpty()) {
            for (currentWallet in list2) {
                setRadioDetails(radioGroupExt, currentWallet)
            }
        }
    }

    /**
     * Wallet radio buttons are shown only for wallet history with at least one wallet; order
     * history hides them even when wallets exist.
     */
    private fun handleWalletTypeVisibility() {
        if (MoneyPlatformDataManager.getMobiquityUserWalletList().size != 0 &&
                !TransactionhistoryRouter.transactionhistoryDependency.isOrderHistory) {
            walletsLayout.visibility = View.VISIBLE
        } else {
            walletsLayout.visibility = View.GONE
        }
    }

    /**
     * The saved filter keeps the wallet type id and currency code separately. Concatenated, they
     * rebuild the id that setRadioDetails gave the button: filterWalletId "12" with
     * filterCurrencyCode "101" gives "12101", which selects button 12101.
     */
    private fun preSelectedWalletType() {
        // Set the radiobutton pre selects
        if (TransactionhistoryRouter.transactionhistoryDependency.filterWalletId != "") {
            val id = TransactionhistoryRouter.transactionhistoryDependency.filterWalletId +
                    TransactionhistoryRouter.transactionhistoryDependency.filterCurrencyCode
            // A button is added to only one of the two groups, so one of these lookups normally
            // returns null and its let block is skipped.
            val radioGroupButton = radioGroup.findViewById<RadioButton>(id.toInt())
            val radioGroupExtButton = radioGroupExt.findViewById<RadioButton>(id.toInt())

            //set default
            radioGroupButton?.let { radioGroupButton.isSelected = true; it.isChecked = true }
            radioGroupExtButton?.let { radioGroupExtButton.isSelected = true; it.isChecked = true }
        }
    }

    /**
     * Each group is cleared before its listener is attached, so the reset produces no callback;
     * vertical orientation stacks each half as a column.
     */
    private fun setRadioGroupProperties(radioGroup: RadioGroup, radioGroupListener: RadioGroup.OnCheckedChangeListener, radioGroup2: RadioGroup, radioGroupExtListener: RadioGroup.OnCheckedChangeListener) {
        radioGroup.orientation = RadioGroup.VERTICAL
        radioGroup.clearCheck()
        radioGroup.setOnCheckedChangeListener(radioGroupListener)
        radioGroup2.orientation = RadioGroup.VERTICAL
        radioGroup2.clearCheck()
        radioGroup2.setOnCheckedChangeListener(radioGroupExtListener)
    }

    /**
     * Makes the two groups act as one single-choice list: the opposite group's listener is
     * detached before it is cleared, so the clear fires nothing, and is then put back for later
     * taps.
     */
    private fun onRadioButtonSelected(listener: RadioGroup.OnCheckedChangeListener, radioGroup: RadioGroup, incomingRadioGroup: RadioGroup, checkId: Int) {
        radioGroup.setOnCheckedChangeListener(null)
        radioGroup.clearCheck()
        radioGroup.setOnCheckedChangeListener(listener)
        val checked_radio_button = incomingRadioGroup.findViewById<RadioButton>(checkId)
        // Every check lands here, including a switch from one wallet to another, and each one
        // raises filterCount by one.
        if (checked_radio_button.isChecked) {
            //applyfilterCount
            TransactionhistoryRouter.transactionhistoryDependency.filterCount = TransactionhistoryRouter.transactionhistoryDependency.filterCount + 1
            // An id missing from walletMap leaves both values empty instead of throwing.
            localWalletId = walletMap[checkId]?.walletTypeId ?: ""
            localCurrencyCode = walletMap[checkId]?.walletCurrencyCode ?: ""
        }
    }

    /**
     * Creates one radio button per wallet, labelled with the wallet name and currency short name;
     * a wallet named Main in USD shows "Main - USD".
     */
    private fun setRadioDetails(radioGroupFinal: RadioGroup, currentWallet: MobiquityUserWallet) {
        // Create Radio Button Dynamically
        val radioButton = RadioButton(requireContext())
        val walletName = currentWallet.walletName + " - " + currentWallet.walletCurrencyShortName
        radioButton.text = walletName
        radioButton.setTextColor(resources.getColor(R.color.transactionhistory_unselected_tab_text))
        radioButton.buttonDrawable = resources.getDrawable(R.drawable.transactionfilter_radiobutton_selection)
        // Left and right use one dimension, and top and bottom use another.
        radioButton.setPadding(resources.getDimension(R.dimen.transaction_filter_radiobutton_padding_left).toInt(),
                resources.getDimension(R.dimen.transaction_filter_radiobutton_padding_top).toInt(),
                resources.getDimension(R.dimen.transaction_filter_radiobutton_padding_left).toInt(),
                resources.getDimension(R.dimen.transaction_filter_radiobutton_padding_top).toInt())
        // The id is the wallet type id and currency code joined as text and parsed as an Int, so
        // the result must be all digits and must fit in an Int or toInt throws;
        // preSelectedWalletType rebuilds the same value to find the button.
        radioButton.id = (currentWallet.walletTypeId + currentWallet.walletCurrencyCode).toInt()
        // Keyed by the id just assigned, so a later check can map back to this wallet.
        walletMap[radioButton.id] = currentWallet
        radioGroupFinal.addView(radioButton)
    }

    /**
     * Subscribes to the view model's mobile number validation stream and adds the subscription to
     * the view model's composite disposable. Work runs on the computation scheduler, and results
     * reach the views on the main thread. A true result clears the error and applies the filter
     * only when isToCallApi is set; a false result shows the error text.
     */
    fun bindView() {
        transactionhistoryViewModel.compositeDisposable.add(transactionhistoryViewModel.mobilenumberValidationSubject
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    if (it) {
                        mobileNumberEdittext.setErrorText("")
                        mobileNumberEdittext.hideErrorText()
                        // The flags are reset before onApplyClicked and dismiss: with
                        // clearIsClicked false, onDismiss issues no fetch, so the fetch below is
                        // the only one.
                        if (isToCallApi) {
                            isToCallApi = false
                            clearIsClicked = false
                            // The router flags record that the last action was apply, not clear.
                            TransactionhistoryRouter.applyButtonClicked = true
                            TransactionhistoryRouter.clearButtonClicked = false
                            onApplyClicked()
                            dismiss()
                            // Call backend
                            TransactionhistoryRouter.transactionhistoryFilterCallback.fetchTransactionList()
                        }
                    } else {
                        mobileNumberEdittext.setErrorText(CoreSDK.getInstance().context.getString(R.string.transactionhistory_mobilnumber_errortext))
                        mobileNumberEdittext.showErrorText()
                    }
                })
    }

    /**
     * Builds a checkable chip whose text is the string resource named by displayName, falling back
     * to the raw name when no such resource exists.
     */
    fun getChip(displayName: String, isSelected: Boolean): Chip {
        val chip = Chip(requireContext())
        chip.isCheckedIconVisible = false
        try {
            // getIdentifier returns 0 when no string of that name exists, getString(0) then throws
            // NotFoundException, and the catch shows displayName unchanged; for example, a type
            // "CARD" with no matching resource is shown as "CARD".
            val resIds = resources.getIdentifier(displayName, "string", CoreSDK.getInstance().context.packageName)
            chip.text = resources.getString(resIds)
        } catch (ex: Resources.NotFoundException) {
            chip.text = displayName
        }


        chip.chipEndPadding = resources.getDimension(R.dimen.chip_padding)
        chip.chipStartPadding = resources.getDimension(R.dimen.chip_padding)
        chip.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        chip.isClickable = true
        chip.isCheckable = true
        // The checked state selects the colors that setChipColor installs, so a preselected chip
        // is drawn in the selected colors from the start.
        chip.isChecked = isSelected
        chip.isSelected = isSelected
        // Copies the resolved text, so accessibility services announce the same label that is
        // shown.
        chip.contentDescription = chip.text
        return chip
    }

    /**
     * Each ColorStateList lists the unchecked state first, as a negated attribute, and the checked
     * state second. An unchecked chip therefore uses the default fill, border and text colors,
     * while a checked chip is filled and outlined in the primary color.
     */
    fun setChipColor(chip: Chip) {
        // ChipBackgroundColor
        val chipOutlineStates: Array<IntArray> = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
        // Color.parseColor throws IllegalArgumentException unless the primary color string is in a
        // form it accepts, such as #RRGGBB.
        val chipOutlineColors: IntArray = intArrayOf(resources.getColor(R.color.transactionfilter_default_tagsolidcolor), Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()))
        val chipOutline = ColorStateList(chipOutlineStates, chipOutlineColors)
        // ChipStrokeColor
        val chipsolidStates: Array<IntArray> = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
        val chipsolidColors: IntArray = intArrayOf(resources.getColor(R.color.transactionfilter_default_tagboardercolor), Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()))
        val chipsolidColorStateList = ColorStateList(chipsolidStates, chipsolidColors)
        val states: Array<IntArray> = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
        val colors: IntArray = intArrayOf(resources.getColor(R.color.transactionfilter_tag_default_text), resources.getColor(R.color.transactionfilter_tag_selected_text))
        // text color
        val myList = ColorStateList(states, colors)

        // Stroke width and corner radius are set on the drawable and apply in both states.
        val drawable: ChipDrawable = chip.chipDrawable as ChipDrawable
        drawable.setChipBackgroundColor(chipOutline)
        drawable.setChipStrokeColor(chipsolidColorStateList)
        drawable.chipStrokeWidth = resources.getDimension(R.dimen.chip_border)
        drawable.chipCornerRadius = resources.getDimension(R.dimen.chip_radius)
        chip.setTextColor(myList)
    }

    /**
     * Styles the two labels, fills both fields with the router's current range reformatted to dd
     * MMM yyyy, and makes either field open the date picker.
     */
    fun setupDateRange() {
        val dateRangeTxtTitle: RegularTextView = customBottomSheetDialogView.findViewById(R.id.transactionfilter_from_label)
        dateRangeTxtTitle.textSize = Utils.getDimensionSize(R.dimen.transactionfilter_daterange_label).toFloat()
        dateRangeTxtTitle.setTextColor(resources.getColor(R.color.floating_edittext_hint_textcolor))

        val dateRangeTxtToTitle: RegularTextView = customBottomSheetDialogView.findViewById(R.id.transactionfilter_to_label)
        dateRangeTxtToTitle.textSize = Utils.getDimensionSize(R.dimen.transactionfilter_daterange_label).toFloat()
        dateRangeTxtToTitle.setTextColor(resources.getColor(R.color.floating_edittext_hint_textcolor))

        // Order history and wallet history keep their dates in different source formats, so
        // isOrderHistory chooses filterDateFormat or walletfilterDateFormat before the date is
        // reformatted for display.
        if (TransactionhistoryRouter.transactionhistoryDependency.isOrderHistory) {
            dateRangeFromText.text = Utility.getFormattedDate(TransactionhistoryRouter.transactionhistoryDependency.fromDate, TransactionhistoryRouter.transactionhistoryDependency.filterDateFormat, "dd MMM yyyy")
        } else {
            dateRangeFromText.text = Utility.getFormattedDate(TransactionhistoryRouter.transactionhistoryDependency.fromDate, TransactionhistoryRouter.transactionhistoryDependency.walletfilterDateFormat, "dd MMM yyyy")
        }

        dateRangeFromText.textSize = Utils.getDimensionSize(R.dimen.transactionfilter_daterange_text).toFloat()
        dateRangeToText.textSize = Utils.getDimensionSize(R.dimen.transactionfilter_daterange_text).toFloat()
        if (TransactionhistoryRouter.transactionhistoryDependency.isOrderHistory) {
            dateRangeToText.text = Utility.getFormattedDate(TransactionhistoryRouter.transactionhistoryDependency.toDate, TransactionhistoryRouter.transactionhistoryDependency.filterDateFormat, "dd MMM yyyy")
        } else {
            dateRangeToText.text = Utility.getFormattedDate(TransactionhistoryRouter.transactionhistoryDependency.toDate, TransactionhistoryRouter.transactionhistoryDependency.walletfilterDateFormat, "dd MMM yyyy")
        }

        dateRangeFromLyt.background = resources.getDrawable(R.drawable.floating_edittext_default)
        dateRangeToLyt.background = resources.getDrawable(R.drawable.floating_edittext_default)
        // Both fields start the same activity with the same request code; onActivityResult writes
        // both dates from the result regardless of which field was tapped.
        dateRangeFromLyt.setOnClickListener {
            val intent = Intent(activity, DatePickerActivity::class.java)
            startActivityForResult(intent, TransactionhistoryConstant.GET_DATES_REQUEST_CODE)
        }
        dateRangeToLyt.setOnClickListener {
            val intent = Intent(activity, DatePickerActivity::class.java)
            startActivityForResult(intent, TransactionhistoryConstant.GET_DATES_REQUEST_CODE)
        }
    }


    /**
     * Builds one chip per instrument type and opens the card or wallet sub-section for any type
     * already selected, so reopening the dialog shows the earlier choice.
     */
    fun setupTransanctionInstrumentType() {
        instrumentTypeTags = customBottomSheetDialogView.findViewById(R.id.transactionfilter_instrumenttypes)
        val instLabel: TextViewTitleRegularMedium = customBottomSheetDialogView.findViewById(R.id.transactionfilter_instrumenttype_label)

        // With no instrument types, the chips and their label are both hidden, and the loop below
        // adds nothing.
        if (TransactionhistoryRouter.transactionhistoryDependency.transactionFiltersInsType.isNotEmpty()) {
            instrumentTypeTags.visibility = View.VISIBLE
            instLabel.visibility = View.VISIBLE
        } else {
            instrumentTypeTags.visibility = View.GONE
            instLabel.visibility = View.GONE
        }

        // Set the property for Chipgroup
        setPropertyChipgroup(instrumentTypeTags)

        TransactionhistoryRouter.transactionhistoryDependency.transactionFiltersInsType.forEachIndexed { index, currentInstType ->
            val realindex = index
            val chipInstrType = getChip(currentInstType.displayName, currentInstType.isSelected)
            // The entry is stored twice: under a key offset from the group's id by the index, and
            // as the plain tag. The chip id is the index, so ids restart at 0 in every chip group.
            chipInstrType.setTag(R.id.transactionfilter_instrumenttypes + realindex, currentInstType)
            chipInstrType.id = realindex
            chipInstrType.tag = currentInstType
            chipInstrType.setTextSize(Utils.getDimensionSize(R.dimen.transactionfilter_header_label).toFloat())
            chipInstrType.setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), instrumentTypeTags.context))

            // The listener receives the chip, its group, its index and this fragment.
            chipInstrType.setOnCheckedChangeListener(TransactionhistoryFilterInstrumentTypeListener(chipInstrType, instrumentTypeTags, realindex, this@TransactionhistoryFilter))

            // A preselected type is recorded in localtransactionInstType and, when it is CARD or
            // WALLET, immediately builds and shows its sub-section.
            if (currentInstType.isSelected) {

                localtransactionInstType.add(currentInstType.instrumentType)
                handleInstrumentTypeClick(currentInstType.instrumentType, currentInstType.isSelected)
            }
            setChipColor(chipInstrType)
            // Inserting at the loop index keeps chips in the router's list order.
            instrumentTypeTags.addView(chipInstrType, index)
        }
    }

    /**
     * Only CARD and WALLET have sub-sections; any other instrument type falls through the when
     * with no effect. Selecting a type builds its chips, while deselecting it hides the section
     * and runs the matching clear method.
     */
    fun handleInstrumentTypeClick(instrumentType: String, isSelected: Boolean) {
        when (instrumentType) {
            "CARD" -> {
                if (isSelected) {
                    setupCardTypes()
                } else {
                    hideCards()
                    clearCardTypes()
                }
            }
            "WALLET" -> {
                if (isSelected) {
                    setupWalletTypes()
                } else {
                    hideWallets()
                    clearWalletTypes()
                }
            }
        }
    }

    /**
     * viewSeperator is shared by the card and wallet sections, so hiding either one also hides the
     * separator.
     */
    fun hideCards() {
        cardTypeLayout.visibility = View.GONE
        viewSeperator.visibility = View.GONE
    }

    fun hideWallets() {
        walletTypeLayout.visibility = View.GONE
        viewSeperator.visibility = View.GONE
    }

    /**
     * The section is shown only when the router supplies card types; an empty list keeps the
     * section and separator hidden even though CARD is selected.
     */
    fun showCards() {
        if (TransactionhistoryRouter.transactionhistoryDependency.transactionFiltersCardType.isNotEmpty()) {
            cardTypeLayout.visibility = View.VISIBLE
            viewSeperator.visibility = View.VISIBLE
        } else {
            cardTypeLayout.visibility = View.GONE
            viewSeperator.visibility = View.GONE
        }
    }

    fun showWallets() {
        if (TransactionhistoryRouter.transactionhistoryDependency.transactionFiltersWalletType.isNotEmpty()) {
            walletTypeLayout.visibility = View.VISIBLE
            viewSeperator.visibility = View.VISIBLE
        } else {
            walletTypeLayout.visibility = View.GONE
            viewSeperator.visibility = View.GONE
        }
    }

    /**
     * Removing existing chips first lets a setup method run again, as when an instrument type is
     * selected a second time, without duplicating chips. Single selection allows at most one
     * checked chip per group.
     */
    fun setPropertyChipgroup(chipGroup: ChipGroup) {
        chipGroup.removeAllViews()
        chipGroup.chipSpacingHorizontal = resources.getDimension(R.dimen.chip_spacing).toInt()
        chipGroup.chipSpacingVertical = resources.getDimension(R.dimen.chip_vertical_space).toInt()
        chipGroup.isSingleSelection = true
    }

    /**
     * Runs each time WALLET is selected: it rebuilds the group from the router's wallet types,
     * appends preselected types to localtransactionWalletType, and shows the section only if there
     * are any types.
     */
    fun setupWalletTypes() {
        walletTags = customBottomSheetDialogView.findViewById(R.id.transactionfilter_wallettypes_tags)
        // If the lookup returns null, nothing is built and the section's visibility is left
        // unchanged.
        walletTags?.let { walletTags ->
            // Set the property for Chipgroup
            setPropertyChipgroup(walletTags)

            TransactionhistoryRouter.transactionhistoryDependency.transactionFiltersWalletType.forEachIndexed { index, currentWalletType ->
                val realindex = index
                val chipWalletType = getChip(currentWalletType.displayName, currentWalletType.isSelected)
                // The keyed tag uses the instrument types id as its base, offset by the index.
                chipWalletType.setTag(R.id.transactionfilter_instrumenttypes + realindex, currentWalletType)
                chipWalletType.tag = currentWalletType
                chipWalletType.id = realindex
                chipWalletType.setTextSize(Utils.getDimensionSize(R.dimen.transactionfilter_header_label).toFloat())
                chipWalletType.setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), walletTags.context))

                chipWalletType.setOnCheckedChangeListener(TransactionhistoryFilterWalletTypeListener(chipWalletType, walletTags, realindex, this@TransactionhistoryFilter))

                if (currentWalletType.isSelected) {
                    localtransactionWalletType.add(currentWalletType.type)
                }

                setChipColor(chipWalletType)
                walletTags.addView(chipWalletType)
            }
            showWallets()
        }
    }

    /**
     * Follows the same steps as setupWalletTypes, but for card types: it fills
     * localtransactionCardType and ends with showCards.
     */
    fun setupCardTypes() {
        cardTags = customBottomSheetDialogView.findViewById(R.id.transactionfilter_cardtypes_tags)
        cardTags?.let { cardTags ->
            // Set the property for Chipgroup
            setPropertyChipgroup(cardTags)

            TransactionhistoryRouter.transactionhistoryDependency.transactionFiltersCardType.forEachIndexed { index, cardType ->
                val realindex = index
                val chipCardType = getChip(cardType.displayName, cardType.isSelected)
                chipCardType.setTag(R.id.transactionfilter_instrumenttypes + realindex, cardType)
                chipCardType.tag = cardType
                chipCardType.id = realindex
                chipCardType.setTextSize(Utils.getDimensionSize(R.dimen.transactionfilter_header_label).toFloat())
                chipCardType.setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), cardTags.context))
                chipCardType.setOnCheckedChangeListener(TransactionhistoryFilterCardTypeListener(chipCardType, cardTags, realindex, this@TransactionhistoryFilter))

                if (cardType.isSelected) {
                    localtransactionCardType.add(cardType.type)
                }
                setChipColor(chipCardType)
                cardTags.addView(chipCardType)
            }
            showCards()
        }
    }

    /**
     * Called only when transaction types exist, so transactionTypeTag is assigned before this
     * reads it; the label and the group are both forced visible.
     */
    private fun setTransactionTypeSelected() {
        val transactionTypeTagLabel: TextViewTitleRegularMedium = customBottomSheetDialogView.findViewById(R.id.transactionfilter_transactiontype_label)
        transactionTypeTagLabel.visibility = View.VISIBLE
        // Set the property for Chipgroup
        setPropertyChipgroup(transactionTypeTag)
        transactionTypeTag.visibility = View.VISIBLE

        // Chips are appended in list order, and the keyed tag uses the transaction types id as its
        // base.
        TransactionhistoryRouter.transactionhistoryDependency.transactionFiltersTxnType.forEachIndexed { index, txntype ->
            val realindex = index
            val chip = getChip(txntype.displayName, txntype.isSelected)
            chip.setTag(R.id.transactionfilter_transactiontypes + realindex, txntype)
            chip.tag = txntype
            chip.id = realindex
            chip.setTextSize(Utils.getDimensionSize(R.dimen.transactionfilter_header_label).toFloat())
            chip.setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), transactionTypeTag.context))
            chip.setOnCheckedChangeListener(TransactionhistoryFilterTransactionTypeListener(chip, transactionTypeTag, realindex, this@TransactionhistoryFilter))
            if (txntype.isSelected) {
                localtransactionTransactionType.add(txntype.transactionType)
            }
            setChipColor(chip)
            transactionTypeTag.addView(chip)
        }
    }

    /**
     * With an empty list, the group is never looked up and its label keeps whatever visibility the
     * layout gives it.
     */
    fun setupTransactionType() {
        if (TransactionhistoryRouter.transactionhistoryDependency.transactionFiltersTxnType.isNotEmpty()) {
            transactionTypeTag = customBottomSheetDialogView.findViewById(R.id.transactionfilter_transactiontypes)
            setTransactionTypeSelected()
        }
    }

    /**
     * Unlike the other chip sections, the plain tag here is the service code string rather than
     * the whole entry, while the keyed tag still holds the entry. The label is also passed to each
     * chip's listener.
     */
    private fun setServiceTypeSelected(serviceTypeTagLabel: TextViewTitleRegularMedium) {
        serviceTypeTag.visibility = View.VISIBLE
        serviceTypeTagLabel.visibility = View.VISIBLE
        // Set the property for Chipgroup
        setPropertyChipgroup(serviceTypeTag)
        TransactionhistoryRouter.transactionhistoryDependency.transactionServicesType.forEachIndexed { index, serviceType ->
            val realindex = index
            val chip = getChip(serviceType.displayName, serviceType.isSelected)
            chip.setTag(R.id.transactionfilter_servicetypes + realindex, serviceType)
            chip.id = realindex
            chip.tag = serviceType.serviceCode
            chip.setTextSize(Utils.getDimensionSize(R.dimen.transactionfilter_header_label).toFloat())
            chip.setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), serviceTypeTag.context))
            chip.setOnCheckedChangeListener(TransactionhistoryFilterServiceTypeListener(chip, serviceTypeTag, realindex, this@TransactionhistoryFilter, serviceTypeTagLabel))
            if (serviceType.isSelected) {
                localtransactionServicesType.add(serviceType.serviceCode)
            }
            setChipColor(chip)
            serviceTypeTag.addView(chip, index)
        }
    }

    /**
     * serviceTypeTag is assigned only here, so with no service types it stays uninitialized.
     */
    fun setupServiceType() {
        if (TransactionhistoryRouter.transactionhistoryDependency.transactionServicesType.isNotEmpty()) {
            serviceTypeTag = customBottomSheetDialogView.findViewById(R.id.transactionfilter_servicetypes)
            val serviceTypeTagLabel: TextViewTitleRegularMedium = customBottomSheetDialogView.findViewById(R.id.transactionfilter_servicetypes_label)
            setServiceTypeSelected(serviceTypeTagLabel)
        }
    }

    /**
     * The section is shown only when the router's mobileNumber flag is true, but the field is
     * configured either way: prefilled with secondPartyMsisdn, using a phone keypad and a Done
     * action, and limited to CoreSDK's maximum mobile number length.
     */
    fun setupMobileNumber() {
        if (TransactionhistoryRouter.transactionhistoryDependency.mobileNumber) {
            mobileNumberLayout.visibility = View.VISIBLE
        } else {
            mobileNumberLayout.visibility = View.GONE
        }

        mobileNumberEdittext = customBottomSheetDialogView.findViewById(R.id.transactionfilter_mobilenumber_edittext)
        // The TextInputLayout nested inside the custom field; its padding is set below.
        val mfsLoginId = mobileNumberEdittext.findViewById<TextInputLayout>(R.id.edittext_text_layout)
        mobileNumberEdittext.inputBox.setText(TransactionhistoryRouter.transactionhistoryDependency.secondPartyMsisdn)
        mobileNumberEdittext.clearFocus()
        mobileNumberEdittext.inputBox.contentDescription = resources.getString(R.string.transactionfilter_mobilenumberhint_text)
        mobileNumberEdittext.setEditTextUi(
                resources.getString(R.string.transactionfilter_mobilenumberhint_text),
                InputType.TYPE_CLASS_PHONE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
                EditorInfo.IME_ACTION_DONE,
                CoreSDK.getInstance().mobileNumberMaxLength,
                R.id.transactionfilter_mobilenumber_edittext,
                "filterMobilenumber")

        mfsLoginId.setPadding(Utils.getDimensionSize(R.dimen.inputlayout_padding_left),
                Utils.getDimensionSize(R.dimen.inputlayout_padding_top),
                Utils.getDimensionSize(R.dimen.inputlayout_padding_right),
                Utils.getDimensionSize(R.dimen.inputlayout_padding_bottom))

        // The field starts in the unfocused look; the focus and editor-action listeners both
        // receive the field and this fragment.
        showUiOnNonFocus(mobileNumberEdittext)
        mobileNumberEdittext.inputBox.contentDescription = resources.getString(R.string.transactionfilter_mobilenumberhint_text)
        mobileNumberEdittext.inputBox.onFocusChangeListener = TransactionhistoryFilterMobileNumberFocusListener(mobileNumberEdittext, this@TransactionhistoryFilter)
        mobileNumberEdittext.inputBox.setOnEditorActionListener(TransactionhistoryFilterMobileNumberEditorListener(mobileNumberEdittext, this@TransactionhistoryFilter))
    }

    /**
     * Applies the default background and hint color used when the field has no focus.
     */
    fun showUiOnNonFocus(mobileNumberEdittext: EdittextFloatingLabels) {
        mobileNumberEdittext.setEditTextBackground(resources.getDrawable(R.drawable.floating_edittext_default))
        mobileNumberEdittext.setHintColor(R.color.floating_edittext_hint_textcolor, R.color.floating_edittext_hint_textcolor)
    }

    /**
     * Requests the soft keyboard, then styles the field. The later hint-color and background calls
     * override the first pair, so the field ends with the focused hint color and the success
     * background.
     */
    fun showUiOnFocus(mobileNumberEdittext: EdittextFloatingLabels) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mobileNumberEdittext.inputBox, InputMethodManager.SHOW_IMPLICIT)
        mobileNumberEdittext.setEditTextBackground(resources.getDrawable(R.drawable.floating_edittext_default))
        mobileNumberEdittext.setHintColor(R.color.floating_edittext_hint_textcolor, R.color.floating_edittext_hint_textcolor)
        mobileNumberEdittext.setHintColor(com.evdelia.mobiquityuilibrary.R.color.mobiquityuilibrary_edittext_focused_hint_color, com.evdelia.mobiquityuilibrary.R.color.mobiquityuilibrary_edittext_focused_hint_color)
        mobileNumberEdittext.setEditTextBackground(resources.getDrawable(R.drawable.floating_edittext_success))
    }

    fun setupButton() {
        setupApplyButton()
        setupCancelButton()
    }

    /**
     * The close icon only dismisses; with clearIsClicked false, onDismiss issues no fetch, so the
     * list keeps its current filter.
     */
    fun setupToolbar() {
        val transactionToolBar: CustomToolBar = customBottomSheetDialogView.findViewById(R.id.transactionfilter_heading)
        // The title is read through the CoreSDK context rather than through this fragment's
        // resources.
        transactionToolBar.setTitleText(CoreSDK.getInstance().context.resources.getString(R.string.transactionfilter_heading_text))
        transactionToolBar.setTextSize(Utils.getDimensionSize(R.dimen.transactionfilter_header_label).toFloat())
        transactionToolBar.setTitleTextColor(resources.getColor(R.color.transactionhistory_title_label_color))
        transactionToolBar.isTextAlignmentCenter(true)
        transactionToolBar.setToolbarIcon(resources.getDrawable(R.drawable.transactionfilter_close))
        transactionToolBar.setToobarColor(resources.getColor(R.color.transactionhistory_toolbar_background))
        transactionToolBar.getToolbarImageView().setOnClickListener { dismiss() }
    }
}
