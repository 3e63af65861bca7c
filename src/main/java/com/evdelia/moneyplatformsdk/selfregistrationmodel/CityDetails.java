/*
 * Plain holder for a city's display name and identifier; both start as empty strings, so reading
 * either before it is set returns "" rather than null.
 */
package com.evdelia.moneyplatformsdk.selfregistrationmodel;

public class CityDetails {
    private String displayNameCity = "";
    private String identificationCity = "";

    public String getDisplayNameCity() {
        return displayNameCity;
    }

    public void setDisplayNameCity(String displayNameCity) {
        this.displayNameCity = displayNameCity;
    }

    public String getIdentificationCity() {
        return identificationCity;
    }

    public void setIdentificationCity(String identificationCity) {
        this.identificationCity = identificationCity;
    }
}
