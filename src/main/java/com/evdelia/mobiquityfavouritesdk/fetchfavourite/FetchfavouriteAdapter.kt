/*
 * Fills a RecyclerView with a fixed list of favourites, inflating favourite_list_view for each row
 * and showing each entry's nickName and favoriteId.
 */
package com.evdelia.mobiquityfavouritesdk.fetchfavourite

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.mobiquityfavouritesdk.R
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.model.FetchfavouriteDetails

open class FetchfavouriteAdapter(
    val items:List<FetchfavouriteDetails>,val context: Context
) : RecyclerView.Adapter<FetchfavouriteAdapter.ViewHolder>() {

    /**
     * Views are looked up once per created row, so binding only sets text.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name = view.findViewById<TextView>(R.id.name)
        val mobilenumber = view.findViewById<TextView>(R.id.mobilenumber)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.favourite_list_view, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            // Safe calls skip a row view that findViewById did not find in the layout.
            holder.name?.text = items[position].nickName
            // The mobilenumber view shows favoriteId.
            holder.mobilenumber?.text = items[position].favoriteId

        }
    /**
     * items never changes inside the adapter, so showing new data needs a new adapter, as the
     * fragment builds on each success.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
