/*
 * Carries the partner-side details of a bank-to-wallet transfer: the linking token, the bank id,
 * code and route, and up to three remark lines. GetBankToWalletRequest holds one of these as its
 * partnerData. Because of NON_EMPTY, a null or empty-string field is left out of the JSON
 * entirely, so a remark set to "" is not sent as an empty value.
 */
package com.evdelia.mobiquity.banktowallet.btw.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * What the bank needs to debit the account: the linking token, the bank and its route, and the remarks.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class BankToWalletPartnerData {

    private String token;
    private String bankId;
    /**
     * bankCode and bankRoute are separate keys from bankId. The class does not derive one from
     * another, so a caller must set each one that it needs.
     */
    private String bankCode;
    private String bankRoute;
    private String transactionRemarks;
    /**
     * The second and third remark lines are written only when they hold non-empty text; leaving
     * them null omits their keys.
     */
    private String transactionRemarks2;
    private String transactionRemarks3;

    @JsonProperty("token")
    public String getToken() {
        return token;
    }

    @JsonProperty("token")
    public void setToken(String token) {
        this.token = token;
    }

    @JsonProperty("bankId")
    public String getBankId() {
        return bankId;
    }

    @JsonProperty("bankId")
    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    @JsonProperty("bankCode")
    public String getBankCode() {
        return bankCode;
    }

    @JsonProperty("bankCode")
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    @JsonProperty("bankRoute")
    public String getBankRoute() {
        return bankRoute;
    }

    @JsonProperty("bankRoute")
    public void setBankRoute(String bankRoute) {
        this.bankRoute = bankRoute;
    }

    @JsonProperty("transactionRemarks")
    public String getTransactionRemarks() {
        return transactionRemarks;
    }

    @JsonProperty("transactionRemarks")
    public void setTransactionRemarks(String transactionRemarks) {
        this.transactionRemarks = transactionRemarks;
    }

    @JsonProperty("transactionRemarks2")
    public String getTransactionRemarks2() {
        return transactionRemarks2;
    }

    @JsonProperty("transactionRemarks2")
    public void setTransactionRemarks2(String transactionRemarks2) {
        this.transactionRemarks2 = transactionRemarks2;
    }

    @JsonProperty("transactionRemarks3")
    public String getTransactionRemarks3() {
        return transactionRemarks3;
    }

    @JsonProperty("transactionRemarks3")
    public void setTransactionRemarks3(String transactionRemarks3) {
        this.transactionRemarks3 = transactionRemarks3;
    }
}
