/*
 * Holds process-wide settings for the SDK in one shared object: network and crypto options, amount
 * and currency formatting, input length limits and validation patterns, session timing and the
 * product variant. Callers reach it through getInstance, which builds it on first use. They then
 * call init for the six core values and the individual setters for the rest. No field is checked
 * or derived, so anything never set keeps its Java default or its field initializer, and every
 * reader sees whatever the last setter stored.
 */
package com.evdelia.coresdk;

import android.content.Context;
import android.text.InputType;

import com.evdelia.coresdk.router.Router;

import java.security.PublicKey;

public class CoreSDK {
  /**
   * Stays null until the first getInstance call, or until setInstance stores an object.
   */
  private static CoreSDK instance = null;
  private Context sContext;
  private boolean encryption;
  private boolean sslPinning;
  private String[] shaCertFiles;
  private String[] shaCertPins;
  private String sslCertUrlPattern;
  private boolean is256Encryption;
  private String base64Key;
  private String baseUrl;
  private String pemFile;
  private PublicKey publicKey;
  private boolean isHttpsEnabled;
  private long apiRequestTimeOut;
  /**
   * This is the only formatting flag with a non-default start. It is true unless a caller turns it
   * off, while currency, amountFormat and the separator start as null or zero.
   */
  private boolean appendCurrencyToRight = true;
  private boolean httpsConnection;
  private String currency, workspaceId, source;
  private char amountSeparator;
  private String amountFormat, userRole, merchantType;
  private Router mRouter;

  /**
   * Matches whole strings of 2 to 16 digits whose first digit is not zero. For example, "150" and
   * "10" match, but "5" has only one digit, "05" starts with zero, and "12.5" contains a dot, so
   * none of those three match.
   */
  private String amountRegex = "^[1-9][0-9]{1,15}$";

  // Number input that allows decimals
  private int amountInputFilter = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;

  /**
   * Each of these limits is 0 until its setter is called, so any code that reads them before
   * configuration sees zero.
   */
  private int mobileNumberMaxLength, pinMaxLength, amountMaxLength, userCodeMaxLength,
      otpMaxLength, remarksMaxLength, addressMaxLength, remarksMaxLines;
  private long otpTimer;
  private String mobileWithUserCodeRegEx;
  private String userCodeRegEx;
  private String mobileNumberRegEx;
  private String unregMobileRegEx;
  private String addressRegEx;

  private Class backExitActivity;
  private boolean isEventSdkEnabled = false;
  /**
   * productName starts as BPM, while tempName and actualName start as null. The three are
   * independent: setting one never changes another.
   */
  private ProductName productName = ProductName.BPM, tempName, actualName;
  private boolean screenshotDisabled;

  private String normalWalletTypeId;
  private String commissionWalletTypeId;
  private String bonusWalletTypeId;
  private String currencyName;
  private String countryCodePrefix;

  /**
   * 5 * 1000L evaluates to 5000 as a long. This is only the starting value, and
   * setIdleSessionTimeOut replaces it.
   */
  private long idleSessionTimeOut = 5 * 1000L;
  /**
   * Off by default, so the idle timeout above has no effect on anything gated by this flag until
   * setSessionExpiryCheckReq(true) is called.
   */
  private boolean isSessionExpiryCheckReq = false;

  public String getNormalWalletTypeId() {
    return normalWalletTypeId;
  }

  public void setNormalWalletTypeId(String normalWalletTypeId) {
    this.normalWalletTypeId = normalWalletTypeId;
  }

  public String getCommissionWalletTypeId() {
    return commissionWalletTypeId;
  }

  public void setCommissionWalletTypeId(String commissionWalletTypeId) {
    this.commissionWalletTypeId = commissionWalletTypeId;
  }

  public String getBonusWalletTypeId() {
    return bonusWalletTypeId;
  }

  public void setBonusWalletTypeId(String bonusWalletTypeId) {
    this.bonusWalletTypeId = bonusWalletTypeId;
  }

  public String getUserRole() {
    return userRole;
  }

  public void setUserRole(String userRole) {
    this.userRole = userRole;
  }

