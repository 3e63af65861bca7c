/*
 * Jackson-mapped selectable transaction type option; fields absent from the JSON keep their false
 * or empty defaults.
 */
package com.evdelia.transactionhistoryfma.transactionhistory.model

import com.fasterxml.jackson.annotation.JsonProperty

class TransactionhistoryTransactionType {
    @JsonProperty("isSelected")
    var isSelected: Boolean = false

    @JsonProperty("transactionType")
    var transactionType =""

    @JsonProperty("displayName")
    var displayName =""

}
