/*
 * Mutable holder for scanned receiver and payment details, with every field starting as an empty
 * string.
 */
package com.evdelia.mobiquityscanqrcore.scanqr

class ScanqrUiModel {
    var receiverMobileNumber:String = ""
    var receiverCode: String = ""
    var currency: String = ""
    var currencyCode: String = ""
    var amount: String = ""
    var name: String = ""
    var countryCode: String = ""
    var city: String = ""

}
