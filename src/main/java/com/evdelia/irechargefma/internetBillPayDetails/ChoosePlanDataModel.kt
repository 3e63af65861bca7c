/*
 * One plan option with its name, amount, id and tick state.
 */
package com.evdelia.irechargefma.internetBillPayDetails

import java.io.Serializable

data class ChoosePlanDataModel(
    var packageName: String = "",var packageAmount: String = "",var isShowTick: Boolean,var planId: String = ""):Serializable
