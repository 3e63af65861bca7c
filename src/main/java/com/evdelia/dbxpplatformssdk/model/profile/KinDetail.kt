/*
 * Holds a kin person's name parts, age, nationality, nationality number and relationship as
 * nullable strings for Jackson. Unknown keys are ignored, and nulls are omitted on write.
 */
package com.evdelia.dbxpplatformssdk.model.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class KinDetail {

    /**
     * Age is a String, so Jackson stores a numeric JSON value as text, and no range check is made
     * here.
     */
    @JsonProperty("kinAge")
    var kinAge: String? = null

    @JsonProperty("kinFirstName")
    var kinFirstName: String? = null

    @JsonProperty("kinLastName")
    var kinLastName: String? = null

    @JsonProperty("kinMiddleName")
    var kinMiddleName: String? = null

    @JsonProperty("kinNationality")
    var kinNationality: String? = null

    @JsonProperty("kinNationalityNo")
    var kinNationalityNo: String? = null

    @JsonProperty("kinRelationship")
    var kinRelationship: String? = null
}
