/*
 * Jackson-mapped selectable payment instrument option. The nested WalletType carries no
 * JsonProperty annotations and, being an inner class, can only be created through an outer
 * instance.
 */
package com.evdelia.transactionhistoryfma.transactionhistory.model

import com.fasterxml.jackson.annotation.JsonProperty

class TransactionhistoryInstrumentType {
    @JsonProperty("isSelected")
    var isSelected: Boolean = false

    @JsonProperty("instrumentType")
    var instrumentType =""

    @JsonProperty("displayName")
    var displayName =""

    inner class WalletType {

        var isSelected: Boolean = false

        var type: String = ""

        var displayName: String = ""

    }
}
