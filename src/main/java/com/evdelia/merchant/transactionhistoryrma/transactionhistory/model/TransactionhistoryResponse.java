/*
 * Receives one page of a user's transaction history from JSON, together with paging counters,
 * request identifiers and status text. Jackson fills each field through its annotated setter. The
 * transaction rows go into a list of TransactionHistory, and the error objects under the key
 * "errors" go into a list of MobiquityErrorCodeDAO. Both lists start empty, so a response that
 * omits either key still yields a list that a caller can iterate. The class declares no
 * ignoreUnknown, so keys that have no setter here are handled as the ObjectMapper in use is
 * configured.
 */
package com.evdelia.merchant.transactionhistoryrma.transactionhistory.model;

import com.evdelia.merchant.transactionhistoryrma.data.TransactionhistoryValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

/** A page of the user's transactions; a refused request carries its errors instead. */
@Validated(factory = TransactionhistoryValidatorFactory.class)
public class TransactionhistoryResponse {
    private String serviceRequestId;
    /**
     * The counters are boxed Integers that stay null when their key is missing, so a caller must
     * test for null before unboxing them or using them in page arithmetic.
     */
    private Integer currentPageCount;
    private String mfsTenantId;
    private Integer numberOfTxns;
    private String serviceFlow;
    private String transactionTimeStamp;
    /**
     * status, txnStatus and message are free text; no enum or check limits their values here.
     */
    private String message;
    private String type;
    private String transactionId;
    /**
     * totalRecordCount, totalPages and currentPageCount are taken as sent; nothing here checks
     * that they agree with one another or with the size of the transactionHistory list.
     */
    private Integer totalRecordCount;
    /**
     * Stored as a separate field beside serviceRequestId; the two are never compared here.
     */
    private String originalServiceRequestId;
    private String txnStatus;
    private Integer totalPages;
    /**
     * Starts as an empty list, but the setter replaces it wholesale, and an explicit JSON null
     * makes it null, so the empty default covers only an absent key.
     */
    private List<TransactionHistory> transactionHistory = new ArrayList<>();
    private String status;
    /**
     * The same rule as the history list applies: the list is empty when "errors" is absent and
     * null when the JSON sends null.
     */
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();

    @JsonProperty("serviceRequestId")
    public String getServiceRequestId() {
        return serviceRequestId;
    }

    @JsonProperty("serviceRequestId")
    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    @JsonProperty("currentPageCount")
    public Integer getCurrentPageCount() {
        return currentPageCount;
    }

    @JsonProperty("currentPageCount")
    public void setCurrentPageCount(Integer currentPageCount) {
        this.currentPageCount = currentPageCount;
    }

    @JsonProperty("mfsTenantId")
    public String getMfsTenantId() {
        return mfsTenantId;
    }

    @JsonProperty("mfsTenantId")
    public void setMfsTenantId(String mfsTenantId) {
        this.mfsTenantId = mfsTenantId;
    }

    @JsonProperty("numberOfTxns")
    public Integer getNumberOfTxns() {
        return numberOfTxns;
    }

    @JsonProperty("numberOfTxns")
    public void setNumberOfTxns(Integer numberOfTxns) {
        this.numberOfTxns = numberOfTxns;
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

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("transactionId")
    public String getTransactionId() {
        return transactionId;
    }

    @JsonProperty("transactionId")
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @JsonProperty("totalRecordCount")
    public Integer getTotalRecordCount() {
        return totalRecordCount;
    }

    @JsonProperty("totalRecordCount")
    public void setTotalRecordCount(Integer totalRecordCount) {
        this.totalRecordCount = totalRecordCount;
    }

    @JsonProperty("originalServiceRequestId")
    public String getOriginalServiceRequestId() {
        return originalServiceRequestId;
    }

    @JsonProperty("originalServiceRequestId")
    public void setOriginalServiceRequestId(String originalServiceRequestId) {
        this.originalServiceRequestId = originalServiceRequestId;
    }

    @JsonProperty("txnStatus")
    public String getTxnStatus() {
        return txnStatus;
    }

    @JsonProperty("txnStatus")
    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    @JsonProperty("totalPages")
    public Integer getTotalPages() {
        return totalPages;
    }

    @JsonProperty("totalPages")
    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    @JsonProperty("transactionHistory")
    public List<TransactionHistory> getTransactionHistory() {
        return transactionHistory;
    }

    @JsonProperty("transactionHistory")
    public void setTransactionHistory(List<TransactionHistory> transactionHistory) {
        this.transactionHistory = transactionHistory;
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
     * The Java name differs from the JSON key. The annotations on both accessors tie
     * errorCodeDAOList to "errors", so renaming the field does not change the name used in the
     * JSON.
     */
    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }

    @JsonProperty("errors")
    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }
}
