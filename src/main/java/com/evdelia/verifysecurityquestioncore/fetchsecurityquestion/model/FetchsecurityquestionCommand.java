/*
 * Holds the COMMAND part of a fetch-security-question response. Every JSON property that
 * CommonResponse does not map is kept in a map and written back out as flat properties.
 */
package com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model;

import com.evdelia.verifysecurityquestioncore.data.model.CommonResponse;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.HashMap;
import java.util.Map;

public class FetchsecurityquestionCommand extends CommonResponse
{
    private Map<String, Object> additionalParam= new HashMap<String, Object>();

    /**
     * If the same key arrives twice, the later value replaces the earlier one.
     */
    @JsonAnySetter
    public void setAdditionalParam(String key, Object value)
    {
        this.additionalParam.put(key, value);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParam()
    {
        return this.additionalParam;
    }
}
