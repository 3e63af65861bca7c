/*
 * Runs as an OkHttp interceptor that checks the device's active network through the SDK's context.
 * When no network is connected, it stops the call with NoInternet before anything is sent.
 */
package com.evdelia.coresdk.data.remote.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails a request with NoInternet before it is sent when the device has no connected network.
 */
public class InternetCheckInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Context context = CoreSDK.getInstance().getContext();
        // Without a context the check is skipped, and the request goes out unchecked.
        if (context != null) {
            ConnectivityManager manager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager counts as no network and leads to the throw below.
            NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                throw new NetworkExceptionHandler.NoInternet();
            }
        }
        return chain.proceed(chain.request());
    }
}
