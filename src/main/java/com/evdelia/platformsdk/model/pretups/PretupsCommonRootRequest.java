/*
 * Carries a service TYPE fixed by the constructor, a jsonResponse flag that is never serialized,
 * and a map whose entries are written at the top level beside TYPE.
 */
package com.evdelia.platformsdk.model.pretups;

import com.evdelia.platformsdk.data.remote.RaveValidatorFactory;
import com.uber.rave.annotation.Validated;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.HashMap;
import java.util.Map;

/**
 * The body of a Pretups request: TYPE names the service; jsonResponse tells whether the answer is JSON (else XML).
 */
@Validated(factory = RaveValidatorFactory.class)
public class PretupsCommonRootRequest {
    @com.fasterxml.jackson.annotation.JsonProperty("TYPE")
    private String requestType;
    /**
     * Starts true, so a request counts as JSON unless setJsonResponse(false) is called. JsonIgnore
     * on both the field and the getter keeps it out of the body.
     */
    @com.fasterxml.jackson.annotation.JsonIgnore
    private boolean jsonResponse = true;

    public PretupsCommonRootRequest(String requestType) {
        this.requestType = requestType;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("TYPE")
    public String getRequestType() {
        return requestType;
    }

    @com.fasterxml.jackson.annotation.JsonIgnore
    public boolean isJsonResponse() {
        return jsonResponse;
    }

    public void setJsonResponse(boolean jsonResponse) {
        this.jsonResponse = jsonResponse;
    }

    /**
     * The any-setter also fills this map with each unknown key on read, and the last value for a
     * key wins.
     */
    protected Map<String, Object> additionalParams = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        additionalParams.put(key, value);
    }
}
