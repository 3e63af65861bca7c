/*
 * Groups an account number, an identifier type and value, a party id and a string map of account
 * details into a Serializable Jackson bean. Unknown keys are ignored when reading, and null
 * properties are omitted when writing.
 */
package com.evdelia.dbxpplatformssdk.model.beneficiary

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Receiver : Serializable {

    @JsonProperty("accountNumber")
    var accountNumber: String? = null

    @JsonProperty("identifierType")
    var identifierType: String? = null

    @JsonProperty("identifierValue")
    var identifierValue: String? = null

    @JsonProperty("partyId")
    var partyId: String? = null

    /**
     * Defaults to an empty, non-null map, so it is always serialized, as {} when nothing was set.
     */
    @JsonProperty("accountDetails")
    var accountDetails: Map<String, String> = emptyMap()

    companion object {
        private const val serialVersionUID = 1L
    }
}
