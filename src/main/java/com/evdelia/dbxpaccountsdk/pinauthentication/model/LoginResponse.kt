/*
 * Jackson target for the login reply; keys the class does not declare are skipped instead of
 * failing parsing. Nested objects such as token are filled through their own mapped classes, so
 * one read fills the whole tree.
 */
package com.evdelia.dbxpaccountsdk.pinauthentication.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class LoginResponse {

    @field:JsonProperty("serviceRequestId")
    var serviceRequestId: String? = null

    @field:JsonProperty("transactionTimeStamp")
    var transactionTimeStamp: String? = null

    @field:JsonProperty("serviceCode")
    var serviceCode: String? = null

    @field:JsonProperty("code")
    var code: String? = null

    @field:JsonProperty("originalServiceRequestId")
    var originalServiceRequestId: String? = null

    /**
     * Fully qualified so the type is the SDK's Error class and not Kotlin's built-in Error.
     */
    @field:JsonProperty("error")
    var error: com.evdelia.dbxpplatformssdk.model.Error? = null

    @field:JsonProperty("message")
    var message: String? = null

    /**
     * The only non-nullable property here; when the reply has no "status" key it stays an empty
     * string, so reading it needs no null check.
     */
    @field:JsonProperty("status")
    var status: String = ""

    @field:JsonProperty("authenticationBlocked")
    var authenticationBlocked: String? = null

    @field:JsonProperty("mfsTenantId")
    var mfsTenantId: String? = null

    @field:JsonProperty("serviceFlow")
    var serviceFlow: String? = null

    @field:JsonProperty("workFlowId")
    var workFlowId: String? = null

    /**
     * Parsed through Token's own snake_case key mapping.
     */
    @field:JsonProperty("token")
    var token: Token? = null

    @field:JsonProperty("language")
    var language: String? = null

    @field:JsonProperty("lastLoginTime")
    var lastLoginTime: String? = null

    @field:JsonProperty("payload")
    var payload: Payload? = null

    @field:JsonProperty("userId")
    var userId: String? = null
}
