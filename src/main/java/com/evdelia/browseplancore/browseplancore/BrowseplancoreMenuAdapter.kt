/*
 * Adapter for the category menu row, showing each name and marking one as selected with dark text
 * and a visible selector view, while the others are gray with the selector hidden. A tap reports
 * the name and position to MenuPlanClick, records the position as selected and redraws every row.
 * The separator line is hidden after the last item only.
 */
package com.evdelia.browseplancore.browseplancore

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.browseplancore.R
import com.evdelia.uisdk.customtextview.RegularTextView
import kotlinx.android.synthetic.main.browseplan_menu_item.view.*

class BrowseplancoreMenuAdapter(
    private var context: Context,
    private var browseMenuList: List<String>,
    private val menuPlanClick: MenuPlanClick
) :
    RecyclerView.Adapter<BrowseplancoreMenuAdapter.ViewHolder>() {
    // Starts at 0, so the first category is marked before any tap.
    var selectedPosition = 0

    interface MenuPlanClick {
        fun onMenuClick(menu: String, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.browseplan_menu_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(position, browseMenuList)
        holder.selectedMenuView.visibility = View.GONE
        // The listener uses the position from bind time, which matches the list because the
        // adapter never changes its list.
        holder.textViewName.setOnClickListener {
            menuPlanClick.onMenuClick(browseMenuList[position], position)
            selectedPosition = position
            // Redraws every row, so the row that was selected before turns gray again.
            notifyDataSetChanged()
        }
        if (position == selectedPosition) {
            holder.textViewName.setTextColor(context.resources.getColor(R.color.browseplan_black_text))
            holder.selectedMenuView.visibility = View.VISIBLE
        } else {
            holder.textViewName.setTextColor(context.resources.getColor(R.color.browseplan_gray_text))
            holder.selectedMenuView.visibility = View.GONE
        }

        // With three names, only position 2 hides its separator.
        if (position == itemCount - 1) {
            holder.menuLineSeperatorView.visibility = View.GONE
        } else {
            holder.menuLineSeperatorView.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return browseMenuList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up once per holder and reused on every rebind.
         */
        var textViewName: RegularTextView = itemView.findViewById<View>(R.id.browseplanName) as RegularTextView
        var selectedMenuView: View = itemView.findViewById<View>(R.id.menuSelectorView) as View
        var menuLineSeperatorView: View = itemView.findViewById<View>(R.id.menuLineSeperator) as View
        fun bindView(position: Int, browseMenuList: List<String>) {
            itemView.browseplanName.text = browseMenuList[position]
        }
    }
}
