/*
 * Holds the identity and credential values of a bill payment party: an id type and value, a
 * product id, and several PIN and password strings. Jackson reads and writes each field through
 * its annotated getter and setter, and nothing here does more than store the value.
 */
package com.evdelia.billpay.billpay.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BillpayPartyDetails {
    private String idType;
    private String productId;
    private String tpin;
    private String idValue;
    private String mpin;
    private String password;
    private String pin;

    @JsonProperty("idType")
    @NonNull
    public String getIdType() {
        return idType;
    }

    @JsonProperty("idType")
    @NonNull
    public void setIdType(String idType) {
        this.idType = idType;
    }

    @JsonProperty("productId")
    @NonNull
    public String getProductId() {
        return productId;
    }

    @JsonProperty("productId")
    @NonNull
    public void setProductId(String productId) {
        this.productId = productId;
    }

    @JsonProperty("tpin")
    @NonNull
    public String getTpin() {
        return tpin;
    }

    @JsonProperty("tpin")
    @NonNull
    public void setTpin(String tpin) {
        this.tpin = tpin;
    }

    @JsonProperty("idValue")
    @NonNull
    public String getIdValue() {
        return idValue;
    }

    @JsonProperty("idValue")
    @NonNull
    public void setIdValue(String idValue) {
        this.idValue = idValue;
    }

    @JsonProperty("mpin")
    @NonNull
    public String getMpin() {
        return mpin;
    }

    @JsonProperty("mpin")
    @NonNull
    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    @JsonProperty("password")
    @NonNull
    public String getPassword() {
        return password;
    }

    @JsonProperty("password")
    @NonNull
    public void setPassword(String password) {
        this.password = password;
    }

    @JsonProperty("pin")
    @NonNull
    public String getPin() {
        return pin;
    }

    @JsonProperty("pin")
    @NonNull
    public void setPin(String pin) {
        this.pin = pin;
    }

}
