/*
 * Reads the user's linked instruments from "instrumentList" and keeps every other key in the
 * extra-parameter map, so unknown keys do not fail the read.
 */
package com.evdelia.managebankaccountrma.fetchbanklist.model;

import com.evdelia.managebankaccountrma.data.ManagebankaccountValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bank accounts (instruments) linked to the user.
 */
@Validated(factory = ManagebankaccountValidatorFactory.class)
public class FetchbanklistResponse {

    /**
     * Starts empty, and the setter swaps a null for a new empty list, so getInstrumentList never
     * returns null. For example, {"instrumentList": null} reads as an empty list.
     */
    private List<InstrumentType> instrumentList = new ArrayList<>();
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty("instrumentList")
    public List<InstrumentType> getInstrumentList() {
        return instrumentList;
    }

    @JsonProperty("instrumentList")
    public void setInstrumentList(List<InstrumentType> instrumentList) {
        this.instrumentList = instrumentList == null ? new ArrayList<InstrumentType>() : instrumentList;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        // A repeated key keeps the last value.
        additionalParams.put(key, value);
    }
}
