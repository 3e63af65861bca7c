/*
 * Holds shared helpers for a wallet UI. Most of them build on getNormalMultiCurrency, which
 * filters the wallet list from MoneyPlatformDataManager down to wallets whose type id equals
 * CoreSDK's normalWalletTypeId and puts the provider-currency wallet first. That filtered list
 * feeds the currency picker sheet, the default wallet and position lookups. The list is rebuilt on
 * every call, so a position from getWalletPosition matches the picker only while the source wallet
 * list stays unchanged. Other helpers map service codes and debit/credit markers to drawables and
 * localized strings through CoreSDK's context, build year lists for pickers, reformat date strings
 * and show a confirmation sheet.
 */
package com.evdelia.mobiquityuilibrary.genericutils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityuilibrary.R
import com.evdelia.mobiquityuilibrary.dialog.BottomSheetDialogButton
import com.evdelia.mobiquityuilibrary.dialog.DialogConfirmationBottomSheet
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.mobiquityuilibrary.multicurrency.MulticurrencyAdapter
import com.evdelia.mobiquityuilibrary.multicurrency.MulticurrencyFlowCallBack
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MoneyUserCurrencyDetails
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.uisdk.imageview.CustomImageview
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Shared helpers for wallets, currencies, dates, service labels and bottom sheets
 */
object Genericutils {

    /**
     * These two mutable year counts are global state on the object; no method here reads or writes
     * either of them, so callers set them and read them back.
     */
    var dateOfBirthNumberOfYears: Int = 0
    var expiryDateNumberOfYears: Int = 0

    /**
     * Method to open multi currency bottom sheet dialog
     * @param context context
     * @param multicurrencyFlowCallBack mccallback
     * @param defaultPosition default position
     */
    fun openMultiCurrencyBottomSheet(
        context: Context,
        multicurrencyFlowCallBack: MulticurrencyFlowCallBack,
        defaultPosition: Int
    ) {
        // The view is inflated with no parent, so its root layout params take effect only once
        // setContentView attaches it to the dialog.
        val view =
            LayoutInflater.from(context).inflate(R.layout.multicurrency_bottomsheet_layout, null)
        val bottomSheetDialog =
            BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        // Being cancelable lets the user close the sheet by back press or an outside tap; this
        // method fires no callback on that path.
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(view)
        // The adapter gets the dialog and the callback, so it can act on the sheet as well as the
        // close icon below.
        val adapter = MulticurrencyAdapter(context, multicurrencyFlowCallBack, bottomSheetDialog)
        val recyclerView = view.findViewById<RecyclerView>(R.id.choosecurrencyRecyclerView)
        val imageview = view.findViewById<CustomImageview>(R.id.choosecurrency_title_image)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // The list is built fresh here, and defaultPosition indexes into it; a value from
        // getWalletPosition fits because that method walks the same filtered order.
        adapter.setCurrencyList(getNormalMultiCurrency(), defaultPosition)
        // The title image works as the close control; tapping it only dismisses the sheet.
        imageview.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        // The sheet is shown last, after the adapter, list and close listener are all in place.
        bottomSheetDialog.show()
    }

    /**
     * Adds a copy of the wallet to the list if it is a normal wallet;
     * the wallet in the user's provider currency goes first
     * @param wallet mobiquity wallet
     * @param mobiquityUserWalletList list of mobiquity wallet
     */
    private fun getCurrencyListBasedonNormalWallets(
        wallet: MobiquityUserWallet,
        mobiquityUserWalletList: ArrayList<MobiquityUserWallet>
    ) {
        val coreSDK = CoreSDK.getInstance()
        // Wallets of any other type id are skipped and leave the list unchanged.
        if (coreSDK.normalWalletTypeId.equals(wallet.walletTypeId)) {
            // A new instance keeps list entries as separate objects from those
            // MoneyPlatformDataManager returns; only the nine fields below are copied, and any
            // others keep their defaults.
            val mobiquityUserWallet = MobiquityUserWallet()
            mobiquityUserWallet.run {
                walletCurrencyName = wallet.walletCurrencyName
                walletCurrencyShortName = wallet.walletCurrencyShortName
                walletCurrencySymbol = wallet.walletCurrencySymbol
                walletBalance = wallet.walletBalance
                walletName = wallet.walletName
                walletCurrencyCode = wallet.walletCurrencyCode
                walletTypeId = wallet.walletTypeId
                walletFicAmount = wallet.walletFicAmount
                walletFrozenAmount = wallet.walletFrozenAmount
            }
            // A wallet whose currency code equals the user's provider id is inserted at index 0.
            // With several matches, each later one goes ahead of the earlier: A(match), B,
            // C(match) gives [A], then [A,B], then [C,A,B].
            if (wallet.walletCurrencyCode == PlatformDataManager.getMoneyUserInfo().userProviderId) {
                mobiquityUserWalletList.add(0, mobiquityUserWallet)
            } else {
                mobiquityUserWalletList.add(mobiquityUserWallet)
            }
        }
    }

