/*
 * Shows a tappable list of operators, with each row built from the same index in three parallel
 * lists of names, image sources and operator codes. Glide loads each row's image. A tap closes the
 * hosting OperatorslistActivity and then reports the chosen row through
 * MobiquityUILibrarySDK.operatorslistFlowCallBack.
 */
package com.evdelia.billpayconsumercore.billpayconsumer.searchlist

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evdelia.mobiquityuilibrary.MobiquityUILibrarySDK
import com.evdelia.mobiquityuilibrary.R
import com.evdelia.mobiquityuilibrary.operatorslist.OperatorslistActivity

import de.hdodenhof.circleimageview.CircleImageView

class OperatorslistAdapter(
    private var names: ArrayList<String>,
    private val images: ArrayList<String>,
    private val oprCode: ArrayList<String>,
    private val activity: OperatorslistActivity
) :
    RecyclerView.Adapter<OperatorslistAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewName: TextView = itemView.findViewById(R.id.textViewName)
        var imageView: CircleImageView = itemView.findViewById(R.id.profileImage)
        var rowLineView:TextView = itemView.findViewById(R.id.rowLineView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.operatorslist_layout, parent, false)
        return ViewHolder(view)
    }

    /**
     * Swaps in a new names list and redraws every row, while images and oprCode keep their
     * entries; getItemCount follows the new names size.
     */
    fun filterList(filterdNames: ArrayList<String>){
        this.names = filterdNames
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.textViewName.text = names[position]
        // Load image using Glide
        Glide.with(holder.itemView.context)
            .load(images[position])
            .into(holder.imageView)

        holder.textViewName.setTextColor(Color.BLACK)
        holder.rowLineView.setBackgroundColor(holder.itemView.context.resources.getColor(R.color.operatorslist_label_color))

        // The listener keeps the position it was bound with, so a tap on row 2 reports names[2],
        // images[2] and oprCode[2], read at tap time.
        holder.textViewName.setOnClickListener(object : View.OnClickListener{

            override fun onClick(p0: View?) {
                activity.finish()
                MobiquityUILibrarySDK.operatorslistFlowCallBack.onOperatorSelected(names.get(position), images.get(position),oprCode.get(position))
            }
        })
    }

    /**
     * The row count comes from names alone, so images and oprCode need at least as many entries
     * for every bound position.
     */
    override fun getItemCount(): Int {
        return names.size
    }
}
