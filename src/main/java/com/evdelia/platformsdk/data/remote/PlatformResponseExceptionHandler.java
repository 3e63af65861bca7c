/*
 * Holds two IOException subclasses that carry an arbitrary error object instead of a message.
 * Because they are IOExceptions, converter and interceptor code that declares IOException can
 * throw them. The private constructor keeps the holder from being instantiated.
 */
package com.evdelia.platformsdk.data.remote;

import java.io.IOException;

public class PlatformResponseExceptionHandler {

    private PlatformResponseExceptionHandler() {
    }

    public static class ResponseError extends IOException {

        private final Object error;

        public ResponseError(final Object error) {
            this.error = error;
        }

        public Object getError() {
            return this.error;
        }
    }

    public static class TokenResponseError extends IOException {
        private final Object tokenResponseerror;

        public TokenResponseError(final Object error) {

            this.tokenResponseerror = error;
        }

        public Object getTokenResponseError() {
            return this.tokenResponseerror;
        }
    }

}
