/*
 * Shows a list of recent contacts with name, initials and number, and filters it by text typed
 * against the number. details holds the full list and is never changed. recentFilterList is the
 * list on screen and is replaced by publishResults or setRecentList. Row taps and whether a filter
 * found nothing are reported to the owner through RecentItemClicked.
 */
package com.evdelia.cashoutagentcore.cashoutagentinputmobile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.evdelia.cashoutagentcore.R
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal
import com.evdelia.uisdk.textviews.TextViewTitlePrimaryMedium

class CashoutagentinputmobileAdapter(
    private val details: List<FetchrecentsSuccessUiModel>,
    private val recentClicked: RecentItemClicked
) :
    RecyclerView.Adapter<CashoutagentinputmobileAdapter.ViewHolder>(), Filterable {

        /**
         * Starts as the full list. getItemCount and onBindViewHolder read only this list, never
         * details.
         */
        var recentFilterList = details

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText =
            itemView.findViewById(R.id.paymerchant_recent_name_text) as TextViewSubTitleRegularNormal
        val numberText =
            itemView.findViewById(R.id.paymerchant_mobilenumber_text) as TextViewSubTitleRegularNormal
        val nameInitialsText =
            itemView.findViewById(R.id.paymerchantRecentsIconText) as TextViewTitlePrimaryMedium
        val mainLayout =
            itemView.findViewById(R.id.paymerchant_recents_main_layout) as LinearLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val contact = LayoutInflater.from(parent.context)
            .inflate(R.layout.cashoutagentinputmobile_detailitem, parent, false)
        return ViewHolder(contact)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val nameText = viewHolder.nameText
        val numberText = viewHolder.numberText
        val nameInitialsText = viewHolder.nameInitialsText
        val mainLayout = viewHolder.mainLayout

        // Name and initials are set only when a name exists. The initials come from the first and
        // last parts that MobiquityUtils splits out of the full name.
        var name = recentFilterList[position].name
        if (name != null) {
            var firstLastName = MobiquityUtils.getFirstLastName(name)
            nameInitialsText.text =
                MobiquityUtils.getNameInitials(firstLastName.first, firstLastName.second)

            nameText.text = name
        }
        numberText.text = recentFilterList[position].msisdn


        // The click passes the item at the bound position in the list shown when the row is
        // tapped.
        mainLayout.setOnClickListener {
            recentClicked.onRecentItemClicked(recentFilterList[position])
        }
    }

    override fun getItemCount() = recentFilterList.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {

                // With an empty constraint the full list comes back. Otherwise the constraint is
                // matched anywhere in the number. For example, with numbers 0712 and 0801, typing
                // 12 keeps only 0712.
                var charSearch = constraint.toString()
                    val filteredList = if (charSearch.isEmpty()) {
                        details!!
                    } else {
                        var resultList = mutableListOf<FetchrecentsSuccessUiModel>()

                        for (details in details!!) {
                            if (details.msisdn!!.contains(charSearch)) {
                                resultList.add(details)
                            }
                        }
                        resultList
                    }
                    var filterResults = FilterResults()
                    filterResults.values = filteredList
                    return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A result list that is empty reports true to the owner, and any other result
                // reports false. The rows are then redrawn from the new list.
                recentFilterList = results?.values as MutableList<FetchrecentsSuccessUiModel>
                if(recentFilterList.isEmpty()) {
                    recentClicked.onEmptyResults(true)
                } else {
                    recentClicked.onEmptyResults(false)
                }
                setRecentList(recentFilterList)

            }

        }
    }

    /**
     * Replaces the list on screen and redraws every row. The filter calls it, and the owner can
     * call it to show a new list.
     */
    fun setRecentList(transactionHistoryList: List<FetchrecentsSuccessUiModel>) {
        this.recentFilterList = transactionHistoryList
        notifyDataSetChanged()
    }

    interface RecentItemClicked {
        fun onRecentItemClicked(details: FetchrecentsSuccessUiModel)
        /**
         * Receives true when filtering left no matching rows.
         */
        fun onEmptyResults(hide: Boolean = false)
    }
}
