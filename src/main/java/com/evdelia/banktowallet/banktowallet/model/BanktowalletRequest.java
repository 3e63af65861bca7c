/*
 * A bank-to-wallet transaction request that Jackson writes to and reads from JSON; it adds a
 * sender, a receiver and a source to the common transaction fields it inherits. On read,
 * properties with no matching setter are gathered into additionalParams. On write, they are
 * emitted again as top-level properties, so unknown fields survive a round trip. NON_EMPTY omits
 * null or empty values when writing.
 */
package com.evdelia.banktowallet.banktowallet.model;

import androidx.annotation.NonNull;

import com.evdelia.banktowallet.data.BanktowalletValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonTxnRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = BanktowalletValidatorFactory.class)
public class BanktowalletRequest extends MobiquityCommonTxnRequest {

    private BanktowalletSender sender;
    private BanktowalletReceiverDetails receiver;
    private String source;
    /**
     * Created up front so the any-setter can always put into it; the getter returns this same map,
     * so entries added through it appear in the next serialization.
     */
    private Map<String, Object> additionalParams = new HashMap<String, Object>();

    @JsonProperty("sender")
    @NonNull
    public BanktowalletSender getSender() {
        return sender;
    }

    @JsonProperty("sender")
    public void setSender(BanktowalletSender sender) {
        this.sender = sender;
    }

    @JsonProperty("receiver")
    public BanktowalletReceiverDetails getReceiver() {
        return receiver;
    }

    @JsonProperty("receiver")
    public void setReceiver(BanktowalletReceiverDetails receiver) {
        this.receiver = receiver;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        this.additionalParams.put(key, value);
    }

    @JsonProperty("source")
    public String getSource() {
        return source;
    }

    @JsonProperty("source")
    public void setSource(String source) {
        this.source = source;
    }

}
