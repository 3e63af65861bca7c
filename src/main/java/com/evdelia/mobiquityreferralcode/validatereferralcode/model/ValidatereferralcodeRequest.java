/*
 * Builds the body of a referral-code validation request. Jackson writes referralCode and
 * workspaceId through their annotated accessors, and writes every entry of additionalParams as a
 * top-level key beside them. The any-setter does the reverse when a body is read. Instances are
 * checked by the validator factory named in @Validated.
 */
package com.evdelia.mobiquityreferralcode.validatereferralcode.model;

import androidx.annotation.NonNull;
import com.evdelia.mobiquityreferralcode.data.ReferralcodeValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;
import java.util.HashMap;
import java.util.Map;

/**
 * Validate referral code request; extra parameters are written beside the named ones.
 */
@Validated(factory = ReferralcodeValidatorFactory.class)
public class ValidatereferralcodeRequest {
    private String referralCode;
    private String workspaceId;
    /**
     * Created empty with the request, so extra parameters can be put into it before any other
     * field is set.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    /**
     * Marked non-null, but the getter returns the field as it stands, so the caller is expected to
     * set the code before the request is written.
     */
    @JsonProperty("referralCode")
    @NonNull
    public String getReferralCode() {
        return referralCode;
    }

    @JsonProperty("referralCode")
    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    @JsonProperty("workspaceId")
    public String getWorkspaceId() {
        return workspaceId;
    }

    @JsonProperty("workspaceId")
    public void setWorkspaceId(String workspaceId) {
        this.workspaceId = workspaceId;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        // The live map is returned, so entries added through it are written out too.
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        // An existing name is overwritten, so only the last value given for a key is sent.
        additionalParams.put(name, value);
    }
}
