/*
 * Shows names in a RecyclerView and hands a tapped name, with its country code when codes exist,
 * to a ServiceClick callback. The constructor lists serve as the full set. filterList swaps in a
 * subset and realigns the codes, so position i in names and countryCode describes the same entry.
 * Binding, clicks and the item count all read names with !!, so it must be non-null before the
 * list is shown.
 */
package com.evdelia.billpayconsumercore.billpayconsumer.searchlist

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdelia.mobiquityaddressdetailscore.R

class AddressdetailsAdapter(
    private var names: ArrayList<String>?,
    val serviceClick: ServiceClick?, private var countryCode: ArrayList<String>
) : RecyclerView.Adapter<AddressdetailsAdapter.ViewHolder>() {

    private var mServiceClick: ServiceClick? = null

    /**
     * These hold the constructor lists themselves, not copies, so they stay the full reference set
     * after filterList replaces names and countryCode.
     */
    private val allNames: ArrayList<String>? = names
    private val allCountryCode: ArrayList<String> = countryCode

    init {
        this.mServiceClick = serviceClick
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewName: TextView = itemView.findViewById<View>(R.id.textViewName) as TextView
        var rowLineView: TextView = itemView.findViewById<View>(R.id.rowLineView) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.addressdetails_list_item, parent, false)
        return ViewHolder(view)
    }
    /**
     * Replaces names; countryCode is rebuilt so each position matches the code of the name shown there.
     */
    fun filterList(filterdNames: ArrayList<String>) {
        this.names = filterdNames
        if (allCountryCode.isNotEmpty()) {
            // Example: allNames [A, B, C] with codes [1, 2, 3], filtered to [C, A], gives [3, 1].
            // A name missing from allNames gives index -1 and so an empty code. A duplicate name
            // takes the code of its first occurrence.
            this.countryCode = filterdNames.mapTo(ArrayList()) { name ->
                allCountryCode.getOrElse(allNames?.indexOf(name) ?: -1) { "" }
            }
        }
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.textViewName.text = names!![position]

        holder.textViewName.setTextColor(Color.BLACK)
        holder.rowLineView.setBackgroundColor(Color.parseColor("#AFAFB1"))
        holder.textViewName.setOnClickListener {
            // Pass the matching country code only when country codes are available
            if (countryCode.size != 0) {
                mServiceClick?.onServiceClick(
                    names!![position], countryCode[position]
                )
            } else {
                mServiceClick?.onServiceClick(
                    names!![position], ""
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return names!!.size
    }

    interface ServiceClick {
        fun onServiceClick(selectedValue: String, selectedCountryCode: String)
    }
}
