/*
 * Maps one plan category through Jackson, holding its plans as PlanList items in order. Keys
 * without a named accessor are not rejected: the any-setter keeps them in additionalProperties and
 * the any-getter writes them back at the same level, so a round trip keeps fields this class
 * doesn't name.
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
 * One category of an operator's plans, as the browse-plan answer lists them.
 */
@Validated(factory = RechargeValidatorFactory.class)
public class BrowsePlanResp {

    private String categoryID;
    private String categoryTitle;
    private String description;
    /**
     * Starts empty so a category without planList still gives an empty list.
     */
    private List<PlanList> planList = new ArrayList<>();
    /**
     * For JSON such as {"categoryID":"7","badge":"new"}, categoryID goes to its setter and badge
     * lands here as "badge" mapped to "new".
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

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

    @JsonProperty("planList")
    public List<PlanList> getPlanList() {
        return planList;
    }

    @JsonProperty("planList")
    public void setPlanList(List<PlanList> planList) {
        this.planList = planList;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * put replaces the value of a name seen before, so the last occurrence of a repeated key wins.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
