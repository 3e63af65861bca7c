/*
 * Fills a wallet transaction detail screen from the record and its detail that
 * TransactionhistoryRouter holds in wallethistorySelected and wallethistoryDetailSelected. When
 * the activity is created, setupUI wires the contact-support and refund actions, then
 * setTextandIcon picks the debit or credit layout and its from/to helper. That helper ends in
 * displayRemarkLayout and validateRemarkText, which decide whether remarks show. Next come the
 * date, amount, balance, id and service name, and setStatementDetail adds the summed taxes row.
 * Both router fields must be set before this fragment runs, and every view is looked up by id
 * again on each use.
 */
package com.evdelia.transactionhistoryfma.wallethistorydetail

import android.os.Bundle
import java.math.BigDecimal
import android.text.SpannableString
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryUiModel
import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model.PaymenthistorydetailUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.transactionhistoryfma.R
import com.evdelia.transactionhistoryfma.TransactionhistoryRouter
import com.evdelia.transactionhistoryfma.utility.UtilityDetails
import com.evdelia.uisdk.customtextview.BoldTextView
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularNormal
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal
import com.evdelia.uisdk.textviews.TextViewTitlePrimaryMedium

/**
 * Wallethistorydetail fragment implementation of Wallethistorydetail.
 */

class WallethistorydetailFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * Created along with the fragment and handed to the base class through getViewModel; being a
     * public var, it can be replaced before the base class asks for it.
     */
    var wallethistorydetailViewModel: WallethistorydetailViewModel = WallethistorydetailViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return wallethistorydetailViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.wallethistorydetail_fragment
    }

    /**
     * setupUI calls requireView and context!! throughout, so it runs here, once the fragment's
     * view exists; either call throws if there is no view or the fragment is detached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
    }

    /**
     * Reads only shared router state, so nothing is passed in. The !! on the selected record
     * throws if the list screen did not set it before navigating here.
     */
    private fun setupUI() {
        setUpContactSupport()
        setUpRefundButton()
        val wallethistorySelected: PaymenthistoryUiModel? = TransactionhistoryRouter.wallethistorySelected
        // The transactionType of the record, such as "DR", chooses the debit or credit layout; the
        // name transactionId is kept even though it holds that type.
        val transactionId: String = wallethistorySelected!!.transactionType
        setTextandIcon(transactionId, wallethistorySelected.currencyCode)
        requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.walletdetailsToLabel).setText(context!!.resources.getString(R.string.transactionhistory_to_text))
        requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.walletdetailsFromLabel).setText(context!!.resources.getString(R.string.transactionhistory_from_text))
        // The raw transferDate and this pattern string go to UtilityDetails.getDate, and whatever
        // it returns is shown unchanged.
        val date: String = UtilityDetails.getDate(wallethistorySelected.transferDate, "yyyy-MM-dd HH:mm:ss.SSS")
        val dateTextView: TextViewTitlePrimaryMedium = requireView().findViewById<TextViewTitlePrimaryMedium>(R.id.walletdetailsDate)
        dateTextView.setText(date)
        // With a blank amount the amount view keeps the layout's text; setTextandIcon has already
        // set its colour either way.
        if (!wallethistorySelected.transferAmount.isBlank()) {
            val balance: SpannableString = SpannableString(wallethistorySelected.currencySymbol + CommonUtils.formatedAmount(wallethistorySelected.transferAmount))
            // spanText gets the combined text and the length of the symbol prefix, for example 2
            // for "Rs" in "Rs1,000".
            requireView().findViewById<BoldTextView>(R.id.walletdetailsAmountValue).setText(UtilityDetails.spanText(balance, wallethistorySelected.currencySymbol.length))
        }
        val postBalanceTextView: TextViewSmallTitleRegularNormal = requireView().findViewById<TextViewSmallTitleRegularNormal>(R.id.walletcompletedStatus)
        // The post balance is not passed through formatedAmount and has a leading space, so "Rs"
        // and "1500" show as " Rs1500".
        postBalanceTextView.setText(" " + wallethistorySelected.currencySymbol + wallethistorySelected.postBalance)
        // The localized payment-id label is joined directly with transferId, with no separator
        // added here.
        requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.walletPaymentdetailsToId).setText(getString(R.string.orderhistory_payment_id_text) + wallethistorySelected.transferId)
        requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.walletdetailsServiceLabel).setText(context!!.resources.getString(R.string.transactionhistory_servicetype_text))

        /* Transfers whose id starts with "RB" and the CBCRED service show the service name of the selected record,
        * all others show the name mapped from the service code */

        if (TransactionhistoryRouter.wallethistorySelected!!.transferId
                .startsWith("RB", true)
                || TransactionhistoryRouter.wallethistorySelected!!.serviceCode == "CBCRED") {
            // The prefix test ignores case, so "rb123" also matches. Both branches then call
            // setStatementDetail with the same symbol; they differ only in where the service name
            // comes from.
            requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.walletdetailsServiceValue).setText(TransactionhistoryRouter.wallethistorySelected!!.serviceName)
            setStatementDetail(wallethistorySelected.currencySymbol)
        } else {
            requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.walletdetailsServiceValue).setText(UtilityDetails.getServiceName(wallethistorySelected.serviceCode))
            setStatementDetail(wallethistorySelected.currencySymbol)
        }
    }


    /**
     * An exact, case-sensitive match on "DR" means debit; any other value, including empty, takes
     * the credit branch. The wallet and mobile icons swap places between the two branches.
     */
    private fun setTextandIcon(transactionId: String, currencyCode: String) {
        if (transactionId == "DR") {
            requireView().findViewById<BoldTextView>(R.id.walletdetailsAmountValue).setTextColor(context!!.resources.getColor(R.color.transactionhistory_amount_debit_text_color))
            requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.walletdetailsLabel).setText(context!!.resources.getString(R.string.transactionhistory_transfered_text))
            requireView().findViewById<AppCompatImageView>(R.id.walletdetailsFromImage).setBackground(context!!.resources.getDrawable(R.drawable.transactiondetails_wallet_icon))
            requireView().findViewById<AppCompatImageView>(R.id.walletdetailsToImage).setBackground(context!!.resources.getDrawable(R.drawable.transactiondetails_mobile_icon))
            setDebitWalletToAnFromText(currencyCode)
        } else {
            requireView().findViewById<BoldTextView>(R.id.walletdetailsAmountValue).setTextColor(context!!.resources.getColor(R.color.transactionhistory_amount_credit_text_color))
            requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.walletdetailsLabel).setText(context!!.resources.getString(R.string.transactionhistory_added_text))
            requireView().findViewById<AppCompatImageView>(R.id.walletdetailsToImage).setBackground(context!!.resources.getDrawable(R.drawable.transactiondetails_wallet_icon))
            setWalletToAndFromText(currencyCode)
            requireView().findViewById<AppCompatImageView>(R.id.walletdetailsFromImage).setBackground(context!!.resources.getDrawable(R.drawable.transactiondetails_mobile_icon))
        }
    }

    fun setDebitWalletToAnFromText(currencyCode: String) {
        // receiver.accountId is read before any branch, so wallethistoryDetailSelected must be
        // non-null even for the CWUBREQ/CWBREQ branch, which never uses it.
        val id: String = TransactionhistoryRouter.wallethistoryDetailSelected!!.receiver.accountId
        if (TransactionhistoryRouter.wallethistorySelected!!.serviceCode == "CWUBREQ" || TransactionhistoryRouter.wallethistorySelected!!.serviceCode == "CWBREQ") {
            // The destination is toValue from the list record, passed to accountNumberMasking with
            // 4 and "*".
            requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.walletdetailsToValue).setText(UtilityDetails.accountNumberMasking(TransactionhistoryRouter.wallethistorySelected!!.toValue, 4, "*"))
            requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.walletdetailsFromValue).setText(TransactionhistoryRouter.mobiquityUserWallet.getWalletName() + " - " + "Wallet")
            displayRemarkLayout()
        } else if (TransactionhistoryRouter.wallethistorySelected!!.serviceCode == "CBUWREQ") {
            // For CBUWREQ the same receiver id fills both fields: shown through the biller-name
            // mapping as the destination, and masked as the source.
            validateAndSetToValue(id)
            requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.walletdetailsFromValue).setText(UtilityDetails.accountNumberMasking(id, 4, "*"))
            displayRemarkLayout()
        } else {
            validateAndSetToValue(id)
            requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.walletdetailsFromValue).setText(TransactionhistoryRouter.mobiquityUserWallet.getWalletName() + " - " + "Wallet")
            displayRemarkLayout()
        }
    }

    /**
     * Every from/to helper calls this last, so the service code decides the remarks row after the
     * names are set.
     */
    fun displayRemarkLayout() {
        if (TransactionhistoryRouter.wallethistorySelected!!.serviceCode == "CWUBREQ") {
            // Forced visible first, but validateRemarkText hides the row again when remarks are
            // empty, so CWUBREQ with no remarks ends up hidden.
            requireView().findViewById<ConstraintLayout>(R.id.walletdetailsRemarkLayout).setVisibility(View.VISIBLE)
            validateRemarkText()
        } else if (TransactionhistoryRouter.wallethistorySelected!!.serviceCode == "CBUWREQ" ||
                TransactionhistoryRouter.wallethistorySelected!!.serviceCode == "CBWREQ" ||
                TransactionhistoryRouter.wallethistorySelected!!.serviceCode == "CWBREQ"
                || TransactionhistoryRouter.wallethistorySelected!!.serviceCode == "CBCRED") {
            // For these four codes the remarks row is hidden whatever the remarks hold, and the
            // separator is left as the layout set it.
            requireView().findViewById<ConstraintLayout>(R.id.walletdetailsRemarkLayout).setVisibility(View.GONE)

        } else validateRemarkText()
    }

    /**
     * Only a non-empty remarks string makes the separator and remarks row visible. The empty case
     * hides only the row, not the separator.
     */
    fun validateRemarkText() {
        if (TransactionhistoryRouter.wallethistorySelected!!.remarks.length > 0) {
            requireView().findViewById<View>(R.id.walletdetailsServiceSeperator).setVisibility(View.VISIBLE)
            requireView().findViewById<ConstraintLayout>(R.id.walletdetailsRemarkLayout).setVisibility(View.VISIBLE)
            requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.walletdetailsRemarkLabel).setText(context!!.resources.getString(R.string.orderhistory_remarks_text))
            requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.walletdetailsRemarkValue).setText(TransactionhistoryRouter.wallethistorySelected!!.remarks)
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.walletdetailsRemarkLayout).setVisibility(View.GONE)
        }
    }

    fun validateAndSetToValue(toValue: String) {
        // The parameter is shadowed by a nullable var so the mapping below can replace it before
        // display.
        var toValue: String? = toValue
        // Only these two exact account ids map to localized biller names. Any other value, even
        // one differing only in case, is shown raw and unmasked.
        when (toValue) {
            "BillerKhanepane" -> {
                toValue = getString(R.string.biller_name_khanepani_water)
            }
            "neabilleruser" -> {
                toValue = getString(R.string.biller_name_nea_electricity)
            }
        }
        requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.walletdetailsToValue).setText(toValue)
    }

    /**
     * Credit counterpart of setDebitWalletToAnFromText. For the usual credit case the user's
     * wallet is the destination and the sender is the source.
     */
    fun setWalletToAndFromText(currencyCode: String) {
        if (TransactionhistoryRouter.wallethistorySelected!!.serviceCode == "CWUBREQ" || TransactionhistoryRouter.wallethistorySelected!!.serviceCode == "CWBREQ") {
            requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.walletdetailsToValue).setText(UtilityDetails.accountNumberMasking(TransactionhistoryRouter.wallethistorySelected!!.toValue, 4, "*"))
            // For an "RB" transfer the masked destination just set is overwritten with the wallet
            // name, and the source becomes the record's firstName.
            if(TransactionhistoryRouter.wallethistorySelected!!.transferId.startsWith("RB", true)){
                requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.walletdetailsFromValue).setText(TransactionhistoryRouter.wallethistorySelected!!.firstName)
                requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.walletdetailsToValue).setText(TransactionhistoryRouter.mobiquityUserWallet.getWalletName() + " - " + "Wallet")
            }
            else{
            // Shows the sender's account id from the detail record unmasked, so this path needs
            // wallethistoryDetailSelected.
            requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.walletdetailsFromValue).setText(TransactionhistoryRouter.wallethistoryDetailSelected!!.sender.accountId)
            }
            displayRemarkLayout()
        } else if (TransactionhistoryRouter.wallethistorySelected!!.serviceCode == "CBUWREQ") {
            requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.walletdetailsToValue).setText(TransactionhistoryRouter.mobiquityUserWallet.getWalletName() + " - " + "Wallet")
            // For CBUWREQ credits, the list record's toValue is shown unmasked as the source.
            requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.walletdetailsFromValue).setText(TransactionhistoryRouter.wallethistorySelected!!.toValue)
            displayRemarkLayout()
        } else {
            requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.walletdetailsToValue).setText(TransactionhistoryRouter.mobiquityUserWallet.getWalletName() + " - " + "Wallet")
            if (TransactionhistoryRouter.wallethistorySelected!!.transferId
                    .startsWith("RB", true)) {
                requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.walletdetailsFromValue).setText(TransactionhistoryRouter.wallethistorySelected!!.firstName)
                requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.walletdetailsToValue).setText(TransactionhistoryRouter.mobiquityUserWallet.getWalletName() + " - " + "Wallet")
            } else {
                requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.walletdetailsFromValue).setText(TransactionhistoryRouter.wallethistoryDetailSelected!!.sender.accountId)
            }
            displayRemarkLayout()
        }
    }

    /**
     * The flow callback is looked up at click time, so it only has to be registered before the
     * user taps; the !! throws if it is still null then.
     */
    private fun setUpContactSupport() {
        requireView().findViewById<AppCompatImageView>(R.id.walletdetailsCustomerSupportImage).setBackground(context!!.resources.getDrawable(R.drawable.transactiondetails_customersupport_icon))
        requireView().findViewById<AppCompatImageView>(R.id.walletdetailsCustomerSupportEndImage).setBackground(context!!.resources.getDrawable(R.drawable.transactiondetails_next_arrow))
        requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.walletdetailsCustomerSupportLabel).setText(context!!.resources.getString(R.string.transactionhistory_contactsupport_text))
        requireView().findViewById<ConstraintLayout>(R.id.walletdetailsCustomersupportLayout).also {
            it.setOnClickListener {
                TransactionhistoryRouter.getOrderhistoryFlowCallback()!!.onCustomerSupportClicked()
            }
        }

    }

    private fun setUpRefundButton() {
        // The button is shown only in the channel app, for MERCHPAY and a status equal to
        // "SUCCESS" ignoring case; otherwise it keeps the layout's default visibility.
        if (TransactionhistoryRouter.transactionhistoryDependency.isChannelApp && TransactionhistoryRouter.wallethistorySelected!!.serviceCode == "MERCHPAY" &&
                TransactionhistoryRouter.wallethistorySelected!!.txnStatus.equals("SUCCESS", true)) {
            requireView().findViewById<TextViewTitlePrimaryMedium>(R.id.walletRefundButton).setVisibility(View.VISIBLE)
        }
        // The listener is attached whatever the condition gave, and it passes the router's
        // selected record as it stands when tapped.
        requireView().findViewById<TextViewTitlePrimaryMedium>(R.id.walletRefundButton).also {
            it.setOnClickListener {
                TransactionhistoryRouter.getOrderhistoryFlowCallback()!!.onRefundClicked(TransactionhistoryRouter.wallethistorySelected!!)
            }
        }
    }

    private fun setStatementDetail(currencySymbol: String?) {
        // Throws if no detail record was stored, which also stops setupUI, since this runs on both
        // of its branches.
        val wallethistoryDetailSelected: PaymenthistorydetailUiModel = TransactionhistoryRouter.wallethistoryDetailSelected!!
        var amount: BigDecimal = BigDecimal.ZERO
        // sum of the amounts of all entries that have a sender
        for (i in 0 until  wallethistoryDetailSelected.entries.size) {
            if (wallethistoryDetailSelected.entries.get(i).sender != null) {

                amount += wallethistoryDetailSelected.entries.get(i).amount.toDouble().toBigDecimal()
            }
        }


        // The taxes row is shown only for a non-zero sum, so a sum of exactly zero leaves the
        // layout's default visibility. The sum is written as a plain decimal (12.5 shows as ":
        // Rs12.5"), not through CommonUtils.formatedAmount.
        if (amount.signum() != 0) {
            // A negative sum also counts as non-zero and is shown with its minus sign after the
            // currency symbol.
            requireView().findViewById<LinearLayout>(R.id.amountTaxesLayout).setVisibility(View.VISIBLE)
            requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.taxesAmountTextView)
                    .setText(": $currencySymbol${amount.toPlainString()}")
        }

    }


}
