/*
 * Holds the session tokens and basic profile of the signed-in user as plain strings with getters
 * and setters and no mapping annotations. Nothing here checks or formats any value, and each stays
 * null until set. The setters change the object in place for every holder of the reference.
 */
package com.evdelia.coresdk.data.remote.model;

/**
 * The signed-in user's session (token) and profile, shared by every SDK.
 */
public class UserDataModel {
    /**
     * bearer, apiToken and token are three separate values. Setting one leaves the others
     * unchanged, and nothing here derives one from another.
     */
    private String bearer;
    private String apiToken;
    private String token;
    private String languageId;
    private String userId;
    private String firstName;
    private String lastName;
    private String emailId;
    private String mobileNo;
    /**
     * dateOfBirth and userLastLoginTime are text; no date parsing happens here.
     */
    private String dateOfBirth;
    private String userLastLoginTime;

    public String getBearer() {
        return bearer;
    }

    public void setBearer(String bearer) {
        this.bearer = bearer;
    }

    /**
     * The accessors spell the name APIToken while the field is apiToken. A tool that maps by
     * accessor name and one that maps by field name therefore see different names.
     */
    public String getAPIToken() {
        return apiToken;
    }

    public void setAPIToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getUserLastLoginTime() {
        return userLastLoginTime;
    }

    public void setUserLastLoginTime(String userLastLoginTime) {
        this.userLastLoginTime = userLastLoginTime;
    }
}
