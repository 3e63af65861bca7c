/*
 * Plain mutable holder for one recharge's form values: amount, contact name, operator, mobile
 * number, remarks and favourite details. Every field defaults to an empty string, false or zero.
 */
package com.evdelia.rechargeother.rechargeothermodel

/**
 * This class is used to creating "Rechargeothermodel"
 */
class Rechargeothermodel {

    var amount: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var operatorCode: String = ""
    var operatorImage: String = ""
    var operatorName: String = ""
    var mobileNumber: String = ""
    var isFavorited: Boolean = false
    var remarksText: String = ""
    var favouriteId: String = ""
    var balanceAmount: Double=0.0
    var favoritedCurrencyCode: String = ""
    var favoritedProductId: String = ""

}
