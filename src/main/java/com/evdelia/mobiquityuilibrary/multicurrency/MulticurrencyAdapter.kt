/*
 * Shows a user's wallets as rows in a bottom sheet and lets the user switch currency. The caller
 * passes the wallets and the current index to setCurrencyList. Each bind highlights the row whose
 * position equals that index and gives click handlers only to the other rows. Tapping another row
 * passes its wallet and position to MulticurrencyFlowCallBack and then dismisses the sheet that
 * was passed in. The held list and index live in the adapter and are read at each bind.
 */
package com.evdelia.mobiquityuilibrary.multicurrency

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.mobiquityuilibrary.R
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularNormal
import com.google.android.material.bottomsheet.BottomSheetDialog

class MulticurrencyAdapter(
    val context: Context,
    private val selectCurrencyFlowCallback: MulticurrencyFlowCallBack,
    private val bottomSheetDialog: BottomSheetDialog
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 0, so row 0 is marked as selected until setCurrencyList supplies another index.
     */
    private var selectedPosition: Int = 0
    private var multiCurrencyList = ArrayList<MobiquityUserWallet>()

    /**
     * Setting Currency List
     */
    fun setCurrencyList(
        normalMultiCurrency: ArrayList<MobiquityUserWallet>,
        selectedPosition: Int
    ) {
        // Drops null entries and appends to what is already held, so a second call adds its
        // wallets after the earlier ones.
        multiCurrencyList.addAll(normalMultiCurrency.filterNotNull())
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.multicurrency_bottomsheet_view, parent, false)
        return MultiCurrencyViewHolder(layoutView)
    }

    override fun getItemCount(): Int {

        return multiCurrencyList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val multiCurrencyViewHolder = holder as MultiCurrencyViewHolder
        multiCurrencyViewHolder.bindView(multiCurrencyList[position], context, selectedPosition)
        // Only unselected rows get a click handler, so tapping the current currency does nothing.
        if (selectedPosition != position) {
            multiCurrencyViewHolder.itemView.findViewById<RelativeLayout>(R.id.multiCurrencyBottomSheetParentLayout)
                .setOnClickListener {
                    // The position is captured at bind time; after a rebind the handler is
                    // replaced with the new position.
                    selectCurrencyFlowCallback.onSelectCurrency(
                        multiCurrencyList[position],
                        position
                    )
                    // Dismissal follows the callback, so the callback runs while the sheet is
                    // still showing.
                    bottomSheetDialog.dismiss()
                }
        } else {
            // Recycled views may still carry a handler from an earlier row, so the handler is
            // cleared here.
            multiCurrencyViewHolder.itemView.findViewById<RelativeLayout>(R.id.multiCurrencyBottomSheetParentLayout)
                .setOnClickListener(null)
        }
    }

    /**
     * View holder class
     */
    class MultiCurrencyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Keeps the layout's inflated background before any bind recolours it, so unselected rows
         * can get it back; newDrawable gives each restore its own drawable.
         */
        private val defaultBackground = itemView.findViewById<RelativeLayout>(R.id.multiCurrencyBottomSheetParentLayout).background?.constantState
        /**
         * Keeps the check icon's inflated visibility so unselected rows can return to it.
         */
        private val defaultIconVisibility = itemView.findViewById<CustomImageview>(R.id.multiCurrencyBottomSheetSelectedImageView).visibility

        /**
         * Binding View
         */
        fun bindView(
            mobiquityUserWallet: MobiquityUserWallet,
            context: Context,
            selectedPosition: Int
        ) {
            // Heading reads short name, a dash, then symbol, such as "USD - $".
            itemView.findViewById<TextViewHeadingTitleRegularMedium>(R.id.multiCurrencyBottomSheetTextViewHeading).text =
                "${mobiquityUserWallet.walletCurrencyShortName} - ${mobiquityUserWallet.walletCurrencySymbol}"

            itemView.findViewById<TextViewHeadingTitleRegularNormal>(R.id.multiCurrencyBottomSheetTextViewDiscription).text =
                mobiquityUserWallet.walletCurrencyName

            itemView.findViewById<TextViewHeadingTitleRegularMedium>(R.id.multiCurrencyBottomSheetTextViewHeading)
                .setTextColor(ContextCompat.getColor(context, R.color.black))

            // Compares the holder's current adapter position with the index passed from the
            // adapter.
            if (adapterPosition == selectedPosition) {
                itemView.findViewById<RelativeLayout>(R.id.multiCurrencyBottomSheetParentLayout)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.multicurrency_selected_color
                        )
                    )
                itemView.findViewById<CustomImageview>(R.id.multiCurrencyBottomSheetSelectedImageView)
                    .visibility = View.VISIBLE
            } else {
                // A recycled view that was once highlighted would keep the highlight unless its
                // default background and icon are put back here.
                itemView.findViewById<RelativeLayout>(R.id.multiCurrencyBottomSheetParentLayout).background = defaultBackground?.newDrawable()
                itemView.findViewById<CustomImageview>(R.id.multiCurrencyBottomSheetSelectedImageView).visibility = defaultIconVisibility
            }

        }

    }
}
