/*
 * Builds a full-width bottom dialog that exports an account statement. The user picks a date
 * range, a format, a wallet (only when no instrument id is set) and email or download delivery.
 * onCreateView inflates the layout and builds the toolbar, buttons, tabs, email field and wallet
 * radio columns. onViewCreated wires the date chips, format group and email value, then applies
 * the defaults. handleExportClick validates the shared fromDate/toDate/formatType fields and calls
 * one of two TransactionsViewModel methods, after which results reach the public methods here.
 * Downloaded bodies go to the external cache, are copied to a user-chosen document in
 * onActivityResult, and the cached file is then deleted.
 */
package com.evdelia.dbxpaccountsdk.transactions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.dbxpaccountsdk.AccountConstants
import com.evdelia.dbxpaccountsdk.AccountSDK
import com.evdelia.dbxpaccountsdk.R
import com.evdelia.dbxpaccountsdk.util.PermissionUtils
import com.evdelia.dbxpaccountsdk.util.Util
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.utils.view.MobiquityErrorView
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium
import com.evdelia.uisdk.toolbar.CustomToolBar
import com.google.android.material.textfield.TextInputLayout

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

/**
 * Serves as the click listener for the duration chips and the send and cancel views, and onClick
 * routes their clicks by view id.
 */
class ExportDialogFragment : DialogFragment(), DialogInterface.OnDismissListener, View.OnClickListener {
    /**
     * radioGroup and radioGroupExt hold the two columns of wallet buttons, filled by
     * setWalletDetailList. The two listeners clear the opposite column, so at most one wallet is
     * checked across both.
     */
    internal lateinit var radioGroup: RadioGroup
    internal lateinit var radioGroupExt: RadioGroup
    internal lateinit var radioGroupListener: RadioGroup.OnCheckedChangeListener
    internal lateinit var radioGroupExtListener: RadioGroup.OnCheckedChangeListener
    /**
     * Root of the inflated layout, assigned in onCreateView. Every helper that looks views up
     * through it must run after inflation.
     */
    private lateinit var customExportViewDialog: View
    /**
     * Server-format range bounds. An empty value means no usable range, and handleExportClick then
     * refuses to export. They are set by defaultSelections, the duration chips and the date-picker
     * result, and cleared by handleCustomClick.
     */
    private var fromDate: String = ""
    private var toDate: String = ""
    private var durationMonths: String = ""
    /**
     * Holds a FormatType name, starts as "pdf" via defaultSelections, and is sent unchanged to the
     * view model.
     */
    private var formatType: String = ""
    private lateinit var transactionsViewModel: TransactionsViewModel
    /**
     * Maps each generated radio-button id to its wallet. It is filled in setRadioDetails and read
     * when a button is checked.
     */
    var walletMap = hashMapOf<Int, MobiquityUserWallet>()
    private lateinit var walletsLayout: LinearLayout
    /**
     * Last requested ActionType string, kept so the retry button of the no-internet error view can
     * replay the same export.
     */
    private var action: String? = null
    /**
     * Passed to requestPermissions when the download button finds storage access missing.
     */
    private val STORAGE_PERMISSION_REQUEST_CODE = 1
    /**
     * Flipped only by the tab click listeners in setupExportToggle. handleExportClick reads it to
     * decide whether the email must be valid.
     */
    private var isExportEnabled = true  // true: email export tab, false: download tab


    /**
     * GET_DATES_REQUEST_CODE tags the DatePickerActivity request. WRITE_FILE_REQUEST_CODE tags the
     * document-save result handled in onActivityResult. The EXTRA keys are read from the host
     * activity's intent extras.
     */
    companion object {
        private const val GET_DATES_REQUEST_CODE = 133
        internal const val WRITE_FILE_REQUEST_CODE = 134
        private const val EXTRA_FILE_NAME = "EXTRA_FILE_NAME"
        private const val EXTRA_URI = "EXTRA_URI"
    }

    /**
     * The lower-case names are sent as-is through formatType. The "excel" radio maps to csv.
     */
    enum class FormatType {
        pdf, csv
    }

    /**
     * toString() on these constants yields the names "email" and "download", which are passed as
     * the action string.
     */
    enum class ActionType {
        email, download
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the no-title style and
        // theme to apply.
        setStyle(STYLE_NO_TITLE, R.style.FilterDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // The window is sized in onStart because the dialog window exists by then. MATCH_PARENT on
        // both axes makes it fill the screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Assumes the fragment is shown as a dialog, since dialog is force-unwrapped. The content
        // sits at the bottom, and a touch outside closes it.
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        dialog!!.setCanceledOnTouchOutside(true)
        customExportViewDialog = inflater.inflate(R.layout.view_export_new, container, false)
        // The group fields are assigned before the setup calls because setupChooseWallets and its
        // helpers read them. The wallet setup runs last.
        radioGroup = customExportViewDialog.findViewById(R.id.wallettypeRadioGroup)
        radioGroupExt = customExportViewDialog.findViewById(R.id.wallettypeRadioGroup2)
        walletsLayout = customExportViewDialog.findViewById(R.id.chooseWalletTypeLayout)
        setupToolbar()
        setupButtons()
        setupExportToggle()
        setupRadioGroup()
        setupEmailFieldUI()
        setupChooseWallets()
        return customExportViewDialog
    }

