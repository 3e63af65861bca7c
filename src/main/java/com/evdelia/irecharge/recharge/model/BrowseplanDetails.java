/*
 * Holds one plan category bound by Jackson, with each accessor named after its JSON key, and RAVE
 * checks instances through RechargeValidatorFactory.
 */
package com.evdelia.irecharge.recharge.model;

import com.evdelia.irecharge.data.RechargeValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>BrowseplanDetails</h1>
 * One category of plans in a BrowseplanResponse.
 */
@Validated(factory = RechargeValidatorFactory.class)
public class BrowseplanDetails {

    /**
     * A reply without "planList" leaves this list empty rather than null, but an explicit null in
     * the JSON sets it to null.
     */
    private List<BrowseplanDetailsList> planList = new ArrayList<>();
    private String categoryID;
    private String categoryTitle;
    private String description;

    @JsonProperty("planList")
    public List<BrowseplanDetailsList> getPlanList() {
        return planList;
    }

    @JsonProperty("planList")
    public void setPlanList(List<BrowseplanDetailsList> planList) {
        this.planList = planList;
    }

    @JsonProperty("categoryID")
    public String getCategoryID() {
        return categoryID;
    }

    @JsonProperty("categoryID")
    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    @JsonProperty("categoryTitle")
    public String getCategoryTitle() {
        return categoryTitle;
    }

    @JsonProperty("categoryTitle")
    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }
}
