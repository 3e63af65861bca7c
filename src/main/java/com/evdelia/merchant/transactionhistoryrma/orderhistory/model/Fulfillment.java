/*
 * Maps the fulfillment object nested in an order's JSON: six string properties plus an
 * AdditionalData object under the key addtionalData. Jackson creates it through the implicit
 * no-argument constructor and fills it through the annotated setters, and each getter and setter
 * carries the same JSON name as its field. The class names the transaction history factory in
 * @Validated, so its checks come from the validator that factory returns.
 */
package com.evdelia.merchant.transactionhistoryrma.orderhistory.model;

import com.evdelia.merchant.transactionhistoryrma.data.TransactionhistoryValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = TransactionhistoryValidatorFactory.class)
public class Fulfillment {

    @JsonProperty("fulfillmentId")
    private String fulfillmentId;
    @JsonProperty("fulfillmentReceiverIdType")
    private String fulfillmentReceiverIdType;
    @JsonProperty("fulfillmentReceiverIdValue")
    private String fulfillmentReceiverIdValue;
    @JsonProperty("fulfillmentReversalId")
    private String fulfillmentReversalId;
    /**
     * Both times are kept as raw strings, so no date parsing or format check happens in this
     * class.
     */
    @JsonProperty("fulfillmentReversalTime")
    private String fulfillmentReversalTime;
    @JsonProperty("fulfillmentTime")
    private String fulfillmentTime;
    /**
     * The JSON key and field are spelled addtionalData while the accessors say AdditionalData. The
     * annotations on all three bind them to this one key, so changing the key in only one place
     * would split the property.
     */
    @JsonProperty("addtionalData")
    private AdditionalData addtionalData;

    @JsonProperty("fulfillmentId")
    public String getFulfillmentId() {
        return fulfillmentId;
    }

    @JsonProperty("fulfillmentId")
    public void setFulfillmentId(String fulfillmentId) {
        this.fulfillmentId = fulfillmentId;
    }

    @JsonProperty("fulfillmentReceiverIdType")
    public String getFulfillmentReceiverIdType() {
        return fulfillmentReceiverIdType;
    }

    @JsonProperty("fulfillmentReceiverIdType")
    public void setFulfillmentReceiverIdType(String fulfillmentReceiverIdType) {
        this.fulfillmentReceiverIdType = fulfillmentReceiverIdType;
    }

    @JsonProperty("fulfillmentReceiverIdValue")
    public String getFulfillmentReceiverIdValue() {
        return fulfillmentReceiverIdValue;
    }

    @JsonProperty("fulfillmentReceiverIdValue")
    public void setFulfillmentReceiverIdValue(String fulfillmentReceiverIdValue) {
        this.fulfillmentReceiverIdValue = fulfillmentReceiverIdValue;
    }

    @JsonProperty("fulfillmentReversalId")
    public String getFulfillmentReversalId() {
        return fulfillmentReversalId;
    }

    @JsonProperty("fulfillmentReversalId")
    public void setFulfillmentReversalId(String fulfillmentReversalId) {
        this.fulfillmentReversalId = fulfillmentReversalId;
    }

    @JsonProperty("fulfillmentReversalTime")
    public String getFulfillmentReversalTime() {
        return fulfillmentReversalTime;
    }

    @JsonProperty("fulfillmentReversalTime")
    public void setFulfillmentReversalTime(String fulfillmentReversalTime) {
        this.fulfillmentReversalTime = fulfillmentReversalTime;
    }

    @JsonProperty("fulfillmentTime")
    public String getFulfillmentTime() {
        return fulfillmentTime;
    }

    @JsonProperty("fulfillmentTime")
    public void setFulfillmentTime(String fulfillmentTime) {
        this.fulfillmentTime = fulfillmentTime;
    }

    /**
     * Without this annotation, Jackson would derive the name additionalData from the getter and
     * also expose the nested object under that second key.
     */
    @JsonProperty("addtionalData")
    public AdditionalData getAdditionalData() {
        return addtionalData;
    }

    @JsonProperty("addtionalData")
    public void setAdditionalData(AdditionalData addtionalData) {
        this.addtionalData = addtionalData;
    }

}
