/*
 * Holds the COMMAND part of a fetch-question response. Fields mapped by CommonResponse stay there;
 * every other JSON property lands in a map and is written back out as flat properties beside them.
 */
package com.evdelia.verifysecurityquestioncore.fetchquestionans.model;

import com.evdelia.verifysecurityquestioncore.data.model.CommonResponse;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.HashMap;
import java.util.Map;

public class FetchquestionansCommand extends CommonResponse {

    private Map<String, Object> additionalParams = new HashMap<String, Object>();
    /**
     * Jackson calls this once per unmatched key; a repeated key overwrites the earlier value, so
     * the last one wins.
     */
    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        additionalParams.put(key, value);
    }
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return this.additionalParams;
    }
}
