/*
 * Binds one transaction party: how it is identified, its product and role, and the pin fields that
 * authorize it, each a string under a JSON key of the same name. MobiquityCommonTxnDAO nests it as
 * the transactor.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A party of a transaction (sender or receiver) as a request names it.
 */
public class MobiquityTxnCommonDAO {
    /**
     * idType says how idValue is to be read. The two are set and sent independently, so nothing
     * here keeps them consistent.
     */
    private String idType;
    private String idValue;
    private String productId;
    /**
     * Three separate pin fields map to three JSON keys. Setting one does not fill the others, and
     * each stays null until set.
     */
    private String mpin;
    private String tpin;
    private String pin;
    private String userRole;

    @JsonProperty("idType")
    public String getIdType() {
        return idType;
    }

    @JsonProperty("idType")
    public void setIdType(String idType) {
        this.idType = idType;
    }

    @JsonProperty("idValue")
    public String getIdValue() {
        return idValue;
    }

    @JsonProperty("idValue")
    public void setIdValue(String idValue) {
        this.idValue = idValue;
    }

    @JsonProperty("productId")
    public String getProductId() {
        return productId;
    }

    @JsonProperty("productId")
    public void setProductId(String productId) {
        this.productId = productId;
    }

    @JsonProperty("mpin")
    public String getMpin() {
        return mpin;
    }

    @JsonProperty("mpin")
    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    @JsonProperty("tpin")
    public String getTpin() {
        return tpin;
    }

    @JsonProperty("tpin")
    public void setTpin(String tpin) {
        this.tpin = tpin;
    }

    @JsonProperty("pin")
    public String getPin() {
        return pin;
    }

    @JsonProperty("pin")
    public void setPin(String pin) {
        this.pin = pin;
    }

    @JsonProperty("userRole")
    public String getUserRole() {
        return userRole;
    }

    @JsonProperty("userRole")
    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }
}
