/*
 * Holds the transactor block of a bank-account request, written to JSON under keys equal to its
 * field names. Because of NON_EMPTY, a field left null or set to "" is dropped from the output
 * instead of being sent empty.
 */
package com.evdelia.managebankaccountrma.addbank.model;

import com.evdelia.managebankaccountrma.data.ManagebankaccountValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * The user who links or unlinks a bank account, with the PIN that authorises it.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = ManagebankaccountValidatorFactory.class)
public class AddbankTransactorDetails {

    private String idType;
    private String idValue;
    /**
     * mpin and pin are separate keys, and the class never fills one from the other, so the caller
     * must set the one the service expects.
     */
    private String mpin;
    private String pin;
    /**
     * productId also exists on ManagebankCommonRequest; the two are separate fields, set
     * independently.
     */
    private String productId;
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

    @JsonProperty("mpin")
    public String getMpin() {
        return mpin;
    }

    @JsonProperty("mpin")
    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    @JsonProperty("pin")
    public String getPin() {
        return pin;
    }

    @JsonProperty("pin")
    public void setPin(String pin) {
        this.pin = pin;
    }

    @JsonProperty("productId")
    public String getProductId() {
        return productId;
    }

    @JsonProperty("productId")
    public void setProductId(String productId) {
        this.productId = productId;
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
