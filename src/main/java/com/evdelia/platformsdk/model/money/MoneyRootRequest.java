/*
 * TYPE is set only by the constructor and has no setter, so it stays fixed for the object's life.
 * Both the field and the getter map it to the key TYPE.
 */
package com.evdelia.platformsdk.model.money;

import com.evdelia.platformsdk.data.remote.RaveValidatorFactory;
import com.uber.rave.annotation.Validated;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The command of a money request; TYPE names the service.
 */
@Validated(factory = RaveValidatorFactory.class)
public class MoneyRootRequest {
    @JsonProperty("TYPE")
    private String requestType;

    public MoneyRootRequest(String requestType) {
        this.requestType = requestType;
    }

    @JsonProperty("TYPE")
    public String getRequestType() {
        return requestType;
    }
}
