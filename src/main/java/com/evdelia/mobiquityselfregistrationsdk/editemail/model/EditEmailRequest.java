/*
 * Carries an old and a new email id for an email change, written by Jackson under the keys
 * oldEmailId and newEmailId, plus any extra properties it meets.
 */
package com.evdelia.mobiquityselfregistrationsdk.editemail.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public final class EditEmailRequest {
    private String oldEmailId;
    private String newEmailId;
    private Map<String, Object> additionalParams = new HashMap<>();

    /**
     * Returns the newEmailId
     **/
    @JsonProperty("newEmailId")
    public @NonNull
    String getNewEmailId() { return newEmailId; }
    @JsonProperty("newEmailId")
    public void setNewEmailId(String value) { this.newEmailId = value; }

    /**
     * Returns the oldEmailId
     **/
    @JsonProperty("oldEmailId")
    public String getOldEmailId() { return oldEmailId; }
    @JsonProperty("oldEmailId")
    public void setOldEmailId(String value) { this.oldEmailId = value; }

    /**
     * Jackson calls this for each JSON property that has no named setter and keeps it by name; a
     * repeated name overwrites the earlier value.
     */
    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        additionalParams.put(name, value);
    }

    /**
     * Jackson writes each entry of this map as a top-level property beside the named ones, so
     * unknown fields read in are written back out.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return this.additionalParams;
    }

}