    /**
     * Builds the two cross-clearing listeners first, because setRadioGroupProperties attaches
     * them. Each lambda refers to the other listener field, which is read only when the lambda
     * runs, so both are set by then. The buttons are added, visibility is decided, and listeners
     * are attached after clearCheck so the initial clear does not fire them. A default wallet is
     * preselected only when no instrument id is set.
     */
    private fun setupChooseWallets() {
        radioGroupListener =
            RadioGroup.OnCheckedChangeListener { incomingRadioGroup: RadioGroup, i: Int ->
                if (i != -1) {
                    onRadioButtonSelected(
                        radioGroupExtListener,
                        radioGroupExt,
                        incomingRadioGroup,
                        i
                    )
                }
            }
        radioGroupExtListener =
            RadioGroup.OnCheckedChangeListener { incomingRadioGroup: RadioGroup, i: Int ->
                if (i != -1) {
                    onRadioButtonSelected(radioGroupListener, radioGroup, incomingRadioGroup, i)
                }
            }
        setWalletDetailList()
        handleWalletTypeVisibility()
        setRadioGroupProperties(
            radioGroup,
            radioGroupListener,
            radioGroupExt,
            radioGroupExtListener
        )
        if (AccountSDK.accountDependency!!.instrumentId.isEmpty()) {
            preSelectedWalletType()
        }
    }

    /**
     * Checking the first button of the first column makes the attached radioGroupListener fire,
     * which copies that wallet's type and currency into accountDependency. With an empty column,
     * getChildAt returns null and the cast throws; that exception is caught and only logged.
     */
    private fun preSelectedWalletType() {
        try {
            val radioGroupFinal: RadioGroup = radioGroup
            val radioButton: RadioButton =
                radioGroupFinal.getChildAt(0) as RadioButton
            radioButton.isChecked = true
            radioButton.isSelected = true
        } catch (exception: Exception) {
            Log.e("ExportDialogFragment", "error: cannot find any radio group with radio buttons")
        }
    }

    /**
     * The parameters shadow the fields of the same names. Clearing happens before each listener is
     * attached, so clearCheck triggers no callback.
     */
    private fun setRadioGroupProperties(
        radioGroup: RadioGroup,
        radioGroupListener: RadioGroup.OnCheckedChangeListener,
        radioGroupExt: RadioGroup,
        radioGroupExtListener: RadioGroup.OnCheckedChangeListener
    ) {
        radioGroup.orientation = RadioGroup.VERTICAL
        radioGroup.clearCheck()
        radioGroup.setOnCheckedChangeListener(radioGroupListener)
        radioGroupExt.orientation = RadioGroup.VERTICAL
        radioGroupExt.clearCheck()
        radioGroupExt.setOnCheckedChangeListener(radioGroupExtListener)
    }

    /**
     * Shows the wallet chooser only when wallets exist. A non-empty instrument id hides it
     * regardless, since that export path takes no wallet.
     */
    private fun handleWalletTypeVisibility() {
        val mobiquityUserWalletList: List<MobiquityUserWallet> =
            MoneyPlatformDataManager.getMobiquityUserWalletList()
        if (mobiquityUserWalletList.isNotEmpty()) {
            walletsLayout.visibility = View.VISIBLE
        } else {
            walletsLayout.visibility = View.GONE
        }
        val accountDependency = AccountSDK.accountDependency!!
        if (accountDependency.instrumentId.isNotEmpty()) {
            walletsLayout.visibility = View.GONE
        }
    }

    /**
     * Splits the wallet list into two columns. When the size divides evenly by
     * AccountConstants.WALLET_COLUMN, the split is at walletSize / 2. Otherwise the first column
     * takes one extra. For example, with 5 wallets in the else branch, the first column gets
     * indexes 0..2 and the second gets 3..4. With 0 wallets, both sublists are empty. Each branch
     * re-reads the list and expects the same size as walletSize.
     */
    private fun setWalletDetailList() {
        val walletSize = MoneyPlatformDataManager.getMobiquityUserWalletList().size
        val firstHalfWallet: List<MobiquityUserWallet>
        val secondHalfWallet: List<MobiquityUserWallet>
        if (walletSize % AccountConstants.WALLET_COLUMN == 0) {
            // All List has equal number of list items
            firstHalfWallet =
                MoneyPlatformDataManager.getMobiquityUserWalletList().subList(0, walletSize / 2)
            secondHalfWallet =
                MoneyPlatformDataManager.getMobiquityUserWalletList().subList(walletSize / 2, walletSize)
        } else {
            // Second List has less number of list items
            firstHalfWallet =
                MoneyPlatformDataManager.getMobiquityUserWalletList().subList(0, (walletSize / 2) + 1)
            secondHalfWallet =
                MoneyPlatformDataManager.getMobiquityUserWalletList().subList((walletSize / 2) + 1, walletSize)
        }
        if (firstHalfWallet.isNotEmpty()) {
            for (mobiquityUserWallet in firstHalfWallet) {
                setRadioDetails(radioGroup, mobiquityUserWallet)
            }
        }
        if (secondHalfWallet.isNotEmpty()) {
            for (mobiquityUserWallet in secondHalfWallet) {
                setRadioDetails(radioGroupExt, mobiquityUserWallet)
            }
        }
    }

