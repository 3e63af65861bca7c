/*
 * Holds one renewal plan: id, name, a Float amount and a description typed as Object, which keeps
 * whatever type the binder produced. All fields start null, so check the amount before unboxing
 * it.
 */
package com.evdelia.tvrecharge.recharge.model;

public class RenewalPlan {

    private String PlanId;
    private String PlanName;
    private Float PlanAmount;
    private Object PlanDescription;

    public String getPlanId() {
        return PlanId;
    }

    public void setPlanId(String planId) {
        this.PlanId = planId;
    }

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String planName) {
        this.PlanName = planName;
    }

    public Float getPlanAmount() {
        return PlanAmount;
    }

    public void setPlanAmount(Float planAmount) {
        this.PlanAmount = planAmount;
    }

    public Object getPlanDescription() {
        return PlanDescription;
    }

    public void setPlanDescription(Object planDescription) {
        this.PlanDescription = planDescription;
    }

}
