/*
 * Holds eighteen string fields of the wallet user, covering identity, names, language, app and
 * device, account type, balance and credentials. Each setter stores its argument unchanged and
 * each getter returns it. No field is checked, parsed or derived, so an unset one stays null and
 * every value is written as given.
 */
package com.evdelia.platformsdk.model.wallet;

import com.evdelia.platformsdk.data.remote.RaveValidatorFactory;
import com.uber.rave.annotation.Validated;

/**
 * The signed-in wallet user's details, sent beside each wallet command.
 */
@Validated(factory = RaveValidatorFactory.class)
public class WalletUserInfo {
    private String bundleIdentifier;
    private String categoryCode;
    private String currentVersion;
    /**
     * This imei is independent of the imei in WalletDeviceDetails, so a caller sets both if both
     * are needed.
     */
    private String imei;
    /**
     * mafUserId and mafUserLanguage are kept apart from userId and userLanguage, and setting one
     * pair leaves the other unchanged.
     */
    private String mafUserId;
    private String mafUserLanguage;
    private String osType;
    /**
     * password, token and tokenCredential are plain strings with no masking, so anything that
     * serializes or prints this object carries them.
     */
    private String password;
    private String token;
    private String tokenCredential;
    /**
     * userBalance is text, not a number, and no rounding or parsing happens here. A value such as
     * 12.50 stays exactly 12.50 until a caller converts it.
     */
    private String userBalance;
    /**
     * userFirstName, userLastName and userName are separate, and no full name is built from the
     * parts.
     */
    private String userFirstName;
    private String userId;
    private String userLanguage;
    private String userLastName;
    /**
     * userMobileNumber keeps any formatting it was given.
     */
    private String userMobileNumber;
    private String userName;
    /**
     * userType and categoryCode are free text, and no list of allowed values is enforced here.
     */
    private String userType;

    public String getBundleIdentifier() {
        return bundleIdentifier;
    }

    public void setBundleIdentifier(String bundleIdentifier) {
        this.bundleIdentifier = bundleIdentifier;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMafUserId() {
        return mafUserId;
    }

    public void setMafUserId(String mafUserId) {
        this.mafUserId = mafUserId;
    }

    public String getMafUserLanguage() {
        return mafUserLanguage;
    }

    public void setMafUserLanguage(String mafUserLanguage) {
        this.mafUserLanguage = mafUserLanguage;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenCredential() {
        return tokenCredential;
    }

    public void setTokenCredential(String tokenCredential) {
        this.tokenCredential = tokenCredential;
    }

    public String getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserLanguage() {
        return userLanguage;
    }

    public void setUserLanguage(String userLanguage) {
        this.userLanguage = userLanguage;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public String getUserMobileNumber() {
        return userMobileNumber;
    }

    public void setUserMobileNumber(String userMobileNumber) {
        this.userMobileNumber = userMobileNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
