/*
 * Holds a state's display name, identifier and list of CityDetails, the middle level under
 * CountryDetails; the strings start empty.
 */
package com.evdelia.moneyplatformsdk.selfregistrationmodel;

import java.util.ArrayList;
import java.util.List;

public class StateDetails {
    private String displayNameState = "";
    private String identificationState = "";
    private ArrayList<CityDetails> cityList = new ArrayList<>();

    public String getDisplayNameState() {
        return displayNameState;
    }

    public void setDisplayNameState(String displayNameState) {
        this.displayNameState = displayNameState;
    }

    public String getIdentificationState() {
        return identificationState;
    }

    public void setIdentificationState(String identificationState) {
        this.identificationState = identificationState;
    }

    public List<CityDetails> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityDetails> mCityList) {
        // Clears then refills the same list, so references taken earlier from getCityList stay
        // valid and show the new cities.
        this.cityList.clear();
        this.cityList.addAll(mCityList);
    }
}
