/*
 * Lazily creates one OkHttpClient with default settings and returns that same client on later
 * calls.
 */
package com.evdelia.coresdk.utils;

import okhttp3.OkHttpClient;

public abstract class OkHttpProvider {
    private static OkHttpClient instance;

    public static OkHttpClient getOkHttpInstance() {
        if (instance == null) {
            instance = new OkHttpClient();
        }

        return instance;
    }
}
