/*
 * Jackson-mapped selectable card option; JSON keys absent from input leave the false or empty
 * defaults.
 */
package com.evdelia.transactionhistoryfma.transactionhistory.model

import com.fasterxml.jackson.annotation.JsonProperty

class CardType {
    @JsonProperty("isSelected")
    var isSelected: Boolean = false

    @JsonProperty("type")
    var type: String = ""

    @JsonProperty("displayName")
    var displayName: String = ""


}
