/*
 * Process-wide mutable state for the selected biller and biller list, plus two string keys.
 */
package com.evdelia.tvrechargefma

import com.evdelia.tvrechargefma.chooseTVBiller.BillerSearchDataModel

object TVBillPayConstant {

    const val intentKeyCode = "CODE"
    const val countryTag = "country"
    var selectedOperator = BillerSearchDataModel()
    var operators :ArrayList<BillerSearchDataModel>  = ArrayList()
}
