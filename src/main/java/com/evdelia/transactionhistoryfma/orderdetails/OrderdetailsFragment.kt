/*
 * Shows the details of one order taken from TransactionhistoryRouter.orderhistorySelected by
 * writing its fields into the views of the orderdetails_fragment layout. onActivityCreated runs
 * setupUI, which fills the label, date, amount, status and ids, then calls setTextandIcon and
 * setFromToValues to pick wording, icons and from/to values by serviceCode and transactionType.
 * Last, it sets up the refund button and the contact-support row. The router is shared state: the
 * selected order must be set before this screen's view is built, because every reader uses !! and
 * throws a NullPointerException otherwise. Clicks go back out through the router's order-history
 * flow callback.
 */
package com.evdelia.transactionhistoryfma.orderdetails

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryUiModel
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.transactionhistoryfma.R
import com.evdelia.transactionhistoryfma.TransactionhistoryRouter
import com.evdelia.transactionhistoryfma.utility.Utility
import com.evdelia.transactionhistoryfma.utility.UtilityDetails
import com.evdelia.uisdk.customtextview.BoldTextView
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal
import com.evdelia.uisdk.textviews.TextViewTitlePrimaryMedium

/**
 * Follows the base fragment's contract: getViewModel supplies the view model and getLayoutId
 * supplies the layout resource id to the base class.
 */
class OrderdetailsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Object of OrderdetailsViewModel class
     */
    private lateinit var orderdetailsViewModel: OrderdetailsViewModel

    /**
     * Builds a new view model from OrderdetailsModule on each call and stores it in the lateinit
     * field, so that field is only usable after the base class has called this method.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        orderdetailsViewModel = OrderdetailsModule.createOrderdetailsViewModel()
        return orderdetailsViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.orderdetails_fragment
    }

    /**
     * Sets up the order details views after the activity is created
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupUI reads every view through requireView, which throws IllegalStateException if the
        // fragment's view does not exist yet, so it must run here, after the super call, and not
        // earlier in the lifecycle.
        setupUI()
        bindView()
    }

    private fun bindView() {

    }

    private fun setupUI() {
        // Takes the order the list screen stored in the router; the !! throws if none was
        // selected, so orderhistorySelected must be set before this fragment is shown.
        val orderHistory = TransactionhistoryRouter.orderhistorySelected!!

        val transactiondetailsLabel = requireView().findViewById<BoldTextView>(R.id.orderdetailsLabel)
        // This text is only provisional: setTextandIcon, called further down, writes to the same
        // orderdetailsLabel view and replaces it.
        transactiondetailsLabel.setText(orderHistory.transactionType)

        val transactiondetailsDate = requireView().findViewById<TextViewTitlePrimaryMedium>(R.id.orderdetailsDate)
        // The pattern is given to UtilityDetails.getDate as the layout of the raw transferDate
        // string, with milliseconds and no time zone part.
        val transactionDate: String = UtilityDetails.getDate(orderHistory.transferDate, "yyyy-MM-dd'T'HH:mm:ss.SSS")
        transactiondetailsDate.text = transactionDate

        // The amount view is written only when transferAmount has at least one non-whitespace
        // character; for a blank amount it keeps whatever the layout holds.
        if (!orderHistory.transferAmount.isBlank()) {
            val spanbleApp = SpannableString(orderHistory.currencySymbol + CommonUtils.formatedAmount(orderHistory.transferAmount))
            val transactiondetailsAmount = requireView().findViewById<BoldTextView>(R.id.orderdetailsAmountValue)
            // The symbol is placed in front of the formatted amount, and its length marks where
            // the symbol ends in that string, so a two-character symbol passes 2 to spanText.
            transactiondetailsAmount.text = UtilityDetails.spanText(spanbleApp, orderHistory.currencySymbol.length)
        }

        val transactiondetailsStatus1 = requireView().findViewById<TextViewTitlePrimaryMedium>(R.id.ordercompletedStatus)
        val status = Utility.getStatusName(orderHistory.txnStatus, context)
        transactiondetailsStatus1.text = status

        // The status text comes from getStatusName above; only its colour is chosen here,
        // case-insensitively: "success" gets the credit colour, "failed" the debit colour, and any
        // other value, empty included, the pending colour.
        if (orderHistory.txnStatus.equals("SUCCESS", ignoreCase = true)) {
            val transactiondetailsStatus = requireView().findViewById<TextViewTitlePrimaryMedium>(R.id.ordercompletedStatus)
            transactiondetailsStatus.setTextColor(requireContext().getResources().getColor(R.color.transactionhistory_amount_credit_text_color))
        } else if (orderHistory.txnStatus.equals("FAILED", ignoreCase = true)) {
            val transactiondetailsStatus = requireView().findViewById<TextViewTitlePrimaryMedium>(R.id.ordercompletedStatus)
            transactiondetailsStatus.setTextColor(requireContext().getResources().getColor(R.color.transactionhistory_amount_debit_text_color))
        } else {
            val transactiondetailsStatus = requireView().findViewById<TextViewTitlePrimaryMedium>(R.id.ordercompletedStatus)
            transactiondetailsStatus.setTextColor(requireContext().getResources().getColor(R.color.pendingtransaction_pending_color))
        }

        // The error row is shown only for a non-empty errorMessage and reads as the reason label,
        // " : ", then the message; otherwise its visibility stays as the layout sets it.
        if (orderHistory.errorMessage.length > 0) {
            requireView().findViewById<RegularTextView>(R.id.orderErrorMsg).setVisibility(View.VISIBLE)
            requireView().findViewById<RegularTextView>(R.id.orderErrorMsg).text = getString(R.string.orderhistory_reason_text) + " : " + orderHistory.errorMessage
        }
        val transactiondetailsToId = requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.orderdetailsToId)
        // The order id is appended straight after the label string, with no separator added here.
        transactiondetailsToId.text = getString(R.string.orderhistory_order_id_text) + orderHistory.transferId

        // A null or empty paymentId shows "-" after the label, so the row is never left without a
        // value.
        if (orderHistory.paymentId.isNullOrEmpty()) {
            val transactiondetailsToIds = requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.orderPaymentdetailsToId)
            transactiondetailsToIds.text = getString(R.string.orderhistory_payment_id_text) + "-"
        } else {
            val transactiondetailsToIds = requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.orderPaymentdetailsToId)
            transactiondetailsToIds.text = getString(R.string.orderhistory_payment_id_text) + orderHistory.paymentId
        }

        //To set text,icons according to transaction
        val transactiondetailsLabels = requireView().findViewById<BoldTextView>(R.id.orderdetailsLabel)
        val transactionFromImage = requireView().findViewById<AppCompatImageView>(R.id.orderdetailsFromImage)
        val transactionToImage = requireView().findViewById<AppCompatImageView>(R.id.orderdetailsToImage)
        // Besides the label and both icons, setTextandIcon also decides the remark row, since
        // every path through it calls displayRemarkLayout.
        setTextandIcon(orderHistory, transactiondetailsLabels, transactionFromImage, transactionToImage)

        //to set view according to service type
        setFromToValues(orderHistory)

        // to set service type  and name
        val transactiondetailsServiceLabel = requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.orderdetailsServiceLabel)
        transactiondetailsServiceLabel.text = requireContext().getResources().getString(R.string.transactionhistory_servicetype_text)

        val transactiondetailsService = requireView().findViewById<BoldTextView>(R.id.orderdetailsServiceValue)
        // The service name shown is derived from serviceCode by UtilityDetails.getServiceName, not
        // taken from a field of the order.
        transactiondetailsService.setText(UtilityDetails.getServiceName(orderHistory.serviceCode))
        setUpRefundButton()
        setUpContactSupport()
    }


    private fun setUpRefundButton()
    {
        // The refund button becomes visible only when all three hold: the dependency reports a
        // channel app, the service code is exactly "MERCHPAY", and the status equals "SUCCESS"
        // ignoring case. In every other case its visibility is left as the layout sets it.
        if(TransactionhistoryRouter.transactionhistoryDependency.isChannelApp)
        {
            var orderhistory = TransactionhistoryRouter.orderhistorySelected!!
            if(orderhistory.serviceCode=="MERCHPAY")
            {

                var orderHistory: PaymenthistoryUiModel = TransactionhistoryRouter.orderhistorySelected!!
                if (orderHistory.txnStatus.equals("SUCCESS", ignoreCase = true))
                {
                    requireView().findViewById<TextViewTitlePrimaryMedium>(R.id.orderRefundButton).visibility = View.VISIBLE
                }
            }
        }
        // On click, the selected order is passed to onRefundClicked; both the callback and the
        // selection are read from the router at click time, and each !! throws if that value is
        // null then.
        requireView().findViewById<TextViewTitlePrimaryMedium>(R.id.orderRefundButton).setOnClickListener {
            TransactionhistoryRouter.getOrderhistoryFlowCallback()!!.onRefundClicked(TransactionhistoryRouter.orderhistorySelected!!)

        }

    }
    /**
     * Sets the support icon, the trailing arrow and the label text, then makes the whole row
     * forward taps to onCustomerSupportClicked through the router callback, read at tap time.
     */
    private fun setUpContactSupport() {
        requireView().findViewById<AppCompatImageView>(R.id.orderdetailsCustomerSupportImage).setBackground(requireContext().getResources().getDrawable(R.drawable.transactiondetails_customersupport_icon))

        requireView().findViewById<AppCompatImageView>(R.id.orderdetailsCustomerSupportEndImage).setBackground(requireContext().getResources().getDrawable(R.drawable.transactiondetails_next_arrow))

        requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.orderdetailsCustomerSupportLabel).text = requireContext().getResources().getString(R.string.transactionhistory_contactsupport_text)

        requireView().findViewById<ConstraintLayout>(R.id.orderdetailsCustomersupportLayout).setOnClickListener(View.OnClickListener {
            TransactionhistoryRouter.getOrderhistoryFlowCallback()!!.onCustomerSupportClicked()
        })
    }

    /**
     * Picks the label and icons in three cases: CBWREQ or CBUWREQ shows the added text with a
     * bank-to-wallet pair; CWBREQ or CWUBREQ shows the transferred text with wallet-to-bank; any
     * other code uses transactionType. Each case calls displayRemarkLayout exactly once, the first
     * two before returning early, the last at the end.
     */
    private fun setTextandIcon(orderHistory: PaymenthistoryUiModel, transactiondetailsLabel: BoldTextView, transactionFromImage: AppCompatImageView, transactionToImage: AppCompatImageView) {
        when (orderHistory.serviceCode) {
            "CBWREQ", "CBUWREQ" ->
            {
                transactiondetailsLabel.setText(requireContext().getResources().getString(R.string.transactionhistory_added_text))
                transactionToImage.setBackground(requireContext().getResources().getDrawable(R.drawable.transactiondetails_wallet_icon))
                transactionFromImage.setBackground(requireContext().getResources().getDrawable(R.drawable.transactionhistory_bank_icon))
                displayRemarkLayout()
                return
            }

            "CWBREQ", "CWUBREQ" ->
            {
                transactiondetailsLabel.setText(requireContext().getResources().getString(R.string.transactionhistory_transfered_text))
                transactionToImage.setBackground(requireContext().getResources().getDrawable(R.drawable.transactionhistory_bank_icon))
                transactionFromImage.setBackground(requireContext().getResources().getDrawable(R.drawable.transactiondetails_wallet_icon))
                displayRemarkLayout()
                return
            }
            else ->
            {
                // The comparison is case-sensitive, so only exactly "DEBIT" counts as outgoing
                // (wallet to mobile); "debit", empty or any other value is treated as incoming
                // (mobile to wallet).
                if (orderHistory.transactionType == "DEBIT") {
                    transactiondetailsLabel.setText(requireContext().getResources().getString(R.string.transactionhistory_transfered_text))
                    transactionFromImage.setBackground(requireContext().getResources().getDrawable(R.drawable.transactiondetails_wallet_icon))
                    transactionToImage.setBackground(requireContext().getResources().getDrawable(R.drawable.transactiondetails_mobile_icon))
                }
                else
                {
                    transactiondetailsLabel.setText(requireContext().getResources().getString(R.string.transactionhistory_added_text))
                    transactionToImage.setBackground(requireContext().getResources().getDrawable(R.drawable.transactiondetails_wallet_icon))
                    transactionFromImage.setBackground(requireContext().getResources().getDrawable(R.drawable.transactiondetails_mobile_icon))
                }
            }
        }
        displayRemarkLayout()
    }

    /**
     * Same case-sensitive split as setTextandIcon: exactly "DEBIT" takes the debit layout, and
     * every other transactionType, empty included, takes the credit layout.
     */
    private fun setFromToValues(orderHistory: PaymenthistoryUiModel) {
        if (orderHistory.transactionType == "DEBIT") {
            orderTypeDebit(orderHistory)

        } else {
            orderTypeCredit(orderHistory)
        }
    }

    /**
     * For outgoing orders the From side is always the user's wallet name plus " - Wallet". The To
     * label reads "recharge for" for RC or CTMMOREQ and the plain "to" text otherwise.
     */
    private fun orderTypeDebit(orderHistory: PaymenthistoryUiModel) {
        if (orderHistory.serviceCode == "RC" || orderHistory.serviceCode == "CTMMOREQ") {
            requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.orderdetailsToLabel).text = requireContext().getResources().getString(R.string.orderhistory_rechargefor_text)
        } else {
            requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.orderdetailsToLabel).text = requireContext().getResources().getString(R.string.transactionhistory_to_text)
        }
        val transactiondetailsFromLabel = requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.orderdetailsFromLabel)
        transactiondetailsFromLabel.text = requireContext().getResources().getString(R.string.transactionhistory_from_text)
        requireView().findViewById<BoldTextView>(R.id.orderdetailsFromValue).text = TransactionhistoryRouter.mobiquityUserWallet.walletName + " - Wallet"

        if (orderHistory.serviceCode == "CWBREQ") {
            requireView().findViewById<BoldTextView>(R.id.orderdetailsFromValue).text = TransactionhistoryRouter.mobiquityUserWallet.walletName + " - Wallet"

            // A non-empty toValue is shown masked by accountNumberMasking; an empty one falls back
            // to the generic bank text, so the To value is never blank for CWBREQ.
            if (orderHistory.toValue.length > 0) {
                requireView().findViewById<BoldTextView>(R.id.orderdetailsToValue).text = UtilityDetails.accountNumberMasking(orderHistory.toValue, 4, "*")
            } else {
                requireView().findViewById<BoldTextView>(R.id.orderdetailsToValue).text = getString(R.string.orderhistory_bank_text)

            }
        } else {
            // Any toValue not in the table below, including an empty string, is shown unchanged.
            val transactiondetailsToValue = requireView().findViewById<BoldTextView>(R.id.orderdetailsToValue)
            // Known biller ids are shown by name, anything else as the raw value
            when (orderHistory.toValue) {
                "767676" -> transactiondetailsToValue.text = getString(R.string.biller_name_nea_electricity)
                "250389" -> transactiondetailsToValue.text = getString(R.string.biller_name_khanepani_water)
                "9876767624" -> transactiondetailsToValue.text = "NT ADSL"
                "9876767622" -> transactiondetailsToValue.text = "NT FTTH"
                "9876767623" -> transactiondetailsToValue.text = "NT IPTV"
                "9876767625" -> transactiondetailsToValue.text = "NepalTelecom"
                "9876767677" -> transactiondetailsToValue.text = "Worldlink"
                "9876767678" ->  transactiondetailsToValue.text = "Vianet"
                "9876767679" ->  transactiondetailsToValue.text = "Subisu"
                "9876767680" ->  transactiondetailsToValue.text = "Classic Tech"
                "9876767681" ->  transactiondetailsToValue.text = "WebSurfer"
                "9876767682" -> transactiondetailsToValue.text = "Arrow Net"
                "9876767683" -> transactiondetailsToValue.text = "Techminds"
                "9876767684" -> transactiondetailsToValue.text = "Firstlink communications"
                "9876767685" -> transactiondetailsToValue.text = "CosmicNet"
                "9876767686" -> transactiondetailsToValue.text = "Broadlink Recharge Pin"
                else -> transactiondetailsToValue.text = orderHistory.toValue
            }
        }

    }

    /**
     * Mirrors orderTypeDebit for incoming orders: the To side is always the user's wallet, and the
     * From side depends on the service code.
     */
    private fun orderTypeCredit(orderHistory: PaymenthistoryUiModel) {

        if (orderHistory.serviceCode == "RC" || orderHistory.serviceCode == "CTMMOREQ") {
            requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.orderdetailsToLabel).text = requireContext().getResources().getString(R.string.orderhistory_rechargefor_text)
        } else {
            requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.orderdetailsToLabel).text = requireContext().getResources().getString(R.string.transactionhistory_to_text)
        }
        requireView().findViewById<BoldTextView>(R.id.orderdetailsToValue).text = TransactionhistoryRouter.mobiquityUserWallet.walletName + " - Wallet"
        requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.orderdetailsFromLabel).text = requireContext().getResources().getString(R.string.transactionhistory_from_text)
        // For CBWREQ a non-empty fromValue is shown masked and an empty one as the bank text.
        // CWBREQ shows the wallet name, which happens only when transactionType is not exactly
        // "DEBIT". Every other code shows fromValue as it is.
        if (orderHistory.serviceCode == "CBWREQ") {
            if (orderHistory.fromValue.length > 0) {
                requireView().findViewById<BoldTextView>(R.id.orderdetailsFromValue).text = UtilityDetails.accountNumberMasking(orderHistory.fromValue, 4, "*")

            } else {
                requireView().findViewById<BoldTextView>(R.id.orderdetailsFromValue).text = getString(R.string.orderhistory_bank_text)

            }
        } else if (orderHistory.serviceCode == "CWBREQ") {
            requireView().findViewById<BoldTextView>(R.id.orderdetailsFromValue).text = TransactionhistoryRouter.mobiquityUserWallet.walletName + " - Wallet"
        } else {
            requireView().findViewById<BoldTextView>(R.id.orderdetailsFromValue).text = orderHistory.fromValue
        }
    }



    /**
     * Scans the currency list in order and returns currencyNameShort of the first entry whose code
     * equals currencyCode exactly, or an empty string when none match or the list is empty. The
     * list is fetched again from MoneyPlatformDataManager on each access.
     */
    private fun getCurrencyName(currencyCode: String): String {
        for (i in 0 until MoneyPlatformDataManager.getMoneyUserCurrencyDetails().size) {
            if (currencyCode == MoneyPlatformDataManager.getMoneyUserCurrencyDetails()[i].currencyCode) {
                return MoneyPlatformDataManager.getMoneyUserCurrencyDetails()[i].currencyNameShort
            }
        }
        return ""
    }

    /**
     * CWUBREQ and CWBREQ first show the remark layout, then let validateRemarkText hide it again
     * if there is no usable remark. CBUWREQ and CBWREQ always hide it. Any other code leaves the
     * decision wholly to validateRemarkText.
     */
    fun displayRemarkLayout() {
        if ((TransactionhistoryRouter.orderhistorySelected!!.serviceCode == "CWUBREQ") || (TransactionhistoryRouter.orderhistorySelected!!.serviceCode == "CWBREQ")) {
            requireView().findViewById<ConstraintLayout>(R.id.orderdetailsRemarkLayout).setVisibility(View.VISIBLE)
            validateRemarkText()
        } else if ((TransactionhistoryRouter.orderhistorySelected!!.serviceCode == "CBUWREQ") || (TransactionhistoryRouter.orderhistorySelected!!.serviceCode == "CBWREQ")) {
            requireView().findViewById<ConstraintLayout>(R.id.orderdetailsRemarkLayout).setVisibility(View.GONE)
        } else {
            validateRemarkText()
        }
    }

    fun validateRemarkText() {
        // A remark is shown only when it is non-empty and is not exactly "wallet to bank"; the
        // check is case-sensitive, so "wallet to bank" is hidden while "Wallet to bank" is shown.
        if (TransactionhistoryRouter.orderhistorySelected!!.remarks.length > 0 && TransactionhistoryRouter.orderhistorySelected!!.remarks != "wallet to bank") {
            // The service separator is only ever made visible here; the else branch hides the
            // remark layout but leaves the separator as it was.
            requireView().findViewById<View>(R.id.orderdetailsServiceSeperator).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.orderdetailsRemarkLayout).visibility = View.VISIBLE
            requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.orderdetailsRemarkLabel).text = requireContext().getResources().getString(R.string.orderhistory_remarks_text)
            requireView().findViewById<BoldTextView>(R.id.orderdetailsRemarkValue).text = TransactionhistoryRouter.orderhistorySelected!!.remarks
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.orderdetailsRemarkLayout).setVisibility(View.GONE)

        }
    }
}
