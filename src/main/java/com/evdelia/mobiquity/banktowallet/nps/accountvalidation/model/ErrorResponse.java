/*
 * Holds an error code and message pair; callers use getCode/setCode and getMessage/setMessage,
 * whose names differ from the underscored fields they read and write.
 */
package com.evdelia.mobiquity.banktowallet.nps.accountvalidation.model;

public class ErrorResponse {

    private String error_code;
    private String error_message;

    public void setCode(String error_code) {
        this.error_code = error_code;
    }

    public String getMessage() {
        return error_message;
    }

    public void setMessage(String error_message) {
        this.error_message = error_message;
    }

    public String getCode() {
        return error_code;
    }
}
