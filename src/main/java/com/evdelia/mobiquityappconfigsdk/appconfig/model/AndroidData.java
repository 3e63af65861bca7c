/*
 * Holds the Android part of the app update config: latest version, minimum version, notes and
 * store URL. Each is a plain String bound by Jackson to a JSON key of the same name. No parsing or
 * version comparison happens here.
 */
package com.evdelia.mobiquityappconfigsdk.appconfig.model;

import com.evdelia.mobiquityappconfigsdk.data.AppconfigValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * Lets RAVE build a validator for this class through AppconfigValidatorFactory.
 */
@Validated(factory = AppconfigValidatorFactory.class)
public class AndroidData {

    private String latestVersion;
    private String minVersion;
    private String notes;
    private String storeUrl;

    /**
     * @return latestVersion.
     */
    @JsonProperty("latestVersion")
    public String getLatestVersion() {
        return latestVersion;
    }

    @JsonProperty("minVersion")
    public String getMinVersion() {
        return minVersion;
    }

    @JsonProperty("notes")
    public String getNotes() {
        return notes;
    }

    @JsonProperty("storeUrl")
    public String getStoreUrl() {
        return storeUrl;
    }

    /**
     * @param latestVersion latestVersion.
     */
    @JsonProperty("latestVersion")
    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    @JsonProperty("minVersion")
    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    @JsonProperty("notes")
    public void setNotes(String notes) {
        this.notes = notes;
    }

    @JsonProperty("storeUrl")
    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }
}
