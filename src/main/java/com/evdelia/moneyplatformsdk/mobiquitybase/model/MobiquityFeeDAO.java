/*
 * Models one fee line: its amount, whether it is inclusive, the parties it names, and a nested
 * list of taxes of this same type. Because of that nesting, a tax entry can itself carry taxes to
 * any depth.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import java.util.List;

/**
 * One service charge, commission or tax of a fee answer.
 */
public class MobiquityFeeDAO {
    private String amount;
    /**
     * A primitive, so it reads false when the JSON omits the key. The explicit "isInclusive" name
     * on the accessors keeps that key, instead of the "inclusive" name Jackson would derive from
     * isInclusive().
     */
    private boolean isInclusive;
    private MobiquityFeeParty sender;
    private MobiquityFeeParty receiver;
    private List<MobiquityFeeDAO> taxes = new ArrayList<>();

    @JsonProperty("amount")
    public String getAmount() {
        return amount;
    }

    @JsonProperty("amount")
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @JsonProperty("isInclusive")
    public boolean isInclusive() {
        return isInclusive;
    }

    @JsonProperty("isInclusive")
    public void setInclusive(boolean isInclusive) {
        this.isInclusive = isInclusive;
    }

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

    @JsonProperty("taxes")
    public List<MobiquityFeeDAO> getTaxes() {
        return taxes;
    }

    @JsonProperty("taxes")
    public void setTaxes(List<MobiquityFeeDAO> taxes) {
        this.taxes = taxes;
    }
}
