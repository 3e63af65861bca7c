/*
 * Mutable holder for one plan's price, currency, description and detail entries, all empty by
 * default.
 */
package com.evdelia.browseplancore.browseplancore.model

import com.evdelia.recharge.recharge.model.test.PlanDetail

class BrowseplancoreDetailsModel {
    var price : String = ""
    var currency : String = ""
    var planDescription: String = ""
    var planDetailsList: MutableList<PlanDetail> = mutableListOf()
}
