/*
 * Callback that reports a filled details step with an index, the KYC details model and a map from
 * integer keys to uploaded document details.
 */
package com.evdelia.mobiquityuploadkyccore.document

import com.evdelia.mobiquityuploadkyccore.document.model.DocumentDetailsModel
import com.evdelia.moneyplatformsdk.selfregistrationmodel.KYCDetailsModel
import java.util.HashMap

interface DocumentFlowCallBack {

    fun onDetailsFilled(index: Int, detailMap: KYCDetailsModel,
                        doucmentUploadedMap: HashMap<Int, DocumentDetailsModel>)
}