    /**
     * Method to get multi currency normal currency returns array list
     */
    fun getNormalMultiCurrency(): ArrayList<MobiquityUserWallet> {
        val list = arrayListOf<MobiquityUserWallet>()
        // The emptiness check only skips the loop, so an empty source yields an empty list. The
        // source list is fetched twice.
        if (MoneyPlatformDataManager.getMobiquityUserWalletList().isNotEmpty()) {
            for (wallet in MoneyPlatformDataManager.getMobiquityUserWalletList()) {
                getCurrencyListBasedonNormalWallets(wallet, list)
            }
        }
        // Each call returns a new list, so a caller that changes it does not affect other callers.
        return list
    }

    /**
     * Method to set multi currency text
     * @param mobiquityUserWallet mobiquitywallet
     * @param inputamountAmountEdittext edittext
     * @param targetWallet wallet
     */
    fun setSelectedWallet(
        mobiquityUserWallet: MobiquityUserWallet,
        inputamountAmountEdittext: EdittextAmountMultiCurrency,
        targetWallet: MobiquityUserWallet
    ) {
        // The field's name label and prefix symbol are updated first; then the same wallet data is
        // copied into targetWallet.
        inputamountAmountEdittext.setMultiCurrencyNameLabelText(mobiquityUserWallet.walletCurrencyShortName)
        inputamountAmountEdittext
            .setPrefixCurrencySymbolTextView(mobiquityUserWallet.walletCurrencySymbol)
        val coreSDK = CoreSDK.getInstance()
        // The label is the localized hint followed by the currency name in parentheses, e.g. hint
        // "Amount" and name "Euro" give "Amount (Euro)". It is read through CoreSDK's context, not
        // the field's.
        inputamountAmountEdittext
            .setMultiCurrencyAmountLabelText(
                coreSDK.context.resources.getString(R.string.multicurrency_amount_hint) +
                        " (" + mobiquityUserWallet.walletCurrencyName + ")"
            )
        // targetWallet is changed in place, so the caller's own object carries the selection and
        // no new wallet is returned.
        targetWallet.run {
            walletName = mobiquityUserWallet.walletName
            walletCurrencyShortName = mobiquityUserWallet.walletCurrencyShortName
            walletCurrencySymbol = mobiquityUserWallet.walletCurrencySymbol
            walletCurrencyName = mobiquityUserWallet.walletCurrencyName
            walletCurrencyCode = mobiquityUserWallet.walletCurrencyCode
            walletBalance = mobiquityUserWallet.walletBalance
            walletFicAmount = mobiquityUserWallet.walletFicAmount
            walletFrozenAmount = mobiquityUserWallet.walletFrozenAmount
            walletTypeId = mobiquityUserWallet.walletTypeId
        }
    }

