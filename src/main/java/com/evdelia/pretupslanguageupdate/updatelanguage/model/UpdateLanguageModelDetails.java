/*
 * Wraps the list of language entries under the JSON key languageDetail and exposes it as a
 * read-only view.
 */
package com.evdelia.pretupslanguageupdate.updatelanguage.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;

public class UpdateLanguageModelDetails {
      private List<UpdateLanguageModelData> languageDetail;

    @JsonProperty("languageDetail")
    @NonNull
    public List<UpdateLanguageModelData> getLanguageDetail() {
       // Changes made through the returned list throw UnsupportedOperationException. If
       // languageDetail is null, this call throws NullPointerException.
       return Collections.unmodifiableList(languageDetail);
   }
}