  public String getSource() {
    return source;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public String getWorkspaceId() {
    return workspaceId;
  }

  public void setWorkspaceId(String workspaceId) {
    this.workspaceId = workspaceId;
  }

  /**
   * The private constructor stops other classes from creating instances, so getInstance and
   * setInstance are the only ways to obtain or replace the shared object.
   */
  private CoreSDK() {

  }

  /**
   * Creates the object on the first call and returns the same one afterwards. If setInstance(null)
   * runs first, the next call builds a fresh object with every field back at its default.
   */
  public static CoreSDK getInstance() {
    if (null == instance) {
      instance = new CoreSDK();
    }
    return instance;
  }

  /**
   * Replaces the shared object for every later getInstance caller. Settings stored on the old
   * object are not carried over.
   */
  public static void setInstance(CoreSDK instance) {
    CoreSDK.instance = instance;
  }

  public Context getContext() {
    return sContext;
  }

  public void setContext(Context context) {
    this.sContext = context;
  }

  /**
   * This is the only way to set encryption and base64Key, because their setters are private. The
   * other four values can still be changed later through their public setters, and a later call to
   * those overrides what init stored.
   */
  public void init(Context context, boolean encryption, String base64Key, String baseUrl, String pemFile, long apiRequestTimeOut) {
    setContext(context);
    setEncryption(encryption);
    setBase64Key(base64Key);
    setBaseUrl(baseUrl);
    setPemFile(pemFile);
    setApiRequestTimeOut(apiRequestTimeOut);
  }

  public boolean isEncryption() {
    return encryption;
  }

  /**
   * Private, so the encryption flag can change only through init.
   */
  private void setEncryption(boolean encryption) {
    this.encryption = encryption;
  }

  public boolean isSSLPinning() {
    return sslPinning;
  }

  public void setSslPinning(boolean sslPinning) {
    this.sslPinning = sslPinning;
  }

  public String[] getShaCertFiles() {
    return shaCertFiles;
  }

  public void setShaCertFiles(String[] shaCertFiles) {
    this.shaCertFiles = shaCertFiles;
  }

  public String[] getShaCertPins() {
    return shaCertPins;
  }

  public void setShaCertPins(String[] shaCertPins) {
    this.shaCertPins = shaCertPins;
  }

  public String getSslCertUrlPattern() {
    return sslCertUrlPattern;
  }

  public void setSslCertUrlPattern(String url) {
    this.sslCertUrlPattern = url;
  }

  public boolean is256Encryption() {
    return is256Encryption;
  }

  public void setIs256Encryption(boolean is256Encryption) {
    this.is256Encryption = is256Encryption;
  }

  public String getBase64Key() {
    return base64Key;
  }

  /**
   * Private, so a later base64Key can be given only by calling init again, which also resets the
   * other five values it takes.
   */
  private void setBase64Key(String base64Key) {
    this.base64Key = base64Key;
  }

  public String getBaseUrl() {
    return baseUrl;
  }

  public void setBaseUrl(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  public String getPemFile() {
    return pemFile;
  }

  public void setPemFile(String pemFile) {
    this.pemFile = pemFile;
  }

  public PublicKey getPublicKey() {
    return publicKey;
  }

  public void setPublicKey(PublicKey publicKey) {
    this.publicKey = publicKey;
  }

  public Class getBackExitActivity() {
    return backExitActivity;
  }

  public void setBackExitActivity(Class backExitActivity) {
    this.backExitActivity = backExitActivity;
  }

  /**
   * isHttpsEnabled and httpsConnection are two separate flags with separate setters, and neither
   * one updates the other.
   */
  public boolean isHttpsEnabled() {
    return isHttpsEnabled;
  }

  public void setHttpsEnabled(boolean httpsEnabled) {
    isHttpsEnabled = httpsEnabled;
  }

  public long getApiRequestTimeOut() {
    return apiRequestTimeOut;
  }

  public void setApiRequestTimeOut(long apiRequestTimeOut) {
    this.apiRequestTimeOut = apiRequestTimeOut;
  }

  public boolean isAppendCurrencyToRight() {
    return appendCurrencyToRight;
  }

  public void setAppendCurrencyToRight(boolean appendCurrencyToRight) {
    this.appendCurrencyToRight = appendCurrencyToRight;
  }

  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public char getAmountSeparator() {
    return amountSeparator;
  }

  public void setAmountSeparator(char amountSeparator) {
    this.amountSeparator = amountSeparator;
  }

  public String getAmountFormat() {
    return amountFormat;
  }

  public void setAmountFormat(String amountFormat) {
    this.amountFormat = amountFormat;
  }

  public boolean isEventSdkEnabled() {
    return isEventSdkEnabled;
  }

  public void setEventSdkEnabled(boolean isEventSdkEnabled) {
    this.isEventSdkEnabled = isEventSdkEnabled;
  }

  public ProductName getProductName() {
    return productName;
  }

  /**
   * Replaces the BPM default. Passing null stores null, because there is no check.
   */
  public void setProductName(ProductName productName) {
    this.productName = productName;
  }

  public boolean isHttpsConnection() {
    return httpsConnection;
  }

  public void setHttpsConnection(boolean httpsConnection) {
    this.httpsConnection = httpsConnection;
  }

  public Router getRouter() {
    return mRouter;
  }

  public void setRouter(Router router) {
    this.mRouter = router;
  }

  public int getMobileNumberMaxLength() {
    return mobileNumberMaxLength;
  }

  public void setMobileNumberMaxLength(int mobileNumberMaxLength) {
    this.mobileNumberMaxLength = mobileNumberMaxLength;
  }

  public int getUserCodeMaxLength() {
    return userCodeMaxLength;
  }

  public void setUserCodeMaxLength(int userCodeMaxLength) {
    this.userCodeMaxLength = userCodeMaxLength;
  }

  public String getMobileWithUserCodeRegEx() {
    return mobileWithUserCodeRegEx;
  }

  public void setMobileWithUserCodeRegEx(String mobileWithUserCodeRegEx) {
    this.mobileWithUserCodeRegEx = mobileWithUserCodeRegEx;
  }

  public String getUserCodeRegEx() {
    return userCodeRegEx;
  }

  public void setUserCodeRegEx(String userCodeRegEx) {
    this.userCodeRegEx = userCodeRegEx;
  }

  public int getPinMaxLength() {
    return pinMaxLength;
  }

  public void setPinMaxLength(int pinMaxLength) {
    this.pinMaxLength = pinMaxLength;
  }

  public int getAmountMaxLength() {
    return amountMaxLength;
  }

  public void setAmountMaxLength(int amountMaxLength) {
    this.amountMaxLength = amountMaxLength;
  }

  public String getMobileNumberRegEx() {
    return mobileNumberRegEx;
  }

  public void setMobileNumberRegEx(String mobileNumberRegEx) {
    this.mobileNumberRegEx = mobileNumberRegEx;
  }

  public String getUnregMobileRegEx() {
    return unregMobileRegEx;
  }

  public void setUnregMobileRegEx(String unregMobileRegEx) {
    this.unregMobileRegEx = unregMobileRegEx;
  }

  public String getAmountRegex() {
    return amountRegex;
  }

  public void setAmountRegex(String amountRegex) {
    this.amountRegex = amountRegex;
  }


  public String getMerchantType() {
    return merchantType;
  }

  public void setMerchantType(String merchantType) {
    this.merchantType = merchantType;
  }


  public boolean isScreenshotDisabled() {
    return screenshotDisabled;
  }

  public void setScreenshotDisabled(boolean screenshotDisabled) {
    this.screenshotDisabled = screenshotDisabled;
  }

  public String getCurrencyName() {
    return currencyName;
  }

  public void setCurrencyName(String currencyName) {
    this.currencyName = currencyName;
  }

  /**
   * tempName and actualName have no initializer, so they return null until their setters run.
   */
  public ProductName getTempName() {
    return tempName;
  }

  public void setTempName(ProductName tempName) {
    this.tempName = tempName;
  }

  public ProductName getActualName() {
    return actualName;
  }

  public void setActualName(ProductName actualName) {
    this.actualName = actualName;
  }

  public long getIdleSessionTimeOut() {
    return idleSessionTimeOut;
  }

  public void setIdleSessionTimeOut(long idleSessionTimeOut) {
    this.idleSessionTimeOut = idleSessionTimeOut;
  }

  public boolean isSessionExpiryCheckReq() {
    return isSessionExpiryCheckReq;
  }

  public void setSessionExpiryCheckReq(boolean sessionExpiryCheckReq) {
    isSessionExpiryCheckReq = sessionExpiryCheckReq;
  }


  public int getOtpMaxLength() {
    return otpMaxLength;
  }

  public void setOtpMaxLength(int otpMaxLength) {
    this.otpMaxLength = otpMaxLength;
  }

  public long getOtpTimer() {
    return otpTimer;
  }

  public void setOtpTimer(long otpTimer) {
    this.otpTimer = otpTimer;
  }


  public int getRemarksMaxLength() {
    return remarksMaxLength;
  }

  public void setRemarksMaxLength(int remarksMaxLength) {
    this.remarksMaxLength = remarksMaxLength;
  }

  public int getRemarksMaxLines() {
    return remarksMaxLines;
  }

  public void setRemarksMaxLines(int remarksMaxLines) {
    this.remarksMaxLines = remarksMaxLines;
  }

  public String getCountryCodePrefix() {
    return countryCodePrefix;
  }

  public void setCountryCodePrefix(String countryCodePrefix) {
    this.countryCodePrefix = countryCodePrefix;
  }

  public int getAddressMaxLength() {
    return addressMaxLength;
  }

  public void setAddressMaxLength(int addressMaxLength) {
    this.addressMaxLength = addressMaxLength;
  }

  public String getAddressRegEx() {
    return addressRegEx;
  }

  public void setAddressRegEx(String addressRegEx) {
    this.addressRegEx = addressRegEx;
  }


  /**
   * Input type flags used for amount fields.
   **/

  public int getAmountInputFilter() {
    return amountInputFilter;
  }

  /**
   * The stored value is a bit mask of input-type flags, replaced whole. To keep decimal entry, a
   * caller must OR in TYPE_NUMBER_FLAG_DECIMAL alongside TYPE_CLASS_NUMBER, as the initializer
   * does.
   */
  public void setAmountInputFilter(int amountInputFilter) {
    this.amountInputFilter = amountInputFilter;
  }

  /**
   * Lists the eight product variants that productName, tempName and actualName can hold. BPM is
   * the one used by default.
   */
  public enum ProductName {
    BPM,
    PAYPLUS,
    PRETUPS,
    MONEY,
    WALLET,
    MOBIQUITY,
    MAFMONEY,
    DBXP;
  }


}
