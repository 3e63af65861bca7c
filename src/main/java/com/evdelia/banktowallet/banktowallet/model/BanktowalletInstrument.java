/*
 * Jackson bean for the bank account side of a bank-to-wallet transfer. It holds five string
 * properties, each with a getter and a setter that carry the same JSON name, so the class reads
 * and writes under one key per field.
 */
package com.evdelia.banktowallet.banktowallet.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The bank account that the money is taken from, and how much.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class BanktowalletInstrument {

    /**
     * Its JSON key is paymentInstrumentType rather than instrumentType, and both its getter and
     * its setter name that key; renaming it on only one of them would make written and read JSON
     * disagree.
     */
    private String instrumentType;
    private String instrumentId;
    private String bankAccountNumber;
    private String productId;
    /**
     * The amount is kept as a string, so the JSON carries it quoted and in whatever format the
     * caller sets. Because the class is NON_EMPTY, a null or empty amount is left out of the JSON
     * entirely.
     */
    private String amount;

    @JsonProperty("paymentInstrumentType")
    public String getInstrumentType() {
        return instrumentType;
    }

    @JsonProperty("paymentInstrumentType")
    public void setInstrumentType(String instrumentType) {
        this.instrumentType = instrumentType;
    }

    @JsonProperty("instrumentId")
    public String getInstrumentId() {
        return instrumentId;
    }

    @JsonProperty("instrumentId")
    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    @JsonProperty("bankAccountNumber")
    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    @JsonProperty("bankAccountNumber")
    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    @JsonProperty("productId")
    public String getProductId() {
        return productId;
    }

    @JsonProperty("productId")
    public void setProductId(String productId) {
        this.productId = productId;
    }

    @JsonProperty("amount")
    public String getAmount() {
        return amount;
    }

    @JsonProperty("amount")
    public void setAmount(String amount) {
        this.amount = amount;
    }
}
