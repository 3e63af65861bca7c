/*
 * Turns cached wallet, bank-account, payment-mode and fee data from the money platform data
 * managers into the UI models used by the transaction confirmation and status screens.
 * getInstrumentModel matches each payment mode's instruments against the user's wallets and bank
 * accounts in one currency. It then hands the result to setSelected, which marks one mode and
 * publishes its first instrument's balance to TransactionconfirmationcoreSDK. The fee methods
 * append labelled rows, in a fixed order, to a list the caller owns. Those rows are gated by
 * checkForEmptyOrZero, checkForTaxes and checkForShowingNetPayable. The object keeps no state of
 * its own and reads the data-manager singletons at each call.
 */
package com.evdelia.transactionconfirmationcore.util

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.CommonUtils.formatedAmount
import com.evdelia.managebankaccountrma.fetchbanklist.model.AccountDetailsUIModel
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.data.PaymentDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityFeeUIModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSBankPaymentInstrument
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSWalletPaymentInstrument
import com.evdelia.moneyplatformsdk.mobiquitybase.model.PaymentModes
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.transactionconfirmationcore.R
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.PaymentInstrumentUIModel
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationInstrumentModel
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionstatusDetails

object Utility {


    /**
     * Builds a copy of the user's normal-type wallet in the given currency, resolving an empty
     * currency code first. When several normal wallets share the currency, each match overwrites
     * the copied fields, so the last one in the list wins. With no match, the freshly constructed
     * wallet is returned with its default field values.
     */
    fun getSelectedWallet(currencyCode: String): MobiquityUserWallet {
        var walletInstrument = MobiquityUserWallet()
        var currency = currencyCode
        // An empty code falls back to the user's default currency: the currency-details entry
        // whose short name equals defaultCurrency, ignoring case, supplies the code.
        if (currency.isEmpty()) {
            var userCurrency = MoneyPlatformDataManager.getMoneyUserCurrencyDetails().find {
                PlatformDataManager.getMoneyUserInfo().defaultCurrency.equals(
                    it.currencyNameShort,
                    true
                )
            }
            // With no matching currency entry, the user's provider id becomes the currency code
            // compared against walletCurrencyCode below.
            currency = when (userCurrency) {
                null -> PlatformDataManager.getMoneyUserInfo().userProviderId
                else -> userCurrency.currencyCode
            }

        }
        // Only wallets whose type id equals the SDK's normal wallet type and whose currency code
        // equals the resolved currency are copied; all others are skipped.
        for (mobiquityUserWalletList in MoneyPlatformDataManager.getMobiquityUserWalletList()) {
            if (CoreSDK.getInstance().normalWalletTypeId == mobiquityUserWalletList.walletTypeId) {
                if (currency == mobiquityUserWalletList.walletCurrencyCode) {
                    walletInstrument.walletCurrencyName =
                        mobiquityUserWalletList?.walletCurrencyName
                    walletInstrument?.walletCurrencyShortName =
                        mobiquityUserWalletList?.walletCurrencyShortName
                    walletInstrument?.walletCurrencySymbol =
                        mobiquityUserWalletList.walletCurrencySymbol
                    walletInstrument?.walletBalance = mobiquityUserWalletList.walletBalance
                    walletInstrument?.walletName = mobiquityUserWalletList.walletName
                    walletInstrument?.walletCurrencyCode =
                        mobiquityUserWalletList.walletCurrencyCode
                    walletInstrument?.walletTypeId =
                        mobiquityUserWalletList.walletTypeId
                    walletInstrument?.walletFicAmount = mobiquityUserWalletList.walletFicAmount
                    walletInstrument?.walletFrozenAmount =
                        mobiquityUserWalletList.walletFrozenAmount
                }
            }
        }
        return walletInstrument
    }

