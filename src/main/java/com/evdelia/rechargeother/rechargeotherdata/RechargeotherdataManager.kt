/*
 * Holds shared mutable recharge state in one singleton: a plans response, the recharge form model
 * and an operator list. Each starts empty, and callers replace or mutate it.
 */
package com.evdelia.rechargeother.rechargeotherdata

import com.evdelia.recharge.recharge.model.test.ServiceResponse
import com.evdelia.rechargeother.rechargeother.searchlist.RechargeotherOperatorModel
import com.evdelia.rechargeother.rechargeothermodel.Rechargeothermodel

import java.util.ArrayList

import kotlin.jvm.JvmField

object RechargeotherdataManager {

    var plansData: ServiceResponse = ServiceResponse()
    var rechargeUiModel: Rechargeothermodel = Rechargeothermodel()
    /**
     * Makes the list a plain static field for Java callers, with no getter or setter.
     */
    @JvmField
    var operators: ArrayList<RechargeotherOperatorModel> = arrayListOf()
}
