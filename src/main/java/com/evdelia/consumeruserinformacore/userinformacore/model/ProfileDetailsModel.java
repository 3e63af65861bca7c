/*
 * Extends the extra profile details with the name, address, birth date, title, gender, photo, and
 * the workspace and category IDs, all mapped by Jackson under the key on each accessor. On
 * reading, any JSON key that matches neither these properties nor the inherited ones is collected
 * into additionalParams. On writing, those entries come back out as top-level keys, so unknown
 * server fields survive a round trip. RAVE validation requires workspaceId, categoryId and
 * firstName here, together with preferredLanguage from the supertype.
 */
package com.evdelia.consumeruserinformacore.userinformacore.model;

import androidx.annotation.NonNull;
import com.evdelia.consumeruserinformacore.data.UserinformacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;
import java.util.HashMap;
import java.util.Map;

/**
 * The user's profile: name, address, workspace and category, with the extra details of its supertype.
 */
@Validated(factory = UserinformacoreValidatorFactory.class)
public class ProfileDetailsModel extends ProfileDetailsExtraModel {
    private String region;
    private String state;
    private String district;
    private String address2;
    private String city;
    private String address1;
    /**
     * The birth date is kept as the text the server sends; no date parsing or format check happens
     * here.
     */
    private String dateOfBirth;
    private String title;
    private String workspaceId;
    private String categoryId;
    private String firstName;
    private String middleName;
    private String lastName;
    private String gender;
    /**
     * profilePhotoURI is plain text; nothing here parses it as a URI or loads it.
     */
    private String profilePhotoURI;
    /**
     * The map starts as an empty HashMap and is never replaced, so the any-setter can put into it
     * without a null check. An object with no extra keys returns this empty map.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty("region")
    public String getRegion() {
        return region;
    }

    @JsonProperty("region")
    public void setRegion(String region) {
        this.region = region;
    }

    @JsonProperty("state")
    public String getState() {
        return state;
    }

    @JsonProperty("state")
    public void setState(String state) {
        this.state = state;
    }

    @JsonProperty("district")
    public String getDistrict() {
        return district;
    }

    @JsonProperty("district")
    public void setDistrict(String district) {
        this.district = district;
    }

    @JsonProperty("address2")
    public String getAddress2() {
        return address2;
    }

    @JsonProperty("address2")
    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    @JsonProperty("city")
    public String getCity() {
        return city;
    }

    @JsonProperty("city")
    public void setCity(String city) {
        this.city = city;
    }

    @JsonProperty("address1")
    public String getAddress1() {
        return address1;
    }

    @JsonProperty("address1")
    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    @JsonProperty("dateOfBirth")
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    @JsonProperty("dateOfBirth")
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("workspaceId")
    @NonNull
    public String getWorkspaceId() {
        return workspaceId;
    }

    @JsonProperty("workspaceId")
    public void setWorkspaceId(String workspaceId) {
        this.workspaceId = workspaceId;
    }

    @JsonProperty("categoryId")
    @NonNull
    public String getCategoryId() {
        return categoryId;
    }

    @JsonProperty("categoryId")
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @JsonProperty("firstName")
    @NonNull
    public String getFirstName() {
        return firstName;
    }

    @JsonProperty("firstName")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @JsonProperty("middleName")
    public String getMiddleName() {
        return middleName;
    }

    @JsonProperty("middleName")
    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    @JsonProperty("lastName")
    public String getLastName() {
        return lastName;
    }

    @JsonProperty("lastName")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @JsonProperty("gender")
    public String getGender() {
        return gender;
    }

    @JsonProperty("gender")
    public void setGender(String gender) {
        this.gender = gender;
    }

    @JsonProperty("profilePhotoURI")
    public String getProfilePhotoURI() {
        return profilePhotoURI;
    }

    @JsonProperty("profilePhotoURI")
    public void setProfilePhotoURI(String profilePhotoURI) {
        this.profilePhotoURI = profilePhotoURI;
    }

    /**
     * Returns the live map, not a copy, so changes a caller makes show up in the next
     * serialization. Jackson writes each entry as a sibling key of the named properties.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Jackson calls this once for each unmatched JSON key. A repeated key overwrites the earlier
     * value, so the last one wins.
     */
    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        additionalParams.put(name, value);
    }
}
