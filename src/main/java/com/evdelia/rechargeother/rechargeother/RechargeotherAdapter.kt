/*
 * Shows three parallel string lists (names, images, operator codes) as RecyclerView rows, each
 * with a name and a circular image, and passes a tapped row's three values to the ServiceClick
 * listener. The row count comes from names alone, while binding indexes all three lists at the
 * same position, so images and oprCode need at least as many entries as names.
 */
package com.evdelia.rechargeother.rechargeother

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdelia.coresdk.utils.ImageUtils
import com.evdelia.rechargeother.R

import de.hdodenhof.circleimageview.CircleImageView

internal class RechargeotherAdapter(
    private var names: ArrayList<String>?,
    private var images: ArrayList<String>?,
    private var oprCode: ArrayList<String>?,
    private var mServiceClick: ServiceClick?,
    private val context: Context
) : RecyclerView.Adapter<RechargeotherAdapter.ViewHolder>() {

    /**
     * Receives the tapped row's name, image string and operator code, in that order; with a null
     * mServiceClick, taps do nothing.
     */
    internal interface ServiceClick {
        abstract fun onServiceClick(service: String, image: String, opCode: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.rechargelist_layout, parent, false)
        return ViewHolder(v)
    }

    /**
     * Finds the four row views once per inflated row, so each later bind reuses them.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mainLayout: LinearLayout = itemView.findViewById(R.id.operatorsItemMainLayout)
        var textViewName: TextView = itemView.findViewById<View>(R.id.textViewName) as TextView
        var imageView: CircleImageView = itemView.findViewById<View>(R.id.profileImage) as CircleImageView
        var rowLineView: TextView = itemView.findViewById<View>(R.id.rowLineView) as TextView
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textViewName.text = names!![position]

        ImageUtils.setImageFromURI(
            context,
            images!![position] ?: "",
            holder.imageView as ImageView,
            R.drawable.nepal_telecom_logo
        )
        // Colours are set on every bind, not once, so a recycled row always ends up with the same
        // text and divider colours.
        holder.textViewName.setTextColor(Color.BLACK)
        holder.rowLineView.setBackgroundColor(Color.parseColor("#ECECF2"))

        // The lambda captures position at bind time and reads the lists when the tap happens.
        holder.mainLayout.setOnClickListener {
            mServiceClick?.onServiceClick(
                names!![position],
                images!![position],
                oprCode!![position]
            )
        }
    }

    override fun getItemCount(): Int {
        return names!!.size
    }
}
