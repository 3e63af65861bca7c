/*
 * Jackson bean for the language-change body, checked by the validator that
 * UpdatelanguageValidatorFactory supplies. Named fields map to "language" and "userId"; any other
 * JSON property lands in additionalParams and is written back out at the top level.
 */
package com.evdelia.updatelanguagerma.changelanguage.model;

import androidx.annotation.NonNull;

import com.evdelia.updatelanguagerma.data.UpdatelanguageValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * A request to change a logged-in user's language.
 */
@Validated(factory = UpdatelanguageValidatorFactory.class)
public class ChangelanguageRequest {
    private String language;
    private String userId;
    /**
     * Starts empty, never null; a repeated key overwrites the earlier value.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        additionalParams.put(name, value);
    }

    @JsonProperty("language")
    @NonNull
    public String getLanguage() {
        return language;
    }

    @JsonProperty("language")
    public void setLanguage(String language) {
        this.language = language;
    }

    @JsonProperty("userId")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("userId")
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
