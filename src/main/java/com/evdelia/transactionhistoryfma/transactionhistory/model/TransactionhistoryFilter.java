/*
 * Immutable holder for transaction-history filter choices, read from and written to JSON by
 * Jackson. The @JsonCreator constructor takes each property by its JSON key, and each getter
 * carries the same key, so a filter written out reads back into the same fields.
 */
package com.evdelia.transactionhistoryfma.transactionhistory.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class TransactionhistoryFilter {

    private final List<TransactionhistoryInstrumentType> instrumentType;
    private final List<CardType> cardTypes;
    private final List<TransactionhistoryTransactionType> transactionTypes;
    private final List<TransactionhistoryServiceType> serviceTypes;
    /**
     * Boxed Boolean rather than boolean, so a value absent from the JSON stays null and can be
     * told apart from false.
     */
    private final Boolean mobileNumber;

    /**
     * Stores the list arguments as given, so the getters return the caller's own lists and later
     * changes to those lists show through this object despite the final fields.
     */
    @JsonCreator
    public TransactionhistoryFilter(
            @JsonProperty("instrumentType") List<TransactionhistoryInstrumentType> instrumentType,
            @JsonProperty("cardTypes") List<CardType> cardTypes,
            @JsonProperty("transactionTypes") List<TransactionhistoryTransactionType> transactionTypes,
            @JsonProperty("serviceTypes") List<TransactionhistoryServiceType> serviceTypes,
            @JsonProperty("mobileNumber") Boolean mobileNumber

    ) {
        this.instrumentType = instrumentType;
        this.cardTypes = cardTypes;
        this.transactionTypes = transactionTypes;
        this.serviceTypes = serviceTypes;
        this.mobileNumber = mobileNumber;
    }

    @JsonProperty("instrumentType")
    public List<TransactionhistoryInstrumentType> getInstrumentType() {
        return instrumentType;
    }

    @JsonProperty("cardTypes")
    public List<CardType> getCardTypes() {
        return cardTypes;
    }

    @JsonProperty("transactionTypes")
    public List<TransactionhistoryTransactionType> getTransactionTypes() {
        return transactionTypes;
    }

    @JsonProperty("serviceTypes")
    public List<TransactionhistoryServiceType> getServiceTypes() {
        return serviceTypes;
    }

    @JsonProperty("mobileNumber")
    public Boolean getMobileNumber() {
        return mobileNumber;
    }

}