    /**
     * Method to get default wallet
     */
    fun setInitialWalletValue(): MobiquityUserWallet {
        // The result is always a new object, never an element of the wallet list.
        val mobiquityUserWallet = MobiquityUserWallet()
        val getNormalMultiCurrency = getNormalMultiCurrency()

        // The first normal wallet is copied. Because of the ordering in
        // getCurrencyListBasedonNormalWallets, this is the provider-currency wallet whenever one
        // exists.
        when (getNormalMultiCurrency.isNotEmpty()) {
            true -> {
                mobiquityUserWallet.run {
                    walletTypeId = getNormalMultiCurrency[0].walletTypeId
                    walletCurrencySymbol = getNormalMultiCurrency[0].walletCurrencySymbol
                    walletCurrencyName = getNormalMultiCurrency[0].walletCurrencyName
                    walletCurrencyCode = getNormalMultiCurrency[0].walletCurrencyCode
                    walletFrozenAmount = getNormalMultiCurrency[0].walletFrozenAmount
                    walletFicAmount = getNormalMultiCurrency[0].walletFicAmount
                    walletBalance = getNormalMultiCurrency[0].walletBalance
                    walletCurrencyShortName = getNormalMultiCurrency[0].walletCurrencyShortName
                    walletName = getNormalMultiCurrency[0].walletName
                }
            }
            // With no normal wallets, a placeholder is built from the currency details entry whose
            // code equals userProviderId. Its type id comes from userPayId and its name is empty;
            // balance and amount fields keep their defaults.
            false -> {
                val mobiquityCurrencyList = MoneyPlatformDataManager.getMoneyUserCurrencyDetails()
                val mobiquityWalletList = mobiquityCurrencyList.firstOrNull { currency ->
                    currency.currencyCode == PlatformDataManager.getMoneyUserInfo().userProviderId
                }
                mobiquityUserWallet.run {
                    walletTypeId = PlatformDataManager.getMoneyUserInfo().userPayId
                    // If no currency detail has the provider code, the !! throws a
                    // NullPointerException.
                    walletCurrencySymbol = mobiquityWalletList!!.currencySymbol
                    walletCurrencyName = mobiquityWalletList.currencyName
                    walletCurrencyCode = mobiquityWalletList.currencyCode
                    walletCurrencyShortName = mobiquityWalletList.currencyNameShort
                    walletName = ""
                }
            }
        }
        return mobiquityUserWallet
    }

    /**
     * Method to get user wallet model
     * @param currencyCode currency code
     * @param instrumentId wallet type id
     */
    fun getUserWalletModel(currencyCode: String, instrumentId: String): MobiquityUserWallet? {
        // This searches the full wallet list, not only normal wallets. Both currency code and type
        // id must match; the first match is returned, or null when none matches.
        return MoneyPlatformDataManager.getMobiquityUserWalletList().filter { wallet ->
            wallet.walletCurrencyCode == currencyCode && wallet.walletTypeId == instrumentId
        }.firstOrNull()
    }

    /**
     * Method to get currency details
     * @param currencyCode currency codes
     */
    fun getCurrencyDetails(currencyCode: String): MoneyUserCurrencyDetails {
        val list =
            MoneyPlatformDataManager.getMoneyUserCurrencyDetails().filter { currenciesDetails ->
                currenciesDetails.currencyCode == currencyCode
            }
        // With no matching code, the first currency detail is returned instead. If the details
        // list itself is empty, the index throws IndexOutOfBoundsException.
        return if (list.isNotEmpty()) {
            list[0]
        } else {
            MoneyPlatformDataManager.getMoneyUserCurrencyDetails()[0]
        }
    }

    /**
     * Method to get wallet position
     * @param currencyCode currency codes
     * @param walletId wallet id
     */
    fun getWalletPosition(currencyCode: String, walletId: String): Int {
        // The default of 0 means a lookup with no match looks the same as a match on the first
        // entry.
        var position = 0
        // getNormalMultiCurrency rebuilds the list on each access here, and the loop keeps the
        // last matching index. For [EUR normal, USD normal], USD with the matching type id gives
        // 1; an unknown code gives 0.
        for (i in getNormalMultiCurrency().indices) {
            if (getNormalMultiCurrency()[i].walletCurrencyCode == currencyCode) {
                if (getNormalMultiCurrency()[i].walletTypeId == walletId) {
                    position = i
                }
            }
        }
        return position
    }

    /**
     * Method to get the past years, starting minYear years back, oldest first
     * @param maxYear number of years
     * @param minYear years to skip back from the current year
     */
    fun getLastNYears(maxYear: Int, minYear: Int): List<String> {
        val dateList = ArrayList<String>()
        // A maxYear of zero or less leaves the list empty.
        for (i in 0 until maxYear) {
            // A new Calendar is made each pass because add changes it in place; reusing one would
            // pile the offsets up.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.YEAR, -i - minYear)
            val date = calendar.get(Calendar.YEAR)
            dateList.add(date.toString())
        }
        // Years are produced newest first and then reversed. With current year Y, maxYear 3 and
        // minYear 18, the loop gives Y-18, Y-19, Y-20 and the result is [Y-20, Y-19, Y-18].
        dateList.reverse()
        return dateList
    }

