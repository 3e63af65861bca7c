/*
 * Shows one card per KYC document entry from a map keyed by list position. Each card shows the
 * document type, translated through Utility.getDocumentIdFromCode, the document id, and a check
 * icon when the entry's isShowTick is set or a next icon otherwise. Tapping a card records the
 * entry and its index in DataManager's shared fields and then starts the document activity through
 * UploadkycRouter.
 */
package com.evdelia.mobiquityuploadkyccore.uploaddocument

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityuploadkyccore.R
import com.evdelia.mobiquityuploadkyccore.UploadkycRouter
import com.evdelia.mobiquityuploadkyccore.uploaddocument.model.UploaddocumenDetailsModel
import com.evdelia.mobiquityuploadkyccore.uploadkycdata.DataManager
import com.evdelia.mobiquityuploadkyccore.util.Utility
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularNormal

import java.util.HashMap

/**
 * Keys of details must run exactly from 0 to size minus one, because positions are used as keys
 * and getItemCount returns the map size; a missing key makes the non-null assertion in
 * onBindViewHolder throw.
 */
class UploaddocumentAdapter(
    private val details: HashMap<Int, UploaddocumenDetailsModel>,
    private val context: Context
) : RecyclerView.Adapter<UploaddocumentAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.uploaddocument_details_item, parent,
                false)
        return ViewHolder(v)
    }

    /**
     * Looks up the card's type label, detail text, status icon and clickable container once per
     * inflated row.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val uploadDocumentType: TextViewHeadingTitleRegularMedium =
            itemView!!.findViewById(R.id.uploadDocumentTypeLabelOne)
        val uploadDocumentDetail: TextViewHeadingTitleRegularNormal =
            itemView.findViewById(R.id.uploadDocumentDetailOne)
        val uploadDocumentTickIcon: CustomImageview =
            itemView.findViewById(R.id.uploadDocumentIconOne)

        val uploadDocumentLayout: CardView = itemView.findViewById(R.id.uploadDocumentOne)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val uploadDocumentType=viewHolder.uploadDocumentType
        val uploadDocumentDetail=viewHolder.uploadDocumentDetail
        val uploadDocumentTickIcon=viewHolder.uploadDocumentTickIcon
        val uploadDocumentLayout=viewHolder.uploadDocumentLayout
        uploadDocumentType.setTextColor(CoreSDK.getInstance().context.resources.getColor(R.color.uploaddocument_name_color))
        uploadDocumentDetail.setTextColor(CoreSDK.getInstance().context.resources.getColor(R.color.uploaddocument_details_color))

        val model = details[position]!!

        uploadDocumentType.setText(Utility.getDocumentIdFromCode(model.documentType))
        uploadDocumentDetail.setText(model.documentId)
        // Both branches set the background, so a recycled view never keeps the previous row's
        // icon.
        if (model.isShowTick) {
            uploadDocumentTickIcon.background =
                CoreSDK.getInstance().context.getDrawable(R.drawable.uploaddocument_check_icon)
        } else {
            uploadDocumentTickIcon.background =
                CoreSDK.getInstance().context.getDrawable(R.drawable.uploaddocumets_next_icon)
        }
        uploadDocumentLayout.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                // The selection is handed over through DataManager's fields, since
                // startDocumentActivity receives only the context; both fields are set before it
                // is called.
                DataManager.selectedKyc=details[position]
                DataManager.kycTypeSelectedIndex=position
                UploadkycRouter.startDocumentActivity(context)
            }
        })
    }

    override fun getItemCount(): Int {
        return details.size
    }
}
