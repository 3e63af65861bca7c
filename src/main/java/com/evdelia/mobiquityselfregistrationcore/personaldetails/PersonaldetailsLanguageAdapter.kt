/*
 * Binds a list of LanguageData to rows inflated from language_list_view and marks one row as
 * selected. onBindViewHolder fills in the title and the optional subtitle. It highlights the row
 * whose position equals languageSelectedPosition with the selected colour and icon, and paints
 * every other row white. A row click reaches LanguageClickInterface only when that row is not the
 * current selection. The adapter never changes languageSelectedPosition itself, so the caller must
 * update it and rebind.
 */
package com.evdelia.mobiquityselfregistrationcore.personaldetails

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityselfregistrationcore.R
import com.evdelia.mobiquityselfregistrationcore.personaldetails.model.LanguageData
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularNormal
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium

class PersonaldetailsLanguageAdapter(
    names: List<LanguageData?>?, var languageSelect: LanguageClickInterface,
    selectedPosition: Int?
) :
    RecyclerView.Adapter<PersonaldetailsLanguageAdapter.ViewHolder>() {

    /**
     * Null means no row is selected, so every row is drawn white without the icon. The field is
     * public and mutable, and a new value shows only once rows are rebound.
     */
    var languageSelectedPosition = selectedPosition
    /**
     * Must be non-null whenever the RecyclerView counts or binds rows, and each element and its
     * languageSubtitle must be non-null. getItemCount and onBindViewHolder use !!, which throws
     * NullPointerException otherwise.
     */
    private var names: List<LanguageData?>? = names


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.language_list_view, parent, false)
        return ViewHolder(v)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.languageTitle.text = names!![position]!!.languageName
        // An empty subtitle hides the description with GONE so it takes no space. The else branch
        // sets VISIBLE again because a recycled holder may still be hidden from an earlier row.
        if (names!![position]!!.languageSubtitle!!.isEmpty()) {
            holder.languageDescription.visibility = View.GONE
        } else {
            holder.languageDescription.visibility = View.VISIBLE
            holder.languageDescription.text = names!![position]!!.languageSubtitle
        }

        // Each branch sets both the background and the icon, so a recycled view never keeps the
        // highlight from the position it showed before.
        if (languageSelectedPosition != null) {
            if (position == languageSelectedPosition) {
                holder.languageParentLayout.setBackgroundColor(
                    CoreSDK.getInstance().context.resources.getColor(
                        R.color.personaldetail_language_selected_color
                    )
                )
                holder.languageSelectedIcon.visibility = View.VISIBLE
            } else {
                holder.languageSelectedIcon.visibility = View.GONE
                holder.languageParentLayout.setBackgroundColor(
                    CoreSDK.getInstance().context.resources.getColor(
                        R.color.white
                    )
                )
            }
        } else {
            holder.languageParentLayout.setBackgroundColor(
                CoreSDK.getInstance().context.resources.getColor(
                    R.color.white
                )
            )
            holder.languageSelectedIcon.visibility = View.GONE
        }

        // The listener captures the position at bind time. For example, with
        // languageSelectedPosition = 2, tapping row 2 does nothing and tapping row 0 calls
        // onLanguageSelect with item 0 and position 0.
        holder.languageParentLayout.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (position != languageSelectedPosition) {
                    languageSelect.onLanguageSelect(names!![position]!!, position)
                }
            }

        })

    }

    override fun getItemCount(): Int {
        return names!!.size
    }

    /**
     * Implemented by the adapter's owner to receive the tapped item and its index.
     */
    interface LanguageClickInterface {
        fun onLanguageSelect(languageData: LanguageData, selectedPosition: Int)
    }


    /**
     * Looks up and casts the four row views once per holder, so binding does not repeat
     * findViewById. A cast throws ClassCastException if the layout holds a different view type
     * under that id.
     */
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) { // init the item view's
        var languageTitle: TextViewTitleRegularMedium =
            itemView.findViewById<View>(R.id.languageTitle) as TextViewTitleRegularMedium
        var languageDescription: TextViewHeadingTitleRegularNormal =
            itemView.findViewById<View>(R.id.languageDescription) as TextViewHeadingTitleRegularNormal
        var languageParentLayout: RelativeLayout =
            itemView.findViewById<View>(R.id.languageParentLayout) as RelativeLayout
        var languageSelectedIcon: CustomImageview =
            itemView.findViewById<View>(R.id.languageSelectedIcon) as CustomImageview

    }
}