    /**
     * Builds one TransactionconfirmationInstrumentModel per payment mode, in the order of
     * paymentModes, each holding the user's accounts that match that mode's instruments. Only
     * wallets and bank accounts in currencyCode are considered, and a null paymentModes yields an
     * empty list. The result passes through setSelected, so calling this also updates the SDK's
     * instrument balance.
     */
    fun getInstrumentModel(
        paymentModes: List<PaymentModes>?,
        currencyCode: String
    ): List<TransactionconfirmationInstrumentModel> {
        val paymentInstrumentList: MutableList<TransactionconfirmationInstrumentModel> =
            mutableListOf()
        // Mutable copies let matched wallets be removed below without changing the data manager's
        // list.
        val mobiquityUserWallet: MutableList<MobiquityUserWallet> =
            MoneyPlatformDataManager.getMobiquityUserWalletList()
                .filter { it.walletCurrencyCode == currencyCode }.toMutableList()
        val userBankList: MutableList<AccountDetailsUIModel> =
            MoneyPlatformDataManager.getUserBankList()
                .filter { it.currencyCode == currencyCode }.toMutableList()
        paymentModes?.forEachIndexed { index, model ->
            var instrumentDetails: MutableList<PaymentInstrumentUIModel> = mutableListOf()
            model.modes.forEachIndexed { mIndex, instrument ->
                when (instrument) {
                    is OMSWalletPaymentInstrument -> {
                        // A wallet instrument matches the first remaining wallet whose
                        // walletTypeId equals its productId. An instrument with no such wallet
                        // adds nothing to the mode.
                        mobiquityUserWallet.find { it.walletTypeId == instrument.productId }
                            ?.let {
                                instrumentDetails.add(
                                    PaymentInstrumentUIModel().apply {
                                        this.instrument = instrument
                                        accountBalance = it.walletBalance
                                        // productId and instrumentType are force-unwrapped, so a
                                        // null in either throws here.
                                        accountId = instrument.productId!!
                                        // Only the instrument at position 0 of the mode's list is
                                        // preselected, so if that instrument finds no account, no
                                        // entry in this mode is selected. Example: modes [wallet X
                                        // with no wallet, bank Y] give one entry for Y with
                                        // isSelected false.
                                        isSelected = mIndex == 0
                                        accountLabel = it.walletName
                                        accountName = it.walletName
                                        accountCurrencySymbol = it.walletCurrencySymbol
                                        accountCurrencyCode = it.walletCurrencyCode
                                        accountCurrencyShortName = it.walletCurrencyShortName
                                        accountNumber = it.walletTypeId
                                        accountType = instrument.instrumentType!!
                                    }
                                )
                                // Removing the matched wallet stops a later instrument or mode
                                // with the same productId from showing it again. Bank accounts are
                                // not removed, so one bank account can appear under several modes.
                                mobiquityUserWallet.remove(it)
                            }
                    }
                    is OMSBankPaymentInstrument -> {
                        // Bank instruments match when the account's instrumentAccountId equals the
                        // instrument's instrumentId. Unlike the wallet branch, no currency symbol,
                        // short name or currency code is set.
                        userBankList.find { it.instrumentAccountId == instrument.instrumentId }
                            ?.let {
                                instrumentDetails.add(
                                    PaymentInstrumentUIModel().apply {
                                        this.instrument = instrument
                                        accountId = instrument.instrumentId!!
                                        isSelected = mIndex == 0
                                        accountLabel = it.instrumentTypeName
                                        accountName = it.bankAccountNickname
                                        accountNumber = it.bankAccountNumber
                                        accountBalance = it.backAccountBalance
                                        accountType = instrument.instrumentType!!
                                    }
                                )
                            }
                    }
                }
            }
            // Every mode is added even when no instrument matched, with an empty instrumentList
            // and isSelected false. modeName must be non-null.
            paymentInstrumentList.add(
                TransactionconfirmationInstrumentModel(
                    false,
                    model.modeName!!,
                    instrumentDetails
                )
            )
        }

        return setSelected(paymentInstrumentList)
    }

    // Selects the first mode if it has instruments, otherwise the next mode while none is selected yet.
    private fun setSelected(paymentInstrumentList: MutableList<TransactionconfirmationInstrumentModel>): MutableList<TransactionconfirmationInstrumentModel> {
        paymentInstrumentList.forEachIndexed { index, model ->
            val isFirstItem = index == 0 && model.instrumentList.isNotEmpty()
            // Selection is decided in list order, so the check at each later index sees choices
            // made at earlier ones, and after the first selection no other mode is marked.
            // Example: modes [A empty, B empty, C with two items] skip A, select B and publish
            // balance "0.0", and leave C unselected.
            val isNoneSelected = index != 0 && paymentInstrumentList.none { it.isSelected }
            if (isFirstItem || isNoneSelected) {
                // The published balance is the first instrument's accountBalance, or "0.0" for a
                // mode with no instruments.
                TransactionconfirmationcoreSDK.setInstrumentBalance(
                    if (model.instrumentList.isNotEmpty()) model.instrumentList.first().accountBalance else "0.0")
                model.isSelected = true
            }
        }
        return paymentInstrumentList
    }


