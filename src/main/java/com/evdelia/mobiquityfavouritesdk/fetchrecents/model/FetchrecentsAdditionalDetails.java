/*
 * Extends the favourite details with the extra keys a recent transaction carries, and inherits all
 * the parent's bindings. Because the subclass declares these keys as properties, Jackson binds
 * them to the fields here instead of the parent's map of extra entries. With NON_EMPTY, null and
 * empty strings are left out on write.
 */
package com.evdelia.mobiquityfavouritesdk.fetchrecents.model;

import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteAdditionalDetails;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The details of a recent transaction: those a favourite keeps, plus the names and numbers that
 * recharges, bills and money requests carry under their own keys.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class FetchrecentsAdditionalDetails extends AddfavouriteAdditionalDetails {
    /**
     * A primitive, so it is false when the key is missing or null, never null.
     */
    private boolean requestMoney;
    /**
     * The sender's number is stored apart from the inherited msisdn; nothing here copies one into
     * the other.
     */
    private String senderMobileNumber;
    /**
     * rcMsisdn and rcNickName are keys of their own, next to msisdn and nickName, and are bound
     * separately.
     */
    private String rcMsisdn;
    private String customerId;
    /**
     * billAmount is a different key from the inherited amount and is kept as text.
     */
    private String billAmount;
    /**
     * A field of this subclass only. The parent class has no nickName property, so the value is
     * not shared with it.
     */
    private String nickName;
    private String rcNickName;

    /** True for a request for money, whose payee is its sender. */
    @JsonProperty("requestMoney")
    public boolean isRequestMoney() {
        return requestMoney;
    }

    @JsonProperty("requestMoney")
    public void setRequestMoney(boolean requestMoney) {
        this.requestMoney = requestMoney;
    }

    @JsonProperty("senderMobileNumber")
    public String getSenderMobileNumber() {
        return senderMobileNumber;
    }

    @JsonProperty("senderMobileNumber")
    public void setSenderMobileNumber(String senderMobileNumber) {
        this.senderMobileNumber = senderMobileNumber;
    }

    @JsonProperty("rcMsisdn")
    public String getRcMsisdn() {
        return rcMsisdn;
    }

    @JsonProperty("rcMsisdn")
    public void setRcMsisdn(String rcMsisdn) {
        this.rcMsisdn = rcMsisdn;
    }

    @JsonProperty("customerId")
    public String getCustomerId() {
        return customerId;
    }

    @JsonProperty("customerId")
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @JsonProperty("billAmount")
    public String getBillAmount() {
        return billAmount;
    }

    @JsonProperty("billAmount")
    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    @JsonProperty("nickName")
    public String getNickName() {
        return nickName;
    }

    @JsonProperty("nickName")
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @JsonProperty("rcNickName")
    public String getRcNickName() {
        return rcNickName;
    }

    @JsonProperty("rcNickName")
    public void setRcNickName(String rcNickName) {
        this.rcNickName = rcNickName;
    }
}
