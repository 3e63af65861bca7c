package com.evdelia.coresdk.data.remote.exception;

import java.io.IOException;

/**
 * The network failures that the interceptors throw. They are IOExceptions, so OkHttp hands them on
 * to the caller's error path unchanged.
 */
public class NetworkExceptionHandler {

    private NetworkExceptionHandler() {
    }

    /** No network connection is available. */
    public static class NoInternet extends IOException {
        public NoInternet() {
            super("No internet connection");
        }
    }

    /** A body could not be read or written. */
    public static class ParseException extends IOException {
        public ParseException() {
        }

        public ParseException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /** The server answered with a 5xx code. */
    public static class ServerError extends IOException {
        public ServerError() {
        }

        public ServerError(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /** The server answered with a 4xx code. */
    public static class InvalidRequest extends IOException {
        public InvalidRequest() {
        }

        public InvalidRequest(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /** The server refused the credentials. */
    public static class AuthErrorExeption extends IOException {
        public AuthErrorExeption() {
        }

        public AuthErrorExeption(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /** The server did not answer in time. */
    public static class TimeOutException extends IOException {
        public TimeOutException() {
        }

        public TimeOutException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
