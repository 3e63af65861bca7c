/*
 * Gathers the non-empty SDK fields and generic parameters into elements keyed by ID. It writes the
 * payload format indicator first, then each element in ID order, and closes with the CRC element.
 * On success the payload goes to generatedQrContent; when a value is too long nothing is published
 * and the partial payload is dropped.
 */
package com.evdelia.emvqr.generateqr;

import com.evdelia.emvqr.EmvQRSDK;
import com.evdelia.emvqr.R;
import com.evdelia.emvqr.generateqr.model.CyclicRedundancyCheck;
import com.evdelia.emvqr.utilities.EMVCRC;
import com.evdelia.emvqr.utilities.EMVConstants;
import com.evdelia.emvqr.utilities.EMVUtil;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds an EMV QR payload (ID, two-digit length, value for each element, ending in the CRC
 * element) from the SDK's fields and its generic parameter list, and publishes it on
 * EmvQRSDK's generatedQrContent. QRParser reads the same format back.
 */
public class EMVQRCodeGeneratorViewModel {

    /**
     * The largest length that fits the two decimal digits written before each value.
     */
    private static final int MAX_VALUE_LENGTH = 99;

    /**
     * Returns the payload, or "" after reporting invalid_qr_code on errorGenerateQr when a value is
     * too long for its two-digit length.
     */
    public String generateQRCode() {
        EmvQRSDK sdk = EmvQRSDK.getInstance();
        // A TreeMap orders IDs as strings, which for two-digit IDs is numeric order. The indicator
        // is kept out of the map so that it comes first.
        Map<String, String> elements = new TreeMap<>();
        put(elements, EMVConstants.MERCHANT_ACCOUNT_INFORMATION_ID, sdk.getMerAccountInformation());
        put(elements, EMVConstants.GLOBAL_UNIQUE_IDENTIFIER_ID, sdk.getGlobalUniqueIdentifier());
        put(elements, EMVConstants.MERCHANT_CATEGORY_CODE_ID, sdk.getMerchantCategoryCode());
        put(elements, EMVConstants.TRANSACTION_CURRENCY_CODE_ID, sdk.getMerchantCurrencyCode());
        put(elements, EMVConstants.TRANSACTION_AMOUNT_ID, sdk.getTransactionAmount());
        put(elements, EMVConstants.COUNTRY_CODE_ID, sdk.getMerchantCountryCode());
        put(elements, EMVConstants.MERCHANT_NAME_ID, sdk.getMerchantName());
        put(elements, EMVConstants.MERCHANT_CITY_ID, sdk.getMerchantCity());
        put(elements, EMVConstants.PERSONAL_IDENTIFIER_MOBILE_NUMBER_ID, sdk.getSubsMobileNumber());
        put(elements, EMVConstants.PERSONAL_IDENTIFIER_ALIAS_NAME_ID, sdk.getSubsAliasName());
        put(elements, EMVConstants.SUBS_ID_NUMBER_ID, sdk.getSubsIdNumber());
        if (sdk.getGenericParameterList() != null) {
            for (Map.Entry<String, String> entry : sdk.getGenericParameterList().entrySet()) {
                // Added after the fixed fields, so a generic parameter with the same ID replaces
                // the SDK's value.
                put(elements, entry.getKey(), entry.getValue());
            }
        }
        // Only null falls back to 01; an empty indicator is written with length 00.
        String indicator = sdk.getPayloadFormatIndicator() == null ? "01" : sdk.getPayloadFormatIndicator();
        StringBuilder payload = new StringBuilder();
        if (!append(payload, EMVConstants.PAYLOAD_FORMAT_INDICATOR_ID, indicator)) {
            return "";
        }
        for (Map.Entry<String, String> element : elements.entrySet()) {
            if (!append(payload, element.getKey(), element.getValue())) {
                return "";
            }
        }
        CyclicRedundancyCheck crc = EMVUtil.getCyclicRedundancyBundle();
        // The CRC element's ID and length are appended before the checksum is computed, so the
        // checksum covers them too.
        payload.append(crc.getId()).append(crc.getLength());
        String checksum = EMVCRC.crcEmv2(payload.toString());
        // Left-pads the checksum to four characters: a checksum of a1 becomes 0000a1, cut from
        // index 2 to 00a1, then upper-cased to 00A1.
        crc.setValue(("0000" + checksum).substring(checksum.length()).toUpperCase(Locale.ROOT));
        payload.append(crc.getValue());
        sdk.getGeneratedQrContent().onNext(payload.toString());
        return payload.toString();
    }

    private static void put(Map<String, String> elements, String id, String value) {
        // Null or empty values are left out entirely, so an unset field adds no element and append
        // never sees null.
        if (id != null && value != null && !value.isEmpty()) {
            elements.put(id, value);
        }
    }

    private static boolean append(StringBuilder payload, String id, String value) {
        if (value.length() > MAX_VALUE_LENGTH) {
            EmvQRSDK.getInstance().getErrorGenerateQr().onNext(R.string.invalid_qr_code);
            return false;
        }
        // The length is zero-padded to two digits, so a 4-character value under ID X is written as
        // X, 04, then the value.
        payload.append(id).append(String.format(Locale.ROOT, "%02d", value.length())).append(value);
        return true;
    }
}
