/*
 * Holds process-wide SDK data. User, wallet and money details, tokens, per-key API tokens, common
 * headers and the token base URL live in static fields behind static getters and setters. Auth
 * header values, a refresh token, a token-refresh listener and an error class live on a lazily
 * created singleton. Callers reach instance state through getInstance() and static state directly.
 * Setters store the given reference and getters return it.
 */
package com.evdelia.platformsdk.data;

import com.evdelia.coresdk.data.remote.model.UserDataModel;
import com.evdelia.platformsdk.model.MoneyUserInfo;
import com.evdelia.platformsdk.model.UserInfo;
import com.evdelia.platformsdk.model.money.MoneyMenuResponse;
import com.evdelia.platformsdk.model.wallet.WalletUserInfo;
import com.evdelia.platformsdk.token.OnTokenRefreshedListner;
import com.evdelia.platformsdk.token.model.TokenResponse;
import com.evdelia.platformsdk.token.payplus.Tokens;

import java.util.HashMap;
import java.util.Map;

public class PlatformDataManager {
    /**
     * getInstance() fills this on first use. setInstance can replace it, and passing null makes
     * the next getInstance() build a fresh object with the default auth values.
     */
    private static PlatformDataManager instance;
    /**
     * Boxed flag that starts as false and afterwards holds whatever setApplicationLaunch passes,
     * including null.
     */
    private static Boolean isApplicationLaunch=false;
    private static Boolean enableHttpLogging = false;
    /**
     * These three start as empty objects rather than null, so their getters return an instance
     * before any setter runs. The setters may later replace them with anything, null included.
     */
    private static UserInfo sUserInfo = new UserInfo();
    private static MoneyUserInfo moneyUserInfo = new MoneyUserInfo();
    private static UserDataModel sUserDataModel = new UserDataModel();
    /**
     * tokens, tokenResponse, moneyMenuResponse, tokenBaseUrl, walletDeviceDetails and
     * walletUserInfo stay null until their setters are called.
     */
    private static Tokens tokens;
    /**
     * Maps a token key to its token string. setApiToken overwrites an existing key, and
     * getTokenType returns null for a key that was never set.
     */
    private static Map<String, String> apiTokenList = new HashMap<>();
    private static TokenResponse tokenResponse;
    private static MoneyMenuResponse moneyMenuResponse;
    /**
     * setCommonHeaders replaces this whole map reference instead of merging, so entries added to
     * the earlier map are not part of the new one.
     */
    private static Map<String, String> commonHeaders = new HashMap<>();
    private static String tokenBaseUrl;

    private static String walletDeviceDetails;

    private static WalletUserInfo walletUserInfo;

    public static Boolean getApplicationLaunch() {
        return isApplicationLaunch;
    }

    public static void setApplicationLaunch(Boolean applicationLaunch) {
        isApplicationLaunch = applicationLaunch;
    }

    public static void setInstance(PlatformDataManager instance) {
        PlatformDataManager.instance = instance;
    }

    public static MoneyUserInfo getMoneyUserInfo() {
        return moneyUserInfo;
    }



    public static String getWalletDeviceDetails() {
        return walletDeviceDetails;
    }

    public static void setWalletDeviceDetails(String walletDeviceDetails) {
        PlatformDataManager.walletDeviceDetails = walletDeviceDetails;
    }
    public static WalletUserInfo getWalletUserInfo() {
        return walletUserInfo;
    }

    public static void setWalletUserInfo(WalletUserInfo walletUserInfo) {
        PlatformDataManager.walletUserInfo = walletUserInfo;
    }

    public static void setMoneyUserInfo(MoneyUserInfo moneyUserInfo) {
        PlatformDataManager.moneyUserInfo = moneyUserInfo;
    }

    public static UserInfo getUserInfo() {
        return sUserInfo;
    }
    public static void setUserInfo(UserInfo userInfo) {
        sUserInfo = userInfo;
    }

