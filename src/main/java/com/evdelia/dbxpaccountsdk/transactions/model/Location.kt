/*
 * Describes a named place with latitude and longitude kept as strings rather than numbers. A
 * missing key leaves null, and unknown keys are ignored.
 */
package com.evdelia.dbxpaccountsdk.transactions.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Location(
    @field:JsonProperty("latitude")
    val latitude: String? = null,

    @field:JsonProperty("longitude")
    val longitude: String? = null,

    @field:JsonProperty("name")
    val name: String? = null
)
