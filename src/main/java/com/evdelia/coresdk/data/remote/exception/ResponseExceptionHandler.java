package com.evdelia.coresdk.data.remote.exception;

import com.evdelia.coresdk.data.remote.NetworkConstants;

import java.io.IOException;

/**
 * An answer of the server that reports a failure of the request.
 */
public class ResponseExceptionHandler {

    private ResponseExceptionHandler() {
    }

    /**
     * The server's error. The message is "code###text" where the answer names a code
     * (NetworkConstants.STRING_SEPERATOR), or the text alone.
     */
    public static class ResponseError extends IOException {
        private final String errorCode;
        private final String errorMsg;

        public ResponseError(String message, Throwable cause) {
            super(message, cause);
            int at = message == null ? -1 : message.indexOf(NetworkConstants.STRING_SEPERATOR);
            if (at >= 0) {
                errorCode = message.substring(0, at);
                errorMsg = message.substring(at + NetworkConstants.STRING_SEPERATOR.length());
            } else {
                errorCode = null;
                errorMsg = message;
            }
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }
}
