/*
 * Shows the renewal plans as a RecyclerView list and marks the ticked plan with a tinted
 * background and a check image. The adapter keeps a reference to the caller's list rather than a
 * copy, so ticks changed elsewhere appear after setDocumentList or another rebind. A row click
 * hands the whole list and that row's position to ChoosePlanTypeFlowCallBack, which decides the
 * selection.
 */
package com.evdelia.irechargefma.internetBillPayDetails

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.irechargefma.R
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewTitleRegularNormal

class RenewalPlanAdapter(
    val context: Context,
    private val choosePlan: ChoosePlanTypeFlowCallBack,
    documentList: MutableList<ChoosePlanDataModel>?
) :
    RecyclerView.Adapter<RenewalPlanAdapter.ViewHolder1>() {

    /**
     * Starts empty, so a null constructor list yields zero rows.
     */
    private var docList: MutableList<ChoosePlanDataModel> = kotlin.collections.ArrayList()
    /**
     * Swaps in the new list by reference and rebinds every row, since any tick may have moved.
     */
    fun setDocumentList(documentList: MutableList<ChoosePlanDataModel>) {
        docList = documentList
        notifyDataSetChanged()
    }

    init {
        if (documentList != null) {
            docList = documentList
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder1 {
        return ViewHolder1(
            LayoutInflater.from(parent.context).inflate(
                R.layout.chooseplan_type_view,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return docList.size
    }

    override fun onBindViewHolder(holder: ViewHolder1, position: Int) {
        val documentNameText: TextViewTitleRegularNormal = holder.documentNameText
        val documentSelectedImage: CustomImageview = holder.documentSelectedImage
        val documentTypeParentView: RelativeLayout = holder.documentTypeParentView
        documentNameText.text = docList[position].packageName
        documentNameText.setTextColor(ContextCompat.getColor(context, R.color.black))
        // Reset before the tick check because holders are recycled and may still show the image
        // from a previous row.
        documentSelectedImage.visibility = View.GONE
        if (docList[position].isShowTick) {
            documentTypeParentView.setBackgroundColor(Color.parseColor("#0A27BE7F"))
            documentSelectedImage.visibility = View.VISIBLE
        } else {
            // A fresh drawable from the saved state restores the layout's original look. If the
            // layout had no background, the safe call leaves none.
            documentTypeParentView.background = holder.defaultBackground?.newDrawable()
        }
        // findViewById returns the view itself when its own id matches, so this resolves to the
        // same view as documentTypeParentView.
        val documentTypeParentLayout = documentTypeParentView
            .findViewById<RelativeLayout>(R.id.documentTypeParentLayout)
        // The lambda captures the position at bind time, so it stays correct only while every list
        // change is followed by a rebind.
        documentTypeParentLayout.setOnClickListener { choosePlan.onChoosePlan(docList, position) }
    }

    inner class ViewHolder1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val documentNameText: TextViewTitleRegularNormal =
            itemView.findViewById(R.id.documentNameTextView)
        val documentSelectedImage: CustomImageview =
            itemView.findViewById(R.id.documentSelectedImageView)
        val documentTypeParentView: RelativeLayout =
            itemView.findViewById(R.id.documentTypeParentLayout)
        /**
         * Read once per holder at creation, before any bind tints the view, so it keeps the
         * layout's own background state.
         */
        val defaultBackground = documentTypeParentView.background?.constantState
    }

    /**
     * Implemented by InternetBillPayDetailsViewModel and invoked on each row click.
     */
    interface ChoosePlanTypeFlowCallBack {
        fun onChoosePlan(selectedDocuments: MutableList<ChoosePlanDataModel>, position: Int)
    }
}
