/*
 * Binds the KYC status header row. Title, subtitle, image and a fixed heading come from the model
 * and resources. The shared router KYC status then decides which of the subtitle, heading and
 * contact support icon are visible. Statuses are compared as exact strings, so a value other than
 * PENDING, REJECTED or IN_PROGRESS leaves subtitle and heading visibility unchanged and hides the
 * support icon. Tapping the icon goes to the view model given at construction.
 */
package com.evdelia.accountdetails.accountdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.accountdetails.AccountdetailsRouter
import com.evdelia.accountdetails.R
import com.evdelia.accountdetails.accountdetails.model.AccountdetailsKycTitleModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewTitleRegularNormal

internal class AccountdetailsKycTitleViewholder : RecyclerView.ViewHolder {

    val viewModel: AccountdetailsViewModel
    private val titleText: TextViewTitleRegularNormal = itemView.findViewById(R.id.accountdetails_kyc_status_title)
    private val subTitleText: TextViewTitleRegularNormal = itemView.findViewById(R.id.accountdetails_kyc_subtitle)
    private val headingText: TextViewTitleRegularNormal = itemView.findViewById(R.id.accountdetails_detail_title_view)
    private val contactSupportImage: CustomImageview = itemView.findViewById(R.id.accountdetails_kyc_contactsupport)
    private val mainImage: CustomImageview = itemView.findViewById(R.id.customImageview)


    constructor(itemView: View, viewModel: AccountdetailsViewModel) : super(itemView) { this.viewModel = viewModel }

    fun bindView(listModel: AccountdetailsKycTitleModel) {
        titleText.text = listModel.title
        titleText.setTextColor(CoreSDK.getInstance().context.resources.getColor(R.color.accountdetails_listvalue_text))
        subTitleText.text = listModel.subtitle
        subTitleText.setTextColor(CoreSDK.getInstance().context.resources.getColor(R.color.accountdetails_listkey_text))
        headingText.text = CoreSDK.getInstance().context.resources.getString(R.string.accountdetails_kyc_title)
        headingText.setTextColor(CoreSDK.getInstance().context.resources.getColor(R.color.accountdetails_heading_text))
        mainImage.setImageDrawable(listModel.startImage)

        // For PENDING, the subtitle gets top padding from a dimension resource and is shown, and
        // the heading is hidden. getDimension returns pixels as a float, which toInt truncates.
        if(AccountdetailsRouter.KYCStatus == "PENDING"){
            subTitleText.setPadding(0,CoreSDK.getInstance().context.resources.getDimension(R.dimen.accountdetails_kyc_subtitle_padding_top).toInt(),0,0)
            subTitleText.visibility = View.VISIBLE
            headingText.visibility = View.GONE
        }
        if(AccountdetailsRouter.KYCStatus == "REJECTED"){
            // For REJECTED, the subtitle is shown only when the model supplied non-blank text, and
            // the heading is left as it was.
            if (subTitleText.text.isNotBlank()){
                subTitleText.visibility = View.VISIBLE
            }
        }

        // The support icon shows for IN_PROGRESS and REJECTED only, so PENDING and every other
        // value hide it.
        if(AccountdetailsRouter.KYCStatus == "IN_PROGRESS" || AccountdetailsRouter.KYCStatus == "REJECTED"){
            contactSupportImage.visibility = View.VISIBLE
        } else{
            contactSupportImage.visibility = View.GONE
        }

        contactSupportImage.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                viewModel.onClickOfContactSupport()
            }

        })

    }

}
