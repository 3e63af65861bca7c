/*
 * Maps the detail JSON of one payment onto nullable read-only properties. A key missing from the
 * JSON leaves its property null, and because of ignoreUnknown, keys not listed here are skipped
 * rather than rejected. Ledger entries nest as EntriesModel items, while the payment's own sender
 * and receiver use ReceiverSenderModel, which adds a user id and wallet type to the account
 * fields.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model

import com.evdelia.merchant.transactionhistoryrma.data.TransactionhistoryValidatorFactory
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.uber.rave.annotation.Validated

/**
 * The details of one payment. Read-only once parsed, so callers can test a member for null and
 * then use it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Validated(factory = TransactionhistoryValidatorFactory::class)
class PaymenthistorydetailResponse {
    /**
     * The properties have no setters, so the annotations target the backing fields and Jackson
     * writes the values there.
     */
    @field:JsonProperty("externalRefId") val externalRefId: String? = null
    @field:JsonProperty("failureReason") val failureReason: String? = null
    @field:JsonProperty("narration") val narration: String? = null
    @field:JsonProperty("orderId") val orderId: String? = null
    @field:JsonProperty("postBalance") val postBalance: String? = null
    @field:JsonProperty("preBalance") val preBalance: String? = null
    @field:JsonProperty("remarks") val remarks: String? = null
    @field:JsonProperty("serviceCode") val serviceCode: String? = null
    @field:JsonProperty("status") val status: String? = null
    @field:JsonProperty("transactionId") val transactionId: String? = null
    @field:JsonProperty("transactionStatus") val transactionStatus: String? = null
    @field:JsonProperty("transferDate") val transferDate: String? = null
    @field:JsonProperty("transferValue") val transferValue: String? = null
    @field:JsonProperty("userId") val userId: String? = null
    /**
     * Null, not an empty list, when the JSON has no entries key.
     */
    @field:JsonProperty("entries") val entries: List<EntriesModel>? = null
    @field:JsonProperty("sender") val sender: ReceiverSenderModel? = null
    @field:JsonProperty("receiver") val receiver: ReceiverSenderModel? = null
}
