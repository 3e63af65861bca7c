/*
 * Shows a list of billers, each row with a name, an optional logo loaded through Glide and a
 * divider line. Tapping a name sends that biller and the adapter's tag to the ServiceClick
 * listener. filterList swaps in a new list and rebinds every row, so search results replace the
 * backing data rather than being filtered in place.
 */
package com.evdelia.irechargefma.chooseInternetBiller

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evdelia.irechargefma.R

import java.util.ArrayList

class InternetBillerAdapter(
    private var dataList: ArrayList<BillerSearchDataModel>,
    private var tag: String,
    val serviceClick: ServiceClick?
) : RecyclerView.Adapter<InternetBillerAdapter.ViewHolder>() {
    /**
     * Holds the constructor's listener; when it is null, taps on a name do nothing.
     */
    private var mServiceClick: ServiceClick? = serviceClick

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.internet_billerdetails_list_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show only after another
     * notify call.
     */
    fun filterList(filteredNames: ArrayList<BillerSearchDataModel>) {
        this.dataList = filteredNames
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textViewName.text = dataList[position].name
        holder.textViewName.setTextColor(Color.BLACK)
        holder.rowLineView.setBackgroundColor(Color.parseColor("#AFAFB1"))
        // The lambda reads dataList when it runs, so a tap reports whatever list is current at
        // that moment, at the position bound here.
        holder.textViewName.setOnClickListener(View.OnClickListener {
            mServiceClick?.onServiceClick(dataList[position], tag)
        })
        // Hiding the image for an empty URL keeps a recycled row from showing the previous
        // biller's logo.
        if (dataList[position].imageUrl.isEmpty()) {
            holder.imageCustom.visibility = View.GONE
        } else {
            holder.imageCustom.visibility = View.VISIBLE
            Glide.with(holder.imageCustom.context)
                .load(dataList[position].imageUrl)
                .into(holder.imageCustom)
        }
        // Only the final row hides its divider; with five billers that is position 4.
        if (position == dataList.size - 1) {
            holder.rowLineView.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewName: TextView = itemView.findViewById(R.id.textViewName)
        var rowLineView: TextView = itemView.findViewById(R.id.rowLineView)
        var imageCustom: ImageView = itemView.findViewById(R.id.internetbiller_image_custom)
    }

    interface ServiceClick {
        fun onServiceClick(selectedValue: BillerSearchDataModel, tag: String)
    }
}
