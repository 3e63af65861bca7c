/*
 * Describes one country, holding its code and its states from the JSON key stateList. It is the
 * top of the country, state, city, district tree.
 */
package com.evdelia.mobiquityselfregistrationsdk.registrationdata.model;

import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

@Validated(factory = SelfregistrationValidatorFactory.class)
public class CountryDetails extends Common {
    private String countryCode;
    private ArrayList<StateDetails> stateDetails = new ArrayList<>();

    /**
     * Returns a copy of stateDetails
     **/
    @JsonProperty("stateList")
    public List<StateDetails> getStateDetails() { return new ArrayList<>(stateDetails); }

    /**
     * Copies the given states into the kept list, and getStateDetails returns a fresh copy, so
     * callers never hold the stored list. A null argument throws from addAll once the list is
     * cleared.
     */
    @JsonProperty("stateList")
    public void setStateDetails(List<StateDetails> stateDetailslist) {
        stateDetails.clear();
        stateDetails.addAll(stateDetailslist);
    }

    /**
     * Returns the countryCode
     **/
    @JsonProperty("countryCode")
    public String getCountryCode() { return countryCode; }
    @JsonProperty("countryCode")
    public void setCountryCode(String value) { this.countryCode = value; }
}