    /**
     * Adds one styled button per wallet, labelled as name, " - ", currency short name. The id is
     * the concatenation of walletTypeId and walletCurrencyCode parsed as an Int, so "12" + "34"
     * gives 1234. Non-digit text or a value beyond Int range throws NumberFormatException here. A
     * repeated pair gives the same id and replaces the earlier walletMap entry.
     */
    private fun setRadioDetails(radioGroupFinal: RadioGroup, it: MobiquityUserWallet) {
        val radioButton = RadioButton(requireContext())
        radioButton.text = it.walletName + " - " + it.walletCurrencyShortName
        radioButton.setTextColor(
            resources.getColor(
                R.color.exportstatement_unselected_tab_text
            )
        )
        radioButton.buttonDrawable = resources.getDrawable(
            R.drawable.exportstatement_radiobutton_selection
        )
        radioButton.setPadding(
            resources.getDimension(R.dimen.exportstatement_radiobutton_padding_left).toInt(),
            resources.getDimension(R.dimen.exportstatement_radiobutton_padding_top).toInt(),
            resources.getDimension(R.dimen.exportstatement_radiobutton_padding_left).toInt(),
            resources.getDimension(R.dimen.exportstatement_radiobutton_padding_top).toInt()
        )
        radioButton.id = Integer.parseInt(
            it.walletTypeId + it.walletCurrencyCode
        )
        walletMap[radioButton.id] = it
        radioGroupFinal.addView(radioButton)
    }

    /**
     * The listener of the other column is detached while it is cleared, so the clear does not call
     * back into this method, and then it is reattached. The checked wallet's type id and currency
     * code are then written into accountDependency. A missing map entry writes "".
     * handleExportClick later reads these values.
     */
    private fun onRadioButtonSelected(
        listener: RadioGroup.OnCheckedChangeListener,
        radioGroup: RadioGroup,
        incomingRadioGroup: RadioGroup,
        checkedId: Int
    ) {
        radioGroup.setOnCheckedChangeListener(null)
        radioGroup.clearCheck()
        radioGroup.setOnCheckedChangeListener(listener)
        val selectedRadioButton = incomingRadioGroup.findViewById<RadioButton>(checkedId)
        // Writes the wallet only when the reported button is actually checked.
        if (selectedRadioButton.isChecked) {

            val accountDependency = AccountSDK.accountDependency
            if (accountDependency != null) {
                accountDependency.walletType = walletMap[checkedId]?.walletTypeId ?: "";
            }
            val accountDependency1 = AccountSDK.accountDependency
            if (accountDependency1 != null) {
                accountDependency1.currencyId = walletMap[checkedId]?.walletCurrencyCode ?: "";
            }
        }
    }

    /**
     * Only sets the font on the two format buttons. The selection itself is tracked by the
     * listener set in onViewCreated.
     */
    private fun setupRadioGroup() {
        val pdfRadio = customExportViewDialog.findViewById<RadioButton>(R.id.select_pdf)
        val excelRadio = customExportViewDialog.findViewById<RadioButton>(R.id.select_excel)
        pdfRadio.typeface = FontCache.get(LocaleHelper.getMediumFont(), requireContext())
        excelRadio.typeface = FontCache.get(LocaleHelper.getMediumFont(), requireContext())

    }

    /**
     * Each tab click updates isExportEnabled and re-runs this method. That re-installs the same
     * listeners and applies the styling and visibility for the new state, so repeated calls leave
     * one consistent state.
     */
    private fun setupExportToggle() {
        val exportTab = customExportViewDialog.findViewById<TextView>(R.id.export)
        val downloadTab = customExportViewDialog.findViewById<TextView>(R.id.download)

        exportTab.setOnClickListener {
            isExportEnabled = true
            setupExportToggle()
        }

        downloadTab.setOnClickListener {
            isExportEnabled = false
            setupExportToggle()
        }

        // Apply the current selection
        if (isExportEnabled) {
            enableExportTab()
        } else {
            enableDownloadTab()
        }
    }

    /**
     * Download mode. Hiding the email label and field only affects what is shown:
     * handleExportClick still reads the field's text and passes it along, but skips validating it.
     */
    private fun enableDownloadTab() {
        val exportTab = customExportViewDialog.findViewById<TextView>(R.id.export)
        val downloadTab = customExportViewDialog.findViewById<TextView>(R.id.download)

        // Left side (Export tab) effect
        exportTab.setBackgroundResource(R.drawable.export_left_disabled_bg)
        exportTab.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.exportstatement_cancel_button_color
            )
        )

        // Right side (Download tab) effect
        downloadTab.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        downloadTab.setBackgroundResource(R.drawable.export_right_active_bg)