    // Masks every character except the last three.
    fun hideAccountNumber(number: String): String {
        var count = 0
        var tempHideNumber = ""
        // Works by position: characters before index length-3 become '*' and the rest are kept,
        // e.g. "12345678" gives "*****678". A string of three or fewer characters comes back
        // unchanged, and an empty one gives "".
        for (i in number) {
            if (count < number.length - 3) {
                tempHideNumber += "*"
            } else {
                tempHideNumber = tempHideNumber + i
            }
            count += 1
        }
        return tempHideNumber
    }

    /**
     * True when the service code has a non-null, non-empty payment-mode list, even if that list
     * holds a single mode.
     */
    fun hasMultiplePaymentOptions(serviceCode: String): Boolean {
        val paymentModes = PaymentDataManager.getPaymentModes(serviceCode)
        return paymentModes.isNullOrEmpty().not()
    }

    /**
     * Returns the instrument shown before the user picks one. That is the default wallet when the
     * service has no payment modes, otherwise the first instrument of the first mode that has any.
     */
    fun getInitialInstrument(serviceCode: String): PaymentInstrumentUIModel {
        val paymentModes = PaymentDataManager.getPaymentModes(serviceCode)
        return PaymentInstrumentUIModel().apply {
            if (paymentModes.isNullOrEmpty()) {
                // Every wallet field used is force-unwrapped, so a null field in the initial
                // wallet throws.
                val wallet = Genericutils.setInitialWalletValue()
                accountCurrencyShortName = wallet.walletCurrencyShortName!!
                accountCurrencySymbol = wallet.walletCurrencySymbol!!
                accountBalance = wallet.walletBalance!!
                accountName = wallet.walletName!!
                accountCurrencyCode = wallet.walletCurrencyCode!!
                accountId = wallet.walletTypeId!!
            } else {
                // If no mode has instruments, paymentInstrument is null, no branch runs, and the
                // returned model keeps its default values.
                val paymentInstrument = paymentModes.find { !it.modes.isEmpty() }?.modes?.first()
                when (paymentInstrument) {
                    is OMSBankPaymentInstrument -> {
                        // Searches the whole bank list without a currency filter, and the !!
                        // throws when no account has that instrumentAccountId. This branch sets
                        // instrument and accountNumber but not accountId.
                        val bankAccount = MoneyPlatformDataManager.getUserBankList()
                            .find { it.instrumentAccountId == paymentInstrument.instrumentId }!!
                        accountType = paymentInstrument.instrumentType!!
                        accountNumber = bankAccount.bankAccountNumber
                        accountName = bankAccount.bankAccountNickname
                        accountBalance = bankAccount.backAccountBalance
                        accountCurrencyCode = bankAccount.currencyCode
                        instrument = paymentInstrument
                    }
                    is OMSWalletPaymentInstrument -> {
                        // Matches by walletTypeId across wallets of every currency and throws if
                        // none matches. This branch sets accountId but not instrument or
                        // accountType.
                        val wallet = MoneyPlatformDataManager.getMobiquityUserWalletList()
                            .find { it.walletTypeId == paymentInstrument.productId }!!
                        accountCurrencyShortName = wallet.walletCurrencyShortName!!
                        accountCurrencySymbol = wallet.walletCurrencySymbol!!
                        accountBalance = wallet.walletBalance!!
                        accountName = wallet.walletName!!
                        accountCurrencyCode = wallet.walletCurrencyCode!!
                        accountId = wallet.walletTypeId!!
                    }
                }
            }
        }
    }

    /**
     * Appends the single-step fee rows for the current fee model to the caller's list, in the
     * order set by commonFeesDetails.
     */
    fun getOneStepFeesDetails(
        transactionstatusDetailsList: MutableList<TransactionstatusDetails>,
        netPayAmount: String,
        currencySymbol: String
    ) {
        val feeUIModel = MoneyPlatformDataManager.getMobiquityFeeUIModel()
        commonFeesDetails(
            transactionstatusDetailsList,
            netPayAmount,
            currencySymbol,
            feeUIModel
        )
    }

