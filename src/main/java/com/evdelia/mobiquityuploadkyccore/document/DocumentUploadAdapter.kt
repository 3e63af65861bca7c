package com.evdelia.mobiquityuploadkyccore.document

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.evdelia.mobiquityuploadkyccore.R
import com.evdelia.mobiquityuploadkyccore.UploadkycConstant
import com.evdelia.mobiquityuploadkyccore.UploadkycRouter
import com.evdelia.mobiquityuploadkyccore.document.model.DocumentDetailsModel
import com.evdelia.mobiquityuploadkyccore.uploadkycdata.DataManager
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewTitleRegularNormal

import java.util.HashMap

/**
 * The DocumentUploadAdapter extends recyclerview adapter
 * it shows the uploaded documents details with three options
 * 1) Upload document
 * 2) View document
 * 3) Delete document
 * It will show the documentType, documentSize, documentUploadStatus.
 * It has functionality like cross icon to abort the upload, progressbar indicates the document is in upload process.
 **/
class DocumentUploadAdapter(private val documentUploaddetails: HashMap<Int,DocumentDetailsModel>, private val context: Context)
    : RecyclerView.Adapter<DocumentUploadAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val documentTypeText: TextViewTitleRegularNormal = itemView.findViewById(R.id.documentTypeTextView)
        val documentSizeText: TextViewTitleRegularNormal = itemView.findViewById(R.id.documentSizeTextView)
        val documentUploadText: TextViewTitleRegularNormal = itemView.findViewById(R.id.documentUploadTextView)
        val documentIconTypeImage: CustomImageview = itemView.findViewById(R.id.documentIconTypeImageView)
        val documentDeleteImage: CustomImageview = itemView.findViewById(R.id.documentDeleteImageView)
        val documentUploadProgress: CustomImageview = itemView.findViewById(R.id.documentUploadProgressIcon)
        val documentUploadView: RelativeLayout = itemView.findViewById(R.id.documentUploadLayout)
        val documentUploadProgrssbar: ProgressBar= itemView.findViewById(R.id.documentUploadProgressbar)
        val uploadDocumentProgressView: RelativeLayout = itemView.findViewById(R.id.uploadDocumentProgressLayout)
        val uploadDocumentProgressCrosIcon: ImageView = itemView.findViewById(R.id.documentUploadProgressCrosIcon)
    }

    //To create the view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val documentUploadingDetails = inflater.inflate(R.layout.document_upload_item, parent, false)
        return ViewHolder(documentUploadingDetails)
    }
    //Return the size of uploaded documents
    override fun getItemCount(): Int {
       // One row per map entry.
       return documentUploaddetails.size
    }

    /**
     * Holders are recycled, so every branch below sets each view's visibility again rather than
     * relying on earlier binds.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val documentTypeText = viewHolder.documentTypeText
        val documentSizeText = viewHolder.documentSizeText
        val documentUploadText = viewHolder.documentUploadText
        val documentIconTypeImage = viewHolder.documentIconTypeImage
        val documentDeleteImage = viewHolder.documentDeleteImage
        val documentUploadProgress = viewHolder.documentUploadProgress
        val documentUploadView = viewHolder.documentUploadView
        val documentUploadProgrssbar=viewHolder.documentUploadProgrssbar
        val uploadDocumentProgressView=viewHolder.uploadDocumentProgressView
        val uploadDocumentProgressCrosIcon = viewHolder.uploadDocumentProgressCrosIcon

        // Colours are applied on every bind, even when no model exists for this position.
        documentTypeText.setTextColor(context.resources.getColor(R.color.uploaddocument_name_color))
        documentSizeText.setTextColor(context.resources.getColor(R.color.uploaddocument_details_color))
        documentUploadText.setTextColor(context.resources.getColor(R.color.uploaddocument_details_color))

        // The map is looked up by adapter position, so keys should run from 0 to size minus 1; a
        // missing key leaves this row's views as they were last bound.
        val documentDetails = documentUploaddetails[position]

        if(documentDetails!=null) {
            //Here show the documentType, documentSize, documentUploadStatus
            documentTypeText.text = documentDetails.documentType + DataManager.extension
            documentSizeText.text = documentDetails.documentSize
            documentUploadText.text = documentDetails.documentUploadStatus
            documentUploadView.visibility = View.VISIBLE
            uploadDocumentProgressView.visibility = View.GONE
            documentIconTypeImage.background = context.getDrawable(R.drawable.document_type_icon)
            documentDeleteImage.background = context.getDrawable(R.drawable.document_upload_delete_icon)
            //isUploadDone is true so documentUploadProgress as view document and documentDeleteImage
            if (documentDetails.isUploadDone) {
                documentUploadProgrssbar.visibility = View.GONE
                uploadDocumentProgressCrosIcon.visibility = View.GONE
                documentUploadProgress.visibility=View.VISIBLE
                documentUploadProgress.background = context.getDrawable(R.drawable.document_upload_view_icon)
                documentDeleteImage.visibility = View.VISIBLE
                documentUploadText.text = documentDetails.documentUploadStatus
                documentUploadView.visibility = View.GONE
                uploadDocumentProgressView.visibility = View.VISIBLE
            }
            //isApicalled is only true, it shows the cross sign to abort the upload,progressbar indicates the document is in upload process..
            else if(documentDetails.isApicalled) {
                documentUploadProgrssbar.visibility = View.VISIBLE
                uploadDocumentProgressCrosIcon.visibility = View.VISIBLE
                documentUploadProgress.visibility=View.GONE
                documentDeleteImage.visibility = View.GONE
                documentUploadView.visibility = View.GONE
                uploadDocumentProgressView.visibility = View.VISIBLE
            }
            else {
                documentUploadProgrssbar.visibility = View.GONE
                uploadDocumentProgressCrosIcon.visibility = View.GONE
                documentUploadProgress.background = context.getDrawable(R.drawable.document_upload_progress)
                documentDeleteImage.visibility = View.GONE
                documentUploadView.visibility = View.VISIBLE
                uploadDocumentProgressView.visibility = View.GONE
            }

            //while click on documentUploadView it shows the document camera Activity to take the photos
            documentUploadView.setOnClickListener{
                // The listener uses the position captured at bind time. uploadAction must be set,
                // or the double bang throws NullPointerException before the camera opens.
                documentDetails.uploadAction!!.invoke(position)
                // Stored before the camera activity starts, so it is already set when that
                // activity runs.
                UploadkycConstant.POSITION =position
                UploadkycRouter.startDocumentCameraActivity(context)
            }

            //while click on documentDeleteImage it invokes the delete action
            documentDeleteImage.setOnClickListener{
                // deleteAction must be set, or this click throws NullPointerException.
                documentDetails.deleteAction!!.invoke(position)
            }

            //while click on uploadDocumentProgressCrosIcon it invokes the delete action to abort the upload
            uploadDocumentProgressCrosIcon.setOnClickListener{
                // Aborting an upload in progress uses the same deleteAction as deleting a finished
                // one.
                documentDetails.deleteAction!!.invoke(position)
            }

            //while click on documentUploadProgress it shows the view document Activity to preview the uploaded document.
            documentUploadProgress.setOnClickListener{
                // viewAction runs before the view activity starts. It must be set, or the click
                // throws NullPointerException.
                documentDetails.viewAction!!.invoke(position)
                UploadkycRouter.startDocumentViewActivity(context)
            }
        }
    }
}
