/*
 * Holds a wallet balance reply: the ids of the request, two status strings, a message, the
 * balances and any errors, each filled by Jackson through the annotated accessors. Nothing here
 * decides success; a caller reads status or txnStatus and the errors list itself. Both lists start
 * empty, so code can loop over them without a null check unless the reply sends an explicit null.
 * Keys this class does not declare are kept in additionalParams and written back at the top level.
 * @Validated ties the class to WalletbalanceValidatorFactory for RAVE checks.
 */
package com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.model;

import com.evdelia.mobiquitywalletbalancesdk.data.WalletbalanceValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The balances of a user's wallets; a refused request carries its errors instead. */
@Validated(factory = WalletbalanceValidatorFactory.class)
public class WalletbalanceResponse {
    /**
     * txnStatus and status come from two separate keys and are kept apart; nothing here makes them
     * agree.
     */
    private String txnStatus;
    private String serviceRequestId;
    private String mfsTenantId;
    private String serviceFlow;
    private String transactionTimeStamp;
    /**
     * Plain text; the structured error entries come separately through errors.
     */
    private String message;
    private String transactionId;
    private String originalServiceRequestId;
    private String status;
    /**
     * Read from the JSON key errors, not from a key named after this field, because the accessors
     * carry that name.
     */
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();
    /**
     * Stays empty when the reply has no balances key.
     */
    private List<Walletbalance> balances = new ArrayList<>();
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty("txnStatus")
    public String getTxnStatus() {
        return txnStatus;
    }

    @JsonProperty("txnStatus")
    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    @JsonProperty("serviceRequestId")
    public String getServiceRequestId() {
        return serviceRequestId;
    }

    @JsonProperty("serviceRequestId")
    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    @JsonProperty("mfsTenantId")
    public String getMfsTenantId() {
        return mfsTenantId;
    }

    @JsonProperty("mfsTenantId")
    public void setMfsTenantId(String mfsTenantId) {
        this.mfsTenantId = mfsTenantId;
    }

    @JsonProperty("serviceFlow")
    public String getServiceFlow() {
        return serviceFlow;
    }

    @JsonProperty("serviceFlow")
    public void setServiceFlow(String serviceFlow) {
        this.serviceFlow = serviceFlow;
    }

    @JsonProperty("transactionTimeStamp")
    public String getTransactionTimeStamp() {
        return transactionTimeStamp;
    }

    @JsonProperty("transactionTimeStamp")
    public void setTransactionTimeStamp(String transactionTimeStamp) {
        this.transactionTimeStamp = transactionTimeStamp;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("transactionId")
    public String getTransactionId() {
        return transactionId;
    }

    @JsonProperty("transactionId")
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @JsonProperty("originalServiceRequestId")
    public String getOriginalServiceRequestId() {
        return originalServiceRequestId;
    }

    @JsonProperty("originalServiceRequestId")
    public void setOriginalServiceRequestId(String originalServiceRequestId) {
        this.originalServiceRequestId = originalServiceRequestId;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The errors key is set on both accessors, so renaming this method or the field does not
     * change the key Jackson reads or writes.
     */
    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }

    @JsonProperty("errors")
    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }

    @JsonProperty("balances")
    public List<Walletbalance> getBalances() {
        return balances;
    }

    @JsonProperty("balances")
    public void setBalances(List<Walletbalance> balances) {
        this.balances = balances;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        // A repeated key keeps its later value, since put replaces the earlier one.
        this.additionalParams.put(key, value);
    }
}
