/*
 * Holds the body of a fee answer: the sender and receiver parties and three lists of
 * MobiquityFeeDAO entries, for service charges, commissions and taxes. Jackson fills each part
 * from the key of the same name.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import java.util.List;

/**
 * The fees of a transaction: its parties and its charges, commissions and taxes.
 */
public class MobiquityTxnFeeMessageDAO {
    private MobiquityFeeParty sender;
    private MobiquityFeeParty receiver;
    /**
     * The three lists start empty, so a caller can loop over a list whose key the JSON omitted
     * without a null check. A setter still stores whatever list it gets, including null. The
     * getters return the held list itself, so changes a caller makes to it show in this object.
     */
    private List<MobiquityFeeDAO> serviceCharge = new ArrayList<>();
    private List<MobiquityFeeDAO> commissions = new ArrayList<>();
    private List<MobiquityFeeDAO> taxes = new ArrayList<>();

    @JsonProperty("sender")
    public MobiquityFeeParty getSender() {
        return sender;
    }

    @JsonProperty("sender")
    public void setSender(MobiquityFeeParty sender) {
        this.sender = sender;
    }

    @JsonProperty("receiver")
    public MobiquityFeeParty getReceiver() {
        return receiver;
    }

    @JsonProperty("receiver")
    public void setReceiver(MobiquityFeeParty receiver) {
        this.receiver = receiver;
    }

    @JsonProperty("serviceCharge")
    public List<MobiquityFeeDAO> getServiceCharge() {
        return serviceCharge;
    }

    @JsonProperty("serviceCharge")
    public void setServiceCharge(List<MobiquityFeeDAO> serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    @JsonProperty("commissions")
    public List<MobiquityFeeDAO> getCommissions() {
        return commissions;
    }

    @JsonProperty("commissions")
    public void setCommissions(List<MobiquityFeeDAO> commissions) {
        this.commissions = commissions;
    }

    @JsonProperty("taxes")
    public List<MobiquityFeeDAO> getTaxes() {
        return taxes;
    }

    @JsonProperty("taxes")
    public void setTaxes(List<MobiquityFeeDAO> taxes) {
        this.taxes = taxes;
    }
}
