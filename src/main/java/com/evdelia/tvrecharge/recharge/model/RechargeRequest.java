/*
 * Builds the body of a recharge transaction on top of the base transaction request: sender,
 * receiver, recharge receiver, partner data, transactor, device info, source and amount. NON_EMPTY
 * drops null fields and empty strings or collections from the output. With no source set, for
 * example, the "source" key is left out entirely instead of being sent as null or "".
 */
package com.evdelia.tvrecharge.recharge.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonRootRequest;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonTxnRequest;
import com.evdelia.tvrecharge.data.RechargeValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = RechargeValidatorFactory.class)
public class RechargeRequest extends MobiquityCommonTxnRequest {

    private RechargereceiverDetailsDao rechargeReceiver;
    private RechargereceiverSender sender;
    private RechargereceiverReceiver receiver;
    private RechargereceiverPartnerData partnerData;
    private String source;
    /**
     * Amount is carried as text, so "100.50" is sent exactly as given, and "" is omitted under
     * NON_EMPTY.
     */
    private String transactionAmount;
    private RechargeTransactor transactor;
    private MobiquityCommonRootRequest deviceInfo;

    @JsonProperty("partnerData")
    public void setPartnerData(RechargereceiverPartnerData partnerData) {
        this.partnerData = partnerData;
    }

    @JsonProperty("partnerData")
    public RechargereceiverPartnerData getPartnerData() {
        return this.partnerData;
    }

    @JsonProperty("sender")
    public RechargereceiverSender getSender() {
        return sender;
    }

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

    @JsonProperty("rechargeReceiver")
    public RechargereceiverDetailsDao getRechargeReceiver() {
        return rechargeReceiver;
    }

    @JsonProperty("rechargeReceiver")
    public void setRechargeReceiver(RechargereceiverDetailsDao rechargeReceiver) {
        this.rechargeReceiver = rechargeReceiver;
    }

    /**
     * A no-arg constructor lets Jackson create the object before calling the setters. Adding
     * another constructor without this one would stop that.
     */
    public RechargeRequest(){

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
