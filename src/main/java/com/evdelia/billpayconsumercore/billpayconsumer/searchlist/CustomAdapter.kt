/*
 * Displays plain names in a RecyclerView built from list_layout. filterList replaces the whole
 * list and triggers a full redraw, and tapping a row prints that name to standard output. Binding
 * and counting dereference names with !!, so it must be non-null when the list is shown.
 */
package com.evdelia.billpayconsumercore.billpayconsumer.searchlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdelia.formbuildercore.R

class CustomAdapter(
    private var names: ArrayList<String>?

) :
    RecyclerView.Adapter<CustomAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewName: TextView = itemView.findViewById<View>(R.id.textViewName) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_layout, parent, false)
        return ViewHolder(view)
    }
    fun filterList(filterdNames: ArrayList<String>){
        this.names = filterdNames
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textViewName.text = names!![position]

        // Each bind sets a new listener, replacing the one from the holder's previous row.
        holder.textViewName.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                println(names!![position])
            }

        })
    }

    override fun getItemCount(): Int {
        return names!!.size
    }


}
