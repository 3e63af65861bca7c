/*
 * Singleton of string keys, a length limit and process-wide mutable biller state.
 */
package com.evdelia.irechargefma

import com.evdelia.irechargefma.chooseInternetBiller.BillerSearchDataModel

object InternetBillPayConstant {

    const val intentKeyCode = "CODE"
    var mobileNumberTag = "mobileNumber"
    var amountTag = "amount"
    const val countryTag = "country"
    const val consumerIdLength = 20
    var mPinKey = "MPIN"



    /**
     * Shared across the process, so every reader sees whatever code last wrote these.
     */
    var operators: ArrayList<BillerSearchDataModel> = arrayListOf()
    var selectedOperator: BillerSearchDataModel = BillerSearchDataModel()

}
