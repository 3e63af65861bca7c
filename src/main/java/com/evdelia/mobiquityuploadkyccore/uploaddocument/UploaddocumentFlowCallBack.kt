/*
 * Hook through which the host receives the next-button action, with a possibly null activity and
 * string-keyed KYC details.
 */
package com.evdelia.mobiquityuploadkyccore.uploaddocument

import androidx.fragment.app.FragmentActivity

import com.evdelia.moneyplatformsdk.selfregistrationmodel.KYCDetailsModel

import java.util.HashMap

interface UploaddocumentFlowCallBack {
    fun onUploadDocumentNextButtonClick(activity: FragmentActivity?, kycDetailMap: HashMap<String, KYCDetailsModel>)
}
