/*
 * Describes the account on one side of a ledger entry with three text fields, which Jackson binds
 * by the keys named on the accessors. ReceiverSenderModel extends this class, so the same three
 * keys are also read for the sender and receiver of the whole payment.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model;

import com.evdelia.merchant.transactionhistoryrma.data.TransactionhistoryValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/** The account on one side of a ledger entry. */
@Validated(factory = TransactionhistoryValidatorFactory.class)
public class EntriesReceiverSenderModel {
    private String paymentMethodType;
    private String accountId;
    /**
     * Stays null when the key is absent; nothing here supplies a default currency.
     */
    private String currency;

    @JsonProperty("paymentMethodType")
    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    @JsonProperty("paymentMethodType")
    public void setPaymentMethodType(String paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    @JsonProperty("accountId")
    public String getAccountId() {
        return accountId;
    }

    @JsonProperty("accountId")
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
