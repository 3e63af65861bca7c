/*
 * Maps the reply to a profile-picture update onto its named JSON keys. Any other key is kept in a
 * map and written back as a top-level key. The @NonNull mark on getStatus is the null rule RAVE
 * checks through the user information validator factory, so a reply without status fails
 * validation. There is no inclusion rule, so null fields are written as JSON nulls.
 */
package com.evdelia.consumeruserinformacore.updateprofilepic.model;

import androidx.annotation.NonNull;
import com.evdelia.consumeruserinformacore.data.UserinformacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;
import java.util.HashMap;
import java.util.Map;

/**
 * Update profile picture reply.
 */
@Validated(factory = UserinformacoreValidatorFactory.class)
public class UpdateProfilePicResponse {
    private String serviceRequestId;
    private String mfsTenantId;
    private String serviceFlow;
    private String transactionTimeStamp;
    /**
     * The original request id is a key separate from serviceRequestId, and nothing here ties the
     * two values together; either one may be null.
     */
    private String originalServiceRequestId;
    private String status;
    private Map<String, Object> additionalParams = new HashMap<>();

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
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored map itself; its entries are written next to the named keys, not nested
     * under a key of their own.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Called by Jackson for each reply key that has no named property; a later value for the same
     * key replaces the earlier one.
     */
    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        additionalParams.put(name, value);
    }
}
