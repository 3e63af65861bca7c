/*
 * Holds the common fields of an OTP command response as Jackson binds them from JSON. Each named
 * property has an annotated getter and setter. Any property without a matching setter goes into a
 * shared extra-parameters map through the any-setter, and the any-getter writes those entries back
 * out as top-level fields. The error list is exposed only as an unmodifiable view, and a null list
 * from input becomes an empty list, so callers can iterate it without a null check.
 */
package com.evdelia.otprmacore.data.model;

import androidx.annotation.NonNull;

import com.evdelia.otprmacore.data.OtprmacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Validated(factory = OtprmacoreValidatorFactory.class)
public class CommonOtpCommandResponse {
    /**
     * Starts as an empty mutable list, so getError returns an empty view before any setError call.
     * After setError, the field holds an unmodifiable wrapper instead.
     */
    private List<CommonOtpError> error = new ArrayList<CommonOtpError>();
    private String message ;
    private String serviceRequestId;
    private String mfsTenantId;
    private String serviceFlow;
    private String transactionDate;
    private String transactionTime;
    private String originalServiceRequestId;
    private String status;
    private String errorCode;
    /**
     * Receives every JSON property that has no dedicated setter. If an unknown name appears twice,
     * only its last value is kept, because a HashMap stores one value per key.
     */
    private Map<String, Object> commonAdditionalParams = new HashMap<>();

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("serviceRequestId")
    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    @JsonProperty("mfsTenantId")
    public void setMfsTenantId(String mfsTenantId) {
        this.mfsTenantId = mfsTenantId;
    }

    @JsonProperty("serviceFlow")
    public void setServiceFlow(String serviceFlow) {
        this.serviceFlow = serviceFlow;
    }

    @JsonProperty("transactionDate")
    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("serviceRequestId")
    public String getServiceRequestId() {
        return serviceRequestId;
    }

    @JsonProperty("mfsTenantId")
    public String getMfsTenantId() {
        return mfsTenantId;
    }

    @JsonProperty("serviceFlow")
    public String getServiceFlow() {
        return serviceFlow;
    }

    @JsonProperty("transactionDate")
    public String getTransactionDate() {
        return transactionDate;
    }

    @JsonProperty("transactionTime")
    public String getTransactionTime() {
        return transactionTime;
    }

    @JsonProperty("transactionTime")
    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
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
    @NonNull
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    @NonNull
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("errorCode")
    public String getErrorCode() {
        return errorCode;
    }

    @JsonProperty("errorCode")
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Bound to the JSON key "errors", not "error". The returned view rejects add and remove, so
     * changes must go through setError.
     */
    @JsonProperty("errors")
    public List<CommonOtpError> getError() {
        return Collections.unmodifiableList(error);
    }

    /**
     * A null argument, such as an explicit JSON null, is replaced by an empty immutable list, so
     * getError never returns null. A non-null list is wrapped, not copied, so later changes the
     * caller makes to it still show through.
     */
    @JsonProperty("errors")
    public void setError(List<CommonOtpError> error) {
        if (error!=null)
            this.error = Collections.unmodifiableList(error);
        else this.error = Collections.emptyList();
    }

    /**
     * Returns the live map rather than a copy, so entries a caller adds here are also serialized
     * as top-level JSON fields.
     */
    @JsonAnyGetter
    public Map<String, Object> getCommonAdditionalParams() {
        return commonAdditionalParams;
    }

    @JsonAnySetter
    public void setCommonAdditionalParams(String name, Object value) {
        commonAdditionalParams.put(name, value);
    }



}
