/*
 * Maps one payment entry of an order to and from JSON, using keys that equal the field names.
 * Every value, the amount included, is kept as the text the server sent. Nothing in the class
 * parses or checks a field or links one field to another. The class sets no inclusion rule, so a
 * null field follows the mapper's default when written.
 */
package com.evdelia.merchant.transactionhistoryrma.orderhistory.model;

import com.evdelia.merchant.transactionhistoryrma.data.TransactionhistoryValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/** One payment that settled an order. */
@Validated(factory = TransactionhistoryValidatorFactory.class)
public class Payment {
    /**
     * The amount stays a string, so no rounding or number-format change happens here; any
     * arithmetic needs the caller to parse it first.
     */
    private String amount;
    private String bankTransactionId;
    /**
     * cardBin, cardScheme and maskedCard are stored as given; the class does no masking of its
     * own.
     */
    private String cardBin;
    private String cardScheme;
    private String instrumentSubType;
    /**
     * instrumentType and instrumentSubType are separate keys; nothing here checks that the subtype
     * fits the type.
     */
    private String instrumentType;
    private String maskedCard;
    /**
     * The reversal id and reversal time are independent fields; nothing here ties them, so a
     * payment may carry either, both or neither.
     */
    private String paymentReversalId;
    private String paymentReversalTime;
    /**
     * Times are strings, so their format is whatever the JSON held; no date parsing takes place.
     */
    private String paymentTime;
    /**
     * referenceNumber and bankTransactionId are separate keys, each read and written only through
     * its own accessors.
     */
    private String referenceNumber;
    private String bankAccountNumber;

    @JsonProperty("amount")
    public String getAmount() {
        return amount;
    }

    @JsonProperty("amount")
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @JsonProperty("bankTransactionId")
    public String getBankTransactionId() {
        return bankTransactionId;
    }

    @JsonProperty("bankTransactionId")
    public void setBankTransactionId(String bankTransactionId) {
        this.bankTransactionId = bankTransactionId;
    }

    @JsonProperty("cardBin")
    public String getCardBin() {
        return cardBin;
    }

    @JsonProperty("cardBin")
    public void setCardBin(String cardBin) {
        this.cardBin = cardBin;
    }

    @JsonProperty("cardScheme")
    public String getCardScheme() {
        return cardScheme;
    }

    @JsonProperty("cardScheme")
    public void setCardScheme(String cardScheme) {
        this.cardScheme = cardScheme;
    }

    @JsonProperty("instrumentSubType")
    public String getInstrumentSubType() {
        return instrumentSubType;
    }

    @JsonProperty("instrumentSubType")
    public void setInstrumentSubType(String instrumentSubType) {
        this.instrumentSubType = instrumentSubType;
    }

    @JsonProperty("instrumentType")
    public String getInstrumentType() {
        return instrumentType;
    }

    @JsonProperty("instrumentType")
    public void setInstrumentType(String instrumentType) {
        this.instrumentType = instrumentType;
    }

    @JsonProperty("maskedCard")
    public String getMaskedCard() {
        return maskedCard;
    }

    @JsonProperty("maskedCard")
    public void setMaskedCard(String maskedCard) {
        this.maskedCard = maskedCard;
    }

    @JsonProperty("paymentReversalId")
    public String getPaymentReversalId() {
        return paymentReversalId;
    }

    @JsonProperty("paymentReversalId")
    public void setPaymentReversalId(String paymentReversalId) {
        this.paymentReversalId = paymentReversalId;
    }

    @JsonProperty("paymentReversalTime")
    public String getPaymentReversalTime() {
        return paymentReversalTime;
    }

    @JsonProperty("paymentReversalTime")
    public void setPaymentReversalTime(String paymentReversalTime) {
        this.paymentReversalTime = paymentReversalTime;
    }

    @JsonProperty("paymentTime")
    public String getPaymentTime() {
        return paymentTime;
    }

    @JsonProperty("paymentTime")
    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    @JsonProperty("referenceNumber")
    public String getReferenceNumber() {
        return referenceNumber;
    }

    @JsonProperty("referenceNumber")
    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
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
