/*
 * Lists index entries for the bank search as a vertical strip. Position 0 is drawn as a star icon
 * and scrolls to the top; every other entry shows its string and reports it on click.
 */
package com.evdelia.mobiquityaddbankaccount.allbank

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityaddbankaccount.R
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal

class BankSearchAdapter(
    private val itemList: List<String>,
    val context: Context,
    var clickListner: OnAlphabetClicked
) : RecyclerView.Adapter<BankSearchAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.allbank_search_view, parent, false)
        return ViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(itemList[position], position)
        // The listener captures the bind-time position, so it relies on the list not changing
        // while shown.
        holder.searchMainLayout.setOnClickListener {
            // Entry 0 never reports its own string.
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

        private val searchTextLabel: TextViewSubTitleRegularNormal =
            itemView.findViewById(R.id.alphabetSearchText)
        val searchMainLayout: LinearLayout = itemView.findViewById(R.id.alphabetSearchMainLayout)
        /**
         * Read once when the holder is created, so a recycled star holder can be restored to a
         * plain letter.
         */
        private val defaultBackground = searchTextLabel.background
        private val defaultTextSize = searchTextLabel.textSize

        fun bindItems(value: String, position: Int) {
            if (position == 0) {
                searchTextLabel.background =
                    CoreSDK.getInstance().context.getDrawable(R.drawable.addbank_star_icon)
                searchTextLabel.textSize =
                    CoreSDK.getInstance().context.resources.getDimension(R.dimen.allbank_search_star_size)
                // The text is cleared so that only the star drawable shows.
                searchTextLabel.text = ""
            } else {
                searchTextLabel.background = defaultBackground
                // getTextSize returns pixels, so restoring with COMPLEX_UNIT_PX reproduces the
                // original size exactly.
                searchTextLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
                searchTextLabel.text = value
            }
        }
    }

    /**
     * The adapter sends clicks to the host through this interface.
     */
    interface OnAlphabetClicked {
        fun onAlphabetClick(alphabet: String)
        fun onScrollToTopClick()
    }
}
