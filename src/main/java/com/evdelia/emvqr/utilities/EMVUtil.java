/*
 * Reads keys from the EMVQR.properties asset, loading the file into one shared static Properties
 * and serving later lookups from it.
 */
package com.evdelia.emvqr.utilities;

import android.util.Log;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.emvqr.generateqr.model.CyclicRedundancyCheck;

import java.io.InputStream;
import java.util.Properties;

public class EMVUtil {
    private static final String TAG = "EMVQR";
    private static Properties properties = new Properties();

    private EMVUtil() {
    }

    /**
     * Opens the asset on every call even when it is already loaded; a missing key yields null and
     * any exception yields a fixed message string.
     */
    public static String getProperty(String key) {
        try {
            return getProperties(CoreSDK.getInstance().getContext().getAssets().
                    open("EMVQR.properties")).getProperty(key);
        } catch (Exception e) {
            Log.d(TAG, "ErrorQRGeneration"+e);
            return "Exception while reading GenerateQR Code property";
        }
    }

    private static Properties getProperties(InputStream inputStream) {
        // Loads only while the table is empty, so a failed or empty load is tried again on the
        // next call.
        if (properties.size() == 0) {
            try {

                properties.load(inputStream);
            } catch (Exception ex) {
                Log.d(TAG, "ErrorQRGenerationProp"+ex);
            }
        }
        return properties;
    }

    public static CyclicRedundancyCheck getCyclicRedundancyBundle() {
        CyclicRedundancyCheck cyclicRedundancyCheck = new CyclicRedundancyCheck();
        cyclicRedundancyCheck.setId(EMVConstants.CYCLIC_REDUNDANCY_CHECK_ID);
        cyclicRedundancyCheck.setLength(EMVConstants.CYCLIC_REDUNDANCY_CHECK_LENGTH);
        // The value starts as an empty string, while the id and length come from the configured
        // constants.
        cyclicRedundancyCheck.setValue("");
        return cyclicRedundancyCheck;
    }
}
