/*
 * Shows recent recipients in a RecyclerView and filters them by phone number. The constructor
 * list, details, is never replaced and is always the source the filter searches. recentFilterList
 * is what the rows display, and it is swapped by the filter or by setRecentList. Row taps and
 * whether a filter result is empty are both reported through the RecentItemClicked callback.
 */
package com.evdelia.mobiquitysendmoneycore.sendmoneyinput

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.mobiquitysendmoneycore.R
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal
import com.evdelia.uisdk.textviews.TextViewTitlePrimaryMedium

class SendmoneyinputAdapter(private val details: List<FetchrecentsSuccessUiModel>,
                            private val recentClicked: RecentItemClicked) :
                            RecyclerView.Adapter<SendmoneyinputAdapter.ViewHolder>(), Filterable {

    /**
     * This list starts as the full list. getItemCount and every bind read it, so replacing it
     * changes what is shown without touching details.
     */
    var recentFilterList = details

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SendmoneyinputAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.sendmoneyinput_detailitem, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: SendmoneyinputAdapter.ViewHolder, position: Int) {
        val nameText = viewHolder.nameText
        val numberText = viewHolder.numberText
        val nameInitialsText = viewHolder.nameInitialsText
        val mainLayout = viewHolder.mainLayout
        // With a null or empty name, the unregistered icon replaces the initials and the name text
        // is cleared.
        if (recentFilterList[position].name.isNullOrEmpty()) {
            nameInitialsText.text = ""
            nameText.text = ""
            nameInitialsText.setBackgroundDrawable(CoreSDK
                    .getInstance()
                    .context
                    .resources
                    .getDrawable(com.evdelia.mobiquitysendmoneycore.R.drawable.sendmoney_unregister_icon))
        } else {
            // This restores the original initials background that the ViewHolder captured, undoing
            // an unregistered icon left on the row by an earlier bind.
            nameInitialsText.setBackgroundDrawable(viewHolder.initialsBackground)
            recentFilterList[position].name?.let {
                // The name is split into a first and last part, and those two parts are turned
                // into the initials shown in the circle. The full name still fills the name text.
                val firstLastName = MobiquityUtils.getFirstLastName(it)
                nameInitialsText.text =
                        MobiquityUtils.getNameInitials(firstLastName.first, firstLastName.second)
                nameText.text = it
            }
        }
        numberText.text = recentFilterList[position].msisdn
        // The tapped item is read from recentFilterList when the click happens, using the position
        // this row was bound at.
        mainLayout.setOnClickListener {
            recentClicked.onRecentItemClicked(
                    recentFilterList[position]
            )
        }

    }

    /**
     * This replaces only the displayed list and redraws every row. details stays as it was, so a
     * later filter still searches the constructor list.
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
            /**
             * Under the Android Filter contract, this runs off the main thread, and publishResults
             * runs on it. An empty query returns the whole of details. Otherwise the items kept
             * are those whose msisdn contains the query as a substring. For example, "12" keeps
             * "0812345" and drops "0899000".
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charString = charSequence.toString()
                val newList = if (charString.isEmpty()) {
                    details
                } else {
                    val filteredList = ArrayList<FetchrecentsSuccessUiModel>()
                    for (recentItem in details) {
                        if (recentItem.msisdn.contains(charString)) {
                            filteredList.add(recentItem)
                        }
                    }
                    filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = newList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                recentFilterList = filterResults?.values as MutableList<FetchrecentsSuccessUiModel>
                // Before the rows are redrawn, the listener is told whether the result is empty,
                // for example so it can show an empty state.
                if (recentFilterList.isEmpty()) {
                    recentClicked.onEmptyResults(true)
                } else {
                    recentClicked.onEmptyResults(false)
                }
                // recentFilterList has just been assigned, so this call mainly triggers
                // notifyDataSetChanged.
                setRecentList(recentFilterList)
            }
        }
    }

    inner class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val nameText :TextViewSubTitleRegularNormal =  itemView.findViewById(R.id.sendmoney_recent_name_text)
        val numberText :TextViewSubTitleRegularNormal =  itemView.findViewById(R.id.sendmoney_mobilenumber_text)
        val nameInitialsText :TextViewTitlePrimaryMedium=  itemView.findViewById(R.id.sendmoneyRecentsIconText)
        /**
         * This is read once when the holder is created, before any bind can swap in the
         * unregistered icon, so it keeps the layout's own background for later restores.
         */
        val initialsBackground = nameInitialsText.background
        val mainLayout :LinearLayout=  itemView.findViewById(R.id.sendmoney_recents_main_layout)
    }

    interface RecentItemClicked {
        fun onRecentItemClicked(details: FetchrecentsSuccessUiModel)
        /**
         * hide defaults to false. The filter always passes an explicit value: true when nothing
         * matches.
         */
        fun onEmptyResults(hide: Boolean = false)
    }
}
