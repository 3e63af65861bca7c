/*
 * Describes the body of a recharge transaction request sent as JSON: who pays, who receives, the
 * recharge receiver details, the amount as text, the transactor, device details and free-form
 * partner data, on top of the fields inherited from MobiquityCommonTxnRequest. With NON_EMPTY
 * inclusion, null fields and empty strings or collections are dropped during serialization, so
 * unset parts are not sent as empty values.
 */
package com.evdelia.recharge.recharge.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonRootRequest;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonTxnRequest;
import com.evdelia.recharge.data.RechargeValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 *
 * This class represents for the POJO of the RechargeRequest.
 *
 */

@Validated(factory = RechargeValidatorFactory.class)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class RechargeRequest extends MobiquityCommonTxnRequest {

    private RechargereceiverSender sender;
    private RechargereceiverReceiver receiver;
    private String source;
    private String transactionAmount;
    private RechargereceiverDetailsDao rechargeReceiver;
    private MobiquityCommonRootRequest deviceInfo;
    private RechargeTransactor transactor;
    /**
     * Its contents are an open key-value map, so partner-specific fields pass through without
     * being declared here.
     */
    private RechargereceiverPartnerData partnerData;

    @JsonProperty("partnerData")
    public void setPartnerData(RechargereceiverPartnerData partnerData) {
        this.partnerData = partnerData;
    }

    @JsonProperty("partnerData")
    public RechargereceiverPartnerData getPartnerData() {
        return partnerData;
    }

    @JsonProperty("sender")
    public RechargereceiverSender getSender() {
        return sender;
    }

    /**
     * Unlike the other properties, this pair carries no JsonProperty, so its JSON name comes from
     * the getter and setter names through Jackson's default detection.
     */
    public MobiquityCommonRootRequest getDeviceInfo() {
        return deviceInfo;
    }

    @JsonProperty("sender")
    public void setSender(RechargereceiverSender sender) {
        this.sender = sender;
    }

    public void setDeviceInfo(MobiquityCommonRootRequest deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @JsonProperty("receiver")
    public RechargereceiverReceiver getReceiver() {
        return receiver;

    }

    @JsonProperty("receiver")
    public void setReceiver(RechargereceiverReceiver receiver) {
        this.receiver = receiver;
    }

    /**
     * Typed as RechargereceiverDetailsDao, the base type that RechargereceiverSender extends, so
     * it carries the common details without the sender's payment instruments and mpin.
     */
    @JsonProperty("rechargeReceiver")
    public RechargereceiverDetailsDao getRechargeReceiver() {
        return rechargeReceiver;
    }

    @JsonProperty("rechargeReceiver")
    public void setRechargeReceiver(RechargereceiverDetailsDao rechargeReceiver) {
        this.rechargeReceiver = rechargeReceiver;
    }

    @JsonProperty("source")
    public String getSource() {
        return source;
    }

    @JsonProperty("source")
    public void setSource(String source) {
        this.source = source;
    }

    @JsonProperty("transactionAmount")
    public String getTransactionAmount() {
        // The amount is kept as a string exactly as supplied; nothing here parses or checks it.
        return transactionAmount;
    }

    @JsonProperty("transactionAmount")
    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    @JsonProperty("transactor")
    public RechargeTransactor getTransactor() {
        return transactor;
    }

    @JsonProperty("transactor")
    public void setTransactor(RechargeTransactor transactor) {
        this.transactor = transactor;
    }
}
