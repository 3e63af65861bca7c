/*
 * Carries the user's identity and client details as plain strings. Each setter stores its argument
 * unchanged and each getter returns it, so null stays null and no field is checked or trimmed
 * here. It is a mutable bean that callers fill one field at a time.
 */
package com.evdelia.platformsdk.model;

import com.evdelia.platformsdk.data.remote.RaveValidatorFactory;
import com.uber.rave.annotation.Validated;

/**
 * The user's details that a BPM request carries beside its command (RequestObject).
 */
@Validated(factory = RaveValidatorFactory.class)
public class UserInfo {
    private String imei;
    private String currentVersion;
    private String osType;
    private String userLanguageCode;
    private String userLocale;
    /**
     * userId and userWallet are separate values, and setting one never fills the other.
     */
    private String userId;
    private String userWallet;
    /**
     * The token is held exactly as given, and nothing here hides it from a string form or a
     * serializer.
     */
    private String token;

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

    public String getUserLanguageCode() {
        return userLanguageCode;
    }

    public void setUserLanguageCode(String userLanguageCode) {
        this.userLanguageCode = userLanguageCode;
    }

    public String getUserLocale() {
        return userLocale;
    }

    public void setUserLocale(String userLocale) {
        this.userLocale = userLocale;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserWallet() {
        return userWallet;
    }

    public void setUserWallet(String userWallet) {
        this.userWallet = userWallet;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
