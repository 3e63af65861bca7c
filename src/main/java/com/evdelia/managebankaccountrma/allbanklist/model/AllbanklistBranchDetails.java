/*
 * Maps one branch entry of the bank list to and from JSON, using keys spelled like the fields.
 * Nothing in the class requires a field, so a missing key leaves that field null.
 */
package com.evdelia.managebankaccountrma.allbanklist.model;

import com.evdelia.managebankaccountrma.data.ManagebankaccountValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * One branch of a bank in the all-bank list.
 */
@Validated(factory = ManagebankaccountValidatorFactory.class)
public class AllbanklistBranchDetails {

    private String branchName;
    /**
     * branchId and branchCode are kept as separate strings; nothing here links one to the other.
     */
    private String branchId;
    private String branchCode;

    @JsonProperty("branchName")
    public String getBranchName() {
        return branchName;
    }

    @JsonProperty("branchName")
    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    @JsonProperty("branchId")
    public String getBranchId() {
        return branchId;
    }

    @JsonProperty("branchId")
    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    @JsonProperty("branchCode")
    public String getBranchCode() {
        return branchCode;
    }

    @JsonProperty("branchCode")
    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }
}
