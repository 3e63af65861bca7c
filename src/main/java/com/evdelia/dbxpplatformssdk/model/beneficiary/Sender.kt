/*
 * Like Receiver, but with a userId in place of the identifier pair. It ignores unknown JSON keys,
 * omits nulls on write, and implements Serializable.
 */
package com.evdelia.dbxpplatformssdk.model.beneficiary

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Sender : Serializable {

    @JsonProperty("accountNumber")
    var accountNumber: String? = null

    @JsonProperty("partyId")
    var partyId: String? = null

    @JsonProperty("userId")
    var userId: String? = null

    /**
     * Non-null with an empty default, so this key always appears in output.
     */
    @JsonProperty("accountDetails")
    var accountDetails: Map<String, String> = emptyMap()

    companion object {
        private const val serialVersionUID = 1L
    }
}
