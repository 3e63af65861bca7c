/*
 * Models an outgoing transaction request on top of the common request: a source string, the
 * "receiver", "sender" and "partnerData" objects, and a map of extra properties. NON_EMPTY
 * inclusion leaves null or empty values, including an empty map, out of the written JSON. The
 * any-setter and any-getter share one map, so properties that Jackson does not recognise on
 * reading are emitted again as top-level fields on writing. The fees request subclass inherits all
 * of this.
 */
package com.evdelia.paymerchantrmacorre.paymerchantrma.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonTxnRequest;
import com.evdelia.paymerchantrmacorre.data.PaymerchantrmaValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = PaymerchantrmaValidatorFactory.class)
public class PaymerchantrmaRequest extends MobiquityCommonTxnRequest {

    private String source;
    private PaymerchantReceiverModel receiverModel;
    private PaymerchantSenderModel senderModel;
    private PaymerchantPartnerData partnerData;

    @JsonProperty("source")
    public String getSource() {
        return source;
    }

    @JsonProperty("source")
    public void setSource(String source) {
        this.source = source;
    }

    @JsonProperty("receiver")
    public PaymerchantReceiverModel getReceiverModel() {
        return receiverModel;
    }

    @JsonProperty("receiver")
    public void setReceiverModel(PaymerchantReceiverModel receiverModel) {
        this.receiverModel = receiverModel;
    }

    @JsonProperty("sender")
    public PaymerchantSenderModel getSenderModel() {
        return senderModel;
    }

    @JsonProperty("sender")
    public void setSenderModel(PaymerchantSenderModel senderModel) {
        this.senderModel = senderModel;
    }

    @JsonProperty("partnerData")
    public void setPartnerData(PaymerchantPartnerData partnerData) {
        this.partnerData = partnerData;
    }

    @JsonProperty("partnerData")
    public PaymerchantPartnerData getPartnerData() {
        return partnerData;
    }

    /**
     * Created eagerly so the any-setter can put into it without a null check.
     * getFeesAdditionalParams and setAdditionalParams both act on this same instance.
     */
    private Map<String, Object> additionalParams = new HashMap<>();
    @JsonAnyGetter
    public Map<String, Object> getFeesAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String jsonProperty, Object value) {
        additionalParams.put(jsonProperty, value);
    }
}
