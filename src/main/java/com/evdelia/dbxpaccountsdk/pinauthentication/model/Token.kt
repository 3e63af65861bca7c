/*
 * Token section of a login reply, with snake_case JSON keys mapped to camelCase properties;
 * unknown keys are ignored and null properties are left out when written.
 */
package com.evdelia.dbxpaccountsdk.pinauthentication.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class Token {

    @field:JsonProperty("access_token")
    var token: String? = null

    /**
     * Kept as a String, so any numeric value needs parsing by the reader.
     */
    @field:JsonProperty("expires_in")
    var expiresIn: String? = null

    @field:JsonProperty("refresh_token")
    var refreshToken: String? = null

}
