/*
 * A Jackson bean for the user whose wallet is debited: id type, id value, product id, PIN and a
 * list of wallet instruments. Its shape matches the receiver with one addition, the mpin. Unmapped
 * keys are collected in the additional-properties map and written back out as top-level fields.
 * Under NON_EMPTY, a null or empty PIN is left out of the JSON, as are an empty instrument list
 * and an empty map.
 */
package com.evdelia.mobiquity.banktowallet.wallettobank.model;

import com.evdelia.mobiquity.banktowallet.btw.model.BankToWalletPaymentInstrument;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user whose wallet (payment instrument) is debited, with the PIN that authorises it.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class WalletToBankSender {

    private String idType;
    private String idValue;
    private String productId;
    /**
     * Written under the key mpin next to the ids. Since the field is plain text, the value is sent
     * exactly as set.
     */
    private String mpin;
    /**
     * Starts empty, so the getter never returns null unless setPaymentInstruments(null) was
     * called.
     */
    private List<BankToWalletPaymentInstrument> paymentInstruments = new ArrayList<>();
    /**
     * Holds sender keys that have no named property, and the any-getter returns them at the top
     * level of the sender object.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("idType")
    public String getIdType() {
        return idType;
    }

    @JsonProperty("idType")
    public void setIdType(String idType) {
        this.idType = idType;
    }

    @JsonProperty("idValue")
    public String getIdValue() {
        return idValue;
    }

    @JsonProperty("idValue")
    public void setIdValue(String idValue) {
        this.idValue = idValue;
    }

    @JsonProperty("productId")
    public String getProductId() {
        return productId;
    }

    @JsonProperty("productId")
    public void setProductId(String productId) {
        this.productId = productId;
    }

    @JsonProperty("mpin")
    public String getMpin() {
        return mpin;
    }

    @JsonProperty("mpin")
    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    @JsonProperty("paymentInstruments")
    public List<BankToWalletPaymentInstrument> getPaymentInstruments() {
        return paymentInstruments;
    }

    @JsonProperty("paymentInstruments")
    public void setPaymentInstruments(List<BankToWalletPaymentInstrument> paymentInstruments) {
        // Stores the passed list itself, so items the caller adds later also show up in this
        // sender.
        this.paymentInstruments = paymentInstruments;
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
