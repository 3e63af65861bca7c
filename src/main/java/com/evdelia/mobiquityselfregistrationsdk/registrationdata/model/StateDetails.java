/*
 * Describes one state and its cities from the JSON key cityList, the second level of the location
 * tree.
 */
package com.evdelia.mobiquityselfregistrationsdk.registrationdata.model;

import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

@Validated(factory = SelfregistrationValidatorFactory.class)
public class StateDetails extends Common {
    private ArrayList<CityDetails> cityDetails = new ArrayList<>();

    /**
     * Returns a copy of cityDetails
     **/
    @JsonProperty("cityList")
    public List<CityDetails> getCityDetails() { return new ArrayList<>(cityDetails); }

    /**
     * Refills the kept list from the argument; getCityDetails hands out a copy, so edits to the
     * returned list never reach this state. A null argument throws after clearing.
     */
    @JsonProperty("cityList")
    public void setCityDetails(List<CityDetails> citidetaillist) {
        cityDetails.clear();
        cityDetails.addAll(citidetaillist);
    }
}