    /**
     * Appends up to six rows in fixed order: net payable, service charge, service charge tax,
     * commission, commission tax, tax. Each amount row joins the currency symbol to
     * formatedAmount's output, while the net payable row uses netPayAmount as given. Example:
     * serviceCharge "2", serviceChargeTax "0", commission "" and taxAmount "0.5", with net-payable
     * display on, give the net payable, service charge and tax rows.
     */
    private fun commonFeesDetails(
        transactionstatusDetailsList: MutableList<TransactionstatusDetails>,
        netPayAmount: String,
        currencySymbol: String,
        feeUIModel: MobiquityFeeUIModel
    ) {
        if (checkForShowingNetPayable(feeUIModel.serviceCharge, feeUIModel.commission))
            transactionstatusDetailsList.add(
                formTransactionStatusDetails(
                    CoreSDK.getInstance().context.getString(
                        R.string.charges_netpayable_label
                    ), netPayAmount
                )
            )
        if (checkForEmptyOrZero(feeUIModel.serviceCharge))
            transactionstatusDetailsList.add(
                formTransactionStatusDetails(
                    CoreSDK.getInstance().context.getString(
                        R.string.charges_servicecharge_label
                    ), currencySymbol + formatedAmount(feeUIModel.serviceCharge)
                )
            )
        // A tax row needs both the base charge and its tax to be positive, so a tax on a zero
        // charge is not shown.
        if (checkForTaxes(feeUIModel.serviceCharge, feeUIModel.serviceChargeTax))
            transactionstatusDetailsList.add(
                formTransactionStatusDetails(
                    CoreSDK.getInstance().context.getString(
                        R.string.charges_servicechargetax_label
                    ), currencySymbol + formatedAmount(feeUIModel.serviceChargeTax)
                )
            )
        if (checkForEmptyOrZero(feeUIModel.commission))
            transactionstatusDetailsList.add(
                formTransactionStatusDetails(
                    CoreSDK.getInstance().context.getString(
                        R.string.charges_commission_label
                    ), currencySymbol + formatedAmount(feeUIModel.commission)
                )
            )

        if (checkForTaxes(feeUIModel.commission, feeUIModel.commissionTax))
            transactionstatusDetailsList.add(
                formTransactionStatusDetails(
                    CoreSDK.getInstance().context.getString(
                        R.string.charges_commissiontax_label
                    ), currencySymbol + formatedAmount(feeUIModel.commissionTax)
                )
            )
        if (checkForEmptyOrZero(feeUIModel.taxAmount))
            transactionstatusDetailsList.add(
                formTransactionStatusDetails(
                    CoreSDK.getInstance().context.getString(
                        R.string.charges_tax_label
                    ), currencySymbol + formatedAmount(feeUIModel.taxAmount)
                )
            )
    }

    /**
     * Same rows and order as commonFeesDetails, but the values come from the common fee model
     * rather than the fee model.
     */
    fun getOMSFeesDetails(
        transactionstatusDetailsList: MutableList<TransactionstatusDetails>,
        netPayAmount: String,
        currencySymbol: String
    ) {
        val commonFeeUIModel = MoneyPlatformDataManager.getMobiquityCommonFeeUIModel()
        if (checkForShowingNetPayable(commonFeeUIModel.serviceCharge, commonFeeUIModel.commission))
            transactionstatusDetailsList.add(
                formTransactionStatusDetails(
                    CoreSDK.getInstance().context.getString(
                        R.string.charges_netpayable_label
                    ), netPayAmount
                )
            )
        if (checkForEmptyOrZero(commonFeeUIModel.serviceCharge))
            transactionstatusDetailsList.add(
                formTransactionStatusDetails(
                    CoreSDK.getInstance().context.getString(
                        R.string.charges_servicecharge_label
                    ), currencySymbol + formatedAmount(commonFeeUIModel.serviceCharge)
                )
            )
        if (checkForTaxes(commonFeeUIModel.serviceCharge, commonFeeUIModel.serviceChargeTax))
            transactionstatusDetailsList.add(
                formTransactionStatusDetails(
                    CoreSDK.getInstance().context.getString(
                        R.string.charges_servicechargetax_label
                    ), currencySymbol + formatedAmount(commonFeeUIModel.serviceChargeTax)
                )
            )
        if (checkForEmptyOrZero(commonFeeUIModel.commission))
            transactionstatusDetailsList.add(
                formTransactionStatusDetails(
                    CoreSDK.getInstance().context.getString(
                        R.string.charges_commission_label
                    ), currencySymbol + formatedAmount(commonFeeUIModel.commission)
                )
            )

        if (checkForTaxes(commonFeeUIModel.commission, commonFeeUIModel.commissionTax))
            transactionstatusDetailsList.add(
                formTransactionStatusDetails(
                    CoreSDK.getInstance().context.getString(
                        R.string.charges_commissiontax_label
                    ), currencySymbol + formatedAmount(commonFeeUIModel.commissionTax)
                )
            )
        if (checkForEmptyOrZero(commonFeeUIModel.taxAmount))
            transactionstatusDetailsList.add(
                formTransactionStatusDetails(
                    CoreSDK.getInstance().context.getString(
                        R.string.charges_tax_label
                    ), currencySymbol + formatedAmount(commonFeeUIModel.taxAmount)
                )
            )
    }

