/*
 * Holds one language entry read from JSON by Jackson: a display name, a language code and a code
 * for localization. Values are read through getters annotated with their JSON keys.
 */
package com.evdelia.pretupslanguageupdate.updatelanguage.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown JSON keys are skipped rather than causing a deserialization error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateLanguageModelData {

    private String languageName;
    private String languageCode;
    private String languageCodeForLocalization;

    @JsonProperty("languageName")
    @NonNull
    public String getLanguageName() {
        return languageName;
    }

    @JsonProperty("languageCode")
    @NonNull
    public String getLanguageCode() {
        return languageCode;
    }
    @JsonProperty("languageCodeForLocalization")
    @NonNull
    public String getLanguageCodeForLocalization() {
        return languageCodeForLocalization;
    }
}
