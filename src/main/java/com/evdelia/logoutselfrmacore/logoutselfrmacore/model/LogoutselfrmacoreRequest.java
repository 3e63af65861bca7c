/*
 * Carries the bearer code and language code of a logout call as a Jackson-mapped bean. Any other
 * JSON properties are kept in a map, so they survive a read-then-write round trip. The class is
 * registered for RAVE validation through the named factory.
 */
package com.evdelia.logoutselfrmacore.logoutselfrmacore.model;

import androidx.annotation.NonNull;

import com.evdelia.logoutselfrmacore.data.LogoutselfrmacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = LogoutselfrmacoreValidatorFactory.class)
public class LogoutselfrmacoreRequest {

    private String bearerCode;
    private String languageCode;
    /**
     * The any-setter fills this map with each unknown JSON property during deserialization, and
     * the any-getter writes the entries back as top-level properties; a repeated name overwrites
     * the earlier value.
     */
    private Map<String, Object> requestAdditionalParams = new HashMap<String,Object>();

    @JsonProperty("bearerCode")
    @NonNull
    public String getBearerCode() {
        return bearerCode;
    }

    @JsonProperty("bearerCode")
    @NonNull
    public void setBearerCode(String bearerCode) {
        this.bearerCode = bearerCode;
    }

    @JsonProperty("languageCode")
    @NonNull
    public String getLanguageCode() {
        return languageCode;
    }

    @JsonProperty("languageCode")
    @NonNull
    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    @JsonAnyGetter
    public Map<String, Object> getRequestAdditionalParams() {
        return requestAdditionalParams;
    }

    @JsonAnySetter
    public void setRequestAdditionalParams(String name, Object value) {
        this.requestAdditionalParams.put(name, value);
    }
}
