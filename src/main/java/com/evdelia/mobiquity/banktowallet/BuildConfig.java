package com.evdelia.mobiquity.banktowallet;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evdelia.mobiquity.banktowallet";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "0.0.21";
  public static final String BASE_URL_INTERNET_BANKING_VERIFICATION = "https://internet-banking.example/";
  public static final String BASE_URL_MOBILE_BANKING_VERIFICATION = "https://mobile-banking.example/";
  public static final String BASE_URL_NPS_BANK_LIST_PROCESSID = "https://payment-gateway.example/";
  public static final String BASE_URL_TXNDETAILS = "https://txn-login.example/";
}
