/*
 * Shows wallets as a RecyclerView list of radio buttons, each with a tinted icon, and reports
 * which wallet the user checks. onCreateViewHolder inflates one item layout per holder, and
 * onBindViewHolder hands the wallet at that index, its index and the shared selectedPosition to
 * ViewHolder.bindItems. bindItems sets the label, tint, checked state and listener. The adapter
 * only reads selectedPosition and never changes it, so moving the checked row is up to whoever
 * handles onWalletSelected.
 */
package com.evdelia.walletbalancecore.walletbalance

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.walletbalancecore.R
import com.evdelia.walletbalancecore.walletbalance.model.WalletbalanceModel

/**
 * Creating Adapter for Wallet List
 *
 * @param itemList
 * @param context
 * @param walletbalanceSelectionFlowCallback Callback to pass the selected wallet details
 * @param selectedPosition by default 0(Zeroth) position.
 */

class WalletbalanceListAdapter

constructor(
    private val itemList: List<WalletbalanceModel>,
    private var context: Context,
    private val walletbalanceSelectionFlowCallback: WalletbalanceSelectionFlowCallback?,
    private var selectedPosition: Int = 0
) : RecyclerView.Adapter<WalletbalanceListAdapter.ViewHolder>() {

    /* Creates and inflates a view and return a holder */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.walletbalance_wallet_list_item_view,
                parent,
                false
            )
        return ViewHolder(view)
    }

    /* Binds each wallet in the list to a view. */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // selectedPosition is passed explicitly, so the default of 0 in bindItems is never used
        // from here.
        holder.bindItems(
            itemList[position], context, position,
            walletbalanceSelectionFlowCallback,
            selectedPosition
        )
    }

    /* Returns the total number of items in the data set hold by the adapter. */
    override fun getItemCount(): Int {
        return itemList.size
    }

    // Looks up its radio button and icon once, then reuses them each time the holder is bound to
    // another wallet.
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val radioWallet: AppCompatRadioButton = itemView.findViewById(R.id.radioWallet)
        private val walletIcon: ImageView = itemView.findViewById(R.id.walletIcon)
        fun bindItems(
            walletbalanceModel: WalletbalanceModel, context: Context, position: Int,
            walletbalanceSelectionFlowCallback: WalletbalanceSelectionFlowCallback?,
            selectedPosition: Int = 0
        ) {
            // ColorStateList takes the first state set that matches, so an unchecked button gets
            // the first color and a checked one the second.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked), // unchecked
                intArrayOf(android.R.attr.state_checked)
            )
            // The colors line up with states by index. Color.parseColor throws
            // IllegalArgumentException if the primaryColor string cannot be parsed.
            val colors = intArrayOf(
                context.resources.getColor(R.color.walletbalance_list_disabled_color),
                Color.parseColor(ColorUtils.getColorDataModel().primaryColor)
            )
            val list = ColorStateList(states, colors)
            radioWallet.supportButtonTintList = list
            // For example, walletName "Main" and short name "USD" give "Main - USD".
            radioWallet.text = "" + walletbalanceModel.walletName + " - " + walletbalanceModel
                .walletCurrencyShortName
            // Clears any listener left from an earlier bind before setting isChecked. Otherwise a
            // recycled holder would report its previous wallet when its checked state changes
            // here.
            radioWallet.setOnCheckedChangeListener(null)
            if (position != selectedPosition) {
                radioWallet.isChecked = false
                radioWallet.setTextColor(context.resources.getColor(R.color.walletbalance_list_disabled_color))
            } else {
                radioWallet.isChecked = true
            }
            // Reports only when a button becomes checked, not when it is unchecked. It uses the
            // wallet and position captured for this bind.
            radioWallet.setOnCheckedChangeListener { compoundButton, b ->
                if (compoundButton.isChecked) {
                    walletbalanceSelectionFlowCallback?.onWalletSelected(
                        walletbalanceModel,
                        position
                    )
                }
            }
            // walletColor is applied as a color filter over the icon.
            walletIcon.setColorFilter(walletbalanceModel.walletColor)
        }
    }
}
