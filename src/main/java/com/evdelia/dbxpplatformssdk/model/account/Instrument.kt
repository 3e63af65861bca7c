/*
 * Jackson binding for a payment instrument. Its string fields default to empty rather than null,
 * so a missing key reads as empty and NON_NULL never drops these fields on output.
 */
package com.evdelia.dbxpplatformssdk.model.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Instrument {
    @JsonProperty("isDefault")
    var isDefault: String = ""

    @JsonProperty("typeMapId")
    var typeMapId: String = ""

    @JsonProperty("instrumentId")
    var instrumentId: String = ""

    @JsonProperty("typeName")
    var typeName: String = ""

    @JsonProperty("userId")
    var userId: String = ""

    @JsonProperty("status")
    var status: String = ""

    @JsonProperty("balance")
    var balance: String = ""

    /**
     * Extra attributes are kept as a flat string-to-string map, which stays empty when the key is
     * absent.
     */
    @JsonProperty("fields")
    var fields = HashMap<String,String>()
}
