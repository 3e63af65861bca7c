/*
 * Binds a list of SubTitleListData entries into bottom-sheet rows inflated from
 * loginupdatelanguage_list, with each row's child views looked up once in ViewHolder. The first
 * row is drawn as the selected entry, with its image shown and a highlighted background. The last
 * row has its separator hidden. Empty titles or subtitles hide their views, and a tap reports the
 * row's index to the VerifyuserLanguageClickListener passed in.
 */
package com.evdelia.loginfmacore.verifyuser

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.evdelia.coresdk.CoreSDK
import com.evdelia.loginfmacore.R
import com.evdelia.uisdk.bottomsheetdialog.AbstractBaseBottomSheetAdapter
import com.evdelia.uisdk.bottomsheetdialog.SubTitleListData
import com.evdelia.uisdk.customtextview.BoldTextView
import com.evdelia.uisdk.customtextview.RegularTextView

open class VerifyuserLanguageAdapter(
    private val list: List<SubTitleListData>,
    private val updateLanguageItemClickListener: VerifyuserLanguageClickListener
) : AbstractBaseBottomSheetAdapter<SubTitleListData, VerifyuserLanguageAdapter.ViewHolder>(list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.loginupdatelanguage_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        val languageTitle = holder.languageTitle
        val languageSubtitle = holder.languageSubtitle
        // The subtitle colour is fixed and is reapplied on every bind.
        languageSubtitle.setTextColor(Color.parseColor("#76777A"))

        val languageImage = holder.languageSelectedImage

        // Only position 0 is marked as selected. With three entries, row 0 shows the image and
        // rows 1 and 2 hide it.
        if (position == 0) {
            languageImage.visibility = View.VISIBLE
            val languageSelected = holder.languageMainLayoutView
            languageSelected.background =
                CoreSDK.getInstance().context.resources.getDrawable(R.drawable.loginfma_bottomsheet_background)
        } else {
            languageImage.visibility = View.GONE
        }


        // With three entries, only position 2 hides its separator. A one-item list gets both the
        // selected styling and a hidden separator on row 0.
        if (position == itemCount - 1) {
            val bottomseperater = holder.seperator
            bottomseperater.visibility = View.GONE
        }

        val obj = list[position]
        // Both branches set visibility explicitly, because a recycled holder keeps whatever state
        // its previous row left.
        if (obj.title.isNullOrEmpty()) {
            languageTitle.visibility = View.GONE
        } else {
            languageTitle.visibility = View.VISIBLE
            languageTitle.text = obj.title
        }

        if (obj.subTitle.isNullOrEmpty()) {
            languageSubtitle.visibility = View.GONE
        } else {
            languageSubtitle.visibility = View.VISIBLE
            languageSubtitle.text = obj.subTitle
        }

        // The index is captured at bind time and refers to the constructor list, so the listener
        // can look up the same entry.
        holder.itemView.setOnClickListener {
            updateLanguageItemClickListener.languageClicked(position)
        }
    }

    /**
     * Counts the same list that is handed to the base adapter.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Holds the row's child views so each bind avoids repeating findViewById.
     */
    inner class ViewHolder(itemView: View) : AbstractBaseBottomSheetAdapter<SubTitleListData, ViewHolder>.BaseBottomSheetViewHolder(itemView) {
        val languageTitle: BoldTextView = itemView.findViewById(R.id.languageTitle)
        val languageSubtitle: RegularTextView = itemView.findViewById(R.id.languageSubTitle)
        val languageSelectedImage: AppCompatImageView = itemView.findViewById(R.id.languageImage)
        val seperator: View = itemView.findViewById(R.id.seperator)
        val languageMainLayoutView: ConstraintLayout = itemView.findViewById(R.id.languageMainLayout)

    }
}
