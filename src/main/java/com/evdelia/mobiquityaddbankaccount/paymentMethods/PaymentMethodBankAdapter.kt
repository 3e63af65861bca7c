/*
 * Shows one row per bank account in a RecyclerView, inflating payment_method_item_view for each
 * holder. ViewHolder looks up the row's views once; onBindViewHolder fills them through bindItems
 * and then sets the divider for that position. bindItems shows the bank name and a masked account
 * number, loads the logo with Glide, hides the arrow and turns the status code into a label.
 */
package com.evdelia.mobiquityaddbankaccount.paymentMethods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityaddbankaccount.R
import com.evdelia.mobiquityaddbankaccount.util.Utility
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal

class PaymentMethodBankAdapter(private var itemList: List<PaymentMethodsBankPojo>) : RecyclerView.Adapter<PaymentMethodBankAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.payment_method_item_view, parent, false)
        return ViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(itemList[position])
        // Only the last row loses its divider: with 3 items, position 2 gets GONE while 0 and 1
        // get VISIBLE; the else branch is needed because a recycled holder keeps whatever
        // visibility an earlier bind gave it.
        if (position == itemCount - 1)
            holder.itemDividerView.visibility = View.GONE
        else
            holder.itemDividerView.visibility = View.VISIBLE
    }

    /**
     * The count comes straight from itemList, so an empty list shows no rows.
     */
    override fun getItemCount() = itemList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val selectBankNameText: TextViewSubTitleRegularNormal = itemView.findViewById(R.id.selectBankAccountName)
        private val selectBankAccountNumberText: TextViewSmallTitleRegularMedium = itemView.findViewById(R.id.selectBankAccountNumber)
        private val selectBankIconImage: CustomImageview = itemView.findViewById(R.id.selectBankIcon)
        private val selectBankArrowIcon: CustomImageview = itemView.findViewById(R.id.selectWalletDownArrow)
        val itemDividerView: View = itemView.findViewById(R.id.selectBankDivider)
        private val status: TextViewSmallTitleRegularMedium = itemView.findViewById(R.id.accountStatus)

        fun bindItems(value: PaymentMethodsBankPojo) {
            selectBankNameText.text = value.bankName
            selectBankAccountNumberText.text = Utility.accountNumberMaskingString(value.bankAccountNumber)
            // ic_bank_icon shows while the logo loads and again if the load fails; the circle crop
            // makes the loaded logo round.
            Glide.with(itemView.context).load(value.bankLogoUrl).apply(RequestOptions.placeholderOf(R.drawable.ic_bank_icon).error(R.drawable.ic_bank_icon)).apply(RequestOptions.circleCropTransform()).into(selectBankIconImage)
            // The arrow stays hidden in this list even though a drawable is set on it next.
            selectBankArrowIcon.visibility = View.GONE
            selectBankArrowIcon.setImageDrawable(CoreSDK.getInstance().context.getDrawable(R.drawable.selectwallet_down_arrow_icon))
            // Only status "A" reads Confirmed; any other value, including null, reads Pending.
            if (value.status == "A")
                status.text = "Confirmed"
            else
                status.text = "Pending"
        }
    }
}
