/*
 * Holds the Gson-bound params of a benefit: a benefit type read from BENEFIT_TYPE and a reward
 * value read from REWARD_VALUE.
 */
package com.evdelia.transactionconfirmationcore.promocode.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class ParamsRes {

    @SerializedName("BENEFIT_TYPE")
    @Expose
    private String benefitType;
    /**
     * Boxed Double, so a missing REWARD_VALUE reads as null rather than 0.0.
     */
    @SerializedName("REWARD_VALUE")
    @Expose
    private Double rewardValue;

    public String getBenefitType() {
        return benefitType;
    }

    public void setBenefitType(String benefitType) {
        this.benefitType = benefitType;
    }

    public Double getRewardValue() {
        return rewardValue;
    }

    public void setRewardValue(Double rewardValue) {
        this.rewardValue = rewardValue;
    }

}
