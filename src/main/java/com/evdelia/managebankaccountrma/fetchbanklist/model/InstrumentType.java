/*
 * Maps one entry of the instrument list: identifiers and state as strings, plus a nested
 * bank-details object. Keys match the field names, and this class requires none of them.
 */
package com.evdelia.managebankaccountrma.fetchbanklist.model;

import com.evdelia.managebankaccountrma.data.remote.model.ManagebankCommonBankDetails;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One bank account linked to the user, with its bank and its state.
 */
public class InstrumentType {

    private String instrumentId;
    /**
     * typeMapId and typeName are kept side by side; nothing here derives one from the other.
     */
    private String typeMapId;
    private String typeName;
    private String status;
    /**
     * isDefault and balance are strings, so callers must compare or parse the text themselves;
     * this class does neither.
     */
    private String isDefault;
    /**
     * Each instrument carries its own userId, and nothing here checks that the ids match across a
     * list.
     */
    private String userId;
    private String balance;
    /**
     * Starts as an empty details object, so a body without "bankDetails" still gives a non-null
     * object whose fields are all null. An explicit JSON null reaches the setter and replaces the
     * object with null.
     */
    private ManagebankCommonBankDetails bankDetails = new ManagebankCommonBankDetails();

    @JsonProperty("instrumentId")
    public String getInstrumentId() {
        return instrumentId;
    }

    @JsonProperty("instrumentId")
    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    @JsonProperty("typeMapId")
    public String getTypeMapId() {
        return typeMapId;
    }

    @JsonProperty("typeMapId")
    public void setTypeMapId(String typeMapId) {
        this.typeMapId = typeMapId;
    }

    @JsonProperty("typeName")
    public String getTypeName() {
        return typeName;
    }

    @JsonProperty("typeName")
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("isDefault")
    public String getIsDefault() {
        return isDefault;
    }

    @JsonProperty("isDefault")
    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    @JsonProperty("userId")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("userId")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonProperty("balance")
    public String getBalance() {
        return balance;
    }

    @JsonProperty("balance")
    public void setBalance(String balance) {
        this.balance = balance;
    }

    @JsonProperty("bankDetails")
    public ManagebankCommonBankDetails getBankDetails() {
        return bankDetails;
    }

    @JsonProperty("bankDetails")
    public void setBankDetails(ManagebankCommonBankDetails bankDetails) {
        this.bankDetails = bankDetails;
    }
}
