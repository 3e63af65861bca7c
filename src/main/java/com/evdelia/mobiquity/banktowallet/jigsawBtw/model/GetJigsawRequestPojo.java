/*
 * Models a Jigsaw bank-to-wallet transfer request that Jackson reads from and writes to JSON,
 * extending the shared Mobiquity root request type. With no no-argument constructor, Jackson
 * builds it through the nine-argument constructor. The nested receiver, partnerData and sender
 * objects are bound as their own types in the same pass. Keys outside the nine declared ones go to
 * additionalProperties through the any-setter and are written back flat by the any-getter. The
 * @Validated annotation ties the class to GetBankToWalletValidatorFactory for validation.
 */
package com.evdelia.mobiquity.banktowallet.jigsawBtw.model;

import com.evdelia.mobiquity.banktowallet.data.GetBankToWalletValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonRootRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * {
 * "bearerCode": "uss",
 * "currency": "EUR",
 * "serviceFlowId": "ThirdParty-25",
 * "receiver": {
 * "address": "test",
 * "city": "test",
 * "country": "ES"
 * },
 * "partnerData": {
 * "transactionRemarks2": "test",
 * "transactionRemarks3": "test",
 * "SourceBank": "TRACE",
 * "SourceCurrency": "EUR",
 * "bankCode": "22092",
 * "transactionRemarks": "test",
 * "bankRoute": "TRACE"
 * },
 * "language": "2",
 * "remarks": "From thirdparty trac",
 * "sender": {
 * "crDr": "Cr"
 * }
 * }
 */
@Validated(factory = GetBankToWalletValidatorFactory.class)
public class GetJigsawRequestPojo extends MobiquityCommonRootRequest {

    @JsonProperty("bearerCode")
    private String bearerCode;
    @JsonProperty("serviceFlowId")
    private String serviceFlowId;
    @JsonProperty("currency")
    private String currency;
    /**
     * initiator is a required constructor argument but does not appear in the sample body above,
     * so that sample alone does not satisfy the required flags.
     */
    @JsonProperty("initiator")
    private String initiator;
    @JsonProperty("receiver")
    private GetJigsawReceiver receiver;
    @JsonProperty("partnerData")
    private GetJigsawPartnerData partnerData;
    @JsonProperty("language")
    private String language;
    @JsonProperty("remarks")
    private String remarks;
    @JsonProperty("sender")
    private GetJigsawSender sender;

    public GetJigsawRequestPojo(@JsonProperty(required = true, value = "bearerCode") String bearerCode,
            @JsonProperty(required = true, value = "serviceFlowId") String serviceFlowId,
            @JsonProperty(required = true, value = "currency") String currency,
            @JsonProperty(required = true, value = "initiator") String initiator,
            @JsonProperty(required = true, value = "language") String language,
            @JsonProperty(required = true, value = "receiver") GetJigsawReceiver receiver,
            @JsonProperty(required = true, value = "remarks") String remarks,
            @JsonProperty(required = true, value = "partnerData") GetJigsawPartnerData partnerData,
            @JsonProperty(required = true, value = "sender") GetJigsawSender sender) {
        this.bearerCode = bearerCode;
        this.currency = currency;
        this.serviceFlowId = serviceFlowId;
        this.initiator = initiator;
        this.language = language;
        this.receiver = receiver;
        this.remarks = remarks;
        this.partnerData = partnerData;
        this.sender = sender;
    }

    /**
     * Declared after the constructor but set by a field initializer, which Java runs before the
     * constructor body. The map therefore exists before any unknown key is stored in it.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The bearerCode
     */
    @JsonProperty("bearerCode")
    public String getBearerCode() {
        return bearerCode;
    }

    /**
     * @param bearerCode The bearerCode
     */
    @JsonProperty("bearerCode")
    public void setBearerCode(String bearerCode) {
        // The setters allow a required value to be changed after construction, including to null;
        // nothing here re-checks the required flags.
        this.bearerCode = bearerCode;
    }

    /**
     * @return The serviceFlowId
     */
    @JsonProperty("serviceFlowId")
    public String getServiceFlowId() {
        return serviceFlowId;
    }

    /**
     * @param serviceFlowId The serviceFlowId
     */
    @JsonProperty("serviceFlowId")
    public void setServiceFlowId(String serviceFlowId) {
        this.serviceFlowId = serviceFlowId;
    }

    /**
     * @return The currency
     */
    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    /**
     * @param currency The currency
     */
    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * @return The initiator
     */
    @JsonProperty("initiator")
    public String getInitiator() {
        return initiator;
    }

    /**
     * @param initiator The initiator
     */
    @JsonProperty("initiator")
    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    /**
     * @return The language
     */
    @JsonProperty("language")
    public String getLanguage() {
        return language;
    }

    /**
     * @param language The language
     */
    @JsonProperty("language")
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * @return The receiver
     */
    @JsonProperty("receiver")
    public GetJigsawReceiver getReceiver() {
        return receiver;
    }

    /**
     * @param receiver The receiver
     */
    @JsonProperty("receiver")
    public void setReceiver(GetJigsawReceiver receiver) {
        this.receiver = receiver;
    }

    /**
     * @return The remarks
     */
    @JsonProperty("remarks")
    public String getRemarks() {
        return remarks;
    }

    /**
     * @param remarks The remarks
     */
    @JsonProperty("remarks")
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * @return The partnerData
     */
    @JsonProperty("partnerData")
    public GetJigsawPartnerData getPartnerData() {
        // Returns the same GetJigsawPartnerData object held here, so edits made to it change this
        // request.
        return partnerData;
    }

    /**
     * @param bankDetail sets the detail
     */
    @JsonProperty("partnerData")
    public void setPartnerData(GetJigsawPartnerData bankDetail) {
        // The argument is named bankDetail but is stored as partnerData and serialised under the
        // partnerData key.
        this.partnerData = bankDetail;
    }

    /**
     * @return The sender
     */
    @JsonProperty("sender")
    public GetJigsawSender getSender() {
        return sender;
    }

    /**
     * @param sender The sender
     */
    @JsonProperty("sender")
    public void setSender(GetJigsawSender sender) {
        this.sender = sender;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so keys a caller adds are emitted alongside the declared
        // properties on the next write.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Stores one unknown key per call. A repeated key overwrites the earlier one, so only its
        // last value is kept.
        this.additionalProperties.put(name, value);
    }
}
