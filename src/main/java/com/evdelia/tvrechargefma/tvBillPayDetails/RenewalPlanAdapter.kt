/*
 * Shows the plans a user can renew as a list and marks the selected plan with a tick and a tinted
 * background. The list comes from the constructor or from setDocumentList, and either one redraws
 * all rows. Tapping an unselected row sends the whole list and its position to
 * ChoosePlanTypeFlowCallBack. The adapter never changes isShowTick itself, so the caller must
 * update the flags and pass the list back to show a new selection.
 */
package com.evdelia.tvrechargefma.tvBillPayDetails

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.tvrechargefma.R
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewTitleRegularNormal

import java.util.ArrayList

class RenewalPlanAdapter(
    val context: Context,
    private val choosePlan: ChoosePlanTypeFlowCallBack,
    documentList: List<ChoosePlanDataModel>?
) :
    RecyclerView.Adapter<RenewalPlanAdapter.ViewHolder1>() {
    /**
     * Starts empty, so a null constructor list gives zero rows until setDocumentList is called.
     */
    private var docList: List<ChoosePlanDataModel> = ArrayList()
    fun setDocumentList(documentList: List<ChoosePlanDataModel>) {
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
                parent,
                false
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
        documentNameText.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.black
            )
        )
        // Hides the tick first, because a recycled holder may still show it from a selected row.
        documentSelectedImage.visibility = View.GONE
        if (docList[position].isShowTick) {
            documentTypeParentView.setBackgroundColor(Color.parseColor("#0A27BE7F"))
            documentSelectedImage.visibility = View.VISIBLE
        } else {
            // Gives a recycled row that had the tint its original layout background back. A fresh
            // drawable is built from the saved state so rows don't share one drawable. If the
            // layout had no background, the saved state is null and the background is cleared.
            documentTypeParentView.background = holder.defaultBackground?.newDrawable()
        }
        // The lookup uses the layout's own id, so it returns documentTypeParentView itself and the
        // listener covers the whole row.
        documentTypeParentView.findViewById<RelativeLayout>(R.id.documentTypeParentLayout)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Only report a plan that isn't already selected
                    if (!docList[position].isShowTick) {
                        choosePlan.onChoosePlan(docList, position)
                    }
                }
            })
    }


    inner class ViewHolder1 constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The non-null assertions make holder creation throw if the row layout lacks any of these
         * ids.
         */
        val documentNameText: TextViewTitleRegularNormal = itemView.findViewById(R.id.documentNameTextView)!!
        val documentSelectedImage: CustomImageview =itemView.findViewById(R.id.documentSelectedImageView)!!
        val documentTypeParentView: RelativeLayout = itemView.findViewById(R.id.documentTypeParentLayout)!!
        /**
         * Captured once when the holder is created, before any bind has tinted the row, so it is
         * the layout's own background.
         */
        val defaultBackground = documentTypeParentView.background?.constantState
    }


    interface ChoosePlanTypeFlowCallBack {
        fun onChoosePlan(selectedDocuments: List<ChoosePlanDataModel>, position : Int)
    }
}
