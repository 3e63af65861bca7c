/*
 * Shows a list of document types in a RecyclerView, highlighting and ticking each entry whose
 * isShowTick flag is set. Tapping an unticked row passes the whole list and that row's position to
 * the ChooseDocumentTypeFlowCallBack. The adapter never changes the flags itself, so a new
 * selection appears only after the caller updates the models and calls setDocumentList.
 */
package com.evdelia.mobiquityuploadkyccore.document

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.mobiquityuploadkyccore.R
import com.evdelia.moneyplatformsdk.mobiquitybase.model.DocumentTypeModel
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewTitleRegularNormal

class DocumentAdapter(val context: Context, private val chooseDocument: ChooseDocumentTypeFlowCallBack,
                      documentList: List<DocumentTypeModel>?) : RecyclerView.Adapter<DocumentAdapter.ViewHolder>() {

    /**
     * Starts empty, so a null constructor list yields zero rows.
     */
    private var docList: List<DocumentTypeModel> = ArrayList()

    interface ChooseDocumentTypeFlowCallBack {
        fun onChooseDocument(selectedDocuments: List<DocumentTypeModel>, position: Int)
    }

    init {

        documentList?.let {
            docList = documentList
        }
    }


    fun setDocumentList(documentList: List<DocumentTypeModel>) {
        docList = documentList
        // Rebinds every row, because moving the tick changes both the old and the new selected
        // rows.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.uploaddocument_type_view, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return docList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val documentNameText = holder.documentNameText
        val documentSelectedImage = holder.documentSelectedImage
        val documentTypeParentView=holder.documentTypeParentView
        documentNameText.text=docList[position].documentLocalName
        // Colour and tick are reset on each bind because a recycled holder may still show a
        // previous row's selected state.
        documentNameText.setTextColor(ContextCompat.getColor(context, R.color.black))
        documentSelectedImage.visibility = View.GONE
        if (docList[position].isShowTick) {
            documentTypeParentView.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.uploaddocument_documenttype_selected_view_color))
            documentSelectedImage.visibility = View.VISIBLE
        } else {
            // A fresh drawable from the saved state restores the inflated default background; if
            // the layout had none, the background becomes null.
            documentTypeParentView.background = holder.defaultBackground?.newDrawable()
        }
        holder.documentTypeParentView.findViewById<RelativeLayout>(R.id.documentTypeParentLayout)
                .setOnClickListener {
                    // Taps on the entry that is already ticked are ignored.
                    if (!docList[position].isShowTick)
                    {
                        chooseDocument.onChooseDocument(docList, position)
                    }
                }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val documentNameText: TextViewTitleRegularNormal =
                itemView.findViewById(R.id.documentNameTextView)
        val documentSelectedImage: CustomImageview =
                itemView.findViewById(R.id.documentSelectedImageView)
        val documentTypeParentView:RelativeLayout=
                itemView.findViewById(R.id.documentTypeParentLayout)
        /**
         * Captured at inflation, before any selected colour is applied, so it holds the layout's
         * own background.
         */
        val defaultBackground = documentTypeParentView.background?.constantState
    }

}
