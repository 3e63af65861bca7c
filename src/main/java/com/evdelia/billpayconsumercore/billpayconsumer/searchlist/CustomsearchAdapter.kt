/*
 * Lists bill-pay operators using three parallel lists, where index i of names, images and oprCode
 * describes one operator. Tapping a name passes all three values for that row to the ServiceClick
 * callback. filterList narrows names and rebuilds the other two lists from the full sets captured
 * at construction, so all three stay aligned after a search. All three lists are read with !!, so
 * none may be null when rows are bound or tapped.
 */
package com.evdelia.billpayconsumercore.billpayconsumer.searchlist

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdelia.billpaydynamic.R

import de.hdodenhof.circleimageview.CircleImageView

class CustomsearchAdapter(
    private var names: ArrayList<String>?,
    private var images: ArrayList<String>?,
    private var oprCode: ArrayList<String>?, val serviceClick: ServiceClick?
) : RecyclerView.Adapter<CustomsearchAdapter.ViewHolder>() {

    private var mServiceClick: ServiceClick? = null

    /**
     * These reference the constructor lists and are never reassigned, so they remain the full
     * source for rebuilding images and oprCode.
     */
    private val allNames = names
    private val allImages = images
    private val allOprCode = oprCode

    init {
        this.mServiceClick = serviceClick
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewName: TextView = itemView.findViewById<View>(R.id.textViewName) as TextView
        var imageView: CircleImageView = itemView.findViewById<View>(R.id.profileImage) as CircleImageView
        var rowLineView: TextView = itemView.findViewById<View>(R.id.rowLineView) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.billpaylist_layout, parent, false)
        return ViewHolder(view)
    }
    /**
     * names is replaced; images and oprCode are rebuilt from the full lists to follow the filtered names.
     */
    fun filterList(filterdNames: ArrayList<String>) {
        this.names = filterdNames
        // Each filtered name is looked up by its first index in allNames; for example, [A, B, C]
        // filtered to [C] gives [allImages[2]]. A name absent from allNames yields index -1, so
        // filtered names must be drawn from allNames.
        this.images = filterdNames.mapTo(ArrayList()) { allImages!![allNames!!.indexOf(it)] }
        this.oprCode = filterdNames.mapTo(ArrayList()) { allOprCode!![allNames!!.indexOf(it)] }
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.textViewName.text = names!![position]
        // Both listed keys and the else branch set ic_elec_board, so every row shows that icon.
        when(images!![position]){
            "billpay_elec_op_adani_icon"-> holder.imageView.setImageResource(R.drawable.ic_elec_board)
            "billpay_elec_op_dhbvn_icon"-> holder.imageView.setImageResource(R.drawable.ic_elec_board)
            else ->{holder.imageView.setImageResource(R.drawable.ic_elec_board)}
        }

        holder.textViewName.setTextColor(Color.BLACK)

        holder.rowLineView.setBackgroundColor(Color.parseColor("#AFAFB1"))
        holder.textViewName.setOnClickListener {
            mServiceClick?.onServiceClick(
                names!![position],images!![position],oprCode!![position]
            )
        }
    }

    override fun getItemCount(): Int {
        return names!!.size
    }

    interface ServiceClick {
        fun onServiceClick(service: String, image: String, opCode: String)
    }
}
