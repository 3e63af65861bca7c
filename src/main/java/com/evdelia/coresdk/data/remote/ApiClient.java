/*
 * Builds OkHttp client builders for the SDK's API calls from settings held in CoreSDK.
 * getHttpClient derives SHA-256 public-key pins from the configured certificate files, turns on
 * pinning for the base URL's domain when pins exist, and applies the configured timeout and an
 * internet-check interceptor. getUnsafeOkHttpClient returns that same builder when HTTPS is
 * enabled, and otherwise builds one whose trust manager and hostname verifier delegate to the
 * platform defaults. getSSLCertificatePins writes its results back into CoreSDK, and getHttpClient
 * then reads them from there.
 */
package com.evdelia.coresdk.data.remote;

import android.util.Log;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.data.remote.certificate.PeerCertificateExtractor;
import com.evdelia.coresdk.data.remote.interceptor.InternetCheckInterceptor;
import com.evdelia.coresdk.utils.LogUtils;
import com.evdelia.coresdk.utils.OkHttpProvider;
import com.evdelia.coresdk.utils.SSLUtil;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

public class ApiClient {
    private ApiClient() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Pins are recomputed from the certificate files on every call, and this method only ever
     * switches pinning on, never off. Without certificate files, the pinning flag is whatever
     * CoreSDK already holds.
     */
    public static OkHttpClient.Builder getHttpClient() {

        if(CoreSDK.getInstance().getShaCertFiles() != null && CoreSDK.getInstance().getShaCertFiles().length>0) {
            getSSLCertificatePins();
            // getSSLCertificatePins leaves the pins unset when the base URL fails to parse, so
            // they are checked again before pinning is enabled.
            if(CoreSDK.getInstance().getShaCertPins() != null && CoreSDK.getInstance().getShaCertPins().length>0) {
                CoreSDK.getInstance().setSslPinning(true);
            }
        }

        OkHttpClient.Builder httpClient;
        if (CoreSDK.getInstance().isSSLPinning()) {
            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add(CoreSDK.getInstance().getSslCertUrlPattern(), CoreSDK.getInstance().getShaCertPins())
                    .build();

            // newBuilder derives from the shared client, so the result keeps that client's
            // connection pool and dispatcher while adding its own pinning and timeouts.
            httpClient = OkHttpProvider.getOkHttpInstance().newBuilder()
                    .certificatePinner(certificatePinner)
                    .connectTimeout(CoreSDK.getInstance().getApiRequestTimeOut(), TimeUnit.SECONDS)
                    .readTimeout(CoreSDK.getInstance().getApiRequestTimeOut(), TimeUnit.SECONDS);
        } else {
            httpClient = OkHttpProvider.getOkHttpInstance().newBuilder()
                    .connectTimeout(CoreSDK.getInstance().getApiRequestTimeOut(), TimeUnit.SECONDS)
                    .readTimeout(CoreSDK.getInstance().getApiRequestTimeOut(), TimeUnit.SECONDS);
        }

        // Callers receive an unbuilt builder, so they can still add interceptors or settings
        // before calling build.
        httpClient.addInterceptor(new InternetCheckInterceptor());

        return httpClient;
    }

    public static OkHttpClient.Builder getUnsafeOkHttpClient() {

        // With HTTPS enabled, this returns the pinned, timeout-configured builder from
        // getHttpClient and skips the custom socket factory entirely.
        if (CoreSDK.getInstance().isHttpsEnabled()) {
            return getHttpClient();
        }

        // Create a trust manager that validates certificate chains against the platform trust store
        final TrustManager[] trustAllCerts = new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(java.security.cert.X509Certificate[] chain,
                                                   String authType) throws CertificateException {
                    }

                    // Delegates each server check to the platform trust manager, fetched fresh on
                    // each call. Setup failures are rethrown as CertificateException, so the
                    // handshake fails instead of going through.
                    @Override
                    public void checkServerTrusted(java.security.cert.X509Certificate[] chain,
                                                   String authType) throws CertificateException {
                        try {
                            getDefaultTrustManager().checkServerTrusted(chain, authType);
                        } catch (NoSuchAlgorithmException | KeyStoreException e) {
                            throw new CertificateException(e);
                        }
                    }

                    @Override
                    public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                        // On a lookup failure, an empty array is returned, so no accepted issuers
                        // are advertised.
                        try {
                            return getDefaultTrustManager().getAcceptedIssuers();
                        } catch (NoSuchAlgorithmException | KeyStoreException e) {
                            return new java.security.cert.X509Certificate[0];
                        }
                    }
                }
        };

        SSLSocketFactory sslSocketFactory = null;

        try {
            // Install the validating trust manager
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new java.security.SecureRandom());

            // Create an ssl socket factory with our validating manager
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            LogUtils.log(NetworkConstants.EXCEPTION, "NoSuchAlgorithmException" + e);
        } catch (KeyManagementException e) {
            LogUtils.log(NetworkConstants.EXCEPTION, "KeyManagementException" + e);
        }

        OkHttpClient.Builder builder = OkHttpProvider.getOkHttpInstance().newBuilder();
        builder.connectTimeout(CoreSDK.getInstance().getApiRequestTimeOut(), TimeUnit.SECONDS);
        builder.readTimeout(CoreSDK.getInstance().getApiRequestTimeOut(), TimeUnit.SECONDS);
        // OkHttp takes the trust manager alongside the factory. Element 0 is the delegating
        // manager defined above, which is why the cast holds.
        builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAllCerts[0]);
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Hostname checks use the platform's default HttpsURLConnection verifier.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });

        builder.addInterceptor(new InternetCheckInterceptor());
        return builder;
    }

    /**
     * Initializing the factory with a null KeyStore loads the platform's default trusted CA store.
     * The first X509TrustManager it offers is returned, and a KeyStoreException is thrown if it
     * offers none.
     */
    private static X509TrustManager getDefaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new KeyStoreException("No X509TrustManager available");
    }

    /**
     * Turns each configured certificate file into a pin, in the same order as the file names, then
     * stores the pins and the base URL's domain in CoreSDK. A bad base URL is only logged and
     * leaves both values unchanged, while an IOException becomes a RuntimeException.
     */
    public static void getSSLCertificatePins() {
        try {
            List<String> pins = new ArrayList<>();

            for (int i = 0; i < CoreSDK.getInstance().getShaCertFiles().length; i++) {
                // Each file name is resolved to SSLUtil's cache location using the app context
                // held by CoreSDK.
                File file = SSLUtil.getCertCacheFile(CoreSDK.getInstance().getContext(), CoreSDK.getInstance().getShaCertFiles()[i]);
                pins.add(PeerCertificateExtractor.extract(file));
            }
            CoreSDK.getInstance().setSslCertUrlPattern(getBaseDomain(CoreSDK.getInstance().getBaseUrl()));
            CoreSDK.getInstance().setShaCertPins(pins.toArray(new String[pins.size()]));
        } catch (URISyntaxException e) {
            Log.d(NetworkConstants.EXCEPTION, "URISyntaxException " + e);
        } catch (IOException e) {
            throw new RuntimeException("Please check the SSL Certificate file", e);
        }
    }

    public static String getBaseDomain(String url) throws URISyntaxException {

        URI uri = new URI(url);
        String domain = uri.getHost();

        return domain.startsWith("www.") ? domain.substring(SSLUtil.DOMAIN_SUBSTR ) : domain;
    }
}