    /**
     * Appends the customer-side rows built from the fee model's "Others" fields, then calls
     * commonFeesDetails with the same model for the base rows. Each part runs its own net-payable
     * check, so the net payable row can appear twice in the list.
     */
    fun getTwoStepFeesDetails(
        transactionstatusDetailsList: MutableList<TransactionstatusDetails>,
        netPayAmount: String,
        currencySymbol: String
    ) {

        val feeUIModel = MoneyPlatformDataManager.getMobiquityFeeUIModel()

        // Null Others fields count as "0" and so never pass the positive check. The formatedAmount
        // calls below are reached only when the field is non-null and positive.
        if (checkForShowingNetPayable(
                feeUIModel.serviceChargeOthers ?: "0",
                feeUIModel.commissionOthers ?: "0"
            )
        )
            transactionstatusDetailsList.add(
                formTransactionStatusDetails(
                    CoreSDK.getInstance().context.getString(
                        R.string.charges_netpayable_label
                    ), netPayAmount
                )
            )

        if (checkForEmptyOrZero(feeUIModel.serviceChargeOthers ?: "0"))
            transactionstatusDetailsList.add(
                formTransactionStatusDetails(
                    CoreSDK.getInstance().context.getString(
                        R.string.charges_servicechargecustomer_label
                    ), currencySymbol + formatedAmount(feeUIModel.serviceChargeOthers)
                )
            )

        if (checkForTaxes(
                feeUIModel.serviceChargeOthers ?: "0",
                feeUIModel.serviceChargeTaxOthers ?: "0"
            )
        )
            transactionstatusDetailsList.add(
                formTransactionStatusDetails(
                    CoreSDK.getInstance().context.getString(
                        R.string.charges_servicechargetaxcustomer_label
                    ), currencySymbol + formatedAmount(feeUIModel.serviceChargeTaxOthers)
                )
            )

        if (checkForEmptyOrZero(feeUIModel.commissionOthers ?: "0"))
            transactionstatusDetailsList.add(
                formTransactionStatusDetails(
                    CoreSDK.getInstance().context.getString(
                        R.string.charges_commissioncustomer_label
                    ), currencySymbol + formatedAmount(feeUIModel.commissionOthers)
                )
            )

        if (checkForTaxes(
                feeUIModel.commissionOthers ?: "0",
                feeUIModel.commissionTaxOthers ?: "0"
            )
        )
            transactionstatusDetailsList.add(
                formTransactionStatusDetails(
                    CoreSDK.getInstance().context.getString(
                        R.string.charges_commissiontaxcustomer_label
                    ), currencySymbol + formatedAmount(feeUIModel.commissionTaxOthers)
                )
            )

        // The base rows follow the customer rows, and their net-payable check uses serviceCharge
        // and commission rather than the Others fields.
        commonFeesDetails(transactionstatusDetailsList, netPayAmount, currencySymbol, feeUIModel)
    }

    /**
     * True only when both amounts are positive.
     */
    private fun checkForTaxes(value1: String, value2: String) =
        checkForEmptyOrZero(value1) && checkForEmptyOrZero(value2)

    /**
     * Shows the net payable row when at least one amount is positive and the platform's
     * show-net-payable flag is on. With both amounts zero or empty it returns false without
     * reading the flag.
     */
    private fun checkForShowingNetPayable(value1: String, value2: String): Boolean {
        if (checkForEmptyOrZero(value1) || checkForEmptyOrZero(value2)) {
            if (MoneyPlatformDataManager.getShowNetPayable()) return true
        }
        return false
    }

    /**
     * Returns true only for a positive amount: empty gives false, "0" and "-1" give false, and
     * "1.25" gives true.
     */
    fun checkForEmptyOrZero(value: String): Boolean {
        var result = false
        if (value.isNotEmpty()) {
            result = value.toDouble() > 0
        }
        return result
    }

    /**
     * Wraps a label and its display value into a new TransactionstatusDetails row.
     */
    fun formTransactionStatusDetails(title: String, value: String): TransactionstatusDetails {
        var transactionstatusDetails = TransactionstatusDetails()
        return transactionstatusDetails.apply {
            this.detailsLabel = title
            this.detailsValue = value
        }
    }
}
