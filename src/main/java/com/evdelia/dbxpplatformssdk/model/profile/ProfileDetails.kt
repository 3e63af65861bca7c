/*
 * Mutable Jackson bean for a party profile: personal names, family, address, contact and
 * identifier fields, plus nested employment and kin objects. Every property is nullable and
 * defaults to null, so Kotlin emits a no-argument constructor that Jackson uses before filling
 * each field whose key appears in the JSON. Keys that are absent stay null.
 */
package com.evdelia.dbxpplatformssdk.model.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops null properties on output, so a field that was never set and one explicitly set
 * to null both serialize as a missing key. ignoreUnknown keeps deserialization from failing when
 * the payload carries keys not declared here.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)

class ProfileDetails {
    /**
     * Each annotation repeats the property name, so renaming a Kotlin property does not change its
     * JSON key.
     */
    @JsonProperty("address1")
    var address1: String? = null

    @JsonProperty("address2")
    var address2: String? = null

    @JsonProperty("annexId")
    var annexId: String? = null

    /**
     * Typed Any?, so Jackson keeps the JSON shape as it arrives: a string stays String, 5 becomes
     * an Integer, an object becomes a Map and an array a List.
     */
    @JsonProperty("attr1")
    var attr1: Any? = null

    @JsonProperty("attr10")
    var attr10: Any? = null

    @JsonProperty("attr2")
    var attr2: Any? = null

    @JsonProperty("attr3")
    var attr3: Any? = null

    @JsonProperty("attr4")
    var attr4: Any? = null

    @JsonProperty("attr5")
    var attr5: Any? = null

    @JsonProperty("attr6")
    var attr6: Any? = null

    @JsonProperty("attr7")
    var attr7: Any? = null

    @JsonProperty("attr8")
    var attr8: Any? = null

    @JsonProperty("attr9")
    var attr9: Any? = null

    @JsonProperty("batchId")
    var batchId: String? = null

    /**
     * Also Any?, so true arrives as Boolean while "true" stays a String; callers must check the
     * type.
     */
    @JsonProperty("blockUserNotification")
    var blockUserNotification: Any? = null

    @JsonProperty("city")
    var city: String? = null

    @JsonProperty("contactNumber")
    var contactNumber: String? = null

    @JsonProperty("contactPerson")
    var contactPerson: String? = null

    @JsonProperty("country")
    var country: String? = null

    /**
     * Held as plain text with no date parsing, so any format the server sends passes through
     * unchanged.
     */
    @JsonProperty("dateOfBirth")
    var dateOfBirth: String? = null

    @JsonProperty("district")
    var district: String? = null

    @JsonProperty("emailId")
    var emailId: String? = null

    /**
     * Bound recursively into EmploymentDetail; stays null when the key is absent or null.
     */
    @JsonProperty("employmentDetail")
    var employmentDetail: EmploymentDetail? = null

    @JsonProperty("fatherName")
    var fatherName: String? = null

    @JsonProperty("firstName")
    var firstName: String? = null

    @JsonProperty("formNo")
    var formNo: String? = null

    @JsonProperty("gender")
    var gender: String? = null

    @JsonProperty("kinDetail")
    var kinDetail: KinDetail? = null

    @JsonProperty("lastName")
    var lastName: String? = null

    @JsonProperty("maritalStatus")
    var maritalStatus: String? = null

    @JsonProperty("middleName")
    var middleName: String? = null

    @JsonProperty("motherName")
    var motherName: String? = null

    @JsonProperty("nationality")
    var nationality: String? = null

    @JsonProperty("partyManagedBy")
    var partyManagedBy: String? = null

    @JsonProperty("postalCode")
    var postalCode: String? = null

    @JsonProperty("preferredLanguage")
    var preferredLanguage: String? = null

    @JsonProperty("referenceId")
    var referenceId: String? = null

    @JsonProperty("region")
    var region: String? = null

    @JsonProperty("religion")
    var religion: String? = null

    @JsonProperty("remarks")
    var remarks: String? = null

    @JsonProperty("residenceCountry")
    var residenceCountry: String? = null

    @JsonProperty("spouseFirstName")
    var spouseFirstName: String? = null

    @JsonProperty("spouseLastName")
    var spouseLastName: String? = null

    @JsonProperty("state")
    var state: String? = null

    @JsonProperty("title")
    var title: String? = null

    @JsonProperty("workspaceId")
    var workspaceId: String? = null
}
