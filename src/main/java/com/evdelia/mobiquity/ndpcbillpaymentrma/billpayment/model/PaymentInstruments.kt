/*
 * Gson-mapped payment instrument that holds amount, instrument type and product id as strings,
 * each starting empty.
 */
package com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model

import com.google.gson.annotations.SerializedName

class PaymentInstruments {

    @SerializedName(value = "amount")
    var amount: String = ""

    @SerializedName(value = "instrumentType")
    var instrumentType: String = ""

    @SerializedName(value = "productId")
    var productId: String = ""

}
