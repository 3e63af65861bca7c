/*
 * Binds a list row holding one KYC upgrade button. The button shows only while the router's shared
 * KYC status is PENDING or REJECTED, and its label comes from the model. On click it first sets
 * the upload-KYC router's update flag, then asks the account details router to start the KYC
 * update with the context passed at construction.
 */
package com.evdelia.accountdetails.accountdetails

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.accountdetails.AccountdetailsRouter
import com.evdelia.accountdetails.R
import com.evdelia.accountdetails.accountdetails.model.AccountdetailsKycButtonModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityuploadkyccore.UploadkycRouter
import com.evdelia.uisdk.button.RoundButton

internal class AccountdetailsKycButtonholder : RecyclerView.ViewHolder {

    private val kycUpgradeButton: RoundButton = itemView.findViewById(R.id.accountdetails_kyc_button)
    var context: Context

    constructor(itemView: View, context: Context) : super(itemView){ this.context = context }

    fun bindView(titleModel: AccountdetailsKycButtonModel){
        // Any other status hides the button with GONE, so the row takes no space; this includes
        // null or an unexpected string, because the check is an exact string match.
        if(AccountdetailsRouter.KYCStatus == "PENDING" || AccountdetailsRouter.KYCStatus == "REJECTED"){
            kycUpgradeButton.visibility = View.VISIBLE
        } else {
            kycUpgradeButton.visibility = View.GONE
        }
        kycUpgradeButton.text=titleModel.buttonText
        kycUpgradeButton.setTextColor(CoreSDK.getInstance().context.resources.getColor(R.color.white))
        kycUpgradeButton.background = CoreSDK.getInstance().context.resources.getDrawable(R.drawable.accountdetails_button_background)
        kycUpgradeButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // The flag is set before the router call, so it is already true when the KYC
                // update starts.
                UploadkycRouter.isUpdateKycFlow= true
                AccountdetailsRouter.startKycUpdate(context)
            }
        })
    }
}
