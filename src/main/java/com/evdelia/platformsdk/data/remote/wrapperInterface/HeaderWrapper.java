package com.evdelia.platformsdk.data.remote.wrapperInterface;

import okhttp3.Request;

/**
 * <p>Adds the headers to retrofit API calls before sending the request</p>
 */

public interface HeaderWrapper {
    /**
     * Returns the request with headers to send; implementations may replace existing headers.
     */
    Request createHeaders(Request request);
}
