/*
 * A RecyclerView adapter that shows one key/value row per entry of the given list. Each row is
 * inflated from the item layout, and its holder caches the two text views once. Binding then sets
 * the colours and the texts for that position. The row count always equals the list size.
 */
package com.evdelia.accountdetails.accountkycdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evdelia.accountdetails.R
import com.evdelia.accountdetails.accountkycdetails.model.AccountdetailskycListModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewTitleRegularNormal

open class AccountkycdetailsAdapter(private val details: List<AccountdetailskycListModel>) : RecyclerView.Adapter<AccountkycdetailsAdapter.ViewHolder>(){
    inner class ViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        /**
         * The !! lookups make holder creation throw if the row layout lacks either id.
         */
        val languageTitle = itemView.findViewById<TextViewTitleRegularNormal>(R.id.accountkycdetails_detail_title)!!
        val languageSubtitle = itemView.findViewById<TextViewTitleRegularMedium>(R.id.accountkycdetails_detail_value)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
        // using the parent's layout params.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.accountkycdetails_detailitem,
                parent,
                false
        ))
    }

    override fun onBindViewHolder(viewHolder: AccountkycdetailsAdapter.ViewHolder, position: Int) {
        val languageTitle = viewHolder.languageTitle
        val languageSubtitle = viewHolder.languageSubtitle
        // Both colours are reapplied on every bind, from resources reached through the context
        // held by CoreSDK.
        languageTitle.setTextColor(CoreSDK.getInstance().context.resources.getColor(R.color.accountdetails_listkey_text))
        languageSubtitle.setTextColor(CoreSDK.getInstance().context.resources.getColor(R.color.accountdetails_listvalue_text))
        // Position indexes details directly, which stays in range because getItemCount reports
        // details.size.
        languageTitle.text = details[position].key
        languageSubtitle.text = details[position].value
    }

    override fun getItemCount(): Int {
        return details.size
    }
}