    /**
     * Method to get the coming years, starting minYear years ahead, latest first
     * @param maxYear number of years
     * @param minYear years to skip ahead from the current year
     */
    fun getNextNYears(maxYear: Int, minYear: Int): List<String> {
        val dateList = ArrayList<String>()
        for (i in 0 until maxYear) {
            val calendar = Calendar.getInstance()
            // For maxYear 3 and minYear 1, the loop gives Y+1, Y+2, Y+3.
            calendar.add(Calendar.YEAR, i + minYear)
            val date = calendar.get(Calendar.YEAR)
            dateList.add(date.toString())
        }
        // Reversing puts the latest year first, e.g. [Y+3, Y+2, Y+1], the opposite order to
        // getLastNYears.
        dateList.reverse()
        return dateList
    }

    /**
     * Method to get formatted date
     * @param date date
     * @param actualFormat current format
     * @param requiredFormat required format
     */
    fun getFormattedDate(date: String, actualFormat: String, requiredFormat: String): String {
        // Both formatters use the default locale, so text fields such as MMM are parsed and
        // printed in the device language. They are built per call, so none is shared across
        // threads.
        val currentFormaterDate = SimpleDateFormat(actualFormat, Locale.getDefault())
        val requiredFormatterDate = SimpleDateFormat(requiredFormat, Locale.getDefault())
        // parse throws ParseException when the start of the string does not fit actualFormat.
        // Reformatting "yyyy-MM-dd" to "dd/MM/yyyy" only reorders the same fields.
        val yourDate = currentFormaterDate.parse(date)
        return requiredFormatterDate.format(yourDate!!)
    }

    /**
     * Method to get service icon
     * @param serviceCode service code
     * @param transactionType transaction type
     */
    fun getServiceIcon(serviceCode: String, transactionType: String = ""): Int {
        // Several codes share one icon. The P2P family picks send or request from transactionType,
        // and unknown codes get the debit or credit icon. With the default empty transactionType,
        // P2P codes give the request icon and unknown codes the credit icon.
        return when (serviceCode) {
            "CASHIN" -> R.drawable.mobiquity_service_depositcash_icon
            "CASHOUT" -> R.drawable.mobiquity_service_withdrawcash_icon
            "C2C" -> R.drawable.mobiquity_service_transaferstock_icon
            "CWBREQ" -> R.drawable.mobiquity_service_transfer_bank_icon
            "CBWREQ" -> R.drawable.mobiquity_service_add_money_icon
            "INVC2C" -> R.drawable.mobiquity_service_recallstock_icon
            "CTMMOREQ" -> R.drawable.mobiquity_service_recahrge_icon
            "COUTBYCODE" -> R.drawable.mobiquity_service_withdrawcash_icon
            "BILLPAY" -> R.drawable.mobiquity_service_billpay_icon
            "MERCREFUND" -> R.drawable.mobiquity_service_refund_icon
            "MERCHPAYOAP",
            "MERCHPAY" -> R.drawable.mobiquity_service_pay_merchant
            "CASHINOTHR" -> R.drawable.mobiquity_service_depositcash_icon
            "CCASHOUT" -> R.drawable.mobiquity_service_withdrawcash_icon
            "RC" -> R.drawable.mobiquity_service_recahrge_icon
            "IWMT" -> R.drawable.mobiquity_service_interwallet_icon
            "P2PNONREG",
            "P2POTF",
            "P2P" -> {
                getSendMoneyIcon(transactionType)
            }
            else -> {
                getAdditionalServicesIcon(transactionType)
            }
        }
    }

