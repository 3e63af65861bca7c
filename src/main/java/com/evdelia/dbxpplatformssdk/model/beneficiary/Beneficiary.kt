/*
 * Holds one beneficiary record for Jackson JSON mapping and Java serialization. Unknown incoming
 * keys are ignored, and null properties are left out of output.
 */
package com.evdelia.dbxpplatformssdk.model.beneficiary

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Beneficiary : Serializable {

    @JsonProperty("beneficiaryId")
    var beneficiaryId: String? = null

    @JsonProperty("beneficiaryTypeId")
    var beneficiaryTypeId: String? = null

    @JsonProperty("createdOn")
    var createdOn: String? = null

    @JsonProperty("favourite")
    var favourite: Boolean = false

    @JsonProperty("status")
    var status: String? = null

    /**
     * The field is a non-null Map, so NON_NULL never drops it; an empty map is still written as
     * {}. The same holds for favourite, which is written even when false.
     */
    @JsonProperty("fields")
    var fields: Map<String, String> = emptyMap()

    companion object {
        private const val serialVersionUID = 1L
    }
}
