/*
 * Holds two voucher strings nested inside a fulfillment, with each field and its accessors
 * annotated with the same JSON name, and names the transaction history factory for validation.
 * Neither field has a default, so a property missing from the input stays null.
 */
package com.evdelia.merchant.transactionhistoryrma.orderhistory.model;

import com.evdelia.merchant.transactionhistoryrma.data.TransactionhistoryValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = TransactionhistoryValidatorFactory.class)
public class AdditionalData {

    @JsonProperty("voucherAccepted")
    private String voucherAccepted;
    @JsonProperty("voucherCode")
    private String voucherCode;

    @JsonProperty("voucherAccepted")
    public String getVoucherAccepted() {
        return voucherAccepted;
    }

    @JsonProperty("voucherAccepted")
    public void setVoucherAccepted(String voucherAccepted) {
        this.voucherAccepted = voucherAccepted;
    }

    @JsonProperty("voucherCode")
    public String getVoucherCode() {
        return voucherCode;
    }

    @JsonProperty("voucherCode")
    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

}
