/*
 * Holds one bank and, when an account is linked there, that account's holder, number, type,
 * bankIfsc and currency; InstrumentType embeds it as "bankDetails". Keys match the field names,
 * every value is a string, and a key missing from the JSON leaves its field null. Unlike the
 * request and response models, the class carries no @Validated mark.
 */
package com.evdelia.managebankaccountrma.data.remote.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A bank and, for a linked account, the account held there.
 */
public class ManagebankCommonBankDetails {

    private String bankId;
    private String name;
    /**
     * The JSON key is "nickname" in lower case, while the action request writes "nickName", so
     * keep the two spellings apart when copying values between them.
     */
    private String nickname;
    private String accountHolderName;
    /**
     * Kept as text, so leading zeros survive and no numeric limits apply.
     */
    private String accountNumber;
    private String accountType;
    private String bankIfsc;
    /**
     * The currency is a plain string; this class enforces no code or format.
     */
    private String currency;

    @JsonProperty("bankId")
    public String getBankId() {
        return bankId;
    }

    @JsonProperty("bankId")
    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("nickname")
    public String getNickname() {
        return nickname;
    }

    @JsonProperty("nickname")
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @JsonProperty("accountHolderName")
    public String getAccountHolderName() {
        return accountHolderName;
    }

    @JsonProperty("accountHolderName")
    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    @JsonProperty("accountNumber")
    public String getAccountNumber() {
        return accountNumber;
    }

    @JsonProperty("accountNumber")
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    @JsonProperty("accountType")
    public String getAccountType() {
        return accountType;
    }

    @JsonProperty("accountType")
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    @JsonProperty("bankIfsc")
    public String getBankIfsc() {
        return bankIfsc;
    }

    @JsonProperty("bankIfsc")
    public void setBankIfsc(String bankIfsc) {
        this.bankIfsc = bankIfsc;
    }

    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
