/*
 * Shows the user's linked banks as rows in a RecyclerView. Each row has a bank name, a masked
 * account number, a round logo and a tick that marks the selected bank. Each row's background and
 * divider are chosen by its position, so the rows together look like one rounded card. Tapping a
 * row first reports the bank and its position to the host's SelectbankFlowCallback and then runs
 * that item's own click runnable. setBankList swaps in a new list and rebinds every row.
 */
package com.evdelia.banktowalletcore.selectbank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evdelia.banktowalletcore.BanktowalletRouter
import com.evdelia.banktowalletcore.R
import com.evdelia.banktowalletcore.selectbank.model.SelectbankUIModel
import com.evdelia.banktowalletcore.util.Utility
import com.evdelia.coresdk.CoreSDK
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal

/*
 *****************************************************************************************
 * SelectbankAdapter.kt                                                               *
 *****************************************************************************************
 * Description: RecyclerView Adapter for the bank selection list                         *
 *                                                                                       *
 *****************************************************************************************
 */
class SelectbankAdapter(private var itemList: List<SelectbankUIModel>) : RecyclerView.Adapter<SelectbankAdapter.ViewHolder>() {

    /**
     * Looks up every child view once, when the holder is created, so binding a reused row costs no
     * further findViewById calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainLayout: ConstraintLayout = itemView.findViewById(R.id.selectBankMainLayout)
        /**
         * Keeps the drawable the layout had when it was inflated, before any bind replaces it.
         * Middle rows put this drawable back. Without it, a recycled row that was once the top or
         * bottom row would keep that rounded shape.
         */
        val mainLayoutBackground = mainLayout.background
        val selectBankNameText: TextViewSubTitleRegularNormal = itemView.findViewById(R.id.selectBankAccountName)
        val selectBankAccountNumberText: TextViewSmallTitleRegularMedium = itemView.findViewById(R.id.selectBankAccountNumber)
        val selectBankIconImage : CustomImageview = itemView.findViewById(R.id.selectBankIcon)
        val selectBankArrowIcon : CustomImageview = itemView.findViewById(R.id.selectWalletDownArrow)
        val selectBankTick = itemView.findViewById<ImageView>(R.id.selectBankTickIcon)
        var selectBankDeviderLayout: View = itemView.findViewById(R.id.selectBankDividerLinerLayout)

        fun bindItems(value: SelectbankUIModel) {
            selectBankNameText.text = value.bankName
            selectBankAccountNumberText.text = Utility.accountNumberMask(value.bankAccountNumber)
            // The model's bankIcon shows while the logo URL loads and stays if the load fails.
            // Either image is cropped to a circle.
            Glide.with(itemView.context).load(value.bankLogoUrl).apply(RequestOptions.placeholderOf(value.bankIcon).error(value.bankIcon)).apply(RequestOptions.circleCropTransform()).into(selectBankIconImage)

            // The arrow is hidden here, and onBindViewHolder hides it again in every layout
            // branch.
            selectBankArrowIcon.visibility = (View.GONE)
            selectBankArrowIcon.setImageDrawable(CoreSDK.getInstance().context.getDrawable(R.drawable.selectwallet_down_arrow_icon))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.selectbank_item_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val selectBankUIModel = itemList[position]
        holder.bindItems(itemList[position])
        // The listener keeps the position from bind time. The host callback runs before the item's
        // own runnable, so the host already has the chosen bank when that runnable runs.
        holder.mainLayout.setOnClickListener { v -> 
            BanktowalletRouter.bankToWalletDependency.selectBankFlowCallback.getSelectedBankInfo(itemList[position], position)
            selectBankUIModel.getClickListner().run()
        }
        // Both states set an image because holders are reused, so a row bound after a selected one
        // must not keep its tick.
        if (selectBankUIModel.hasSelected()) {
            holder.selectBankTick.setImageDrawable(CoreSDK.getInstance().context.getDrawable(R.drawable.selectbank_tick_icon))
        } else {
            holder.selectBankTick.setImageDrawable(CoreSDK.getInstance().context.getDrawable(R.drawable.addmoney_instrument_unselect))
        }

        // Picks the shape by position. With three items, row 0 gets the top drawable and a
        // divider, row 1 gets the saved background and a divider, and row 2 gets the bottom
        // drawable with no divider. A single item is checked first, so it gets the fully rounded
        // drawable and is never treated as first or last. Every branch sets the divider, the arrow
        // and the background because holders are recycled.
        if (itemCount == 1) {
            holder.selectBankDeviderLayout.visibility = View.GONE
            holder.selectBankArrowIcon.visibility = View.GONE
            holder.mainLayout.background = CoreSDK.getInstance().context.getDrawable(R.drawable.selectbanks_item_drawable)
        } else if (position == 0) {
            holder.selectBankDeviderLayout.visibility = View.VISIBLE
            holder.selectBankArrowIcon.visibility = View.GONE
            holder.mainLayout.background = CoreSDK.getInstance().context.getDrawable(R.drawable.selectbanks_top_item_drawable)
        } else if (position == itemCount - 1) {
            holder.selectBankDeviderLayout.visibility = View.GONE
            holder.selectBankArrowIcon.visibility = View.GONE
            holder.mainLayout.background = CoreSDK.getInstance().context.getDrawable(R.drawable.selectbanks_bottom_item_drawable)
        } else {
            holder.selectBankDeviderLayout.visibility = View.VISIBLE
            holder.selectBankArrowIcon.visibility = View.GONE
            holder.mainLayout.background = holder.mainLayoutBackground
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Replaces the list reference and rebinds all rows. A full refresh is needed because the first
     * and last rows can change, and so can their backgrounds.
     */
    fun setBankList(itemList: List<SelectbankUIModel>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }
}
