/*
 * Describes who performs the transaction: id type and value, product, role and three PIN values.
 * It can only be read once built. The no-argument constructor keeps every field at "". The
 * seven-argument constructor replaces all of them, so what a getter returns depends on which
 * constructor was used.
 */
package com.evdelia.mobiquity.bankassociationsdk.bankassociation.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class TransactorItem {

    @JsonProperty("idType")
    private String idType = "";

    @JsonProperty("productId")
    private String productId = "";

    @JsonProperty("pin")
    private String pin = "";

    @JsonProperty("tpin")
    private String tpin = "";

    @JsonProperty("idValue")
    private String idValue = "";

    @JsonProperty("mpin")
    private String mpin = "";

    @JsonProperty("userRole")
    private String userRole = "";

    /**
     * Keeps all seven fields at "", so each getter returns an empty string, never null.
     */
    public TransactorItem() {}

    /**
     * Overwrites all seven "" defaults with the arguments in order, so a null argument makes the
     * matching getter return null.
     */
    @JsonCreator
    public TransactorItem(String idType, String productId, String pin, String tpin, String idValue, String mpin, String userRole) {
        this.idType = idType;
        this.productId = productId;
        this.pin = pin;
        this.tpin = tpin;
        this.idValue = idValue;
        this.mpin = mpin;
        this.userRole = userRole;
    }

    public String getIdType() {
        return idType;
    }

    public String getProductId() {
        return productId;
    }

    public String getPin() {
        return pin;
    }

    public String getTpin() {
        return tpin;
    }

    public String getIdValue() {
        return idValue;
    }

    public String getMpin() {
        return mpin;
    }

    public String getUserRole() {
        return userRole;
    }
}
