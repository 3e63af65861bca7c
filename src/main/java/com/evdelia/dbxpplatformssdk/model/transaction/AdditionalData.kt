/*
 * Transaction side data binding a nested sender and receiver with amount, identifier, mode and
 * remarks; Jackson omits null fields on output and skips unknown input keys.
 */
package com.evdelia.dbxpplatformssdk.model.transaction

import com.evdelia.dbxpplatformssdk.model.beneficiary.Receiver
import com.evdelia.dbxpplatformssdk.model.beneficiary.Sender
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class AdditionalData(
    @field:JsonProperty("receiver")
    var receiver: Receiver? = null,

    @field:JsonProperty("sender")
    var sender: Sender? = null,

    @field:JsonProperty("remarks")
    var remarks: String? = null,

    @field:JsonProperty("transactionAmount")
    var transactionAmount: String? = null,

    @field:JsonProperty("transactionId")
    var transactionId: String? = null,

    @field:JsonProperty("transactionMode")
    var transactionMode: String? = null
)
