/*
 * Assembles the whole bank-to-wallet request. The constructor sets the bearer code, currency,
 * external reference, initiator, language and remarks, plus the receiver, partnerData and sender
 * objects, and none of them has a setter. Jackson writes each value under the key on its field,
 * and the unannotated getters map to the same names. NON_NULL at this level drops only null
 * fields, so an empty string here is still sent, unlike inside the nested objects, which use
 * NON_EMPTY. The class is registered with GetBankToWalletValidatorFactory through RAVE's
 * @Validated.
 */
package com.evdelia.mobiquity.banktowallet.btw.model;

import com.evdelia.mobiquity.banktowallet.data.GetBankToWalletValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * A bank-to-wallet transfer (add money): the sender's bank account is debited and the receiver's wallet credited.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@Validated(factory = GetBankToWalletValidatorFactory.class)
public class GetBankToWalletRequest {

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
    private BankToWalletReceiver receiver;
    @JsonProperty("remarks")
    private String remarks;
    @JsonProperty("partnerData")
    private BankToWalletPartnerData partnerData;
    @JsonProperty("sender")
    private BankToWalletSender sender;
    /**
     * Extra request keys go here and are written as top-level keys beside the named ones. They can
     * be added through setAdditionalProperty or through the map that the getter returns.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * The arguments are stored as given, without null checks, and a null argument leaves its key
     * out of the JSON because of NON_NULL.
     */
    public GetBankToWalletRequest(String bearerCode, String currency, String externalReferenceId, String initiator,
                             String language, BankToWalletReceiver receiver, String remarks,
                             BankToWalletPartnerData partnerData, BankToWalletSender sender) {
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

    public BankToWalletReceiver getReceiver() {
        return receiver;
    }

    public String getRemarks() {
        return remarks;
    }

    public BankToWalletPartnerData getPartnerData() {
        return partnerData;
    }

    public BankToWalletSender getSender() {
        return sender;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String key, Object value) {
        additionalProperties.put(key, value);
    }
}
