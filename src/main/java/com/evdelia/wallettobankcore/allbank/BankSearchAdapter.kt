/*
 * Binds a list of strings to a RecyclerView of index labels, drawing the first row as a star icon
 * with no text and every other row with its string. Taps on a row's layout go to an
 * OnAlphabetClicked listener: row 0 asks to scroll to the top, and any other row passes its own
 * string. The holder keeps the label's original background and text size so that a row reused from
 * position 0 can be restored.
 */
package com.evdelia.wallettobankcore.allbank

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.coresdk.CoreSDK
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal
import com.evdelia.wallettobankcore.R

class BankSearchAdapter(private val itemList: List<String>,
                        val context: Context, var clickListner: OnAlphabetClicked) : RecyclerView.Adapter<BankSearchAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val cellForRow = inflater.inflate(R.layout.allbank_search_view, parent, false)

        return ViewHolder(cellForRow)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(itemList[position], position)
        holder.searchMainLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Row 0 is the star, so itemList[0] is never passed to onAlphabetClick and its
                // text is never shown.
                if (position == 0) {
                    clickListner.onScrollToTopClick()
                } else {
                    clickListner.onAlphabetClick(itemList[position])
                }
            }
        })
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val searchTextLabel: TextViewSubTitleRegularNormal = itemView.findViewById(R.id.alphabetSearchText)
        val searchMainLayout: LinearLayout = itemView.findViewById(R.id.alphabetSearchMainLayout)
        /**
         * Captured when the holder is created, before any bind changes it, so the else branch can
         * undo the star styling when a recycled holder moves from position 0 to another position.
         */
        private val defaultBackground = searchTextLabel.background
        private val defaultTextSize = searchTextLabel.textSize
        fun bindItems(value: String, position: Int) {

            if (position == 0) {
                searchTextLabel.setBackground(CoreSDK.getInstance().context.getDrawable(R.drawable.addbank_star_icon))
                searchTextLabel.setTextSize(CoreSDK.getInstance().context.resources.getDimension(R.dimen.allbank_search_star_size))
                searchTextLabel.setText("")

            } else {
                searchTextLabel.setBackground(defaultBackground)
                // COMPLEX_UNIT_PX is needed because textSize reports pixels, and the one-argument
                // setTextSize would read the same number as sp and scale it again.
                searchTextLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
                searchTextLabel.setText(value)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }


    interface OnAlphabetClicked {
        fun onScrollToTopClick()

        fun onAlphabetClick(alphabet: String)
    }

}
