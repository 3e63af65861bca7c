/*
 * Mutable holder for the payee shown on confirmation: name parts, mobile number, agent code, image
 * sources and a remark, with three setter functions renamed for Java.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation.model

import android.graphics.drawable.Drawable

class TransactionconfirmationPayeeInfo {

    var userInfoTitle: String = ""
    var userFirstName: String = ""
    var userLastName: String = ""
    var userMobilenumber: String = ""
    var userImageUrl: String? = null
    var userAgentCode: String = ""
    var userDefaultImageId: Int = 0
    var remark: String = ""
    var showNameInitials: Boolean = true
    var userDrawable:Drawable? = null
    var extraFields:String = ""

    /**
     * Renamed for Java because the remark, userDrawable and userFirstName vars already produce
     * these setter signatures.
     */
    @JvmName("assignRemark") fun setRemark(value: String) { remark = value }
    @JvmName("assignUserDrawable") fun setUserDrawable(value: Drawable?) { userDrawable = value }
    @JvmName("assignUserFirstName") fun setUserFirstName(value: String) { userFirstName = value }
}
