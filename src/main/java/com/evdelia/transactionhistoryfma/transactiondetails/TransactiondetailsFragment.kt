/*
 * Shows the details of one transaction that another screen has already selected. The fragment
 * reads that transaction and the user's wallet from static fields on TransactionhistoryRouter, not
 * from its arguments or view model. When the activity is created, setupUI fills in the date,
 * amounts, counterparty, service name and customer support row. setTextandIcon then picks the
 * heading and the from/to icons. The customer support row forwards its click to the callback
 * registered on the router.
 */
package com.evdelia.transactionhistoryfma.transactiondetails

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.model.TransactionHistory
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.transactionhistoryfma.R
import com.evdelia.transactionhistoryfma.TransactionhistoryRouter
import com.evdelia.uisdk.customtextview.BoldTextView
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal
import com.evdelia.uisdk.textviews.TextViewTitlePrimaryMedium
import java.text.SimpleDateFormat
import java.util.Date

/**
 * This class loads transaction details screen. This screen shows all possible fields along with customer support action
 */
open class TransactiondetailsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    private lateinit var transactiondetailsViewModel : TransactiondetailsViewModel


    override fun getViewModel(): MobiquityBaseViewModel {
        // The view model is created here, so the lateinit field is set only once getViewModel has
        // been called; reading the field before that throws UninitializedPropertyAccessException.
        transactiondetailsViewModel = TransactiondetailsModule.createTransactiondetailsViewModel()

        return transactiondetailsViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.transactiondetails_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        bindView()

        //loading data in view
        setupUI()
    }

    /**
     * This method loads UI with data
     */
    private fun setupUI(){
        // The !! throws NullPointerException if no transaction was selected on the router before
        // this screen opened.
        var transactionHistorySelected = TransactionhistoryRouter.transactionhistorySelected!!
        // This heading is a placeholder: setTextandIcon below always overwrites it, so its text is
        // what the user finally sees.
        requireView().findViewById<BoldTextView>(R.id.transactiondetailsLabel).text = transactionHistorySelected.transactionType
        // The transfer date must match "yyyy-MM-dd HH:mm:ss.SSS", for example "2021-03-05
        // 14:30:00.000", or getDate throws.
        requireView().findViewById<TextViewTitlePrimaryMedium>(R.id.transactiondetailsDate).text = getDate(transactionHistorySelected.transferDate)

        //show amount with currency symbol in decimal format
        requireView().findViewById<BoldTextView>(R.id.amountValue).text = spanText(SpannableString(TransactionhistoryRouter.transactionhistoryDependency.currencySymbol+ CommonUtils.formatedAmount(transactionHistorySelected.transferAmount.toDouble().toString()))).toString()

        //show customer wallet balance with currency symbol in decimal format
        requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.transactiondetailsWalletBalance).text = requireContext().resources.getString(R.string.transactionhistory_walletbalance_text)+ TransactionhistoryRouter.transactionhistoryDependency.currencySymbol+ CommonUtils.formatedAmount(transactionHistorySelected.postBalance.toDouble().toString())
        // The transfer id is shown on its own, without a label.
        requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.transactionToId).text = transactionHistorySelected.transferId

        //set UI images and text after checking which transaction is done
        setTextandIcon(transactionHistorySelected,requireView().findViewById(R.id.transactiondetailsLabel),requireView().findViewById(R.id.transactionFromImage),requireView().findViewById(R.id.transactionToImage))

        //setting UI with colour for debit transaction type
        if(transactionHistorySelected.transactionType.equals("DEBIT")){
            // The match is exact and case sensitive, so "debit", null or any other value takes the
            // credit branch below.
            requireView().findViewById<BoldTextView>(R.id.amountValue).setTextColor(requireContext().resources.getColor(R.color.transactionhistory_amount_debit_text_color))
            requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.transactionToLabel).text = requireContext().resources.getString(R.string.transactionhistory_to_text)
            // For a debit, money goes to the counterparty number and comes from the user's wallet,
            // shown as "walletName - currencyShortName".
            requireView().findViewById<BoldTextView>(R.id.transactionToValue).text = transactionHistorySelected.counterPartyMsisdn

            requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.transactionFromLabel).text = requireContext().resources.getString(R.string.transactionhistory_from_text)
            // Both wallet fields come from the router's static user wallet, not from the
            // transaction itself.
            requireView().findViewById<BoldTextView>(R.id.transactionFromValue).text = TransactionhistoryRouter.mobiquityUserWallet.walletName + " - "+TransactionhistoryRouter.mobiquityUserWallet.walletCurrencyShortName
        }
        //setting UI with colour for credit transaction type
        else{

            // For a credit the direction is reversed: the user's wallet is the destination and the
            // counterparty number is the source.
            requireView().findViewById<BoldTextView>(R.id.amountValue).setTextColor(requireContext().resources.getColor(R.color.transactionhistory_amount_credit_text_color))

            requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.transactionToLabel).text = requireContext().resources.getString(R.string.transactionhistory_to_text)
            requireView().findViewById<BoldTextView>(R.id.transactionToValue).text = TransactionhistoryRouter.mobiquityUserWallet.walletName + " - "+TransactionhistoryRouter.mobiquityUserWallet.walletCurrencyShortName

            requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.transactionFromLabel).text = requireContext().resources.getString(R.string.transactionhistory_from_text)
            requireView().findViewById<BoldTextView>(R.id.transactionFromValue).text = transactionHistorySelected.counterPartyMsisdn
        }

        //setting service name
        requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.transactionServiceLabel).text = requireContext().resources.getString(R.string.transactionhistory_servicetype_text)
        // A null service name leaves this field with no text.
        requireView().findViewById<BoldTextView>(R.id.transactionServiceValue).text = transactionHistorySelected.serviceName

        //setting customer support icon
        requireView().findViewById<AppCompatImageView>(R.id.transactionCustomerSupportImage).background = requireContext().resources.getDrawable(R.drawable.transactiondetails_customersupport_icon)
        // The arrow is set as the view background, not its image source, like every other icon on
        // this screen.
        requireView().findViewById<AppCompatImageView>(R.id.transactionCustomerSupportEndImage).background = requireContext().resources.getDrawable(R.drawable.transactiondetails_next_arrow)
        requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.transactionCustomerSupportLabel).text = requireContext().resources.getString(R.string.transactionhistory_contactsupport_text)

        //handling customer support click button
        requireView().findViewById<ConstraintLayout>(R.id.transactiondetailsCustomersupportLayout).setOnClickListener {
            // The callback is looked up at click time, and the !! throws if none is registered on
            // the router by then.
            TransactionhistoryRouter.getTransactionhistoryCallback()!!.onCustomerSupportClicked()
        }
    }

    /**
     * This method sets text and icon as per basic condition
     */
    private fun setTextandIcon(transactionHistorySelected: TransactionHistory, transactiondetailsLabel: BoldTextView, transactionFromImage: AppCompatImageView, transactionToImage: AppCompatImageView) {

        // The service name is checked before the transaction type, so a "Wallet to Bank" or "Bank
        // to Wallet" entry gets bank icons whether it is a debit or a credit.
        if(transactionHistorySelected.serviceName!=null && transactionHistorySelected.serviceName.equals("Wallet to Bank")){
            transactiondetailsLabel.text = requireContext().resources.getString(R.string.transactionhistory_wallettobank_text)
            transactionToImage.background = requireContext().resources.getDrawable(R.drawable.transactionhistory_bank_icon)
            transactionFromImage.background = requireContext().resources.getDrawable(R.drawable.transactiondetails_wallet_icon)

        }
        //setting bank icon
        else if(transactionHistorySelected.serviceName!=null && transactionHistorySelected.serviceName.equals("Bank to Wallet")){
            // Incoming from a bank: the bank icon is the source and the wallet icon is the
            // destination.
            transactiondetailsLabel.text = requireContext().resources.getString(R.string.transactionhistory_banktowallet_text)
            transactionToImage.background = requireContext().resources.getDrawable(R.drawable.transactiondetails_wallet_icon)
            transactionFromImage.background = requireContext().resources.getDrawable(R.drawable.transactionhistory_bank_icon)

        }
        else{
            //setting transferred text and mobile icon for debit transaction
            if(transactionHistorySelected.transactionType == "DEBIT"){
                // For any other service, the transaction type chooses the text. A debit reads as a
                // transfer from the wallet to a mobile number.
                transactiondetailsLabel.text = requireContext().resources.getString(R.string.transactionhistory_transfered_text)
                transactionFromImage.background = requireContext().resources.getDrawable(R.drawable.transactiondetails_wallet_icon)
                transactionToImage.background = requireContext().resources.getDrawable(R.drawable.transactiondetails_mobile_icon)
            }
            //setting added text and wallet icon
            else{
                // Any type other than exactly "DEBIT" reads as money added, from a mobile number
                // into the wallet.
                transactiondetailsLabel.text = requireContext().resources.getString(R.string.transactionhistory_added_text)
                transactionToImage.background = requireContext().resources.getDrawable(R.drawable.transactiondetails_wallet_icon)
                transactionFromImage.background = requireContext().resources.getDrawable(R.drawable.transactiondetails_mobile_icon)
            }
        }
    }

    /**
     * This method shrinks the first character of the text to 70% of its size
     */
    private fun spanText(string : SpannableString) : SpannableString{
        // The span covers index 0 up to but not including 1, which is the currency symbol at the
        // start of the amount text. For example, in "$12.50" only "$" is drawn at 0.7 times the
        // size.
        string.setSpan(RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }

    /**
     * This method formats the transfer date for display, with the AM/PM marker in lower case
     */
    private fun getDate(transferDate : String?) : String{
        // Parsing uses the default locale and time zone. An input that does not match the pattern
        // makes parse throw ParseException.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        val date: Date = sdf.parse(transferDate)

        // "hh" is the hour 1-12, so 14:30 renders as "02:30PM" and 12:05 as "12:05PM". The whole
        // string is upper-cased, then its last two characters are lower-cased, giving "02:30pm".
        // This assumes the AM/PM marker is the final two characters.
        return (SimpleDateFormat("dd MMM hh:mma").format(date).toString()).toUpperCase().substring(0,(SimpleDateFormat("dd MMM hh:mma").format(date).toString()).toUpperCase().lastIndex-1)+(SimpleDateFormat("dd MMM hh:mma").format(date).toString()).toUpperCase().substring((SimpleDateFormat("dd MMM hh:mma").format(date).toString()).toUpperCase().lastIndex-1).toLowerCase()
    }

    /**
     *  Used for initialization of view
     */
    private fun bindView() {

    }
}
