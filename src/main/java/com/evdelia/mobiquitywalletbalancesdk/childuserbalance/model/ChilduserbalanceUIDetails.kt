/*
 * Holds one wallet balance entry's fields as strings, each empty by default.
 */
package com.evdelia.mobiquitywalletbalancesdk.childuserbalance.model

class ChilduserbalanceUIDetails {
    var walletType: String = ""
    var balance: String = ""
    var currency: String = ""
    var ficAmount: String = ""
    var frozenAmount: String = ""
}
