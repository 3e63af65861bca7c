/*
 * Serializable plan row holding the name, the amount text and whether it is selected.
 */
package com.evdelia.tvrechargefma.tvBillPayDetails

import java.io.Serializable

data class ChoosePlanDataModel(
    var packageName: String = "",
    var packageAmount:String = "",
    var isShowTick: Boolean
) : Serializable
