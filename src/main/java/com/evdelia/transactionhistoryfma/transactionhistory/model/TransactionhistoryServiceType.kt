/*
 * Jackson-mapped selectable service option keyed by serviceCode; missing keys keep the false and
 * empty-string defaults.
 */
package com.evdelia.transactionhistoryfma.transactionhistory.model

import com.fasterxml.jackson.annotation.JsonProperty

class TransactionhistoryServiceType {
    @JsonProperty("isSelected")
    var isSelected: Boolean = false

    @JsonProperty("serviceCode")
    var serviceCode =""

    @JsonProperty("displayName")
    var displayName =""

}
