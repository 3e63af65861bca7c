/*
 * Holds a card authentication request whose fields Jackson maps under the annotated JSON names;
 * every field is nullable and defaults to null.
 */
package com.evdelia.dbxpaccountsdk.account.model

import com.fasterxml.jackson.annotation.JsonProperty

data class CardAuthRequest(
    @JsonProperty("instrumentType") var instrumentType: String? = null,
    @JsonProperty("identifierValue") var identifierValue: String? = null,
    @JsonProperty("language") var language: String? = null,
    @JsonProperty("identifierType") var identifierType: String? = null,
    @JsonProperty("instrumentValue") var instrumentValue: String? = null,
    @JsonProperty("authType") var authType: String? = null
)
