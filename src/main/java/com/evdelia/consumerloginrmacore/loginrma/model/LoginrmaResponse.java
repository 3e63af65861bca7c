/*
 * Maps the log-in reply onto its named JSON keys, including a nested token object, and keeps any
 * other key in a final map. The @NonNull marks on the getters for serviceRequestId and status are
 * the null rules RAVE checks through the log-in validator factory. A reply without either value
 * therefore fails validation. There is no inclusion rule, so when the object is written, null
 * fields appear as JSON nulls rather than being left out.
 */
package com.evdelia.consumerloginrmacore.loginrma.model;

import androidx.annotation.NonNull;

import com.evdelia.consumerloginrmacore.data.ConsumerloginrmacoreValidatorFactory;
import com.evdelia.platformsdk.token.model.TokenResponse;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * The answer to a log-in request: its status and, once the PIN is accepted, the user's tokens.
 * Keys without a named property are kept in the additional response.
 */
@Validated(factory = ConsumerloginrmacoreValidatorFactory.class)
public final class LoginrmaResponse {
    private String serviceRequestId;
    private String transactionId;
    private String txnStatus;
    private String serviceFlow;
    private String language;
    private String message;
    private String status;
    /**
     * The nested "token" object is read into a TokenResponse. The field stays null when the reply
     * has no "token" key, so callers must check it before using it.
     */
    private TokenResponse token;
    private String lastLoginTime;
    /**
     * The field is final, so the map itself can never be replaced; it can only be filled through
     * the any-setter or changed through the map the getter returns.
     */
    private final Map<String, Object> loginAdditionalResonponse = new HashMap<>();

    @NonNull
    @JsonProperty("serviceRequestId")
    public String getServiceRequestId() {
        return serviceRequestId;
    }

    @JsonProperty("serviceRequestId")
    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    @JsonProperty("transactionId")
    public String getTransactionId() {
        return transactionId;
    }

    @JsonProperty("transactionId")
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @JsonProperty("txnStatus")
    public String getTxnStatus() {
        return txnStatus;
    }

    @JsonProperty("txnStatus")
    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    @JsonProperty("serviceFlow")
    public String getServiceFlow() {
        return serviceFlow;
    }

    @JsonProperty("serviceFlow")
    public void setServiceFlow(String serviceFlow) {
        this.serviceFlow = serviceFlow;
    }

    @JsonProperty("language")
    public String getLanguage() {
        return language;
    }

    @JsonProperty("language")
    public void setLanguage(String language) {
        this.language = language;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Like serviceRequestId, status must be non-null for the reply to pass RAVE validation.
     * Nothing in this class sets a default value for it.
     */
    @NonNull
    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("token")
    public TokenResponse getToken() {
        return token;
    }

    @JsonProperty("token")
    public void setToken(TokenResponse token) {
        this.token = token;
    }

    @JsonProperty("lastLoginTime")
    public String getLastLoginTime() {
        return lastLoginTime;
    }

    @JsonProperty("lastLoginTime")
    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    /**
     * Returns the live map; its entries are written as top-level keys of the reply.
     */
    @JsonAnyGetter
    public Map<String, Object> getLoginAdditionalResonponse() {
        return loginAdditionalResonponse;
    }

    /**
     * Jackson calls this for each reply key that has no named property, such as a key the server
     * adds later. A repeated key keeps its last value.
     */
    @JsonAnySetter
    public void setLoginAdditionalResonponse(String name, Object value) {
        loginAdditionalResonponse.put(name, value);
    }
}
