/*
 * Holds a country's display name, identifier and list of StateDetails, the top level of a country,
 * state and city tree; the strings start empty and the list starts with no entries.
 */
package com.evdelia.moneyplatformsdk.selfregistrationmodel;

import java.util.ArrayList;
import java.util.List;

public class CountryDetails {
    private String displayNameCountry = "";
    private String identificationCountry = "";
    private ArrayList<StateDetails> stateList = new ArrayList<>();

    public String getDisplayNameCountry() {
        return displayNameCountry;
    }


    public void setDisplayNameCountry(String displayNameCountry) {
        this.displayNameCountry = displayNameCountry;
    }

    public String getIdentificationCountry() {
        return identificationCountry;
    }

    public void setIdentificationCountry(String identificationCountry) {
        this.identificationCountry = identificationCountry;
    }

    public List<StateDetails> getStateList() {
        return stateList;
    }

    public void setStateList(List<StateDetails> stateList) {
        // Copies into the existing list, so the getter keeps returning the same live object; a
        // null argument throws from addAll after the clear has run, leaving the list empty.
        this.stateList.clear();
        this.stateList.addAll(stateList);
    }
}
