/*
 * Models the outgoing bill-payment transaction body: scalar header fields plus nested receiver,
 * sender, partnerData and billDetails objects, each serialized under its JSON key, with
 * unrecognized keys carried in additionalParams. Several accessors override
 * MobiquityCommonTxnRequest and keep their values in this class's own fields.
 * @JsonInclude(NON_EMPTY) drops null and empty values when writing, so unset fields, empty strings
 * and an empty additionalParams map do not appear in the JSON. @Validated hooks the class into
 * RAVE runtime validation through BillPaymentValidatorFactory.
 */
package com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model;

import androidx.annotation.NonNull;

import com.evdelia.mobiquity.ndpcbillpaymentrma.data.BillPaymentValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonTxnRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = BillPaymentValidatorFactory.class)
public class BillPaymentRequest extends MobiquityCommonTxnRequest {

    /**
     * Initialized here so the any-setter never meets a null map; being empty by default, NON_EMPTY
     * keeps it out of the output until something is added.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    private String bearerCode;
    private String language;
    private String currency;
    private String initiator;
    private BillPaymentReceiver receiver;
    private BillPaymentSender sender;
    private BillPaymentPartnerData partnerData;
    private BillDetails billDetails;
    private String externalReferenceId;
    private String serviceFlowId;

    /**
     * Reads and writes only this class's currency field; since the override replaces the inherited
     * accessor, the JSON carries whatever was set through it.
     */
    @Override
    @JsonProperty("currency")
    @NonNull
    public String getCurrency() {
        return currency;
    }

    @Override
    @JsonProperty("currency")
    @NonNull
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    @JsonProperty("externalReferenceId")
    public String getExternalReferenceId() {
        return externalReferenceId;
    }

    @Override
    @JsonProperty("externalReferenceId")
    public void setExternalReferenceId(String externalReferenceId) {
        this.externalReferenceId = externalReferenceId;
    }

    @Override
    @JsonProperty("bearerCode")
    @NonNull
    public String getBearerCode() {
        return bearerCode;
    }

    @Override
    @JsonProperty("bearerCode")
    @NonNull
    public void setBearerCode(String bearerCode) {
        this.bearerCode = bearerCode;
    }

    @Override
    @JsonProperty("language")
    @NonNull
    public String getLanguage() {
        return language;
    }

    @Override
    @JsonProperty("language")
    @NonNull
    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    @JsonProperty("initiator")
    @NonNull
    public String getInitiator() {
        return initiator;
    }

    @Override
    @JsonProperty("initiator")
    @NonNull
    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    /**
     * A null nested object is dropped from the output by NON_EMPTY; a non-null one is written
     * through its own annotations, so its any-getter entries appear inside its "receiver",
     * "sender", "partnerData" or "billDetails" object.
     */
    @JsonProperty("receiver")
    @NonNull
    public BillPaymentReceiver getReceiver() {
        return receiver;
    }

    @JsonProperty("receiver")
    @NonNull
    public void setReceiver(final BillPaymentReceiver receiver) {
        this.receiver = receiver;
    }

    @JsonProperty("partnerData")
    @NonNull
    public BillPaymentPartnerData getPartnerData() {
        return partnerData;
    }

    @JsonProperty("partnerData")
    @NonNull
    public void setPartnerData(final BillPaymentPartnerData partnerData) {
        this.partnerData = partnerData;
    }

    @JsonProperty("sender")
    @NonNull
    public BillPaymentSender getSender() {
        return sender;
    }

    @JsonProperty("sender")
    @NonNull
    public void setSender(BillPaymentSender sender) {
        this.sender = sender;
    }

    @Override
    @JsonProperty("serviceFlowId")
    @NonNull
    public String getServiceFlowId() {
        return serviceFlowId;
    }

    @Override
    @JsonProperty("serviceFlowId")
    @NonNull
    public void setServiceFlowId(final String serviceFlowId) {
        this.serviceFlowId = serviceFlowId;
    }

    @JsonProperty("billDetails")
    @NonNull
    public BillDetails getBillDetails() {
        return billDetails;
    }

    @JsonProperty("billDetails")
    @NonNull
    public void setBillDetails(BillDetails billDetails) {
        this.billDetails = billDetails;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Only unknown keys at this level arrive here; unknown keys inside a nested object go to that
     * object's own any-setter.
     */
    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        this.additionalParams.put(name, value);
    }

}
