/*
 * Models the cashout reply. TXNSTATUS and MESSAGE are required at construction and go to the money
 * response base. TRANSACTIONSTATUS, STATUS, SERVICEREQUESTID and TXNID are optional string fields
 * bound by their JSON names.
 */
package com.evdelia.mobiquitycashout.cashout.model;

import com.evdelia.mobiquitycashout.data.CashoutValidatorFactory;
import com.evdelia.platformsdk.model.money.MoneyRootResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = CashoutValidatorFactory.class)
public class CashoutResponse extends MoneyRootResponse {


    private String transactionstatus;
    private String status;
    private String servicerequestid;
    private String txnid;

    /**
     * Jackson fails deserialization if either key is absent. The base constructor takes MESSAGE
     * first and TXNSTATUS second, the reverse of this parameter list, so any change on either side
     * must keep that pairing.
     */
    public CashoutResponse(@JsonProperty(value = "TXNSTATUS", required = true) String key,
                           @JsonProperty(value = "MESSAGE", required = true) String value) {
        super(value, key);
    }

    @JsonProperty("TRANSACTIONSTATUS")
    public String getTransactionstatus() {
        return transactionstatus;
    }

    @JsonProperty("TRANSACTIONSTATUS")
    public void setTransactionstatus(String transactionstatus) {
        this.transactionstatus = transactionstatus;
    }

    @JsonProperty("STATUS")
    public String getStatus() {
        return status;
    }

    @JsonProperty("STATUS")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("SERVICEREQUESTID")
    public String getServicerequestid() {
        return servicerequestid;
    }

    @JsonProperty("SERVICEREQUESTID")
    public void setServicerequestid(String servicerequestid) {
        this.servicerequestid = servicerequestid;
    }

    @JsonProperty("TXNID")
    public String getTxnid() {
        return txnid;
    }

    @JsonProperty("TXNID")
    public void setTxnid(String txnid) {
        this.txnid = txnid;
    }
}
