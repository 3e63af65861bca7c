/*
 * Backs a RecyclerView list of due bills, inflating bill_item_view for each row and filling it
 * from the matching DueBillsItem: formatted payable amount, bill date and due-bill text. The
 * adapter reads from whichever list it currently holds. Both filterList and updateBillNumber store
 * a new value and then force a full rebind with notifyDataSetChanged.
 */
package com.evdelia.billpayfmacore.billPayPayableDetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdelia.billpayfmacore.R
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.model.DueBillsItem

class BillerdetailsAdapter(
    private var bills: ArrayList<DueBillsItem>, val serviceClick: BillerdetailsAdapter.ServiceClick?
) : RecyclerView.Adapter<BillerdetailsAdapter.ViewHolder>() {
    private var mServiceClick: ServiceClick? = serviceClick
    private var billNumber= ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.bill_item_view,parent,false)
        return ViewHolder(view)
    }

    /**
     * Stores the caller's list reference as is, without copying it, so later binding and
     * getItemCount follow that list; an empty list shows no rows.
     */
    fun filterList(filterdNames: ArrayList<DueBillsItem>) {
        this.bills = filterdNames
        notifyDataSetChanged()
    }

    fun updateBillNumber(billNumber:String){
        this.billNumber = billNumber
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position is always below bills.size because RecyclerView only binds positions under
        // getItemCount.
        val currentItem=bills[position]
        holder.valueBillNumber.text=  "-"
        // The amount is turned into text with toString and placed into the bill_amount_text format
        // string.
        holder.valueBillAmount.text=  holder.valueBillAmount.context.getString(R.string.bill_amount_text,currentItem.payable_amount.toString())
        holder.valueBillDate.text=  currentItem.bill_date
        holder.valueBillPeriod.text=  currentItem.bill_date
        holder.valueDueDate.text =  currentItem.due_bill_of
     // Only the top row hides its rowLineView divider.
     if(position==0)
            holder.rowLineView.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return bills.size

    }

    /**
     * Looks up each row's views once when the row is inflated, so binding only assigns values.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var valueBillNumber: TextView = itemView.findViewById(R.id.value_bill_number)
        var valueBillAmount: TextView = itemView.findViewById(R.id.value_bill_amount)
        var valueDueDate: TextView = itemView.findViewById(R.id.value_due_date)
        var valueBillDate: TextView = itemView.findViewById(R.id.value_bill_date)
        var valueBillPeriod: TextView = itemView.findViewById(R.id.value_bill_period)
        var rowLineView: View = itemView.findViewById(R.id.rowLineView)
    }

    /**
     * Host callback that receives a chosen DueBillsItem with a tag string; the adapter keeps it in
     * mServiceClick.
     */
    interface ServiceClick {
        fun onServiceClick(
            selectedValue: DueBillsItem,
            tag: String
        )
    }
}
