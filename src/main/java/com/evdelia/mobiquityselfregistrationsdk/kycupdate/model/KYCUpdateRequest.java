/*
 * Forms the request body for a KYC update of one user, adding its own fields to those inherited
 * from MobiquityCommonTxnRequest. The nested KYCUpdatePayload carries the actual changes. Null or
 * empty fields are omitted from the JSON. Under RAVE validation the getters for userId, source,
 * isApprovalRequired, payload and workspaceId are marked @NonNull, so each of these must be set
 * before the request is checked.
 */
package com.evdelia.mobiquityselfregistrationsdk.kycupdate.model;

import androidx.annotation.NonNull;

import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonTxnRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
@Validated(factory = SelfregistrationValidatorFactory.class)
public class KYCUpdateRequest extends MobiquityCommonTxnRequest {
    private String userId;
    private String source;
    /**
     * Held and sent as a string rather than a boolean, so the JSON value is quoted text.
     */
    private String isApprovalRequired;
    private KYCUpdatePayload payload;
    private String workspaceId;
    /**
     * Starts empty so extras can be added without a null check; it only fills through
     * setAdditionalParams.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    /**
     * Returns the userId
     **/
    @JsonProperty("userId")
    public @NonNull
    String getUserId() { return userId; }
    @JsonProperty("userId")
    public void setUserId(String value) { this.userId = value; }

    /**
     * Returns the source
     **/
    @JsonProperty("source")
    public @NonNull
    String getSource() { return source; }
    @JsonProperty("source")
    public void setSource(String value) { this.source = value; }

    /**
     * Returns the isApprovalRequired
     **/
    @JsonProperty("isApprovalRequired")
    public @NonNull
    String getIsApprovalRequired() { return isApprovalRequired; }
    @JsonProperty("isApprovalRequired")
    public void setIsApprovalRequired(String value) { this.isApprovalRequired = value; }


    /**
     * Returns the payload
     **/
    @JsonProperty("payload")
    public @NonNull
    KYCUpdatePayload getPayload() { return payload; }
    @JsonProperty("payload")
    public void setPayload(KYCUpdatePayload value) { this.payload = value; }

    /**
     * Returns the workspaceId
     **/
    @JsonProperty("workspaceId")
    public @NonNull
    String getWorkspaceId() { return workspaceId; }
    @JsonProperty("workspaceId")
    public void setWorkspaceId(String value) { this.workspaceId = value; }

    /**
     * Collects any JSON property that has no named setter; a repeated name replaces the earlier
     * value.
     */
    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        additionalParams.put(name, value);
    }

    /**
     * Writes the collected extras as top-level properties next to the named fields, so unknown
     * input fields appear again in the output.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return this.additionalParams;
    }

}
