package com.evdelia.mobiquityconsumer.data

import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoUIModel
import com.evdelia.mobiquityconsumer.data.model.AppData
import com.evdelia.uisdk.bottomsheetdialog.SubTitleListData

/**
 * Process-wide state. userInfoResponse is lateinit, so reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
object AppDataManager {

    // For user info response
    lateinit var userInfoResponse: UserinfoUIModel

    // Language list
    val languageList= arrayListOf<SubTitleListData>()

    //Setting AppData Instance
    var appData=AppData()

}
