/*
 * Describes one city and the districts under it, read from the JSON key districtList. It is the
 * third level of the country, state, city, district tree.
 */
package com.evdelia.mobiquityselfregistrationsdk.registrationdata.model;

import androidx.annotation.NonNull;

import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;

@Validated(factory = SelfregistrationValidatorFactory.class)
public class CityDetails extends Common {
    /**
     * The getter returns this list itself, not a copy, so callers can change it in place.
     */
    private ArrayList<DistrictDetails> districtDetails = new ArrayList<>();

    /**
     * Returns the districtDetails
     **/
    @JsonProperty("districtList")
    public @NonNull
    ArrayList<DistrictDetails> getDistrictDetails() { return districtDetails; }

    @JsonProperty("districtList")
    public @NonNull
    void setDistrictDetails(ArrayList<DistrictDetails> districctlist) {
        // The setter clears and refills the existing list instead of keeping the argument, so the
        // field never becomes null; a null argument throws from addAll after the list is already
        // cleared.
        districtDetails.clear();
        districtDetails.addAll(districctlist);
    }
}
