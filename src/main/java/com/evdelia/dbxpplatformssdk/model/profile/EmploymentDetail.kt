/*
 * Holds employment fields as nullable strings for Jackson, ignoring unknown keys on read and
 * omitting nulls on write. Unlike the beneficiary models, it does not implement Serializable.
 */
package com.evdelia.dbxpplatformssdk.model.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class EmploymentDetail {

    @JsonProperty("department")
    var department: String? = null

    @JsonProperty("designation")
    var designation: String? = null

    @JsonProperty("division")
    var division: String? = null

    @JsonProperty("employerName")
    var employerName: String? = null

    @JsonProperty("occupation")
    var occupation: String? = null
}
