/*
 * Mutable body for a login call, built on PayPlusRootRequest: callers set the nullable properties
 * and Jackson writes each one under the JSON key named on its backing field.
 */
package com.evdelia.dbxpaccountsdk.pinauthentication.model

import com.evdelia.dbxpplatformssdk.model.DeviceInfo
import com.evdelia.platformsdk.model.payplus.PayPlusRootRequest
import com.fasterxml.jackson.annotation.JsonProperty

class LoginRequest : PayPlusRootRequest() {
    /**
     * Held as a String rather than a Boolean, so the JSON value is whatever text the caller sets.
     */
    @field:JsonProperty("isTokenRequired")
    var isTokenRequired: String? = null

    /**
     * The JSON key differs from the Kotlin name: workspace is sent as "workspaceId".
     */
    @field:JsonProperty("workspaceId")
    var workspace: String? = null

    @field:JsonProperty("deviceInfo")
    var deviceInfo: DeviceInfo? = null

    @field:JsonProperty("identifierValue")
    var identifierValue: String? = null

    @field:JsonProperty("identifierType")
    var identifierType: String? = null

    @field:JsonProperty("notificationType")
    var notificationType: String? = null

    @field:JsonProperty("notificationUrl")
    var notificationUrl: String? = null

    @field:JsonProperty("authenticationValue")
    var authenticationValue: String? = null

    /**
     * Sent under the key "language", not "languageCode".
     */
    @field:JsonProperty("language")
    var languageCode: String? = null

    @field:JsonProperty("requestedBy")
    var requestedBy: String? = null

    @field:JsonProperty("bearerCode")
    var bearerCode: String? = null

}
