/*
 * Splits an EMV QR payload of back-to-back records (a two-character id, a two-digit length, then
 * that many characters of value) into an id-to-value map. It stops at the configured CRC record
 * after checking its checksum. Any exception while parsing goes to the SDK's read-QR error stream,
 * and the partly filled map is still returned.
 */
package com.evdelia.emvqr.readqr;

import com.evdelia.coresdk.utils.LogUtils;
import com.evdelia.emvqr.EmvQRSDK;
import com.evdelia.emvqr.R;
import com.evdelia.emvqr.utilities.EMVCRC;
import com.evdelia.emvqr.utilities.EMVConstants;

import java.util.HashMap;
import java.util.Map;

public class QRParser {

    private QRParser() {
        // Util files
    }
    public static Map<String, String> readQRCodePayload(String qrPayload) {
        Map<String, String> parsedQrContent = new HashMap<>();
        int startIndex = 0;
        int endIndex = 2;
        StringBuilder sb = new StringBuilder();
        try {
            // For "000201" the id is "00", the length "02" and the value "01"; a repeated id
            // overwrites the earlier value in the map.
            while (endIndex != qrPayload.length()) {
                String id = qrPayload.substring(startIndex, endIndex);
                startIndex = endIndex;
                endIndex = endIndex + 2;
                String length = qrPayload.substring(startIndex, endIndex);
                startIndex = endIndex;
                endIndex = endIndex + Integer.parseInt(length);
                String value = qrPayload.substring(startIndex, endIndex);
                parsedQrContent.put(id, value);
                String crc = getCrc(id, value);
                if (crc != null) {
                    // The checked text is every earlier record in full, plus the CRC record's own
                    // id and length but not its value.
                    String crcCheckSubPayload = sb.append(id).append(length).toString();
                    String generatedCrc = EMVCRC.crcEmv2(crcCheckSubPayload);
                    // Left-pads the hex to four digits, so "a1b" becomes "0a1b".
                    generatedCrc = ("0000" + generatedCrc).substring(generatedCrc.length());
                    if (!crc.equalsIgnoreCase(generatedCrc)) {
                        EmvQRSDK.getInstance().getErrorReadQR().onNext(R.string.invalid_qr_code);
                    }
                    LogUtils.log(EMVConstants.TAG_SDK, "QRParser: CRC check done successfully");
                    break;
                }
                sb.append(id);
                sb.append(length);
                sb.append(value);
                startIndex = endIndex;
                endIndex = startIndex + 2;
            }
        } catch (Exception exception) {
            EmvQRSDK.getInstance().getErrorReadQR().onNext(R.string.invalid_qr_code);
        }
        return parsedQrContent;
    }

    /**
     * Returns the value only for the configured CRC id, otherwise null.
     */
    private static String getCrc(String id, String value) {
        if (id.equals(EMVConstants.CYCLIC_REDUNDANCY_CHECK_ID)) {
            return value;
        } else {
            return null;
        }
    }
}