    /**
     * Method to get service name
     * @param serviceCode service code
     * @param transactionType transaction type
     */
    fun getServiceName(serviceCode: String, transactionType: String = ""): String {
        // transactionType is not read here. An unknown code is returned as the label itself, and
        // each known branch resolves its string through CoreSDK's context at call time.
        return when (serviceCode) {
            "CASHIN" -> CoreSDK.getInstance().context
                .getString(R.string.transactionwallet_service_depositcash_text)
            "CASHOUT" -> CoreSDK.getInstance().context
                .getString(R.string.transactionwallet_service_withdrawcash_text)
            "CTMMOREQ" -> CoreSDK.getInstance().context
                .getString(R.string.orderhistory_recharge_text)
            "COUTBYCODE" -> CoreSDK.getInstance().context
                .getString(R.string.transactionwallet_service_withdrawcash_text)
            "C2C" -> CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_stock_transfer_text)
            "BILLPAY" -> CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_billpay_text)
            "MERCHPAY",
            "MERCHPAYOAP" -> CoreSDK.getInstance().context
                .getString(R.string.orderhistory_paymerchant_text)
            "P2P",
            "P2POTF",
            "P2PNONREG" -> CoreSDK.getInstance().context
                .getString(R.string.transactionwallet_service_sendmoney_text)
            "RC" -> CoreSDK.getInstance().context
                .getString(R.string.orderhistory_recharge_text)
            "CCASHOUT" -> CoreSDK.getInstance().context
                .getString(R.string.transactionwallet_service_withdrawcash_text)
            "MERCREFUND" -> CoreSDK.getInstance().context
                .getString(R.string.transactionwallet_service_refund_text)
            "IWMT" -> CoreSDK.getInstance().context
                .getString(R.string.transactionwallet_service_iwmt_text)
            "INVC2C" -> CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_recall_stock_text)
            "CBWREQ" -> CoreSDK.getInstance().context
                .getString(R.string.orderhistory_bw_text)
            "CWBREQ" -> CoreSDK.getInstance().context
                .getString(R.string.orderhistory_wb_text)
            "CASHINOTHR" -> CoreSDK.getInstance().context
                .getString(R.string.transactionwallet_service_depositcash_text)
            else -> {
                serviceCode
            }
        }
    }

    /**
     * Method to get service name title
     * @param serviceCode service code
     * @param transactionType transaction type
     */
    fun getServiceNameTitle(serviceCode: String, transactionType: String = ""): String {
        // Unlike getServiceName, P2P codes and unknown codes both end up as money sent or money
        // received, depending on transactionType; the default empty value gives money received.
        return when (serviceCode) {
            "CASHIN" -> CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_cashin_deposit_text)
            "CASHOUT" -> CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_cashout_withdraw_text)
            "CTMMOREQ" -> CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_mobilerecharge_text)
            "COUTBYCODE" -> CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_cashout_withdraw_text)
            "C2C" -> CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_stock_transfer_text)
            "BILLPAY" -> CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_billpay_text)
            "MERCHPAY",
            "MERCHPAYOAP" -> CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_merchantpayment_text)
            "RC" -> CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_mobilerecharge_text)
            "CCASHOUT" -> CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_cashout_withdraw_text)
            "MERCREFUND" -> CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_refund_money_text)
            "IWMT" -> CoreSDK.getInstance().context
                .getString(R.string.transactionwallet_service_iwmt_text)
            "INVC2C" -> CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_recall_stock_text)
            "CBWREQ" -> CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_banktowallet_text)
            "CWBREQ" -> CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_wallettobank_text)
            "P2P",
            "P2POTF",
            "P2PNONREG" -> {
                getAdditionalServicesTitle(transactionType)
            }
            "CASHINOTHR" -> CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_cashin_deposit_text)
            else -> {
                getAdditionalServicesTitle(transactionType)
            }
        }
    }

    /**
     * Method to get Additional charges title
     * @param transactionType transaction type
     * @param entryType entry type
     */
    fun getAdditionalChargesTitle(transactionType: String = "", entryType: String = ""): String {
        // Each pair of codes ending in P and R shares one label. Anything unmatched falls back to
        // the sent or received title taken from entryType, so two empty arguments give the
        // received title.
        return when (transactionType) {
            "SCP",
            "SCR" -> CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_servicecharge_text)
            "TP",
            "TR" -> CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_transactiontax_text)
            "CP",
            "CR" -> CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_commission_text)
            "CR_TP",
            "CR_TR" -> CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_commissiontax_text)
            "SCP_TP",
            "SCP_TR" -> CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_servicechargetax_text)
            else -> {
                getAdditionalServicesTitle(entryType)
            }
        }
    }

    /**
     * Method to open confirmation bottom sheet
     * @param context context
     * @param dialogConfirmationBottomSheet bottomsheet
     */
    @Suppress("DEPRECATION")
    fun showConfirmationBottomSheet(
        context: Context,
        dialogConfirmationBottomSheet: DialogConfirmationBottomSheet
    ) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.confirmation_bottom_sheet_view, null)
        val bottomSheetDialog =
            BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        // The sheet cannot be cancelled, so back press and outside taps are ignored; only the two
        // buttons close it.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setContentView(view)
        val titleTextView = view.findViewById<TextView>(R.id.confirmation_title_text)
        val iconImageView = view.findViewById<ImageView>(R.id.confirmation_title_image)
        val descriptionTextView = view.findViewById<TextView>(R.id.confirmation_description_text)
        val cancelButton = view.findViewById<BottomSheetDialogButton>(R.id.confirmation_cancel_button)
        val okButton = view.findViewById<BottomSheetDialogButton>(R.id.confirmation_action_button)
        // Primary styling is applied first, so the double-width setup below acts on the already
        // styled button.
        okButton.setupPrimaryButtonView()
        titleTextView.text = dialogConfirmationBottomSheet.title
        // The text is assigned first and the view is then hidden when the title is null or empty,
        // so no blank title row takes up space.
        if (dialogConfirmationBottomSheet.title.isNullOrEmpty()) {
            titleTextView.visibility = View.GONE
        }
        // Glide loads the icon into the image view asynchronously, so it may appear after the
        // sheet is shown.
        Glide.with(context).load(dialogConfirmationBottomSheet.icon).into(iconImageView)
        descriptionTextView.text = dialogConfirmationBottomSheet.message
        // Without cancel text, the cancel button is hidden and the ok button keeps its single
        // layout. With cancel text, both buttons get the double-button width.
        if (dialogConfirmationBottomSheet.cancelButtonText.isNullOrEmpty()) {
            cancelButton.visibility = View.GONE
        } else {
            cancelButton.visibility = View.VISIBLE
            cancelButton.setupSecondaryButtonView()
            okButton.setupDoubleButtonWidth()
            cancelButton.setupDoubleButtonWidth()
            cancelButton.text = dialogConfirmationBottomSheet.cancelButtonText
            cancelButton.setOnClickListener {
                // The sheet is dismissed before the callback runs; a null callback means the
                // button only closes the sheet.
                bottomSheetDialog.dismiss()
                dialogConfirmationBottomSheet.onCancelClicked?.invoke()
            }
        }
        okButton.text = dialogConfirmationBottomSheet.okButtonText
        okButton.setOnClickListener {
            // The same order holds here: dismiss first, then the optional ok callback.
            bottomSheetDialog.dismiss()
            dialogConfirmationBottomSheet.onOkClicked?.invoke()
        }

        bottomSheetDialog.show()
    }

    /**
     * Method to get send money icon
     * @param transactionType transaction type
     */
    private fun getSendMoneyIcon(transactionType: String): Int {
        // Only an exact, case-sensitive "DR" or "DEBIT" counts as a debit, so "dr", "CR" and ""
        // all give the request icon.
        return if (transactionType == "DR" ||
            transactionType == "DEBIT"
        ) {
            R.drawable.mobiquity_service_send_money
        } else {
            R.drawable.mobiquity_service_request_money
        }
    }

    /**
     * Method to get additional service icon
     * @param transactionType transaction type
     */
    private fun getAdditionalServicesIcon(transactionType: String): Int {
        // This uses the same debit test as getSendMoneyIcon; anything else, including an empty
        // string, gives the credit icon.
        return if (transactionType == "DR" ||
            transactionType == "DEBIT"
        ) {
            R.drawable.mobiquity_service_debit_icon
        } else {
            R.drawable.mobiquity_service_credit_icon
        }
    }

    /**
     * Method to get additional service transaction type
     * @param transactionType transaction type
     */
    private fun getAdditionalServicesTitle(transactionType: String): String {
        // This uses the same debit test; anything else, including an empty string, gives the money
        // received text.
        return if (transactionType == "DR" ||
            transactionType == "DEBIT"
        ) {
            CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_money_sent_text)
        } else {
            CoreSDK.getInstance().context
                .getString(R.string.transactionhistory_money_received_text)
        }
    }
}
