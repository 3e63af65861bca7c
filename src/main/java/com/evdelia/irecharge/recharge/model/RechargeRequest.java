/*
 * Request body for a recharge transaction, built up through its setters and serialised by Jackson,
 * extending the shared MobiquityCommonTxnRequest. NON_EMPTY drops null fields and empty strings
 * from the JSON, so an unset part is left out rather than sent as null. Validation is hooked in
 * through RechargeValidatorFactory.
 */
package com.evdelia.irecharge.recharge.model;

import com.evdelia.irecharge.data.RechargeValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonRootRequest;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonTxnRequest;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = RechargeValidatorFactory.class)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class RechargeRequest  extends MobiquityCommonTxnRequest
{
    private RechargereceiverPartnerData partnerData;
    private RechargereceiverSender sender;
    /**
     * receiver and rechargeReceiver are separate keys with separate types, and either or both may
     * be sent.
     */
    private RechargereceiverReceiver receiver;
    private RechargereceiverDetailsDao rechargeReceiver;
    private String source;
    /**
     * transactionAmount is held as a String, so the amount is sent exactly as the caller formatted
     * it, with no numeric check here.
     */
    private String transactionAmount;
    private RechargeTransactor transactor;
    private MobiquityCommonRootRequest deviceInfo;

    @JsonProperty("partnerData")
    public void setPartnerData(RechargereceiverPartnerData partnerData) {
        this.partnerData = partnerData;
    }

    @JsonProperty("partnerData")
    public RechargereceiverPartnerData getPartnerData() { return partnerData; }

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
    public RechargereceiverDetailsDao getRechargeReceiver() { return rechargeReceiver; }

    @JsonProperty("rechargeReceiver")
    public void setRechargeReceiver(RechargereceiverDetailsDao rechargeReceiver) { this.rechargeReceiver = rechargeReceiver; }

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
