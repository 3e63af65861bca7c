/*
 * Builds the COMMAND object of a set-question-answer request. It holds MSISDN, TYPE, PROVIDER,
 * USERTYPE and LANGUAGE1 strings plus a DATA object carrying the answers, and any other key is
 * kept in a map and written back out flat beside them. Jackson binds each field through its
 * annotated getter and setter, so the JSON keys come from the annotations, not from the method
 * names.
 */
package com.evdelia.verifysecurityquestioncore.setquestionanswer.model;

import androidx.annotation.NonNull;

import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = ForgotpinverifysecurityquestionValidatorFactory.class)
public class SetquestionRequestCommond {

    private String msisdn;

    private String type;

    private String provider;

    /**
     * The field and its accessors are spelled usertpe, but the annotations map them to the JSON
     * key USERTYPE.
     */
    private String usertpe;

    private String language1;

    /**
     * Nested DATA object whose QUESTION list holds SetquestionRequestDetails entries; it is null
     * until set.
     */
    private SetquestionRequestData setquestionRequestData;

    private Map<String, Object> additionalParams=new HashMap<String, Object>();

    @JsonProperty("MSISDN")
    public String getMsisdn() {
        return msisdn;
    }

    @JsonProperty("MSISDN")
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    /**
     * Returns the live map; its entries are serialized as top-level keys of COMMAND, alongside the
     * named ones.
     */
    @JsonAnyGetter
    public Map<String,Object> getAdditionalParams() {
        return this.additionalParams;
    }

    /**
     * A repeated key overwrites the earlier value, so the last one wins.
     */
    @JsonAnySetter
    public void setAdditionalParams(String key, Object value)
    {
        this.additionalParams.put(key, value);
    }
    @JsonProperty("TYPE")
    @NonNull
    public String getType() {
        return type;
    }

    @JsonProperty("TYPE")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("PROVIDER")
    @NonNull
    public String getProvider() {
        return provider;
    }

    @JsonProperty("PROVIDER")
    public void setProvider(String provider) {
        this.provider = provider;
    }

    @JsonProperty("USERTYPE")
    @NonNull
    public String getUsertpe() {
        return usertpe;
    }

    @JsonProperty("USERTYPE")
    public void setUsertpe(String usertpe) {
        this.usertpe = usertpe;
    }

    @JsonProperty("LANGUAGE1")
    @NonNull
    public String getLanguage1() {
        return language1;
    }

    @JsonProperty("LANGUAGE1")
    public void setLanguage1(String language1) {
        this.language1 = language1;
    }

    @JsonProperty("DATA")
    public SetquestionRequestData getSetquestionRequestData() {
        return setquestionRequestData;
    }

    @JsonProperty("DATA")
    public void setSetquestionRequestData(SetquestionRequestData setquestionRequestData) {
        this.setquestionRequestData = setquestionRequestData;
    }
}
