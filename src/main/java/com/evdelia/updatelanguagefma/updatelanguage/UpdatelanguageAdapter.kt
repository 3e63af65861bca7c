/*
 * Shows language entries in a RecyclerView. Each row has a title and a subtitle, and the first row
 * is styled as the selected one. Rows are inflated from one layout, and the holder caches the
 * row's views. Binding applies selection styling by position, then text and visibility from the
 * entry. A tap reports the row position to the listener passed in the constructor.
 */
package com.evdelia.updatelanguagefma.updatelanguage

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.uisdk.bottomsheetdialog.SubTitleListData
import com.evdelia.uisdk.customtextview.BoldTextView
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.updatelanguagefma.R

open class UpdatelanguageAdapter  (
    private val mContacts: List<SubTitleListData>, private val updateLanguageItemClickListener: UpdatelanguageClickListener
) : RecyclerView.Adapter<UpdatelanguageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdatelanguageAdapter.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val contactView = inflater.inflate(R.layout.updatelanguage_list, parent, false)
        return ViewHolder(contactView)
    }

    /**
     * Every branch sets visibility explicitly, so a recycled holder does not keep the hidden or
     * shown state of an earlier row.
     */
    override fun onBindViewHolder(viewHolder: UpdatelanguageAdapter.ViewHolder, position: Int) {
        val languageTitle = viewHolder.languageTitle
        val languageSubtitle = viewHolder.languageSubtitle
        languageSubtitle.setTextColor(Color.parseColor("#76777A"))
        val languageSelectedImage = viewHolder.languageSelectedImage
        // Selection depends only on position, not on the entry: position 0 gets the check image,
        // the highlighted background and the medium font, and every other row gets the regular
        // font.
        if (position == 0) {
            languageSelectedImage.visibility = View.VISIBLE
            viewHolder.languageMainLayoutView.background = CoreSDK.getInstance().context.resources.getDrawable(R.drawable.language_bottomsheet_background)
            viewHolder.languageTitle.setTypeface(FontCache.get(LocaleHelper.getMediumFont(), CoreSDK.getInstance().context))
        } else
        {
          languageSelectedImage.visibility = View.GONE
          viewHolder.languageTitle.setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), CoreSDK.getInstance().context))

        }
        // The list is read by position, so it must keep the same size the adapter reports through
        // getItemCount.
        val contact: SubTitleListData = mContacts.get(position)
        // A null or empty title collapses the view, so it takes no space in the row.
        if (contact.title.isNullOrEmpty()) {
            languageTitle.visibility = View.GONE
        } else {
            languageTitle.visibility = View.VISIBLE
            languageTitle.setText(contact.title)
        }
        if (contact.subTitle.isNullOrEmpty()) {
            languageSubtitle.visibility = View.GONE
        } else {
            languageSubtitle.visibility = View.VISIBLE
            languageSubtitle.setText(contact.subTitle)
        }
        // The position is captured at bind time; with three entries, tapping the third row calls
        // languageClicked(2).
        viewHolder.itemView.setOnClickListener {
            updateLanguageItemClickListener.languageClicked(position)
        }
    }

    override fun getItemCount(): Int {
        return mContacts.size
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter. The view ids must
     * exist in the row layout, or the casts in init fail.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val languageTitle: BoldTextView
        val languageSubtitle: RegularTextView
        val languageSelectedImage: AppCompatImageView
        val languageMainLayoutView: ConstraintLayout

        init {
            languageTitle = itemView.findViewById<BoldTextView>(R.id.languageTitle)
            languageSubtitle = itemView.findViewById<RegularTextView>(R.id.languageSubTitle)
            languageSelectedImage = itemView.findViewById(R.id.languageImage) as AppCompatImageView
            languageMainLayoutView = itemView.findViewById(R.id.languageMainLayout) as ConstraintLayout
        }
    }
}
