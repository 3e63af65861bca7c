package com.evdelia.platformsdk.model;

/**
 * Marks a class that an error body of the server is read into (see ErrorBody).
 */
public interface ErrorBean {
}