        // Show the download button, hide the email controls
        val downloadButton = customExportViewDialog.findViewById<RoundButton>(R.id.download_button)
        downloadButton.visibility = View.VISIBLE
        val sendButton = customExportViewDialog.findViewById<RoundButton>(R.id.send)
        sendButton.visibility = View.GONE
        val emailLabel = customExportViewDialog.findViewById<TextViewTitleRegularMedium>(R.id.email_type_label)
        emailLabel.visibility = View.GONE
        val emailField = customExportViewDialog.findViewById<EdittextFloatingLabels>(R.id.email_address)
        emailField.visibility = View.GONE
    }

    /**
     * Email mode. This mirrors enableDownloadTab: the left tab is styled active, and the send
     * button and email inputs are shown.
     */
    private fun enableExportTab() {
        val exportTab = customExportViewDialog.findViewById<TextView>(R.id.export)
        val downloadTab = customExportViewDialog.findViewById<TextView>(R.id.download)

        // Left side (Export tab) effect
        exportTab.setBackgroundResource(R.drawable.export_left_active_bg)
        exportTab.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )

        // Right side (Download tab) effect
        downloadTab.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.exportstatement_cancel_button_color
            ))
        downloadTab.setBackgroundResource(R.drawable.export_right_disabled_bg)

        // Show the email controls, hide the download button
        val downloadButton = customExportViewDialog.findViewById<RoundButton>(R.id.download_button)
        downloadButton.visibility = View.GONE

        val sendButton = customExportViewDialog.findViewById<RoundButton>(R.id.send)
        sendButton.visibility = View.VISIBLE

        val emailLabel = customExportViewDialog.findViewById<TextViewTitleRegularMedium>(R.id.email_type_label)
        emailLabel.visibility = View.VISIBLE

        val emailField = customExportViewDialog.findViewById<EdittextFloatingLabels>(R.id.email_address)
        emailField.visibility = View.VISIBLE
    }

    /**
     * These only style the buttons. Send and cancel clicks are wired in onViewCreated through
     * onClick, while the download button gets its own listener in setupDownloadButton.
     */
    private fun setupButtons() {
        setUpCancelButton()
        setupSendButton()
        setupDownloadButton()
    }

    private fun setupSendButton() {
        val sendButton: RoundButton = customExportViewDialog.findViewById(R.id.send)
        sendButton.typeface = FontCache.get(LocaleHelper.getMediumFont(), context)
        sendButton.background =
            resources.getDrawable(R.drawable.exportstatement_send_background)
        sendButton.setRoundButtonTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
    }

    private fun setupDownloadButton() {
        val downloadButton: RoundButton =
            customExportViewDialog.findViewById(R.id.download_button)
        downloadButton.typeface =
            FontCache.get(LocaleHelper.getMediumFont(), context)
        downloadButton.background = resources.getDrawable(
            R.drawable.exportstatement_send_background
        )
        downloadButton.setRoundButtonTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )

        // When PermissionUtils reports write-storage access, the download export starts. Otherwise
        // a toast is shown and the permission is requested, and no export begins on this tap.
        downloadButton.setOnClickListener {
            if (PermissionUtils().checkPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                handleExportClick(ActionType.download.toString())
            } else {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.error_external_storage_permission),
                    Toast.LENGTH_SHORT
                ).show()
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    STORAGE_PERMISSION_REQUEST_CODE
                )
            }
        }
    }


    /**
     * Shows the error through Util.showCustomDialog on the activity and then dismisses this sheet.
     * Server-side errors therefore close the export dialog, unlike the no-internet case.
     */
    private fun showErrorDialog(title: String, description: String) {

        val dialogListener = ErrorDialogListener()

        val errorimage = resources.getDrawable(
            R.drawable.transaction_amount_error_icon
        )
        Util.showCustomDialog(
            description,
            errorimage,
            title,
            requireActivity(),
            dialogListener
        )

        dismiss()
    }

    /**
     * NoInternet errors keep the sheet open and show the inline error view with a retry button.
     * Any other error closes the sheet via showErrorDialog. That dialog shows serverError when it
     * is given, and a generic server description otherwise.
     */
    fun handleError(
        errorMsg: Throwable,
        serverError: String? = null
    ) {
        when (errorMsg) {
            is NetworkExceptionHandler.NoInternet -> {
                val title = resources.getString(R.string.common_internet_error_title)
                val description = resources.getString(R.string.common_internet_error_description)
                val errorDrawable = resources.getDrawable(R.drawable.commonerror_nointernet_icon, null)
                showCustomErrorview(title, description, errorDrawable, true)
            }

            else -> {
                when {
                    serverError != null -> {
                        val errorTitle = resources.getString(R.string.common_error_reason)
                        showErrorDialog(errorTitle, serverError)
                    }

                    else -> {
                        val errorTitle = resources.getString(R.string.common_error_reason)
                        val errorDescription = resources.getString(R.string.common_server_error_description)
                        showErrorDialog(errorTitle, errorDescription)
                    }
                }
            }
        }
    }

    /**
     * Styles the cancel button with the cancel background and text color. Its click is handled in
     * onClick.
     */
    private fun setUpCancelButton() {
        val sendButton: RoundButton = customExportViewDialog.findViewById(R.id.cancel)
        sendButton.typeface = FontCache.get(LocaleHelper.getMediumFont(), context)
        sendButton.background =
            resources.getDrawable(R.drawable.exportstatement_cancel_background)
        sendButton.setRoundButtonTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.exportstatement_cancel_button_color
            )
        )
    }

    /**
     * The view model is created here, so handleExportClick and downloadLink need this method to
     * have run first. The 6-month chip is highlighted and the others reset, matching the range
     * that defaultSelections sets further down.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        transactionsViewModel = TransactionsModule.createTransactionsViewModel()

        view.findViewById<TextView>(R.id.last_6_months).setOnClickListener(this)
        highlightView(view.findViewById(R.id.last_6_months))
        view.findViewById<TextView>(R.id.last_3_months).setOnClickListener(this)
        view.findViewById<TextView>(R.id.last_1_month).setOnClickListener(this)
        view.findViewById<TextView>(R.id.choose_custom).setOnClickListener(this)

        resetViews(
            arrayOf(
                view.findViewById(R.id.last_3_months),
                view.findViewById(R.id.last_1_month),
                view.findViewById(R.id.choose_custom)
            )
        )

        // formatType keeps the "pdf" default from defaultSelections until this group reports a
        // change.
        view.findViewById<RadioGroup>(R.id.format_type_selection_group)
            .setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.select_pdf -> formatType = FormatType.pdf.name
                    R.id.select_excel -> formatType = FormatType.csv.name
                }
            }

        // Opens DatePickerActivity for a result. The chosen dates come back through
        // onActivityResult under GET_DATES_REQUEST_CODE.
        view.findViewById<RelativeLayout>(R.id.date_layout)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivityForResult(
                        Intent(activity as Context, DatePickerActivity::class.java),
                        GET_DATES_REQUEST_CODE
                    )
                }
            })

        // A known user email is filled in and its input box disabled. Without one, the field is
        // enabled and starts empty.
        val emailAddress = view.findViewById<EdittextFloatingLabels>(R.id.email_address)
        if (PlatformDataManager.getMoneyUserInfo().email.isNullOrEmpty()) {
            emailAddress.isEnabled = true
            emailAddress.getInputBox().setText("")
        } else {
            emailAddress.getInputBox().setText(PlatformDataManager.getMoneyUserInfo()!!.email)
            emailAddress.getInputBox().isEnabled = false
        }

        // Called after the listeners are set, so the default range and format are in place before
        // any export can be requested.
        defaultSelections()
        view.findViewById<TextView>(R.id.send).setOnClickListener(this)
        view.findViewById<TextView>(R.id.cancel).setOnClickListener(this)
    }

    /**
     * Runs from onCreateView, before onViewCreated fills in the value. It sets the email hint,
     * colors, input type and padding, then starts in the unfocused look and toggles between the
     * two looks on focus changes.
     */
    fun setupEmailFieldUI() {
        val emailEditText =
            customExportViewDialog.findViewById<EdittextFloatingLabels>(R.id.email_address)

        emailEditText.setHint(resources.getString(R.string.account_email_address))
        emailEditText.setHintColor(R.color.export_statement_email_hint_color, R.color.export_statement_email_hint_color)

        emailEditText.setErrorTextColor(R.color.export_error_text_color)

        emailEditText.getInputBox().inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        emailEditText.getInputBox()
            .setTextSize(Utils.getDimensionSize(R.dimen.export_email_hint_size).toFloat())
        emailEditText.setEditTextBackground(
            resources.getDrawable(R.drawable.export_email_edittext_background)
        )

        val emailLayout =
            emailEditText.findViewById<TextInputLayout>(R.id.edittext_text_layout)
        emailEditText.clearFocus()
        emailLayout.setPadding(
            Utils.getDimensionSize(R.dimen.inputlayout_padding_left),
            Utils.getDimensionSize(R.dimen.inputlayout_padding_top),
            Utils.getDimensionSize(R.dimen.inputlayout_padding_right),
            Utils.getDimensionSize(R.dimen.inputlayout_padding_bottom)
        )
        showUiOnNonFocus(emailEditText)
        emailEditText.getInputBox()
            .onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showUiOnFocus(emailEditText)
                } else {
                    showUiOnNonFocus(emailEditText)
                }
            }
    }


    fun showUiOnNonFocus(mobileNumberEdittext: EdittextFloatingLabels) {
        mobileNumberEdittext.setEditTextBackground(
            resources.getDrawable(R.drawable.floating_edittext_default)
        )
        mobileNumberEdittext.setHintColor(
            R.color.floating_edittext_hint_textcolor,
            R.color.floating_edittext_hint_textcolor
        )
    }

    /**
     * Requests the soft keyboard implicitly for the input box. The default styling is applied
     * first, and the later calls then override it with the focused hint color and the success
     * background, which are the ones that remain.
     */
    fun showUiOnFocus(mobileNumberEdittext: EdittextFloatingLabels) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mobileNumberEdittext.getInputBox(), InputMethodManager.SHOW_IMPLICIT)
        mobileNumberEdittext.setEditTextBackground(
            resources.getDrawable(R.drawable.floating_edittext_default)
        )
        mobileNumberEdittext.setHintColor(
            R.color.floating_edittext_hint_textcolor,
            R.color.floating_edittext_hint_textcolor
        )
        mobileNumberEdittext.setHintColor(
            com.evdelia.mobiquityuilibrary.R.color.mobiquityuilibrary_edittext_focused_hint_color,
            com.evdelia.mobiquityuilibrary.R.color.mobiquityuilibrary_edittext_focused_hint_color
        )
        mobileNumberEdittext.setEditTextBackground(
            resources.getDrawable(
                R.drawable.floating_edittext_success,
            )
        )
    }

    /**
     * Each duration chip stores its month count and passes months times 30 to
     * Util.getOldMonthDate: 180 for six, 90 for three, 30 for one. toDate uses 0. The clicked chip
     * is highlighted, the other three are reset, and the custom date layout is hidden. All
     * branches dereference view with !!, so they need the view to exist.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.last_6_months -> {
                durationMonths = "6"
                fromDate = Util.getOldMonthDate(6 * 30)
                toDate = Util.getOldMonthDate(0)
                highlightView(v as TextView)
                resetViews(
                    arrayOf(
                        this@ExportDialogFragment.view!!.findViewById(R.id.last_3_months),
                        this@ExportDialogFragment.view!!.findViewById(R.id.last_1_month),
                        this@ExportDialogFragment.view!!.findViewById(R.id.choose_custom)
                    )
                )

                val relativeLayout =
                    this@ExportDialogFragment.view!!.findViewById<RelativeLayout>(R.id.date_layout)
                relativeLayout.visibility = View.GONE
            }

            R.id.last_3_months -> {
                durationMonths = "3"
                fromDate = Util.getOldMonthDate(3 * 30)
                toDate = Util.getOldMonthDate(0)
                highlightView(v as TextView)
                resetViews(
                    arrayOf(
                        this@ExportDialogFragment.view!!.findViewById(R.id.last_6_months),
                        this@ExportDialogFragment.view!!.findViewById(R.id.last_1_month),
                        this@ExportDialogFragment.view!!.findViewById(R.id.choose_custom)
                    )
                )
                val relativeLayout =
                    this@ExportDialogFragment.view!!.findViewById<RelativeLayout>(R.id.date_layout)
                relativeLayout.visibility = View.GONE
            }

            R.id.last_1_month -> {
                durationMonths = "1"
                fromDate = Util.getOldMonthDate(1 * 30)
                toDate = Util.getOldMonthDate(0)
                highlightView(v as TextView)
                resetViews(
                    arrayOf(
                        this@ExportDialogFragment.view!!.findViewById(R.id.last_6_months),
                        this@ExportDialogFragment.view!!.findViewById(R.id.last_3_months),
                        this@ExportDialogFragment.view!!.findViewById(R.id.choose_custom)
                    )
                )
                val relativeLayout =
                    this@ExportDialogFragment.view!!.findViewById<RelativeLayout>(R.id.date_layout)
                relativeLayout.visibility = View.GONE
            }

            R.id.choose_custom -> {
                this.handleCustomClick()
            }

            // The send view always exports by email. The download path is started from
            // setupDownloadButton instead.
            R.id.send -> {
                handleExportClick(ActionType.email.toString())
            }

            R.id.cancel -> {
                dismiss()
            }
        }

    }

    /**
     * While loading, the dialog cannot be cancelled and the progress overlay covers the content.
     * Passing false restores both.
     */
    fun showLoading(isLoading: Boolean) {
        dialog?.setCancelable(!isLoading)
        val view = customExportViewDialog.findViewById<RelativeLayout>(R.id.progressBarView)
        view.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * The action is saved before validation so a later retry can reuse it. Empty dates show a
     * toast and stop; an invalid email stops only in email mode. A non-empty instrument id selects
     * the bank-statement export without wallet type. Otherwise the transaction export uses the
     * wallet type and currency that wallet selection wrote into accountDependency. In both cases a
     * callback that wraps this fragment is registered with AccountSDK.
     */
    private fun handleExportClick(action: String) {
        this.action = action

        val emailAddress = customExportViewDialog.findViewById<EdittextFloatingLabels>(R.id.email_address)
        val emailText = emailAddress.inputBox.text.toString()

        if (fromDate.isEmpty() || toDate.isEmpty()) {
            Toast.makeText(requireContext(), resources.getString(R.string.error_date_selection), Toast.LENGTH_SHORT)
                .show()
            return
        }

        // Only validate email if in Export mode (isExportEnabled == true)
        if (isExportEnabled) {
            if (!Util.isEmailValid(emailText)) {
                emailAddress.showErrorText()
                emailAddress.setErrorText(resources.getString(R.string.error_email_field_empty))
                return
            } else {
                emailAddress.hideErrorText()
            }
        } else {
            emailAddress.hideErrorText()
        }

        showLoading(true)
        if (AccountSDK.accountDependency!!.instrumentId.isNotEmpty()) {
            transactionsViewModel.onBankStatementExportClicked(
                AccountSDK.accountDependency!!.instrumentId,
                fromDate,
                toDate,
                formatType,
                AccountSDK.accountDependency!!.currencyId,
                action,
                emailText
            )
        } else {
            transactionsViewModel.onExportTransactionClicked(
                fromDate,
                toDate,
                formatType,
                AccountSDK.accountDependency!!.currencyId,
                AccountSDK.accountDependency!!.walletType,
                action,
                emailText
            )
        }
        setTransactionsCallback()
    }

    private fun setTransactionsCallback() {
        AccountSDK.setTransactionsCallBack(ExportTransactionsCallback(this))
    }

    /**
     * Saves a response body into the external cache directory (File(dir, ".") names the directory
     * itself). It returns the file name on success, or "" on failure. The extension follows the
     * content type: exactly "application/pdf" gives .pdf, anything containing "csv" gives .csv,
     * and anything containing "xls" gives .xls. Any other type, including a null one whose text is
     * "null", returns "" without writing.
     */
    fun writeResponseBodyToDisk(body: ResponseBody): String {
        try {
            val destinationFolder = File(requireActivity().externalCacheDir, ".")
            destinationFolder.mkdirs()

            val fileName = when {
                // The name is the current epoch milliseconds, so a body saved at 1700000000000 ms
                // becomes "1700000000000.pdf".
                body.contentType().toString() == "application/pdf" -> System.currentTimeMillis()
                    .toString() + ".pdf"

                body.contentType().toString().contains("csv") -> System.currentTimeMillis()
                    .toString() + ".csv"

                body.contentType().toString().contains("xls") -> System.currentTimeMillis()
                    .toString() + ".xls"

                else -> ""
            }
            if (fileName == "") {
                return ""
            }

            val destinationFile = File(destinationFolder, fileName)

            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            try {
                val fileReader = ByteArray(4096)

                // contentLength() may be -1 when the length is unknown, and it is only used in the
                // progress log.
                val fileSize = body.contentLength()
                var fileSizeDownloaded: Long = 0

                inputStream = body.byteStream()
                outputStream = FileOutputStream(destinationFile)

                // Copies in 4096-byte chunks until read returns -1. The finally block closes both
                // streams whether the copy succeeds or throws.
                while (true) {
                    val read = inputStream.read(fileReader)

                    if (read == -1) {
                        break
                    }

                    outputStream.write(fileReader, 0, read)

                    fileSizeDownloaded += read.toLong()

                    Log.d("ExportDialogFragment", "file download: $fileSizeDownloaded of $fileSize")
                }

                outputStream.flush()

                return fileName
            } catch (e: IOException) {
                Log.d("ExportDialogFragment", "Error : $e")
                return ""
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            Log.d("ExportDialogFragment", "Error : $e")
            return ""
        }
    }


    /**
     * Runs on an IO coroutine from onActivityResult. It copies the cached source, a Uri stored in
     * the host activity's extras under EXTRA_URI, into the document the user picked
     * (intentData.data) in 4 KB chunks. The cache file is deleted and the dialog dismissed
     * afterwards, even if copying failed or no source Uri was present.
     */
    private fun writeDocumentFile(intentData: Intent) {
        try {
            val targetUri = (activity?.intent?.extras?.get(EXTRA_URI))

            if (targetUri is Uri) {
                val file = targetUri
                var inputStream: InputStream? = null
                var outputStream: OutputStream? = null
                try {
                    val buff = ByteArray(4 * 1024)
                    inputStream = context!!.contentResolver.openInputStream(file)
                    outputStream =
                        context!!.contentResolver.openOutputStream(intentData.data!!)
                    while (true) {
                        val read = inputStream?.read(buff)

                        if (read == -1) {
                            break
                        }

                        if (outputStream != null) {
                            outputStream.write(buff, 0, read!!)
                        }
                    }
                    outputStream?.flush()
                } catch (e: IOException) {
                    Log.d("ExportDialogFragment", "Error : $e")
                } finally {
                    inputStream?.close()
                    outputStream?.close()
                }
            }
        } catch (e: IOException) {
            Log.d("ExportDialogFragment", "Error : $e")
        }
        deleteCacheFile()
    }

    /**
     * With the no-internet flag, the error view's button becomes a retry that hides the view and
     * re-runs handleExportClick with the stored action. Without it, the button becomes a dismiss
     * that only hides the view. The image is replaced only when a drawable is given.
     */
    private fun showCustomErrorview(
        title: String,
        description: String,
        drawableRes: Drawable?,
        isNoInternetError: Boolean = false
    ) {
        val errorView =
            customExportViewDialog.findViewById<MobiquityErrorView>(R.id.orderfilter_error_layout)
        errorView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
        val errorButton =
            errorView.findViewById<RoundButton>(R.id.mobiquityerror_view_actionbutton)

        if (isNoInternetError) {
            errorButton.visibility = View.VISIBLE
            errorButton.text = resources.getString(R.string.retry_label)
            errorButton.setOnClickListener {
                errorView.visibility = View.GONE
                handleExportClick(action!!)
            }
        } else {
            errorButton.visibility = View.VISIBLE
            errorButton.text = resources.getString(R.string.dismiss_label)
            errorButton.setOnClickListener {
                errorView.visibility = View.GONE
            }
        }

        if (drawableRes != null)
            errorView.setErrorImageDrawable(drawableRes)
        errorView.setErrorDescriptionText(description)
        errorView.setErrorTitleText(title)
    }

    /**
     * Rebuilds the link against the core base URL before downloading. Only the path is used, with
     * its leading "/" dropped. A link whose path is /files/a.pdf becomes the base URL immediately
     * followed by files/a.pdf, and any query string is discarded. An empty link shows a toast
     * instead.
     */
    fun downloadLink(docLink: String) {
        if (docLink.isNotEmpty()) {
            val docUrl = docLink.toUri()
            transactionsViewModel.onFileDownload(CoreSDK.getInstance().getBaseUrl() + docUrl.path?.subSequence(
                1,
                docUrl.path?.length!!
            ))
        } else {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.error_empty_doc_link),
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * Switches to a custom range. The date layout is shown and both dates are cleared, so export
     * is blocked with the date-selection toast until the picker returns a range.
     */
    private fun handleCustomClick() {
        highlightView(this@ExportDialogFragment.view!!.findViewById(R.id.choose_custom))
        resetViews(
            arrayOf(
                this@ExportDialogFragment.view!!.findViewById(R.id.last_6_months),
                this@ExportDialogFragment.view!!.findViewById(R.id.last_3_months),
                this@ExportDialogFragment.view!!.findViewById(R.id.last_1_month),
            )
        )
        val relativeLayout =
            this@ExportDialogFragment.view!!.findViewById<RelativeLayout>(R.id.date_layout)
        relativeLayout.visibility = View.VISIBLE

        // reset previous dates
        this@ExportDialogFragment.view!!.findViewById<TextView>(R.id.from_date)
            .text = resources.getString(R.string.date_placeholder)
        this@ExportDialogFragment.view!!.findViewById<TextView>(R.id.to_date)
            .text = resources.getString(R.string.date_placeholder)
        toDate = ""
        fromDate = ""
    }

    /**
     * The selected look tints the chip background with the theme's primary color using SRC_IN,
     * which keeps the drawable's shape but replaces its color, and uses white text.
     */
    private fun highlightView(view: TextView) {
        view.background =
            resources.getDrawable(R.drawable.export_time_background)
        view.background.setColorFilter(
            ColorUtils.getInstance().getPrimaryColor(requireContext()), PorterDuff.Mode.SRC_IN
        )
        view.setTextColor(resources.getColor(R.color.white))
    }

    private fun resetView(view: TextView) {
        view.background =
            resources.getDrawable(
                R.drawable.export_time_outline
            )
        view.setTextColor(resources.getColor(R.color.text))
    }

    private fun resetViews(views: Array<TextView>) {
        for (i in views) {
            resetView(i)
        }
    }

    /**
     * There are three outcomes. A successful date pick fills the labels from the display extras
     * (read with the key names as written) and stores server-format dates. A successful save
     * copies the file on Dispatchers.IO, or only deletes the cache when no data came back. Any
     * other result deletes the cache only when the host activity's intent has extras. The file
     * work runs off the main thread.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == GET_DATES_REQUEST_CODE) {
            this@ExportDialogFragment.view!!.findViewById<TextView>(R.id.from_date)
                .text =
                data!!.getStringExtra("from_display_date")
            fromDate = Util.getServerDateFormat(data.getStringExtra("from_date"))
            this@ExportDialogFragment.view!!.findViewById<TextView>(R.id.to_date)
                .text = data.getStringExtra("to_dispaly_date")
            toDate = Util.getServerDateFormat(data.getStringExtra("to_date"))
            // A custom range replaces any chip duration, so the month count is cleared.
            durationMonths = ""
        } else if (resultCode == Activity.RESULT_OK && requestCode == WRITE_FILE_REQUEST_CODE) {
            if (null != data) {
                GlobalScope.launch(Dispatchers.IO) {
                    writeDocumentFile(data)
                }
            } else {
                GlobalScope.launch(Dispatchers.IO) {
                    deleteCacheFile()
                }
            }
        } else {
            if (activity?.intent?.extras != null) {
                GlobalScope.launch(Dispatchers.IO) {
                    deleteCacheFile()
                }
            }
        }
    }

    /**
     * Reads the cached file name from the host activity's extras under EXTRA_FILE_NAME and deletes
     * that file from the external cache directory. This is the same folder writeResponseBodyToDisk
     * writes to. A missing file is skipped. The dialog is dismissed afterwards in every case that
     * reaches the end.
     */
    private fun deleteCacheFile() {
        try {
            val extras = activity?.intent?.extras
            if (extras != null) {
                val targetUri = extras.get(EXTRA_FILE_NAME)
                val fileName = targetUri as String
                val file = File(requireActivity().externalCacheDir, fileName)
                if (file.exists()) {
                    if (file.delete()) Log.d("ExportDialogFragment", "deleteCacheFile: Success")
                    else Log.d("ExportDialogFragment", "deleteCacheFile: Fail")
                }
            }
        } catch (e: IOException) {
            Log.d("ExportDialogFragment", "Error : $e")
            dismissDialog()
        }
        dismissDialog()
    }

    /**
     * deleteCacheFile runs on an IO coroutine, so dismiss is posted to the Main dispatcher, where
     * fragment operations must run.
     */
    private fun dismissDialog() {
        run {
            //Dismissing dialog.
            GlobalScope.launch(Dispatchers.Main) {
                dismiss()
            }
        }
    }

    /**
     * The defaults are 180 for the range passed to Util.getOldMonthDate, 0 for the end date, and
     * "pdf", which equals FormatType.pdf.name. They match the 6-month chip that onViewCreated
     * highlights.
     */
    private fun defaultSelections() {
        fromDate = Util.getOldMonthDate(6 * 30)
        toDate = Util.getOldMonthDate(0)
        durationMonths = "6"
        formatType = "pdf"
    }

    /**
     * The title string is taken from the CoreSDK context's resources, while the other styling uses
     * this fragment's resources. The close icon dismisses the dialog, and the from/to date labels
     * get the calendar label color.
     */
    private fun setupToolbar() {
        val exportToolBar =
            customExportViewDialog.findViewById<CustomToolBar>(R.id.export_title)
        val coreSDK = CoreSDK.getInstance()
        val context = coreSDK.getContext()
        exportToolBar.setTitleText(context.resources.getString(R.string.account_statement_text))
        exportToolBar.setTextSize(
            Utils.getDimensionSize(R.dimen._14sdp).toFloat()
        )
        exportToolBar.setTitleTextColor(
            resources.getColor(
                R.color.exportstatement_title_label_color,
                null
            )
        )
        exportToolBar.isTextAlignmentCenter(true)
        exportToolBar.setToolbarIcon(
            resources.getDrawable(R.drawable.exportstatement_close, null)
        )
        exportToolBar.setToobarColor(
            resources.getColor(
                R.color.white,
                null
            )
        )
        exportToolBar.getToolbarImageView().setOnClickListener { dismiss() }
        val fromDateLabel =
            customExportViewDialog.findViewById<RegularTextView>(R.id.transactionfilter_from_label)
        fromDateLabel.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.export_statement_calanderdate_label
            )
        )
        val toDateLabel =
            customExportViewDialog.findViewById<RegularTextView>(R.id.transactionfilter_to_label)
        toDateLabel.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.export_statement_calanderdate_label
            )
        )
    }
}
