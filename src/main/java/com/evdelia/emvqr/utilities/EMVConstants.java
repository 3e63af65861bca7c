/*
 * Holds the EMV tag ids and lengths, each read from the EMVQR.properties asset through EMVUtil
 * when the class is first initialised, so the CoreSDK context must be set before any field is
 * touched.
 */
package com.evdelia.emvqr.utilities;

public class EMVConstants {

    /**
     * A key missing from the file leaves its field null, while a failure reading the asset leaves
     * the field holding the fallback message text instead of an id.
     */
    public static final String MERCHANT_ACCOUNT_INFORMATION_ID =
            EMVUtil.getProperty("merchantAccountInformation.id");
    public static final String GLOBAL_UNIQUE_IDENTIFIER_ID =
            EMVUtil.getProperty("globallyUniquieIdentifier.id");
    public static final String SUBS_ID_NUMBER_ID =
            EMVUtil.getProperty("personalIdentifier.IdNumberId");
    public static final String PAYLOAD_FORMAT_INDICATOR_ID =
            EMVUtil.getProperty("payloadFormatIndicator.id");
    public static final String MERCHANT_CATEGORY_CODE_ID =
            EMVUtil.getProperty("merchantCategoryCode.id");
    public static final String TRANSACTION_CURRENCY_CODE_ID =
            EMVUtil.getProperty("transactionCurrencyCode.id");
    public static final String COUNTRY_CODE_ID = EMVUtil.getProperty("countryCode.id");
    public static final String MERCHANT_NAME_ID = EMVUtil.getProperty("merchantName.id");
    public static final String MERCHANT_CITY_ID = EMVUtil.getProperty("merchantCity.id");
    public static final String TRANSACTION_AMOUNT_ID = EMVUtil.getProperty("transactionAmount.id");
    /**
     * QRParser compares each record id against this value to find the checksum record.
     */
    public static final String CYCLIC_REDUNDANCY_CHECK_ID =
            EMVUtil.getProperty("cyclicRedundancyCheck.id");
    /**
     * Paired with the CRC id in EMVUtil.getCyclicRedundancyBundle.
     */
    public static final String CYCLIC_REDUNDANCY_CHECK_LENGTH =
            EMVUtil.getProperty("cyclicRedundancyCheck.length");
    public static final String PERSONAL_IDENTIFIER_MOBILE_NUMBER_ID =
            EMVUtil.getProperty("personalIdentifier.MobileNumberId");
    public static final String PERSONAL_IDENTIFIER_MOBILE_NUMBER_LENGTH =
            EMVUtil.getProperty("personalIdentifier.MobileNumberLength");
    public static final String PERSONAL_IDENTIFIER_ALIAS_NAME_ID =
            EMVUtil.getProperty("personalIdentifier.AliasNameId");
    /**
     * The only field fixed in code rather than read from the file; used as the log tag.
     */
    public static final String TAG_SDK = "EMV_QR";
    public static final String PAYLOAD_NULL_VALUE_LENGTH = EMVUtil.getProperty("payloadnullValue.length");

    private EMVConstants() {
    }
}
