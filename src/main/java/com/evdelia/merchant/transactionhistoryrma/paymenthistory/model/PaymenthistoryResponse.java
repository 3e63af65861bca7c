/*
 * Wraps one page of payment history: a service request id, a list of Transactions entries and a
 * total record count, each mapped by Jackson to the JSON key of the same name.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistory.model;

import com.evdelia.merchant.transactionhistoryrma.data.TransactionhistoryValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.List;

@Validated(factory = TransactionhistoryValidatorFactory.class)
public class PaymenthistoryResponse {
    @JsonProperty("serviceRequestId")
    private String serviceRequestId;
    @JsonProperty("transactions")
    private List<Transactions> transactions = null;
    @JsonProperty("totalRecords")
    private String totalRecords;

    @JsonProperty("transactions")
    public List<Transactions> getTransactions() {
        return transactions;
    }

    @JsonProperty("transactions")
    public void setTransactions(List<Transactions> transactions) {
        this.transactions = transactions;
    }

    @JsonProperty("totalRecords")
    public String getTotalRecords() {
        return totalRecords;
    }

    /**
     * Unannotated, but Jackson still pairs it with "totalRecords" because the setter name matches
     * that property.
     */
    public void setTotalRecords(String totalRecords) {
        this.totalRecords = totalRecords;
    }

    @JsonProperty("serviceRequestId")
    public String getServiceRequestId() {
        return serviceRequestId;
    }

    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }
}
