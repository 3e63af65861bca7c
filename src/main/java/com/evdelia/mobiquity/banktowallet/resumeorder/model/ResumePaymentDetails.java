/*
 * Nested payment details for a resume request: a bank transaction id and a reference number, each
 * mapped to a JSON key by Gson annotations. No constructor is declared, so an instance starts with
 * both fields null, and the setters store values without checks.
 */
package com.evdelia.mobiquity.banktowallet.resumeorder.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResumePaymentDetails {

    @SerializedName("bankTransactionId")
    @Expose
    private String bankTransactionId;
    @SerializedName("referenceNumber")
    @Expose
    private String referenceNumber;

    public String getBankTransactionId() {
        return bankTransactionId;
    }

    public void setBankTransactionId(String bankTransactionId) {
        this.bankTransactionId = bankTransactionId;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }
}
