/*
 * Adds a user id and a wallet type to the account fields inherited from
 * EntriesReceiverSenderModel, so one JSON object for a payment's sender or receiver fills five
 * properties. Both new fields are text and stay null when their keys are absent.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model;

import com.evdelia.merchant.transactionhistoryrma.data.TransactionhistoryValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/** The user and wallet on one side of a payment. */
@Validated(factory = TransactionhistoryValidatorFactory.class)
public class ReceiverSenderModel extends EntriesReceiverSenderModel {
    private String userId;
    private String walletTypeId;

    @JsonProperty("userId")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("userId")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonProperty("walletTypeId")
    public String getWalletTypeId() {
        return walletTypeId;
    }

    @JsonProperty("walletTypeId")
    public void setWalletTypeId(String walletTypeId) {
        this.walletTypeId = walletTypeId;
    }
}
