/*
 * Jackson model of one title and detail pair of a plan. The two named keys map to fields, and any
 * other key is kept in additionalProperties and written back flat, so extra keys round-trip.
 */
package com.evdelia.irecharge.recharge.model.test;

import com.evdelia.irecharge.data.RechargeValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * One line that describes a plan, such as "Validity : 28 days".
 */
@Validated(factory = RechargeValidatorFactory.class)
public class PlanDetail {

    private String title;
    private String detail;
    /**
     * Shared by the any-getter and any-setter; the getter hands out this live map, so a caller's
     * changes to it show up on the next write.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("detail")
    public String getDetail() {
        return detail;
    }

    @JsonProperty("detail")
    public void setDetail(String detail) {
        this.detail = detail;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
