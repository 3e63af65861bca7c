package com.evdelia.mobiquity.banktowallet.accountvalidation.model;

/**
 * Asks the clearing house (NCHL) whether the account exists at the bank and whose it is.
 */
public class GetAccountValidationRequest {

    private String bankId;
    private String accountId;
    private String accountName;

    public GetAccountValidationRequest(String bankId, String accountId, String accountName) {
        this.bankId = bankId;
        this.accountId = accountId;
        this.accountName = accountName;
    }
}
