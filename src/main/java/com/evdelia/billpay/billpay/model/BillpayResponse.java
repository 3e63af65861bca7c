/*
 * Bill payment result read from JSON. The constructor takes txnStatus and message and passes them
 * to the shared money response base. The remaining service, transaction, status, language, code
 * and tenant fields are filled through setters. Checking goes through the validator factory named
 * in @Validated.
 */
package com.evdelia.billpay.billpay.model;

import com.evdelia.billpay.data.BillpayValidatorFactory;
import com.evdelia.platformsdk.model.money.MoneyRootResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = BillpayValidatorFactory.class)
public class BillpayResponse extends MoneyRootResponse {


    /**
     * These two fields are this class's own copies of the constructor values. setMessage and
     * setTxnStatus change only these copies, not what was handed to the superclass constructor.
     */
    private String txnStatus;
    private String message;
    private String serviceRequestId;
    private String transactionId;
    private String serviceFlow;
    /**
     * status is a separate field from txnStatus. The constructor leaves it null, and only
     * setStatus sets it, for example when the JSON has a "status" key.
     */
    private String status;
    private String language;
    private String code;
    private String mfsTenantId;

    /**
     * txnStatus is required, so deserialization fails when it is absent. Both values go to
     * the superclass, message first and then status, and are also kept in this class's own
     * txnStatus and message fields.
     */
    public BillpayResponse(@JsonProperty(required = true, value = "txnStatus") String txnStatus, @JsonProperty(value = "message") String message) {
        super(message, txnStatus);
        this.txnStatus = txnStatus;
        this.message = message;
    }

    public String getServiceRequestId() {
        return serviceRequestId;
    }

    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getServiceFlow() {
        return serviceFlow;
    }

    public void setServiceFlow(String serviceFlow) {
        this.serviceFlow = serviceFlow;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMfsTenantId() {
        return mfsTenantId;
    }

    public void setMfsTenantId(String mfsTenantId) {
        this.mfsTenantId = mfsTenantId;
    }

    /**
     * getMessage and getTxnStatus read this class's fields, which the constructor sets.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

}