    public static UserDataModel getUserDataModel() {
        return sUserDataModel;
    }

    public static void setUserDataModel(UserDataModel userDataModel) {
        sUserDataModel = userDataModel;
    }

    public static Tokens getTokens() {
        return tokens;
    }

    public static void setTokens(Tokens tokens) {
        PlatformDataManager.tokens = tokens;
    }

    /**
     * Returns the token string stored by setApiToken under tokenKey, or null if that key is
     * absent.
     */
    public static String getTokenType(String tokenKey) {
        return apiTokenList.get(tokenKey);
    }

    public static void setApiToken(String tokenKey, String token) {
        apiTokenList.put(tokenKey, token);
    }

    public static MoneyMenuResponse getMoneyMenuResponse() {
        return moneyMenuResponse;
    }

    public static void setMoneyMenuResponse(MoneyMenuResponse moneyMenuResponse) {
        PlatformDataManager.moneyMenuResponse = moneyMenuResponse;
    }

    public static TokenResponse getTokenResponse() {
        return tokenResponse;
    }

    public static void setTokenResponse(TokenResponse tokenResponse) {
        PlatformDataManager.tokenResponse = tokenResponse;
    }

    public static Boolean getEnableHttpLogging() {
        return enableHttpLogging;
    }

    public static void setEnableHttpLogging(Boolean enableHttpLogging) {
        PlatformDataManager.enableHttpLogging = enableHttpLogging;
    }

    /**
     * Instance defaults equal to Constants.AUTHTYPE_VALUE, AUTHHOST_VALUE and AUTHVALUE_VALUE.
     * They return to these values only when a new instance is created.
     */
    private String authTypeValue ="key";
    private String authHostValue = "1";
    private String authValue = "YOUR_AUTH_VALUE";
    /**
     * Empty string, not null, until setRefreshToken is called.
     */
    private String refreshToken = "";

    public  String getAuthTypeValue() {
        return authTypeValue;
    }

    public  void setAuthTypeValue(String authTypeValue) {
        this.authTypeValue = authTypeValue;
    }

    public String getAuthHostValue() {
        return authHostValue;
    }

    public void setAuthHostValue(String authHostValue) {
        this.authHostValue = authHostValue;
    }

    public String getAuthValue() {
        return authValue;
    }

    public void setAuthValue(String authValue) {
        this.authValue = authValue;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }


    /**
     * Private, so the object is obtained through getInstance() or installed through setInstance.
     */
    private PlatformDataManager(){

    }

    /**
     * Creates the instance on the first call, or after setInstance(null), and otherwise returns
     * the cached one.
     */
    public static PlatformDataManager getInstance() {
        if(instance ==null){
            instance = new PlatformDataManager();
        }
        return instance;

    }

    public static Map<String, String> getCommonHeaders() {
        return commonHeaders;
    }

    public static void setCommonHeaders(Map<String, String> commonHeaders) {
        PlatformDataManager.commonHeaders = commonHeaders;
    }


    public static String getTokenBaseUrl() {
        return tokenBaseUrl;
    }

    public static void setTokenBaseUrl(String tokenBaseUrl) {
        PlatformDataManager.tokenBaseUrl = tokenBaseUrl;
    }

    private OnTokenRefreshedListner onTokenRefreshedListner;

    public OnTokenRefreshedListner getOnTokenRefreshedListner() {
        return onTokenRefreshedListner;
    }

    public void setOnTokenRefreshedListner(OnTokenRefreshedListner onTokenRefreshedListner) {
        this.onTokenRefreshedListner = onTokenRefreshedListner;
    }


    /**
     * Holds a Class reference, null until setErrorObjArray is called.
     */
    private Class<?> errorObjArray;

    public Class<?> getErrorObjArray() {
        return errorObjArray;
    }

    public void setErrorObjArray(Class<?> errorObjArray) {
        this.errorObjArray = errorObjArray;
    }
}
