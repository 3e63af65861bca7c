package com.evdelia.mobiquity.banktowallet.rbb.model;

/**
 * The RBB answer to validating an account: code "0" when the account exists.
 */
public class GetRBBAccountValidationResponse {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
