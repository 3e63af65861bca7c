/*
 * Holds a wallet-to-bank order. The constructor sets all nine named properties, and there are no
 * setters for them, so they are fixed once it is built. Jackson reads the private fields through
 * their @JsonProperty annotations. Under NON_NULL only null properties are dropped: an empty
 * remarks string is still sent, unlike the NON_EMPTY nested objects. Any other keys go through the
 * any-setter into a map, are written back as top-level fields, and can be read through the three
 * typed getters.
 */
package com.evdelia.mobiquity.banktowallet.wallettobank.model;

import com.evdelia.mobiquity.banktowallet.data.GetBankToWalletValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * A wallet-to-bank transfer: the sender's wallet is debited and the bank account in the partner data credited.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@Validated(factory = GetBankToWalletValidatorFactory.class)
public class GetWalletToBankRequest {

    @JsonProperty("bearerCode")
    private String bearerCode;
    @JsonProperty("currency")
    private String currency;
    @JsonProperty("externalReferenceId")
    private String externalReferenceId;
    @JsonProperty("initiator")
    private String initiator;
    @JsonProperty("language")
    private String language;
    @JsonProperty("receiver")
    private WalletToBankReceiver receiver;
    @JsonProperty("remarks")
    private String remarks;
    @JsonProperty("partnerData")
    private WalletToBankPartnerData partnerData;
    @JsonProperty("sender")
    private WalletToBankSender sender;
    /**
     * Starts empty, so the any-setter can put into it at once. Its entries are written beside the
     * named properties, not under a nested key.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * The arguments are stored as given, with no null checks. A null receiver, partner data or
     * sender is simply left out of the JSON.
     */
    public GetWalletToBankRequest(String bearerCode, String currency, String externalReferenceId, String initiator,
                             String language, WalletToBankReceiver receiver, String remarks,
                             WalletToBankPartnerData partnerData, WalletToBankSender sender) {
        this.bearerCode = bearerCode;
        this.currency = currency;
        this.externalReferenceId = externalReferenceId;
        this.initiator = initiator;
        this.language = language;
        this.receiver = receiver;
        this.remarks = remarks;
        this.partnerData = partnerData;
        this.sender = sender;
    }

    public String getBearerCode() {
        return bearerCode;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExternalReferenceId() {
        return externalReferenceId;
    }

    public String getInitiator() {
        return initiator;
    }

    public String getLanguage() {
        return language;
    }

    public WalletToBankReceiver getReceiver() {
        return receiver;
    }

    public String getRemarks() {
        return remarks;
    }

    public WalletToBankPartnerData getPartnerData() {
        return partnerData;
    }

    public WalletToBankSender getSender() {
        return sender;
    }

    /** The service flow, interface type and interface id travel among the additional properties. */
    @JsonIgnore
    public String getServiceFlowId() {
        // The cast returns null when the key is absent. It throws ClassCastException when
        // something other than a String was stored under it, for example the number 5 put through
        // setAdditionalProperty.
        return (String) additionalProperties.get("serviceFlowId");
    }

    @JsonIgnore
    public String getInterfaceType() {
        return (String) additionalProperties.get("interfaceType");
    }

    @JsonIgnore
    public String getInterfaceId() {
        return (String) additionalProperties.get("interfaceId");
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String key, Object value) {
        // A later put under the same key, such as a second serviceFlowId, replaces the first.
        additionalProperties.put(key, value);
    }
}
