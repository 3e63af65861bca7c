/*
 * Shows a list of index entries in a RecyclerView and reports taps through OnAlphabetClicked. The
 * first entry is drawn as a star icon with no text and asks the listener to scroll to the top.
 * Every later entry shows its own string and passes that string to the listener. Rows are reused,
 * so the holder keeps the label's original background and size and puts them back when a row moves
 * away from position 0.
 */
package com.evdelia.banktowalletcore.npsallbank

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.evdelia.banktowalletcore.R
import com.evdelia.coresdk.CoreSDK
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal

class BankSearchAdapter(
        private val itemList: List<String>,
        val context: Context,
        var clickListner: OnAlphabetClicked
) : RecyclerView.Adapter<BankSearchAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.npsallbank_search_view, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both branches of bindItems reset the label, because a reused holder may still carry the
        // other style. The position alone picks the style; the string is not checked.
        holder.bindItems(itemList[position], position)

        // The first entry is the star item that scrolls back to the top
        holder.searchMainLayout.setOnClickListener {
            // The position is captured when the row is bound. The string at index 0 is never shown
            // or passed to the listener.
            if (position == 0) {
                clickListner.onScrollToTopClick()
            } else {
                clickListner.onAlphabetClick(itemList[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val searchTextLabel: TextViewSubTitleRegularNormal = itemView.findViewById(R.id.alphabetSearchText) as TextViewSubTitleRegularNormal
        public val searchMainLayout: LinearLayout = itemView.findViewById(R.id.alphabetSearchMainLayout) as LinearLayout
        /**
         * These are read once, when the holder is created and before any star styling, so the else
         * branch can undo the star look. textSize returns pixels, which is why the restore uses
         * COMPLEX_UNIT_PX.
         */
        private val defaultBackground = searchTextLabel.background
        private val defaultTextSize = searchTextLabel.textSize

        fun bindItems(value: String, position: Int) {
            if (position == 0) {
                searchTextLabel.background = CoreSDK.getInstance().context.getDrawable(R.drawable.addbank_star_icon)
                searchTextLabel.textSize=CoreSDK.getInstance().context.resources.getDimension(R.dimen.allbank_search_star_size)
                searchTextLabel.text = ""
            } else {
                searchTextLabel.background = defaultBackground
                searchTextLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
                searchTextLabel.text = value
            }

        }
    }

    /**
     * onScrollToTopClick fires only for position 0; onAlphabetClick gets the tapped entry's
     * string.
     */
    interface OnAlphabetClicked {
        fun onAlphabetClick(alphabet: String)
        fun onScrollToTopClick()

    }
}
