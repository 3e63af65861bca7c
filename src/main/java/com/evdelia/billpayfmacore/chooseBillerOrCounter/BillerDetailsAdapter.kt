/*
 * Binds SearchDataModel entries to rows, each showing a name, an optional image loaded with Glide,
 * and a grey divider. Tapping a name sends that entry and the fixed tag from construction to
 * ServiceClick. filterList swaps in another list and redraws all rows, so the activity's search
 * never changes the list it passed in.
 */
package com.evdelia.billpayfmacore.chooseBillerOrCounter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evdelia.billpayfmacore.R

class BillerDetailsAdapter(dataList: ArrayList<SearchDataModel>, tag: String, val serviceClick: ServiceClick?) :
    RecyclerView.Adapter<BillerDetailsAdapter.ViewHolder>() {
    private var dataList: ArrayList<SearchDataModel>
    private var mServiceClick: ServiceClick?
    private var tag: String

    init {
        this.dataList = dataList
        this.tag = tag
        mServiceClick = serviceClick
    }

    interface ServiceClick {
        fun onServiceClick(selectedValue: SearchDataModel, tag: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layView = LayoutInflater.from(parent.context).inflate(R.layout.billerdetails_list_item, parent, false)
        return ViewHolder(layView)
    }

    /**
     * Keeps the given list object itself rather than a copy. notifyDataSetChanged rebinds every
     * row, which also moves the hidden divider to the new last row.
     */
    fun filterList(filteredNames: ArrayList<SearchDataModel>) {
        dataList = filteredNames
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textViewName.text = dataList[position].name
        holder.textViewName.setTextColor(Color.BLACK)
        holder.rowLineView.setBackgroundColor(Color.parseColor("#AFAFB1"))

        // Only the name text is clickable, and nothing is sent when no listener was given.
        holder.textViewName.setOnClickListener {
            if (mServiceClick != null) {
                mServiceClick!!.onServiceClick(dataList[position], tag)
            }
        }

        // Visibility is set in both branches because a recycled holder may carry the previous
        // row's state.
        if (dataList[position].imageUrl.isEmpty()) {
            holder.imageCustom.visibility = View.GONE
        } else {
            holder.imageCustom.visibility = View.VISIBLE
            Glide.with(holder.imageCustom.context)
                .load(dataList[position].imageUrl)
                .into(holder.imageCustom)
        }

        // The divider is hidden only under the last row; recycled holders need it back
        if (position == dataList.size - 1) {
            holder.rowLineView.visibility = View.GONE
        } else {
            holder.rowLineView.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Looks up the three views once per inflated row, so binding does no view searching.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewName: TextView
        var rowLineView: TextView
        var imageCustom: ImageView

        init {
            textViewName = itemView.findViewById(R.id.textViewName)
            rowLineView = itemView.findViewById(R.id.rowLineView)
            imageCustom = itemView.findViewById(R.id.image_custom)
        }
    }
}
