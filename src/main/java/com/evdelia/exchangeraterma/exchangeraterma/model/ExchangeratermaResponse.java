/*
 * Holds a JSON reply bound by Jackson through annotated accessors: "success", "info", "query",
 * "date", "result" and "errors" fill the matching properties. Any other top-level key goes to
 * additionalParams through the any-setter, and the any-getter writes those keys back out on
 * serialization. RAVE checks instances through ExchangeratermaValidatorFactory. The maps and the
 * list start empty, so a reply that omits them reads as empty rather than null, but a setter can
 * still replace them with null.
 */
package com.evdelia.exchangeraterma.exchangeraterma.model;

import com.evdelia.exchangeraterma.data.ExchangeratermaValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** An amount converted from one currency to another: the rate in info, the converted amount in result. */
@Validated(factory = ExchangeratermaValidatorFactory.class)
public class ExchangeratermaResponse {
    private Boolean success;
    /**
     * info and query are untyped, so nested JSON arrives as whatever Jackson builds for Object:
     * maps, lists, strings or numbers.
     */
    private Map<String, Object> info = new HashMap<>();
    private Map<String, Object> query = new HashMap<>();
    private String date;
    /**
     * The converted amount is kept as text and never parsed here.
     */
    private String result;
    /**
     * Bound to the JSON key "errors", not to the field name.
     */
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty("success")
    public Boolean getSuccess() {
        return success;
    }

    @JsonProperty("success")
    public void setSuccess(Boolean success) {
        this.success = success;
    }

    @JsonProperty("info")
    public Map<String, Object> getInfo() {
        return info;
    }

    @JsonProperty("info")
    public void setInfo(Map<String, Object> info) {
        this.info = info;
    }

    @JsonProperty("query")
    public Map<String, Object> getQuery() {
        return query;
    }

    @JsonProperty("query")
    public void setQuery(Map<String, Object> query) {
        this.query = query;
    }

    @JsonProperty("date")
    public String getDate() {
        return date;
    }

    @JsonProperty("date")
    public void setDate(String date) {
        this.date = date;
    }

    @JsonProperty("result")
    public String getResult() {
        return result;
    }

    @JsonProperty("result")
    public void setResult(String result) {
        this.result = result;
    }

    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }

    @JsonProperty("errors")
    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }

    /**
     * Returns the live map, so changes made through it show up on the next serialization.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * The map is created with the field and never replaced, so this put never meets a null map. A
     * repeated unknown key overwrites the earlier value.
     */
    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        this.additionalParams.put(key, value);
    }
}
