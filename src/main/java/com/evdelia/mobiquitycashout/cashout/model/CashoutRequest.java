/*
 * Models a cashout request as a JSON object with upper-case keys, built on the shared money
 * request base. Jackson creates it through the TYPE constructor and then fills the named fields
 * through the annotated accessors. Any key that matches no property goes into a side map, which is
 * written back out at the top level. Every value, amount included, is kept as a raw string;
 * nothing here parses it or checks its range.
 */
package com.evdelia.mobiquitycashout.cashout.model;

import com.evdelia.mobiquitycashout.data.CashoutValidatorFactory;
import com.evdelia.platformsdk.model.money.MoneyRootRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * The generated validator behind this factory first re-runs the MoneyRootRequest checks and then
 * runs a nullability check on each listed getter. It gathers every error into a single
 * InvalidModelException rather than stopping at the first one.
 */
@Validated(factory = CashoutValidatorFactory.class)
public class CashoutRequest extends MoneyRootRequest {

    private String msisdn2;
    private String amount;
    private String language1;
    private String rcvinstrument;
    private String sndinstrument;
    /**
     * Set here and never reassigned, so it is never null. It holds the keys Jackson could not bind
     * to a named property.
     */
    private  Map<String, Object> additionalParams = new HashMap<>();
    private String language2;
    private String paymentInstrument;
    private String payid2;
    private String paymentType;
    private String shulkaLanguage;
    private String msisdn;
    private String bprovider;
    private String rcvProvider;
    private String payid;
    private String sndProvider;
    private String provider2;
    private String provider;

    /**
     * TYPE is the only creator property and is marked required, so Jackson fails deserialization
     * when it is absent. The value goes straight to the base class, and this class keeps no field
     * for it.
     */
    public CashoutRequest(@JsonProperty(value = "TYPE", required = true) String type) {
        super(type);
    }

    @JsonProperty("MSISDN2")
    public String getMsisdn2() {
        return msisdn2;
    }

    @JsonProperty("MSISDN2")
    public void setMsisdn2(String msisdn2) {
        this.msisdn2 = msisdn2;
    }

    @JsonProperty("AMOUNT")
    public String getAmount() {
        return amount;
    }

    @JsonProperty("AMOUNT")
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @JsonProperty("LANGUAGE1")
    public String getLanguage1() {
        return language1;
    }

    public void setLanguage1(String language1) {
        this.language1 = language1;
    }

    @JsonProperty("RCVINSTRUMENT")
    public String getRcvinstrument() {
        return rcvinstrument;
    }

    public void setRcvinstrument(String rcvinstrument) {
        this.rcvinstrument = rcvinstrument;
    }

    @JsonProperty("SNDINSTRUMENT")
    public String getSndinstrument() {
        return sndinstrument;
    }

    public void setSndinstrument(String sndinstrument) {
        this.sndinstrument = sndinstrument;
    }

    /**
     * Returns the live map, not a copy, so a caller's changes appear in the serialized output.
     * Jackson writes each entry as a top-level key beside the named ones. For example, an unmapped
     * input entry "FOO":"1" comes back out as "FOO":"1".
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Jackson calls this once for each unrecognised key, passing the key and its value. Because it
     * uses put, a repeated key keeps only its last value.
     */
    @JsonAnySetter
    public void setAdditionalParams(String agentCode, Object agentValue) {
        additionalParams.put(agentCode, agentValue);
    }

    @JsonProperty("LANGUAGE2")
    public String getLanguage2() {
        return language2;
    }

    @JsonProperty("LANGUAGE2")
    public void setLanguage2(String language2) {
        this.language2 = language2;
    }

    @JsonProperty("PAYMENT_INSTRUMENT")
    public String getPaymentInstrument() {
        return paymentInstrument;
    }

    @JsonProperty("PAYMENT_INSTRUMENT")
    public void setPaymentInstrument(String paymentInstrument) {
        this.paymentInstrument = paymentInstrument;
    }

    @JsonProperty("PAYID2")
    public String getPayid2() {
        return payid2;
    }

    @JsonProperty("PAYID2")
    public void setPayid2(String payid2) {
        this.payid2 = payid2;
    }

    @JsonProperty("PAYMENTTYPE")
    public String getPaymentType() {
        return paymentType;
    }

    @JsonProperty("PAYMENTTYPE")
    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    @JsonProperty("SHULKALANGUAGE")
    public String getShulkaLanguage() {
        return shulkaLanguage;
    }

    @JsonProperty("SHULKALANGUAGE")
    public void setShulkaLanguage(String shulkaLanguage) {
        this.shulkaLanguage = shulkaLanguage;
    }

    @JsonProperty("MSISDN")
    public String getMsisdn() {
        return msisdn;
    }

    @JsonProperty("MSISDN")
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    @JsonProperty("BPROVIDER")
    public String getBprovider() {
        return bprovider;
    }

    @JsonProperty("BPROVIDER")
    public void setBprovider(String bprovider) {
        this.bprovider = bprovider;
    }

    @JsonProperty("RCVPROVIDER")
    public String getRcvProvider() {
        return rcvProvider;
    }

    @JsonProperty("RCVPROVIDER")
    public void setRcvProvider(String rcvProvider) {
        this.rcvProvider = rcvProvider;
    }

    @JsonProperty("PAYID")
    public String getPayid() {
        return payid;
    }

    @JsonProperty("PAYID")
    public void setPayid(String payid) {
        this.payid = payid;
    }

    @JsonProperty("SNDPROVIDER")
    public String getSndProvider() {
        return sndProvider;
    }

    @JsonProperty("SNDPROVIDER")
    public void setSndProvider(String sndProvider) {
        this.sndProvider = sndProvider;
    }

    @JsonProperty("PROVIDER2")
    public String getProvider2() {
        return provider2;
    }

    @JsonProperty("PROVIDER2")
    public void setProvider2(String provider2) {
        this.provider2 = provider2;
    }

    @JsonProperty("PROVIDER")
    public String getProvider() {
        return provider;
    }

    @JsonProperty("PROVIDER")
    public void setProvider(String provider) {
        this.provider = provider;
    }
}
