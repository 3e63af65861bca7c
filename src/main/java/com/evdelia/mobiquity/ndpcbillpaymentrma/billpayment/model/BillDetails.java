/*
 * Holds a bill's number and account number as a plain bean that Jackson reads and writes under the
 * JSON keys "billNumber" and "billAccountNumber".
 */
package com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BillDetails {
    private String billNumber;
    private String billAccountNumber;

    /**
     * The accessors do no null check of their own, so a field that was never set simply returns
     * null.
     */
    @JsonProperty("billNumber")
    @NonNull
    public String getBillNumber() {
        return billNumber;
    }

    @JsonProperty("billNumber")
    @NonNull
    public void setBillNumber(final String billNumber) {
        this.billNumber = billNumber;
    }

    @JsonProperty("billAccountNumber")
    @NonNull
    public String getBillAccountNumber() {
        return billAccountNumber;
    }

    @JsonProperty("billAccountNumber")
    @NonNull
    public void setBillAccountNumber(final String billAccountNumber) {
        this.billAccountNumber = billAccountNumber;
    }
}
