/*
 * Holds one plan bound by Jackson, with each accessor named after its JSON key, and RAVE checks
 * instances through RechargeValidatorFactory. Price, currency and the IDs are all kept as strings,
 * so nothing is parsed or converted here. The detail lines are held as BrowseplanDetailsListInfo
 * objects in planDetail.
 */
package com.evdelia.irecharge.recharge.model;

import com.evdelia.irecharge.data.RechargeValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>BrowseplanDetailsList</h1>
 * One plan of a category: its price, operator and detail lines.
 */
@Validated(factory = RechargeValidatorFactory.class)
public class BrowseplanDetailsList {

    private String planType;
    private String planDescription;
    private String currency;
    /**
     * The price is kept as text, so any arithmetic has to parse it first, with currency giving its
     * unit.
     */
    private String price;
    private String planID;
    private String operatorName;
    private String operatorID;
    private String region;
    /**
     * A plan without "planDetail" has an empty list rather than null, but an explicit null in the
     * JSON sets it to null.
     */
    private List<BrowseplanDetailsListInfo> planDetail = new ArrayList<>();

    @JsonProperty("planType")
    public String getPlanType() {
        return planType;
    }

    @JsonProperty("planType")
    public void setPlanType(String planType) {
        this.planType = planType;
    }

    @JsonProperty("planDescription")
    public String getPlanDescription() {
        return planDescription;
    }

    @JsonProperty("planDescription")
    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @JsonProperty("price")
    public String getPrice() {
        return price;
    }

    @JsonProperty("price")
    public void setPrice(String price) {
        this.price = price;
    }

    @JsonProperty("planID")
    public String getPlanID() {
        return planID;
    }

    @JsonProperty("planID")
    public void setPlanID(String planID) {
        this.planID = planID;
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

    @JsonProperty("region")
    public String getRegion() {
        return region;
    }

    @JsonProperty("region")
    public void setRegion(String region) {
        this.region = region;
    }

    @JsonProperty("planDetail")
    public List<BrowseplanDetailsListInfo> getPlanDetail() {
        return planDetail;
    }

    @JsonProperty("planDetail")
    public void setPlanDetail(List<BrowseplanDetailsListInfo> planDetail) {
        this.planDetail = planDetail;
    }
}
