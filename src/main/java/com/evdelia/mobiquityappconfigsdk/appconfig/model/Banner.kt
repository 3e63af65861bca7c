/*
 * Jackson binds the JSON keys url and action; absent keys keep their empty defaults.
 */
package com.evdelia.mobiquityappconfigsdk.appconfig.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Banner(
    @JsonProperty("url")
    var url: String = "",

    @JsonProperty("action")
    var action: String = ""
)
