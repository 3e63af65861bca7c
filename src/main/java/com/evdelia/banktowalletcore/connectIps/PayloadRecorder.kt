/*
 * Receives payloads from JavaScript in a WebView and keeps the latest one for each method and URL,
 * so Kotlin code can read it back later.
 */
package com.evdelia.banktowalletcore.connectIps

import android.webkit.JavascriptInterface

class PayloadRecorder {

    private val payloadMap = mutableMapOf<String, String>()

    @JavascriptInterface
    fun recordPayload(method : String, url: String, payload: String) {
        payloadMap["$method-$url"] = payload
    }

    // Function to get recorded payload
    fun getPayload(method : String,url: String): String? {
        return payloadMap["$method-$url"]
    }
}
