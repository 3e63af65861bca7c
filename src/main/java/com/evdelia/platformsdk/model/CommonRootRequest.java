package com.evdelia.platformsdk.model;

import com.evdelia.platformsdk.data.remote.RaveValidatorFactory;
import com.uber.rave.annotation.Validated;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The command of a BPM request; TYPE names the service.
 */
@Validated(factory = RaveValidatorFactory.class)
public class CommonRootRequest {
    /**
     * Annotating both the field and the getter makes the JSON key the upper-case TYPE both ways,
     * and the plain setter joins that property.
     */
    @JsonProperty("TYPE")
    private String type;

    /**
     * Jackson uses this empty constructor to build the object when reading.
     */
    public CommonRootRequest() {
    }

    public CommonRootRequest(String type) {
        this.type = type;
    }

    @JsonProperty("TYPE")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
