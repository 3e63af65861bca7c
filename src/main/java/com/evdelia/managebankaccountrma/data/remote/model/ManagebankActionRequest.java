/*
 * Extends the common bank-account request, so its JSON carries the parent's type, productId,
 * bankId, msisdn and extra parameters beside the keys declared here. Every value is a string, and
 * this class checks none of them.
 */
package com.evdelia.managebankaccountrma.data.remote.model;

import com.evdelia.managebankaccountrma.data.ManagebankaccountValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * A bank-account action (link, unlink, make primary) of the user identified by idType/idValue.
 */
@Validated(factory = ManagebankaccountValidatorFactory.class)
public class ManagebankActionRequest extends ManagebankCommonRequest {

    /**
     * tpin and pin are distinct keys, each filled only through its own setter.
     */
    private String tpin;
    /**
     * isPrimary is a string, not a boolean, so it is written as whatever text the caller gives.
     */
    private String isPrimary;
    private String userRole;
    /**
     * Written under "nickName", while the bank details use a key spelled "nickname", so the two
     * keys do not map onto each other.
     */
    private String nickName;
    private String idType;
    private String pin;
    private String idValue;
    /**
     * The account number is held as text, which keeps any leading zeros.
     */
    private String bankAccountNumber;

    @JsonProperty("tpin")
    public String getTpin() {
        return tpin;
    }

    @JsonProperty("tpin")
    public void setTpin(String tpin) {
        this.tpin = tpin;
    }

    @JsonProperty("isPrimary")
    public String getIsPrimary() {
        return isPrimary;
    }

    @JsonProperty("isPrimary")
    public void setIsPrimary(String isPrimary) {
        this.isPrimary = isPrimary;
    }

    @JsonProperty("userRole")
    public String getUserRole() {
        return userRole;
    }

    @JsonProperty("userRole")
    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    @JsonProperty("nickName")
    public String getNickName() {
        return nickName;
    }

    @JsonProperty("nickName")
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @JsonProperty("idType")
    public String getIdType() {
        return idType;
    }

    @JsonProperty("idType")
    public void setIdType(String idType) {
        this.idType = idType;
    }

    @JsonProperty("pin")
    public String getPin() {
        return pin;
    }

    @JsonProperty("pin")
    public void setPin(String pin) {
        this.pin = pin;
    }

    @JsonProperty("idValue")
    public String getIdValue() {
        return idValue;
    }

    @JsonProperty("idValue")
    public void setIdValue(String idValue) {
        this.idValue = idValue;
    }

    @JsonProperty("bankAccountNumber")
    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    @JsonProperty("bankAccountNumber")
    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }
}
