package com.evdelia.irechargefma.chooseInternetBiller

import java.io.Serializable

/**
 * Model class to store biller search result data.
 */
data class BillerSearchDataModel(
    var id:String="",
    var name:String="",
    var imageUrl:String="",
    var operatorCode:String="",
    var billerName:String=""
):Serializable
