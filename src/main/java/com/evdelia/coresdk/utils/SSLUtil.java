/*
 * Copies a bundled certificate asset into the app cache directory under the same file name and
 * returns that file, overwriting any earlier copy.
 */
package com.evdelia.coresdk.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SSLUtil {

    public static int BYTES_LEN = 1024;
    public static int DOMAIN_SUBSTR = 4;

    private SSLUtil() {
    }

    public static File getCertCacheFile(Context app, String certFileName) throws IOException {
        File cacheDir = app.getCacheDir();
        File certCacheFile = new File(cacheDir, certFileName);

        try (InputStream inputStream = app.getAssets().open(certFileName); FileOutputStream copyStream = new FileOutputStream(certCacheFile)) {
            byte[] buffer = new byte[BYTES_LEN];
            int bytesRead;
            // Copies in chunks of up to BYTES_LEN bytes and stops once read returns -1 at the end
            // of the stream.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                copyStream.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            throw new RuntimeException("Could not open certificate", e);
        }

        return certCacheFile;
    }
}
