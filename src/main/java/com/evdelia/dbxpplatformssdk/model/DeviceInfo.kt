/*
 * Describes the device as a Jackson-mapped request body extending DbxpRootRequest, with each field
 * written under the JSON name in its @JsonProperty and unknown properties skipped when reading.
 */
package com.evdelia.dbxpplatformssdk.model

import com.evdelia.platformsdk.model.dbxp.DbxpRootRequest
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Class for holding device related data.
 **/
@JsonIgnoreProperties(ignoreUnknown = true)
class DeviceInfo : DbxpRootRequest() {
    @JsonProperty("isPublicDevice")
    var isPublicDevice: String? = null

    @JsonProperty("deviceId")
    var deviceId: String? = null

    @JsonProperty("os")
    var os: String? = null

    @JsonProperty("model")
    var model: String? = null

    @JsonProperty("networkType")
    var networkType: String? = null

    @JsonProperty("networkOperator")
    var networkOperator: String? = null

    @JsonProperty("providerIpAddress")
    var providerIpAddress: String? = null

    @JsonProperty("mac")
    var mac: String? = null

    /**
     * Coordinates are stored as Float, so they keep only about seven significant digits.
     */
    @JsonProperty("longitude")
    var longitude: Float? = null

    @JsonProperty("latitude")
    var latitude: Float? = null

    /**
     * The app version is a Double, so a value such as 1.10 reads back as 1.1.
     */
    @JsonProperty("appVersion")
    var appVersion: Double? = null

    @JsonProperty("appName")
    var appName: String? = null
}
