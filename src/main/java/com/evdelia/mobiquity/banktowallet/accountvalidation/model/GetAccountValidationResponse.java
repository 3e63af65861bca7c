package com.evdelia.mobiquity.banktowallet.accountvalidation.model;

/**
 * A validated bank account: the bank, the account number, the holder's name as the bank knows it,
 * and how closely it matches the name given.
 */
public class GetAccountValidationResponse {

    private String bankId;
    private String accountId;
    private String accountName;
    private float matchPercentate;
    private String responseMessage;

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public float getMatchPercentate() {
        return matchPercentate;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
