/*
 * Maps one plan of a BrowsePlanResp category through Jackson, each named accessor tied to the
 * same-named JSON key and its detail lines held as PlanDetail items. Keys with no named accessor
 * go to additionalProperties through the any-setter and come back out at the same level through
 * the any-getter, so unknown plan fields survive a parse and write. All values stay text.
 */
package com.evdelia.recharge.recharge.model.test;

import com.evdelia.recharge.data.RechargeValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One plan of a category: its price and the lines that describe it.
 */
@Validated(factory = RechargeValidatorFactory.class)
public class PlanList {

    /**
     * price stays a string beside currency, so "199" arrives unparsed; callers parse it before any
     * sum or comparison.
     */
    private String price;
    private String currency;
    private String planDescription;
    private String planType;
    private String planID;
    private String region;
    /**
     * Starts empty, so a plan whose JSON lacks planDetail still gives a list; a JSON null replaces
     * it with null through setPlanDetail.
     */
    private List<PlanDetail> planDetail = new ArrayList<>();
    private String operatorName;
    private String operatorID;
    /**
     * Holds keys such as a plan's "validity" when no accessor names them; a key that has an
     * accessor, such as price, goes to its setter and never lands here.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("price")
    public String getPrice() {
        return price;
    }

    @JsonProperty("price")
    public void setPrice(String price) {
        this.price = price;
    }

    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @JsonProperty("planDescription")
    public String getPlanDescription() {
        return planDescription;
    }

    @JsonProperty("planDescription")
    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    @JsonProperty("planType")
    public String getPlanType() {
        return planType;
    }

    @JsonProperty("planType")
    public void setPlanType(String planType) {
        this.planType = planType;
    }

    @JsonProperty("planID")
    public String getPlanID() {
        return planID;
    }

    @JsonProperty("planID")
    public void setPlanID(String planID) {
        this.planID = planID;
    }

    @JsonProperty("region")
    public String getRegion() {
        return region;
    }

    @JsonProperty("region")
    public void setRegion(String region) {
        this.region = region;
    }

    @JsonProperty("planDetail")
    public List<PlanDetail> getPlanDetail() {
        return planDetail;
    }

    @JsonProperty("planDetail")
    public void setPlanDetail(List<PlanDetail> planDetail) {
        this.planDetail = planDetail;
    }

    @JsonProperty("operatorName")
    public String getOperatorName() {
        return operatorName;
    }

    @JsonProperty("operatorName")
    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    @JsonProperty("operatorID")
    public String getOperatorID() {
        return operatorID;
    }

    @JsonProperty("operatorID")
    public void setOperatorID(String operatorID) {
        this.operatorID = operatorID;
    }

    /**
     * Returns the live map, not a copy, so edits to it change what is written next.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
