/*
 * Shows recent recipients as rows of initials, name and number, and narrows them by number as the
 * user types. The constructor's details list is kept as the full source, while recentFilterList is
 * the list that binding, counting and clicks read. Each filter pass searches details, never the
 * previous result, so deleting characters widens the list again. The result replaces
 * recentFilterList, reports whether it is empty through RecentItemClicked and triggers a full
 * rebind.
 */
package com.evdelia.billpayfmacore.paymerchantinput

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.billpayfmacore.R
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal
import com.evdelia.uisdk.textviews.TextViewTitlePrimaryMedium

class PaymerchantinputAdapter(private val details: List<FetchrecentsSuccessUiModel>, private val recentClicked: RecentItemClicked) : RecyclerView.Adapter<PaymerchantinputAdapter.ViewHolder>(), Filterable {
    var recentFilterList: List<FetchrecentsSuccessUiModel> = details

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        val view = inflater.inflate(R.layout.paymerchantinput_detailitem, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val nameText = viewHolder.nameText
        val numberText = viewHolder.numberText
        val nameInitialsText = viewHolder.nameInitialsText
        val mainLayout = viewHolder.mainLayout
        // Name and initials are only written when a name is present; with a null name both views
        // are cleared.
        recentFilterList[position].name?.let { name ->
            val names = MobiquityUtils.getFirstLastName(name)
            nameInitialsText.text = MobiquityUtils.getNameInitials(names.first, names.second)
            nameText.text = name
        } ?: run {
            nameInitialsText.text = ""
            nameText.text = ""
        }

        numberText.text = recentFilterList[position].msisdn

        // The listener reads recentFilterList when tapped, using the position captured at bind
        // time; every list change calls notifyDataSetChanged, so rows are rebound and their
        // positions refreshed.
        mainLayout.setOnClickListener { recentClicked.onRecentItemClicked(recentFilterList[position]) }

    }

    /**
     * Swaps only the displayed list; details is untouched, so later filters still search every
     * entry.
     */
    fun setRecentList( transactionHistoryList: List<FetchrecentsSuccessUiModel>) {
        this.recentFilterList = transactionHistoryList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return recentFilterList.size
    }

    /*Using Filterable filtering list according to the number entered by the user in search box*/
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
                // A null constraint becomes the text "null" through Kotlin's nullable toString, so
                // only an empty string brings back the whole list.
                val searchText = constraint.toString()
                val filteredList = if (searchText.isEmpty()) {
                    details
                } else {
                    // Matches the typed text anywhere in the number, not only at its start: typing
                    // 712 keeps 255712345678 as well as 712000111.
                    details.filter { it.msisdn.contains(searchText) }
                }
                val filterResults = Filter.FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
                recentFilterList = results?.values as MutableList<FetchrecentsSuccessUiModel>
                // Passes true when no entry matched, so the host can react to an empty list.
                recentClicked.onEmptyResults(recentFilterList.isEmpty())
                setRecentList(recentFilterList)
            }

        }
    }


    /*Class to hold the view objects*/
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The !! makes a layout without this id fail when the holder is created rather than when a
         * row is bound.
         */
        val nameText: TextViewSubTitleRegularNormal = itemView.findViewById<View>(R.id.paymerchant_recent_name_text)!! as TextViewSubTitleRegularNormal

        val numberText: TextViewSubTitleRegularNormal = itemView.findViewById<View>(R.id.paymerchant_mobilenumber_text)!! as TextViewSubTitleRegularNormal

        val nameInitialsText: TextViewTitlePrimaryMedium = itemView.findViewById<View>(R.id.paymerchantRecentsIconText)!! as TextViewTitlePrimaryMedium

        val mainLayout = itemView.findViewById<View>(R.id.paymerchant_recents_main_layout)!! as LinearLayout

    }

    /*Interface for calling click method*/
    interface RecentItemClicked {
        fun onRecentItemClicked(details: FetchrecentsSuccessUiModel)

        /**
         * Called with true after a filter pass that leaves no rows; hide defaults to false.
         */
        fun onEmptyResults(hide: Boolean = false)
    }
}
