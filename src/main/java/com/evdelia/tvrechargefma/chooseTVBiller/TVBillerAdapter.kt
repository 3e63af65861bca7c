/*
 * Builds the list rows for choosing a TV biller. Each row shows the biller name, an image (only
 * when the item has an image URL) and a divider line. Taps on the name go to an optional
 * ServiceClick listener with the constructor tag. filterList swaps in a new list and redraws every
 * row, so search results can replace the shown data.
 */
package com.evdelia.tvrechargefma.chooseTVBiller

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evdelia.tvrechargefma.R

import java.util.ArrayList

class TVBillerAdapter(private var dataList: ArrayList<BillerSearchDataModel>,private var tag: String,val serviceClick: ServiceClick?) :
    RecyclerView.Adapter<TVBillerAdapter.ViewHolder>() {
    /**
     * Copy of the constructor listener; when it is null, taps on a row do nothing.
     */
    private var mServiceClick: ServiceClick? = serviceClick
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewName: TextView = itemView.findViewById<View>(R.id.textViewName) as TextView

        var rowLineView: TextView = itemView.findViewById<View>(R.id.rowLineView) as TextView

        var imageCustom: ImageView = itemView.findViewById<View>(R.id.tv_biller_image_custom) as ImageView

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tv_billerdetails_list_item, parent, false)
        return ViewHolder(view)
    }
    /**
     * Keeps a reference to the given list rather than copying it, and refreshes every row instead
     * of working out individual changes.
     */
    fun filterList(filteredNames: ArrayList<BillerSearchDataModel>) {
        this.dataList = filteredNames
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Text colour and divider colour are set again on every bind, so a recycled row never
        // keeps styling from an earlier item.
        holder.textViewName.text = dataList[position].name
        holder.textViewName.setTextColor(Color.BLACK)
         holder.rowLineView.setBackgroundColor(Color.parseColor("#AFAFB1"))

        // Only the name text is clickable, not the image or the divider.
        holder.textViewName.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // Passes the bound item and the constructor tag through unchanged.
                mServiceClick?.onServiceClick(dataList[position],tag)
            }
        })

        // A null or empty URL hides the image, so Glide is never asked to load anything for that
        // row.
        if(dataList[position].imageUrl.isNullOrEmpty()){
            holder.imageCustom.visibility=View.GONE

        }else {
            holder.imageCustom.visibility=View.VISIBLE
            Glide.with(holder.imageCustom.context)
                .load(
                    dataList[position].imageUrl
                )
                .into(holder.imageCustom)
        }
        // Last row has no divider line
        if(position == dataList.size - 1){
            holder.rowLineView.visibility=View.GONE

        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
    /**
     * The adapter fills in the tag argument from its constructor, so one listener can tell
     * different adapters' taps apart.
     */
    interface ServiceClick {
        fun onServiceClick(selectedValue: BillerSearchDataModel,tag:String)
    }

}
