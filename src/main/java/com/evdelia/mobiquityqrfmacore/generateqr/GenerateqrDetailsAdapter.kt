/*
 * Shows a read-only list of label/value rows describing a generated QR code. Items arrive as
 * List<Any> and are held as an unmodifiable view. Each one is cast to GenerateqrDetails only when
 * it is bound, so an element of any other type throws ClassCastException at scroll time. There is
 * a single view type: every row is inflated from generateqr_details_item, and its holder sets the
 * texts, the label colour and both text sizes.
 */
package com.evdelia.mobiquityqrfmacore.generateqr

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityqrfmacore.R
import com.evdelia.mobiquityqrfmacore.generateqr.model.GenerateqrDetails
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium
import java.util.ArrayList
import java.util.Collections

/*
*  This adapter is used to display Generate qr  status details
 */
class GenerateqrDetailsAdapter(itemList: List<Any>, context: Context) :   RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private var generateqrDetailsList: List<Any> = ArrayList()
    private var mContext: Context? = context

    init {
        // unmodifiableList wraps the caller's list rather than copying it. Changes made through
        // the original reference still show here, while this adapter cannot modify it.
        generateqrDetailsList = Collections.unmodifiableList(itemList)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.generateqr_details_item, viewGroup, false)
        return GenerateQRDetailsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return generateqrDetailsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unchecked cast: every item must be a GenerateqrDetails.
        val csDetails = generateqrDetailsList[position] as GenerateqrDetails
        (holder as GenerateQRDetailsViewHolder).bindview(csDetails)
    }

    inner class GenerateQRDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val detailsLabel: RegularTextView
        private val detailsValue: TextViewTitleRegularMedium

        init {
            detailsLabel = itemView.findViewById(R.id.generateqr_details_label)
            detailsValue = itemView.findViewById(R.id.generateqr_details_value)
        }
        fun bindview(statusDetails: GenerateqrDetails) {
            detailsLabel.text = statusDetails.detailsLabel
            // The colour is resolved through CoreSDK's context, not through the row's own view.
            detailsLabel.setTextColor(CoreSDK.getInstance().context.resources.getColor((R.color.generateqr_detailtitle_color)))
            // The textSize setter reads this float as sp units. The label and the value each take
            // their size from a separate dimension resource.
            detailsLabel.textSize = Utils.getDimensionSize(R.dimen.generateqr_detaillabel_label).toFloat()
            detailsValue.text = statusDetails.detailsValue
            detailsValue.textSize = Utils.getDimensionSize(R.dimen.generateqr_detailvalue_label).toFloat()
        }
    }
}
