/*
 * Hook the host app implements to handle the toolbar info tap.
 */
package com.evdelia.mobiquityuploadkyccore.uploaddocument

import androidx.fragment.app.FragmentActivity

interface UploaddocumentBenefitFlowCallback {
    fun onClickOfViewBenifits(activity: FragmentActivity)
}
