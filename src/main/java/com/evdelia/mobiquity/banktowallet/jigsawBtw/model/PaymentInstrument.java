/*
 * A Jackson bean of five optional text properties. Under NON_EMPTY, any property that is null or
 * empty is left out, so an instrument that sets only type, id and amount sends just those three
 * keys. Unlike the sender and receiver, it has no any-getter or any-setter, so it keeps no keys
 * beyond these five.
 */
package com.evdelia.mobiquity.banktowallet.jigsawBtw.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The gateway account that a payment debits, and the amount.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class PaymentInstrument {

    private String instrumentType;
    private String instrumentId;
    /**
     * The amount is text, so its format is whatever the caller writes; nothing here parses or
     * checks it.
     */
    private String amount;
    private String bankAccountNumber;
    /**
     * The bank id and account number sit beside the instrument id, and callers fill whichever ones
     * their gateway needs.
     */
    private String bankId;

    @JsonProperty("instrumentType")
    public String getInstrumentType() {
        return instrumentType;
    }

    @JsonProperty("instrumentType")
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

    @JsonProperty("amount")
    public String getAmount() {
        return amount;
    }

    @JsonProperty("amount")
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @JsonProperty("bankAccountNumber")
    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    @JsonProperty("bankAccountNumber")
    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    @JsonProperty("bankId")
    public String getBankId() {
        return bankId;
    }

    @JsonProperty("bankId")
    public void setBankId(String bankId) {
        this.bankId = bankId;
    }
}
