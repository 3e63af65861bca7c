/*
 * Holds one entry of a payment's ledger as Jackson binds it from the payment detail JSON: an
 * amount and an entry type as text, plus a sender and a receiver account that share the
 * EntriesReceiverSenderModel type. Each JSON key reaches its field through the annotated setter
 * and is written back through the matching getter.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model;

import com.evdelia.merchant.transactionhistoryrma.data.TransactionhistoryValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/** One ledger entry of a payment. */
@Validated(factory = TransactionhistoryValidatorFactory.class)
public class EntriesModel {
    /**
     * Kept as the JSON text; nothing here parses it or checks it as a number.
     */
    private String amount;
    private String entryType;
    private EntriesReceiverSenderModel sender;
    private EntriesReceiverSenderModel receiver;

    @JsonProperty("amount")
    public String getAmount() {
        return amount;
    }

    @JsonProperty("amount")
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @JsonProperty("entryType")
    public String getEntryType() {
        return entryType;
    }

    @JsonProperty("entryType")
    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    @JsonProperty("sender")
    public EntriesReceiverSenderModel getSender() {
        return sender;
    }

    @JsonProperty("sender")
    public void setSender(EntriesReceiverSenderModel sender) {
        this.sender = sender;
    }

    @JsonProperty("receiver")
    public EntriesReceiverSenderModel getReceiver() {
        return receiver;
    }

    @JsonProperty("receiver")
    public void setReceiver(EntriesReceiverSenderModel receiver) {
        this.receiver = receiver;
    }
}
