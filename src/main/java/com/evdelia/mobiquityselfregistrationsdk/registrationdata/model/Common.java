/*
 * Holds a display name and an id, both bound to JSON keys of the same names. Neither getter is
 * marked @NonNull, and with no inclusion rule a null field is written as null.
 */
package com.evdelia.mobiquityselfregistrationsdk.registrationdata.model;

import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * Shared members of the location and document nodes of the registration data.
 */
@Validated(factory = SelfregistrationValidatorFactory.class)
public class Common {
    private String displayName;
    private String id;

    @JsonProperty("displayName")
    public String getDisplayName() {
        return displayName;
    }

    @JsonProperty("displayName")
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }
}
