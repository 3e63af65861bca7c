/*
 * Shows recent contacts as rows of name, initials and number, and filters them by phone number.
 * The adapter holds two lists. details is the full list from the constructor and is never
 * reassigned; recentFilterList is the list actually shown. Filtering always searches details, then
 * publishes the matches into recentFilterList, tells the RecentItemClicked listener whether the
 * result is empty, and redraws. Tapping a row reports the displayed item at that position.
 */
package com.evdelia.mobiquityrequestmoneycore.requestmoneyinput

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.mobiquityrequestmoneycore.R
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal
import com.evdelia.uisdk.textviews.TextViewTitlePrimaryMedium

class RequestmoneyinputAdapter(private val  details: List<FetchrecentsSuccessUiModel>, private val recentClicked: RecentItemClicked) :
    RecyclerView.Adapter<RequestmoneyinputAdapter.ViewHolder>(), Filterable {

    /**
     * This starts as the same list as details and is replaced by setRecentList or by filter
     * results; all positions index this list.
     */
    var recentFilterList = details

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.requestmoneyinput_detailitem, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        var nameText = viewHolder.nameText
        var numberText = viewHolder.numberText
        var nameInitialsText = viewHolder.nameInitialsText
        var mainLayout = viewHolder.mainLayout

        // With a null name, the name and initials views are cleared so a recycled row shows no
        // earlier text.
        nameInitialsText.text = ""
        nameText.text = ""
        val name = recentFilterList.get(position).name
        name?.let {
            // The name is split into a first and last part, and the initials are built from that
            // pair.
            val firstAndLastName = MobiquityUtils.getFirstLastName(it)
            val nameInitials = MobiquityUtils.getNameInitials(
                firstAndLastName.first,
                firstAndLastName.second
            )
            nameInitialsText.text = nameInitials
            nameText.text = it
        }
        numberText.text = recentFilterList.get(position).msisdn

        // The listener looks up recentFilterList when the row is clicked, using the position from
        // bind time, so it reports whatever item is at that index in the current displayed list.
        mainLayout.setOnClickListener {

            recentClicked.onRecentItemClicked(recentFilterList.get(position))
        }
    }

    /**
     * Only the displayed list changes; details stays intact, so the next filter still searches the
     * full set.
     */
    fun setRecentList(transactionHistoryList: List<FetchrecentsSuccessUiModel>) {
        recentFilterList = transactionHistoryList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return recentFilterList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charString = constraint.toString()

                // Empty text restores the full list. Otherwise matching is a substring test on the
                // number: for example, "12" keeps "0712345" but drops "0721".
                val newList = if (charString.isEmpty()) details else {
                    val filteredList = ArrayList<FetchrecentsSuccessUiModel>()
                    for (details in details) {
                        // When the filter text is non-empty, every item must have a non-null
                        // msisdn, or the !! throws.
                        if (details.msisdn!!.contains(charString)) {
                            filteredList.add(details)
                        }
                    }

                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = newList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                recentFilterList = results?.values as MutableList<FetchrecentsSuccessUiModel>
                // The listener is told whether no rows match, for example so the caller can hide
                // the list; it is called on every publish.
                if (recentFilterList.isEmpty()){
                    recentClicked.onEmptyResults(true)
                } else {
                    recentClicked.onEmptyResults(false)
                }
                // This assigns the same list again and calls notifyDataSetChanged, so every
                // visible row is rebound.
                setRecentList(recentFilterList)
            }
        }
    }

    /**
     * The views are looked up once per holder; each !! throws if the item layout lacks that id.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextViewSubTitleRegularNormal =
            itemView.findViewById<TextViewSubTitleRegularNormal>(R.id.requestmoney_recent_name_text)!!
        val numberText: TextViewSubTitleRegularNormal =
            itemView.findViewById<TextViewSubTitleRegularNormal>(R.id.requestmoney_mobilenumber_text)!!
        val nameInitialsText: TextViewTitlePrimaryMedium =
            itemView.findViewById<TextViewTitlePrimaryMedium>(R.id.requestmoneyRecentsIconText)!!
        val mainLayout: LinearLayout =
            itemView.findViewById<LinearLayout>(R.id.requestmoney_recents_main_layout)!!
    }

    /**
     * Callbacks that let the adapter report row taps and whether a filter result is empty.
     */
    interface RecentItemClicked {
        fun onRecentItemClicked(details: FetchrecentsSuccessUiModel)
        /**
         * The adapter always passes hide explicitly, so it never relies on the default of false.
         */
        fun onEmptyResults(hide: Boolean = false)
    }
}
