/*
 * Shows transaction status detail rows in a RecyclerView, each with a label, a value and an
 * optional image. onBindViewHolder casts each item to TransactionstatusDetails and hands it to
 * bindview, which fills the row. mContext is used only when loading an image from a URL.
 */
package com.evdelia.transactionconfirmationcore.transactionstatus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ImageUtils
import com.evdelia.transactionconfirmationcore.R
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionstatusDetails
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium
import java.util.Collections

open class TransactionstatusDetailsAdapter(itemList: List<Any>, context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var transactionstatusDetailsList: List<Any>
    private var mContext: Context

    init {
        // Read-only view over the caller's list; later changes to that list still show here, so
        // the adapter must be notified after making them.
        transactionstatusDetailsList = Collections.unmodifiableList(itemList)
        mContext = context
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.transactionstatus_details_item, viewGroup, false)
        return TransactionstatucDetailsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return transactionstatusDetailsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val details: TransactionstatusDetails =
            transactionstatusDetailsList[position] as TransactionstatusDetails
        val detailsVH = holder as TransactionstatucDetailsViewHolder
        detailsVH.bindview(details)
    }

    inner class TransactionstatucDetailsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val detailsLabel: RegularTextView =
            itemView.findViewById(R.id.transactionstatus_details_label)
        private val detailsValue: TextViewTitleRegularMedium =
            itemView.findViewById(R.id.transactionstatus_details_value)
        private val imageView: ImageView = itemView.findViewById(R.id.transactionstatus_details_image)
        private val imgLayout: RelativeLayout = itemView.findViewById(R.id.transactionstatus_details_rl)

        fun bindview(statusDetails: TransactionstatusDetails) {
            detailsLabel.text = statusDetails.detailsLabel
            // The label color is resolved through the SDK-wide context's resources, not the row's
            // own view.
            detailsLabel.setTextColor(
                CoreSDK.getInstance().context.resources.getColor(R.color.transactionstatus_details_label)
            )
            detailsValue.text = statusDetails.detailsValue
            // A drawable shows the image area; without one the area is hidden, unless the URL
            // check below shows it again.
            if (statusDetails.detailsDrawable != null) {
                imgLayout.visibility = View.VISIBLE
                imageView.setImageDrawable(statusDetails.detailsDrawable)
            } else {
                imgLayout.visibility = View.GONE
            }
            // A non-empty URL always shows the image area and loads into the same ImageView,
            // passing detailsDefaultImage to ImageUtils. For example, with both a drawable and a
            // URL, the drawable is set first and the URL load then starts on the same view. With
            // no drawable but a URL, the area is set to GONE and then back to VISIBLE.
            if (statusDetails.datailsImageUrl.isNotEmpty()) {
                imgLayout.visibility = View.VISIBLE
                ImageUtils.setImageFromURI(
                    mContext,
                    statusDetails.datailsImageUrl,
                    imageView,
                    statusDetails.detailsDefaultImage
                )
            }
        }

    }

}
