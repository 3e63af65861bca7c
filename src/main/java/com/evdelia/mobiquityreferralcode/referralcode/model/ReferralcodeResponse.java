/*
 * Holds a referral code and its status as returned by the service, mapped by Jackson under
 * "referralCode" and "status". Unlike the transfer models it extends no base class, so these two
 * fields plus the catch-all map make up the whole object. The getters for both fields carry
 * @NonNull for the RAVE validator from ReferralcodeValidatorFactory.
 */
package com.evdelia.mobiquityreferralcode.referralcode.model;

import androidx.annotation.NonNull;

import com.evdelia.mobiquityreferralcode.data.ReferralcodeValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = ReferralcodeValidatorFactory.class)
public class ReferralcodeResponse {

    private String referralCode; // Referral Code

    private String status; // Code Transaction Status

    /**
     * Keys with no matching property end up here through the any-setter, which lets later
     * duplicates overwrite earlier ones. The any-getter writes them back out as top-level
     * properties.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty("referralCode")
    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return this.additionalParams;
    }

    @JsonProperty("referralCode")
    @NonNull
    public String getReferralCode() {
        return this.referralCode;
    }

    @JsonProperty("status")
    @NonNull
    public String getStatus() {
        return this.status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        this.additionalParams.put(key, value);
    }
}
