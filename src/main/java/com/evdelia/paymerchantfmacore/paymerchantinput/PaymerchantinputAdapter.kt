/*
 * Lists recent contacts with name, initials and msisdn, and filters them by a substring of msisdn.
 * details holds the full list and stays unchanged, while recentFilterList is what the rows show.
 * The Filter builds a new list from details off the main thread, and publishResults swaps it in
 * and redraws. Row taps, and whether a filter pass matched nothing, are both reported through
 * RecentItemClicked.
 */
package com.evdelia.paymerchantfmacore.paymerchantinput

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.paymerchantfmacore.R
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal
import com.evdelia.uisdk.textviews.TextViewTitlePrimaryMedium

class PaymerchantinputAdapter(private val details: List<FetchrecentsSuccessUiModel>, private val recentClicked: RecentItemClicked) : RecyclerView.Adapter<PaymerchantinputAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as the full list; filtering and setRecentList replace it, and getItemCount and
     * binding read only this list.
     */
    var recentFilterList: List<FetchrecentsSuccessUiModel> = details

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymerchantinputAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.paymerchantinput_detailitem, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val nameText = viewHolder.nameText
        val numberText = viewHolder.numberText
        val nameInitialsText = viewHolder.nameInitialsText
        val mainLayout = viewHolder.mainLayout
        // When name is null, the name and initials views are cleared so a recycled holder's text
        // is not kept.
        nameText.text = ""
        nameInitialsText.text = ""
        // The name is split into first and last parts to build the initials; without a name, only
        // the msisdn shows.
        recentFilterList[position].name?.let {
            val firstLastName = MobiquityUtils.getFirstLastName(it)
            nameInitialsText.text = MobiquityUtils.getNameInitials(firstLastName.first, firstLastName.second)
            nameText.text = it
        }
        numberText.text = recentFilterList[position].msisdn
        // The click reads the item at the position bound here, from recentFilterList as it stands
        // when tapped.
        mainLayout.setOnClickListener {
            recentClicked.onRecentItemClicked(recentFilterList[position])

        }
    }

    override fun getItemCount(): Int {
        return recentFilterList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextViewSubTitleRegularNormal = itemView.findViewById(R.id.paymerchant_recent_name_text)
        val numberText: TextViewSubTitleRegularNormal = itemView.findViewById(R.id.paymerchant_mobilenumber_text)
        val nameInitialsText: TextViewTitlePrimaryMedium = itemView.findViewById(R.id.paymerchantRecentsIconText)
        val mainLayout: LinearLayout = itemView.findViewById(R.id.paymerchant_recents_main_layout)
    }

    interface RecentItemClicked {
        fun onRecentItemClicked(details: FetchrecentsSuccessUiModel)
        /**
         * Called with true when a filter pass matches nothing, and with false otherwise.
         */
        fun onEmptyResults(hide: Boolean = false)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
                val charString = constraint.toString()
                // An empty query restores the full list; otherwise matching is a plain substring
                // test anywhere in msisdn, so "98" keeps both "0987654" and "1298".
                val newList = if (charString.isEmpty()) {

                    details
                } else {
                    val filteredList = java.util.ArrayList<FetchrecentsSuccessUiModel>()
                    for (data in details) {
                        if (data.msisdn.contains(charString)) {
                            filteredList.add(data)
                        }
                    }
                    filteredList
                }
                val filterResults = Filter.FilterResults()
                filterResults.values = newList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
                recentFilterList = results?.values as MutableList<FetchrecentsSuccessUiModel>

                // The host hears about an empty result before the list is redrawn.
                if (recentFilterList.isNullOrEmpty()) {
                    recentClicked.onEmptyResults(true)
                } else {
                    recentClicked.onEmptyResults(false)
                }
                setRecentList(recentFilterList)
            }
        }
    }

    /**
     * Replaces only the displayed list, so a later filter still works from details, not from the
     * list set here.
     */
    fun setRecentList(transactionHistoryList: List<FetchrecentsSuccessUiModel>) {
        this.recentFilterList = transactionHistoryList
        notifyDataSetChanged()
    }
}
