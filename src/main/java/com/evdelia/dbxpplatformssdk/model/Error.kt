/*
 * Carries an error code and message mapped from JSON, ignoring unknown properties on read and
 * leaving out null fields on write.
 */
package com.evdelia.dbxpplatformssdk.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Class to hold error code and message.
 **/
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Error {
    @JsonProperty("code")
    var code: String? = null

    @JsonProperty("message")
    var message: String? = null
}
