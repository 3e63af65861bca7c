/*
 * A JSON-bound bean with one string, referrerUserId, read and written by Jackson through the
 * getter and setter below. @Validated ties it to the validators that ReferralcodeValidatorFactory
 * supplies.
 */
package com.evdelia.mobiquityreferralcode.validatereferralcode.model;

import com.evdelia.mobiquityreferralcode.data.ReferralcodeValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = ReferralcodeValidatorFactory.class)
public class ValidatereferralcodeResponse  {

    private String referrerUserId;


    /**
     * Get referrerUserId
     */
    @JsonProperty("referrerUserId")
    public String getReferrerUserId() {
        return referrerUserId;
    }

    /**
     * Set referrerUserId
     */
    @JsonProperty("referrerUserId")
    public void setReferrerUserId(String referrerUserId) {
        this.referrerUserId = referrerUserId;
    }
}
