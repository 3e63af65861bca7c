/*
 * Fills the payer card in a RecyclerView list from a TransactionconfirmationPayerDetails. The card
 * shows an optional section title, the account's drawable, a wallet label and a balance line. The
 * label and balance come from the wallet that Utility.getSelectedWallet returns for the account's
 * currency code. The payer card never uses the initials view: it is hidden and the image is shown
 * on every bind.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation

import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.transactionconfirmationcore.R
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayerDetails
import com.evdelia.transactionconfirmationcore.util.Utility
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewTitlePrimaryMedium

class TransactionconfirmationPayerViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private val transactionconfirmationPayerTitle: RegularTextView =
        itemView.findViewById(R.id.transactionconfirmation_payertitle_text)
    private val transactionconfirmationInitalsText: TextViewTitlePrimaryMedium =
        itemView.findViewById(R.id.transactionconfirmation_payer_text)
    private val transactionconfirmationImage: ImageView =
        itemView.findViewById(R.id.transactionconfirmation_payer_image)
    private val transactionconfirmationText: RegularTextView =
        itemView.findViewById(R.id.transactionconfirmation_payer_label)
    private val transactionconfirmationPayerName: TextViewSmallTitleRegularMedium =
        itemView.findViewById(R.id.transactionconfirmation_payer_value)
    private val transactionconfirmationMainView: CardView =
        itemView.findViewById(R.id.transactionconfirmation_payer_mainview)

    /**
     * The title view is hidden when otherDetailsTitle is empty; its colour and text are set only
     * when it is shown.
     */
    fun setupPayerDetails(transactionconfirmationPayerInfo: TransactionconfirmationPayerDetails) {
        if (transactionconfirmationPayerInfo.otherDetailsTitle.isNotEmpty()) {
            transactionconfirmationPayerTitle.visibility = View.VISIBLE
            transactionconfirmationPayerTitle.setTextColor(
                CoreSDK.getInstance().context.resources.getColor(
                    R.color.transactionconfirmation_payeedetails_titlecolor
                )
            )
            transactionconfirmationPayerTitle.text = transactionconfirmationPayerInfo.otherDetailsTitle
        } else {
            transactionconfirmationPayerTitle.visibility = View.GONE
        }
        // The wallet label's colour is set on every bind, whether or not the title is shown.
        transactionconfirmationText.setTextColor(
            CoreSDK.getInstance().context.resources.getColor(
                R.color.transactionconfirmation_payeedetails_titlecolor
            )
        )
        transactionconfirmationInitalsText.visibility = View.GONE
        transactionconfirmationImage.visibility = View.VISIBLE
        transactionconfirmationImage.setImageDrawable(transactionconfirmationPayerInfo.accountDetails.accountDetailsDrawable)
        // The wallet is looked up by the account's currency code, and the result is typed as
        // non-null MobiquityUserWallet.
        val selectedWallet: MobiquityUserWallet = Utility.getSelectedWallet(transactionconfirmationPayerInfo.accountDetails.accountDetailsCurrencyCode)
        // Label format is name, dash, short currency name: "Main" and "USD" give "Main - USD".
        transactionconfirmationText.text = selectedWallet.walletName + " - " + selectedWallet.walletCurrencyShortName
        // The balance label resource is followed by a space, then the symbol and balance with no
        // space between them: "$" and "10.00" give "<label> $10.00".
        transactionconfirmationPayerName.text =
            CoreSDK.getInstance().context.resources.getString(R.string.transaction_balance_label) + " " + selectedWallet.walletCurrencySymbol + selectedWallet.walletBalance
    }
}
