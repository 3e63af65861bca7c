/*
 * Turns an array of strings into option chips for a grid, highlighting the selected position in
 * selectionColor and reporting taps through GridItemSelectedListener. getView reuses rows through
 * a ViewHolder and records highlighted holders in currentSelection. Each chip's click handler
 * resets those recorded holders before highlighting itself. The adapter marks every position
 * disabled and registers no data set observers, so changes made through setItem or setSelectedItem
 * only appear when the grid asks for views again. For a month grid, an Arabic UI language gives
 * each chip two lines.
 */
package com.evdelia.dbxpaccountsdk.transactions

import android.content.Context
import android.database.DataSetObserver
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import android.widget.TextView

import com.evdelia.coresdk.data.remote.model.UserDataModel
import com.evdelia.dbxpaccountsdk.R
import com.evdelia.platformsdk.data.PlatformDataManager

class GridAdapter(
    private val context: Context,
    private var items: Array<String>?,
    private var selectedPosition: Int,
    private var selectionColor: Int,
    private val isMonthGrid: Boolean,
    private var gridItemSelectedListener: GridItemSelectedListener?
) : ListAdapter {
    /**
     * Holders highlighted so far; a chip click resets all of them, so only the tapped chip stays
     * highlighted.
     */
    private var currentSelection = ArrayList<ViewHolder>()
    override fun getCount(): Int {
        // items must be set before the grid asks for a count, or the !! throws.
        return items!!.size
    }

    override fun getItem(position: Int): Any {
        return items!![position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    fun setItem(items: Array<String>) {
        this.items = items
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val holder: ViewHolder
        val view: View
        // A row is inflated only when there is no view to reuse. The chip's id is set to the
        // position it was first created for, and a reused row keeps that id.
        if (convertView == null) {
            holder = ViewHolder()
            val inflater: LayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater
                .inflate(R.layout.list_item_accounts_grid_options, parent, false)

            holder.option = view.findViewById(R.id.option)
            holder.option!!.id = position

            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }

        // Highlighting is redrawn on every bind, so a reused chip that was highlighted for another
        // position is reset here.
        if (position == selectedPosition) {
            currentSelection.add(holder)
            highlightView(holder.option!!)
        } else {
            resetView(holder.option!!)
        }

        holder.option!!.text = items!![position]
        // Example: with position 2 selected, tapping position 5 resets every recorded holder,
        // including the one for 2. It then highlights 5, stores 5 as selectedPosition and notifies
        // the listener with 5.
        holder.option!!.setOnClickListener {
            for (selected: ViewHolder in currentSelection) {
                resetView(selected.option!!)
            }
            highlightView(holder.option!!)

            currentSelection.add(holder)
            selectedPosition = position
            gridItemSelectedListener?.onItemSelected(position)

        }

        if (isMonthGrid) {
            val userDataModel: UserDataModel = PlatformDataManager.getUserDataModel()
            if (userDataModel.languageId == "ar") {
                holder.option!!.setLines(2)
            }
        }

        return view
    }

    // holder pattern implementation
    private class ViewHolder {
        var option: TextView? = null
    }

    override fun areAllItemsEnabled(): Boolean {
        return false
    }

    /**
     * Every position reports itself disabled, so the grid's own item clicks stay off and the chip
     * click listeners are the only input.
     */
    override fun isEnabled(position: Int): Boolean {
        return false
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun isEmpty(): Boolean {
        return items!!.size == 0
    }

    /**
     * Uses the same SRC_IN tint as the filter dialog's chips, but with the color passed to the
     * constructor instead of the primary color.
     */
    private fun highlightView(view: TextView) {
        view.background.setColorFilter(
            selectionColor,
            PorterDuff.Mode.SRC_IN
        )
        view.setTextColor(context.getResources().getColor(R.color.white))
    }

    private fun resetView(view: TextView) {
        view.background.setColorFilter(
            context.getResources().getColor(R.color.white),
            PorterDuff.Mode.SRC_IN
        )
        view.setTextColor(context.getResources().getColor(R.color.text))
    }

    fun setSelectedItem(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    interface GridItemSelectedListener {
        fun onItemSelected(position: Int)
    }
}
