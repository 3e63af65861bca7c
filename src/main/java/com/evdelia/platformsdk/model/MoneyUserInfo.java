/*
 * Holds the user's profile as one list of KYC entries and thirty-three separate strings, each
 * behind a plain getter and setter. The class has no logic: nothing validates, derives or links
 * values, so every string stays null until set and each getter returns what was last stored.
 * @Validated ties it to the platform's RaveValidatorFactory for RAVE checks. Several fields carry
 * close variants of the same idea (msisdn, userMobileNumber and logedinMsisdn; userID,
 * userIdNumber and idNumber), and callers must fill and read them consistently themselves.
 */
package com.evdelia.platformsdk.model;

import com.evdelia.platformsdk.data.remote.RaveValidatorFactory;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in money user's profile, sent beside each money command and read by every screen.
 */
@Validated(factory = RaveValidatorFactory.class)
public class MoneyUserInfo {
    /**
     * Typed as List<Object>, so any kind of entry can be added and callers must cast what they
     * read; it starts empty rather than null.
     */
    private List<Object> kycs = new ArrayList<>();
    private String regulatoryProfile;
    private String uniqueId;
    private String bundleIdentifier;
    /**
     * Set as given; no format or length is checked for this or the other device fields around it.
     */
    private String imei;
    private String currentVersion;
    private String osType;
    private String userLanguage;
    /**
     * Kept separate from msisdn and logedinMsisdn; setting one of them leaves the others
     * unchanged.
     */
    private String userMobileNumber;
    private String userLocale;
    private String categoryCode;
    private String userFirstName;
    private String userLastName;
    private String userPayId;
    private String userProviderId;
    private String userType;
    /**
     * Stored and returned as the plain string given; the class neither expires nor clears it, so
     * it stays until setToken is called again.
     */
    private String token;
    /**
     * The accessors use the same spelling, getDoaminCode and setDoaminCode, so any code or mapping
     * that goes by property name must use it too.
     */
    private String doaminCode;
    private String agentCode;
    private String msisdn;
    /**
     * Independent of userLanguage and userLocale; nothing here picks one of the three for the
     * user.
     */
    private String language1;
    private String idNumber;
    private String email;
    private String ownerId;
    /**
     * A string, not a date: no parsing or format check happens here.
     */
    private String dob;
    private String gender;
    /**
     * Held as text; nothing ties it to a currency list or checks it against one.
     */
    private String defaultCurrency;
    private String gradeCode;
    /**
     * A single string; nothing here checks it against any list of instruments.
     */
    private String paymentInstrumentID;
    private String defaultProviderName;
    private String logedinMsisdn;
    /**
     * Distinct from userIdNumber and idNumber, each of which is set on its own.
     */
    private String userID;
    private String userIdNumber;
    /**
     * Stored as a plain string; no URI parsing takes place when it is set.
     */
    private String profilePicURI;

    /**
     * Returns the list object itself, so changes a caller makes through it change this profile.
     */
    public List<Object> getKycs() {
        return kycs;
    }

    /**
     * Replaces the list wholesale, null included, and a later getKycs then returns that value.
     */
    public void setKycs(List<Object> kycs) {
        this.kycs = kycs;
    }

    public String getRegulatoryProfile() {
        return regulatoryProfile;
    }

    public void setRegulatoryProfile(String regulatoryProfile) {
        this.regulatoryProfile = regulatoryProfile;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getBundleIdentifier() {
        return bundleIdentifier;
    }

    public void setBundleIdentifier(String bundleIdentifier) {
        this.bundleIdentifier = bundleIdentifier;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getUserLanguage() {
        return userLanguage;
    }

    public void setUserLanguage(String userLanguage) {
        this.userLanguage = userLanguage;
    }

    public String getUserMobileNumber() {
        return userMobileNumber;
    }

    public void setUserMobileNumber(String userMobileNumber) {
        this.userMobileNumber = userMobileNumber;
    }

    public String getUserLocale() {
        return userLocale;
    }

    public void setUserLocale(String userLocale) {
        this.userLocale = userLocale;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public String getUserPayId() {
        return userPayId;
    }

    public void setUserPayId(String userPayId) {
        this.userPayId = userPayId;
    }

    public String getUserProviderId() {
        return userProviderId;
    }

    public void setUserProviderId(String userProviderId) {
        this.userProviderId = userProviderId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDoaminCode() {
        return doaminCode;
    }

    public void setDoaminCode(String doaminCode) {
        this.doaminCode = doaminCode;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getLanguage1() {
        return language1;
    }

    public void setLanguage1(String language1) {
        this.language1 = language1;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    public void setDefaultCurrency(String defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public String getPaymentInstrumentID() {
        return paymentInstrumentID;
    }

    public void setPaymentInstrumentID(String paymentInstrumentID) {
        this.paymentInstrumentID = paymentInstrumentID;
    }

    public String getDefaultProviderName() {
        return defaultProviderName;
    }

    public void setDefaultProviderName(String defaultProviderName) {
        this.defaultProviderName = defaultProviderName;
    }

    public String getLogedinMsisdn() {
        return logedinMsisdn;
    }

    public void setLogedinMsisdn(String logedinMsisdn) {
        this.logedinMsisdn = logedinMsisdn;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserIdNumber() {
        return userIdNumber;
    }

    public void setUserIdNumber(String userIdNumber) {
        this.userIdNumber = userIdNumber;
    }

    public String getProfilePicURI() {
        return profilePicURI;
    }

    public void setProfilePicURI(String profilePicURI) {
        this.profilePicURI = profilePicURI;
    }
}
