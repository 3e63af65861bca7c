/*
 * Holds the referral program's two amounts, one for the referrer and one for the referee. They are
 * kept as strings exactly as given under the JSON keys "refererAmount" and "refereeAmount".
 * Nothing here parses or defaults them.
 */
package com.evdelia.mobiquityappconfigsdk.appconfig.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AppconfigReferralDetails {
    private String refererAmount;
    private String refereeAmount;

    /**
     * @return refererAmount
     */
    @JsonProperty("refererAmount")
    @NonNull
    public String getRefererAmount() {
        return refererAmount;
    }

    /**
     * @param refererAmount refererAmount
     */

    @JsonProperty("refererAmount")
    public void setRefererAmount(String refererAmount) {
        this.refererAmount = refererAmount;
    }

    /**
     * @return refereeAmount
     */
    @JsonProperty("refereeAmount")
    @NonNull
    public String getRefereeAmount() {
        return refereeAmount;
    }

    /**
     * @param refereeAmount refereeAmount
     */
    @JsonProperty("refereeAmount")
    public void setRefereeAmount(String refereeAmount) {
        this.refereeAmount = refereeAmount;
    }
}
