/*
 * Holds the top-level reply to a user information request: request and flow identifiers, tenant
 * id, timestamp and status, the account and user detail objects, authentication details, extra
 * keys and error codes. Jackson reads through the annotated getters and matches the unannotated
 * setters to them by bean name, so each key still deserializes. RAVE, through the named factory,
 * checks the NonNull getters, so serviceRequestId, accountDetails, userDetails and status must all
 * be non-null to pass.
 */
package com.evdelia.consumeruserinformacore.userinformacore.model;

import androidx.annotation.NonNull;

import com.evdelia.consumeruserinformacore.data.UserinformacoreValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Validated(factory = UserinformacoreValidatorFactory.class)
public class UserinformacoreResponse  {

    private String serviceRequestId;
    private AcountDetailModel accountDetails;
    private String mfsTenantId;
    private String serviceFlow;
    private String transactionTimeStamp;
    private UserDetailsModel userDetails;
    private String status;
    /**
     * Authentication details can appear here and also inside userDetails. The two fields are
     * independent, and nothing here keeps them in step.
     */
    private AuthenticationDetailsModel authenticationDetails;
    private String originalServiceRequestId;
    /**
     * Gathers every JSON key with no named property. Unlike the other fields, its entries are
     * written out on serialization as top-level keys, not as a nested object.
     */
    private Map<String, Object> additionalParams = new HashMap<>();
    /**
     * Starts empty, so it reads as an empty list until setErrorCodeDAOList replaces it. It has no
     * JsonProperty, so Jackson names it from its accessors.
     */
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();

    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    public void setAccountDetails(AcountDetailModel accountDetails) {
        this.accountDetails = accountDetails;
    }

    public void setMfsTenantId(String mfsTenantId) {
        this.mfsTenantId = mfsTenantId;
    }

    public void setServiceFlow(String serviceFlow) {
        this.serviceFlow = serviceFlow;
    }

    public void setTransactionTimeStamp(String transactionTimeStamp) {
        this.transactionTimeStamp = transactionTimeStamp;
    }

    public void setUserDetails(UserDetailsModel userDetails) {
        this.userDetails = userDetails;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAuthenticationDetails(AuthenticationDetailsModel authenticationDetails) {
        this.authenticationDetails = authenticationDetails;
    }

    public void setOriginalServiceRequestId(String originalServiceRequestId) {
        this.originalServiceRequestId = originalServiceRequestId;
    }

    @NonNull
    @JsonProperty("serviceRequestId")
    public String getServiceRequestId() {
        return serviceRequestId;
    }

    @NonNull
    @JsonProperty("accountDetails")
    public AcountDetailModel getAccountDetails() {
        return accountDetails;
    }

    @JsonProperty("mfsTenantId")
    public String getMfsTenantId() {
        return mfsTenantId;
    }

    @JsonProperty("serviceFlow")
    public String getServiceFlow() {
        return serviceFlow;
    }

    @JsonProperty("transactionTimeStamp")
    public String getTransactionTimeStamp() {
        return transactionTimeStamp;
    }

    @NonNull
    @JsonProperty("userDetails")
    public UserDetailsModel getUserDetails() {
        return userDetails;
    }

    @NonNull
    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("authenticationDetails")
    public AuthenticationDetailsModel getAuthenticationDetails() {
        return authenticationDetails;
    }

    @JsonProperty("originalServiceRequestId")
    public String getOriginalServiceRequestId() {
        return originalServiceRequestId;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Jackson invokes this once for each unmatched key while parsing. A key seen twice keeps only
     * the last value: "x":1 followed by "x":2 leaves x mapped to 2.
     */
    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        this.additionalParams.put(name, value);
    }

    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }

    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }
}
