/*
 * Turns a certificate file into an OkHttp-style public-key pin: the SHA-256 digest of the
 * certificate's encoded public key, Base64-encoded and prefixed with "sha256/".
 */
package com.evdelia.coresdk.data.remote.certificate;

import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.evdelia.coresdk.data.remote.NetworkConstants;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;

public class PeerCertificateExtractor {
    private PeerCertificateExtractor() {
    }

    public static String extract(File file) {
        byte[] encodedPublicKey;
        // Any failure, such as an unreadable file, non-X.509 content or a missing algorithm, is
        // logged and yields an empty string instead of a pin.
        try (FileInputStream inputStream = new FileInputStream(file)){
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            java.security.cert.X509Certificate x509Chain = (java.security.cert.X509Certificate) cf.generateCertificate(inputStream);
            encodedPublicKey = x509Chain.getPublicKey().getEncoded();
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] digest = messageDigest.digest(encodedPublicKey);
            // Uses java.util.Base64 from API 26 and android.util.Base64 on older versions.
            byte[] encoded = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? java.util.Base64.getEncoder().encode(digest)
                    : Base64.encode(digest, Base64.DEFAULT);
            String sha256 = "sha256/";
            inputStream.close();
            return sha256 + new String(encoded);
        } catch (Exception e) {
            Log.d(NetworkConstants.EXCEPTION, "Exception " + e);
        }
        return "";
    }
}
