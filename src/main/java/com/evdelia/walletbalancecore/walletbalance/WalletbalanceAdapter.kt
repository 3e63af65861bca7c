/*
 * Shows one card per wallet with its name and currency code, a two-decimal balance with a shrunken
 * currency symbol, and the wallet's background drawable. Each card has a transfer action and a
 * statements action. Transfer opens Util's bottom sheet listing other normal wallets in a
 * different currency and forwards the confirmed pair to the router's flow callback. Statements
 * forwards the wallet and its background. The count of normal wallets comes from the caller and
 * only gates the transfer action.
 */
package com.evdelia.walletbalancecore.walletbalance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.coresdk.CoreSDK
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularNormal
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularMedium
import com.evdelia.walletbalancecore.R
import com.evdelia.walletbalancecore.WalletbalanceRouter
import com.evdelia.walletbalancecore.util.Util
import com.evdelia.walletbalancecore.walletbalance.model.WalletbalanceModel
import java.math.BigDecimal
import java.util.ArrayList

/**
 * normalWalletCount is used as given; it is not recounted from itemList.
 */
open class WalletbalanceAdapter(private val normalWalletCount: Int, private val itemList: List<WalletbalanceModel>, private var context: Context):
        RecyclerView.Adapter<WalletbalanceAdapter.ViewHolder>() {

    //this method is returning the view for each item in the list
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletbalanceAdapter.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.walletbalance_wallet_view, parent, false)
        return ViewHolder(v)
    }

    //this method is binding the data on the list
    override fun onBindViewHolder(holder: WalletbalanceAdapter.ViewHolder, position: Int) {
        holder.bindItems(itemList[position], context, position)
        // The listener captures the bind-time position and looks the model up only when tapped.
        holder.intraTransferLabel.setOnClickListener {
            val model = itemList[position]
            // The picker receives only normal wallets whose currency differs from this card's.
            Util.showWalletsBottomSheet(context, model, getOtherNormalWallets(model), { fromWalletbalanceModel, toWalletbalanceModel ->
                WalletbalanceRouter.walletbalancecoreDependency.walletbalanceFlowCallback.onInterWalletTransferClick(fromWalletbalanceModel, toWalletbalanceModel)
            })
        }

        // Transfer shows only on normal-type wallets when another normal wallet in a different
        // currency exists. Both branches are needed because recycled holders keep old visibility.
        // INVISIBLE keeps the row's space.
        if (itemList[position].walletTypeId == CoreSDK.getInstance().getNormalWalletTypeId() &&
                normalWalletCount > 1 && getOtherNormalWallets(itemList[position]).isNotEmpty()) {
            holder.interWalletTransfer.visibility = View.VISIBLE
        } else {
            holder.interWalletTransfer.visibility = View.INVISIBLE
        }

        holder.statements.setOnClickListener {
           // walletBackgroundColor must be non-null when the statement action is tapped; it is
           // passed on as the card colour.
           WalletbalanceRouter.walletbalancecoreDependency.walletbalanceFlowCallback.onStatementClick(itemList[position], itemList[position].walletBackgroundColor!!)
        }
    }

    //this method is giving the size of the list
    override fun getItemCount(): Int { return itemList.size }

    //the class is holding the views of each list item
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainLayout: CardView = itemView.findViewById(R.id.walletMainCardViewLayout)
        val intraTransferLabel: TextViewSubTitleRegularMedium =  itemView.findViewById(R.id.mainInterWalletBalanceTextView)
        val walletBalanceNameLabel: TextViewSmallTitleRegularNormal =  itemView.findViewById(R.id.mainWalletLabelTextView)
        val walletBalanceBalance: TextViewHeadingTitleRegularMedium =  itemView.findViewById(R.id.mainWalletAmountTextView)
        val interWalletTransfer: LinearLayout =  itemView.findViewById(R.id.mainAddMoneyCardtView)
        val statements: LinearLayout =  itemView.findViewById(R.id.mainStatementCardtView)

        fun bindItems(walletbalanceModel: WalletbalanceModel, context: Context, position: Int) {
            walletBalanceNameLabel.text = walletbalanceModel.walletName + " - " + walletbalanceModel.walletCurrencyShortName
            // The balance is rounded half-up to two places and prefixed with the symbol, which is
            // then shown at 60% size. For example, symbol "$" and balance 1234.567 give "$
            // 1234.57" with a smaller "$". The symbol must be non-null.
            walletBalanceBalance.text = Util.getSpannableText(walletbalanceModel.walletCurrencySymbol + " " + BigDecimal(walletbalanceModel.walletBalance).setScale(2, BigDecimal.ROUND_HALF_UP), 0.60f, walletbalanceModel.walletCurrencySymbol!!)
            mainLayout.background = walletbalanceModel.walletBackgroundColor
        }
    }

    /**
     * Keeps wallets of the normal type whose currency short name differs from the given wallet's,
     * so the wallet itself and any same-currency normal wallet are left out. For example, for a
     * USD wallet among normal USD, EUR and USD wallets, the result is only the EUR wallet.
     */
    internal fun getOtherNormalWallets(walletBalanceModel: WalletbalanceModel): List<WalletbalanceModel> {
        var normalWalletList = ArrayList<WalletbalanceModel>()
        for (element in itemList) {
            if (element.walletTypeId == CoreSDK.getInstance().getNormalWalletTypeId()
                && element.walletCurrencyShortName != walletBalanceModel.walletCurrencyShortName) {
                normalWalletList.add(element)
            }
        }
        return normalWalletList
    }
}
