/*
 * Binds a list of PlanList items to RecyclerView rows. Each row shows a price with its currency, a
 * description and up to three plan details. A tap on a row is passed to BrowsePlanClick with the
 * plan's price and row position. setUpdatedPlanList replaces the whole list and redraws every row.
 */
package com.evdelia.browseplancore.browseplancore

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.browseplancore.R
import com.evdelia.recharge.recharge.model.test.PlanList
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsUtility
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium

class BrowseplancoreDetailsAdapter(private var context: Context,
                                   private var browsePlanListModel: List<PlanList>,
                                   private val browsePlanClick: BrowsePlanClick) : RecyclerView.Adapter<BrowseplancoreDetailsAdapter.ViewHolder>() {

    companion object {
        /**
         * Passed to ConfirmationutilsUtility.getSpannableText together with the currency string
         * when each row's amount is built.
         */
        private const val CURRENCY = 0.6f
    }

    // Interface represents the listener for the click event on item view.
    interface BrowsePlanClick {
        /**
         * Receives the tapped plan's price string, not a formatted amount, and the row position.
         */
        fun onPlanClick(amount: String, position: Int)
    }

    /**
     * This function will generate the View for the each item of Recycler View.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context
        ).inflate(R.layout.browseplan_details_item, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * This function binds the data to the views of the item layout.
     * It will called by the RecyclerView.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The amount is the currency, a space, then the price. For example, currency "USD" and
        // price "10" give "USD 10".
        holder.textViewAmount.text =ConfirmationutilsUtility.getSpannableText(
            "${browsePlanListModel[position].currency} "
            +"${browsePlanListModel[position].price}", CURRENCY, browsePlanListModel[position].currency)
        holder.textViewDescription.setTextColor(context.resources.getColor(R.color.browseplan_light_gray_text))
        holder.textViewDescription.text = browsePlanListModel[position].planDescription
        holder.textViewDetail1.setTextColor(context.resources.getColor(R.color.browseplan_black_text))
        // planDetail[0] is read without a size check, so every plan needs at least one detail or
        // binding throws IndexOutOfBoundsException.
        holder.textViewDetail1.text="${browsePlanListModel[position].planDetail[0].title} : ${browsePlanListModel[position].planDetail[0].detail}"
        // The second and third detail lines depend on the list size. With two details, detail 2
        // shows and detail 3 is hidden. INVISIBLE keeps their space, so rows keep one height, and
        // the else branches reset recycled holders.
        if (browsePlanListModel[position].planDetail.size>1) {
            holder.textViewDetail2.setTextColor(context.resources.getColor(R.color.browseplan_gray_text))
            holder.textViewDetail2.visibility = View.VISIBLE
            holder.textViewDetail2.text =
                "${browsePlanListModel[position].planDetail[1].title} : ${browsePlanListModel[position].planDetail[1].detail}"
        }else{
            holder.textViewDetail2.visibility = View.INVISIBLE
        }
        if (browsePlanListModel[position].planDetail.size>2) {
            holder.textViewDetail3.setTextColor(context.resources.getColor(R.color.browseplan_gray_text))
            holder.textViewDetail3.visibility = View.VISIBLE
            holder.textViewDetail3.text =
                "${browsePlanListModel[position].planDetail[2].title} : ${browsePlanListModel[position].planDetail[2].detail}"
        }else{
            holder.textViewDetail3.visibility = View.INVISIBLE
        }

// click event will be handled here and passed on through the BrowsePlanClick interface.
        holder.mainLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                browsePlanClick.onPlanClick(browsePlanListModel[position].price, position)
            }
        })
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws all rows because no per-item change
     * is computed.
     */
    fun setUpdatedPlanList(browsePlanListModel: List<PlanList>) {
        this.browsePlanListModel = browsePlanListModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return browsePlanListModel.size
    }

    /**
     * Looks up each row view once per holder. Every cast fails if the layout's view has a
     * different type.
     */
    inner class ViewHolder(itemView: View
    ):RecyclerView.ViewHolder(itemView){
        var mainLayout: ConstraintLayout = itemView.findViewById<View>(R.id.browsePlanListLayout) as ConstraintLayout
        var textViewAmount: TextViewHeadingTitleRegularMedium = itemView.findViewById<View>(R.id.textViewAmount) as TextViewHeadingTitleRegularMedium
        var textViewDescription: RegularTextView = itemView.findViewById<View>(R.id.textViewDetails) as RegularTextView
        /**
         * The textViewValidity, textViewData and textViewSMS ids receive whatever the first three
         * plan details hold, in list order.
         */
        var textViewDetail1: TextViewHeadingTitleRegularMedium = itemView.findViewById<View>(R.id.textViewValidity) as TextViewHeadingTitleRegularMedium
        var textViewDetail2: RegularTextView = itemView.findViewById<View>(R.id.textViewData) as RegularTextView
        var textViewDetail3: RegularTextView = itemView.findViewById<View>(R.id.textViewSMS) as RegularTextView
    }
}
