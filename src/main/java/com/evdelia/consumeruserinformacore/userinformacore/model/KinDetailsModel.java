/*
 * Holds next-of-kin details as plain strings, including age and nationality number. Jackson binds
 * each under the key that matches its field name through a paired getter and setter. No getter
 * carries NonNull, so RAVE, validating through the named factory, accepts an instance with any or
 * all fields null. Age is text, so no numeric range is enforced here.
 */
package com.evdelia.consumeruserinformacore.userinformacore.model;

import com.evdelia.consumeruserinformacore.data.UserinformacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = UserinformacoreValidatorFactory.class)
public class KinDetailsModel {

    private String kinNationality;
    /**
     * Kept separate from kinNationality, each under its own JSON key, so either can be set without
     * the other.
     */
    private String kinNationalityNo;
    private String kinRelationship;
    private String kinFirstName;
    private String kinMiddleName;
    private String kinLastName;
    /**
     * Stored as received, so a value such as "42" or an empty string passes through unparsed. Any
     * conversion to a number has to happen outside this class.
     */
    private String kinAge;

    @JsonProperty("kinNationality")
    public String getKinNationality() {
        return kinNationality;
    }

    @JsonProperty("kinNationality")
    public void setKinNationality(String kinNationality) {
        this.kinNationality = kinNationality;
    }

    @JsonProperty("kinNationalityNo")
    public String getKinNationalityNo() {
        return kinNationalityNo;
    }

    @JsonProperty("kinNationalityNo")
    public void setKinNationalityNo(String kinNationalityNo) {
        this.kinNationalityNo = kinNationalityNo;
    }

    @JsonProperty("kinRelationship")
    public String getKinRelationship() {
        return kinRelationship;
    }

    @JsonProperty("kinRelationship")
    public void setKinRelationship(String kinRelationship) {
        this.kinRelationship = kinRelationship;
    }

    @JsonProperty("kinFirstName")
    public String getKinFirstName() {
        return kinFirstName;
    }

    @JsonProperty("kinFirstName")
    public void setKinFirstName(String kinFirstName) {
        this.kinFirstName = kinFirstName;
    }

    @JsonProperty("kinMiddleName")
    public String getKinMiddleName() {
        return kinMiddleName;
    }

    @JsonProperty("kinMiddleName")
    public void setKinMiddleName(String kinMiddleName) {
        this.kinMiddleName = kinMiddleName;
    }

    @JsonProperty("kinLastName")
    public String getKinLastName() {
        return kinLastName;
    }

    @JsonProperty("kinLastName")
    public void setKinLastName(String kinLastName) {
        this.kinLastName = kinLastName;
    }

    @JsonProperty("kinAge")
    public String getKinAge() {
        return kinAge;
    }

    @JsonProperty("kinAge")
    public void setKinAge(String kinAge) {
        this.kinAge = kinAge;
    }
}
