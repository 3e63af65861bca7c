/*
 * Lists club names in a RecyclerView, and each row shows the name, a fixed board icon and a grey
 * divider. filterList swaps the displayed names and redraws the whole list. Tapping a name shows
 * it in a short Toast, using the context given to the constructor. Binding and counting
 * dereference names with !!, so it must be non-null whenever rows are bound or counted.
 */
package com.evdelia.billpayconsumercore.billpayconsumer.searchlist

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.evdelia.clubcreate.R

import de.hdodenhof.circleimageview.CircleImageView

class ClubcreateAdapter(
    private var names: ArrayList<String>?,
    val serviceClick: ServiceClick?, val mContext: Context
) : RecyclerView.Adapter<ClubcreateAdapter.ViewHolder>() {

    private var mServiceClick: ServiceClick? = null

    init {
        this.mServiceClick = serviceClick
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewName: TextView = itemView.findViewById<View>(R.id.textViewName) as TextView
        var textViewMembers: TextView = itemView.findViewById<View>(R.id.textViewMembers) as TextView
        var imageView: CircleImageView = itemView.findViewById<View>(R.id.profileImage) as CircleImageView
        var rowLineView: TextView = itemView.findViewById<View>(R.id.rowLineView) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.clublist_layout, parent, false)
        return ViewHolder(view)
    }
    fun filterList(filterdNames: ArrayList<String>) {
        // Only names is replaced. There are no parallel lists here, so nothing else needs
        // realigning, and notifyDataSetChanged redraws every row.
        this.names = filterdNames
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.textViewName.text = names!![position]
        // The icon does not depend on the row; every bound row gets ic_elec_board.
        holder.imageView.setImageResource(R.drawable.ic_elec_board)
        holder.textViewName.setTextColor(Color.BLACK)

        holder.rowLineView.setBackgroundColor(Color.parseColor("#AFAFB1"))
        // Each bind installs a fresh listener, replacing the one left on a recycled holder.
        holder.textViewName.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                Toast.makeText(mContext, names!![position], Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun getItemCount(): Int {
        return names!!.size
    }

    interface ServiceClick {
        fun onServiceClick(service: String, image: String, opCode: String)
    }
}
