/*
 * Holds the reply to a user search: request identifiers, tenant, service flow, a timestamp, a
 * status and the found user's details. Jackson maps each value under the key on its accessors.
 * RAVE validation through UserinformacoreValidatorFactory requires userDetails and status; every
 * other value may be null. The timestamp is kept as the text the server sends, with no parsing
 * here.
 */
package com.evdelia.consumeruserinformacore.usersearch.model;

import androidx.annotation.NonNull;
import com.evdelia.consumeruserinformacore.data.UserinformacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * User search reply: the user found for the search value.
 */
@Validated(factory = UserinformacoreValidatorFactory.class)
public class UsersearchResponse {
    private String serviceRequestId;
    private String mfsTenantId;
    private String serviceFlow;
    private String transactionTimeStamp;
    private UsersearchDetailsDao userDetails;
    /**
     * Kept apart from serviceRequestId; nothing here compares or links the two identifiers.
     */
    private String originalServiceRequestId;
    private String status;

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

    @JsonProperty("userDetails")
    @NonNull
    public UsersearchDetailsDao getUserDetails() {
        return userDetails;
    }

    @JsonProperty("userDetails")
    public void setUserDetails(UsersearchDetailsDao userDetails) {
        this.userDetails = userDetails;
    }

    @JsonProperty("originalServiceRequestId")
    public String getOriginalServiceRequestId() {
        return originalServiceRequestId;
    }

    @JsonProperty("originalServiceRequestId")
    public void setOriginalServiceRequestId(String originalServiceRequestId) {
        this.originalServiceRequestId = originalServiceRequestId;
    }

    /**
     * status is plain text that is required but not limited to any set of values by this class.
     */
    @JsonProperty("status")
    @NonNull
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }
}
