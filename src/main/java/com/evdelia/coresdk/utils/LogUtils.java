package com.evdelia.coresdk.utils;

/**
 * To control all logs from one place when needed.
 */

public class LogUtils {

    private LogUtils() {
    }

    /**
     * The body is empty, so every message routed through here is dropped.
     */
    public static void log(String tag, String msg) {
    }
}
