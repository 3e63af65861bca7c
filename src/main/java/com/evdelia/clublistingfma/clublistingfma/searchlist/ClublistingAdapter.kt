/*
 * Feeds a RecyclerView with clubs, one row per club. Each row shows the club name in black, the
 * number of member-info entries, a fixed icon and a grey divider. Tapping the name shows the club
 * name in a short toast. filterList swaps in another list and redraws the rows. names must be
 * non-null whenever the RecyclerView asks for a count or a bind, since every read unwraps it with
 * !!.
 */
package com.evdelia.clublistingfma.clublistingfma.searchlist

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.evdelia.clublisting.clublisting.models.Club
import com.evdelia.clublistingfma.R

import de.hdodenhof.circleimageview.CircleImageView

class ClublistingAdapter(private var names: ArrayList<Club>?, val mContext: Context) :
    RecyclerView.Adapter<ClublistingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false lets the RecyclerView attach the row itself while the row still takes
        // layout params from the parent.
        val view = inflater.inflate(R.layout.clublistingfma_layout, parent, false)
        return ViewHolder(view)
    }

    /**
     * The adapter keeps the caller's list reference rather than a copy. notifyDataSetChanged makes
     * every visible row rebind from it.
     */
    fun filterList(filterdNames: ArrayList<Club>) {
        names = filterdNames
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textViewName.text = names!![position].clubname
        // Shows a count, not a name: a club with 3 memberinfo entries displays "3".
        holder.circularNameTextView.text =
            names!![position].members.memberinfo.size.toString()
        holder.imageView.setImageResource(R.drawable.clubgrp_row_icon)
        holder.textViewName.setTextColor(Color.BLACK)
        holder.rowLineView.setBackgroundColor(Color.parseColor("#AFAFB1"))
        // The toast reads the club at the position captured when this row was bound.
        holder.textViewName.setOnClickListener {
            Toast.makeText(
                mContext,
                names!![position].clubname,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun getItemCount(): Int {
        return names!!.size
    }

    /**
     * Looks each row view up once when the holder is created, so each later bind reuses the stored
     * references.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewName: TextView
        var textViewMembers: TextView
        var imageView: CircleImageView
        var rowLineView: TextView
        var circularNameTextView : TextView

        init {
            textViewName = itemView.findViewById(R.id.textViewName)
            textViewMembers = itemView.findViewById(R.id.textViewMembers)
            imageView = itemView.findViewById(R.id.profileImage)
            rowLineView = itemView.findViewById(R.id.rowLineView)
            circularNameTextView = itemView.findViewById(R.id.circularNameTextView)
        }
    }

    //Service Click
    interface ServiceClick {
        fun onServiceClick(service: String, image: String, opCode: String)
    }
}
