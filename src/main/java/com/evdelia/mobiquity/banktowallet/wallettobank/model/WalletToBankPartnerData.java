/*
 * Holds the partner-side details of a wallet-to-bank transfer as a Jackson-mapped bean: the source
 * bank, account number, account name and currency, the bank route and code, and up to three remark
 * lines. Each field is bound to an exact JSON key, and capitalised keys such as "SourceBank" sit
 * beside camel-case ones such as "bankRoute", so the annotations, not the Java names, decide the
 * wire format. The any-setter collects keys with no matching field into one map, and the
 * any-getter writes them back as top-level keys, so unknown data survives a read-and-write round
 * trip.
 */
package com.evdelia.mobiquity.banktowallet.wallettobank.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class WalletToBankPartnerData {

    /**
     * The JSON key starts with a capital letter. Renaming the field leaves the wire name
     * unchanged, because this annotation and the matching ones on the getter and setter fix it.
     */
    @JsonProperty("SourceBank")
    private String sourceBank;
    @JsonProperty("SourceAccNo")
    private String sourceAccNo;
    @JsonProperty("SourceAccName")
    private String sourceAccName;
    @JsonProperty("SourceCurrency")
    private String sourceCurrency;
    @JsonProperty("bankRoute")
    private String bankRoute;
    @JsonProperty("bankCode")
    private String bankCode;
    @JsonProperty("transactionRemarks")
    private String transactionRemarks;
    @JsonProperty("transactionRemarks2")
    private String transactionRemarks2;
    @JsonProperty("transactionRemarks3")
    private String transactionRemarks3;
    /**
     * Kept out of the JSON as a nested object; its entries reach the output one by one through the
     * any-getter below.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("SourceBank")
    public String getSourceBank() {
        return sourceBank;
    }

    @JsonProperty("SourceBank")
    public void setSourceBank(String sourceBank) {
        this.sourceBank = sourceBank;
    }

    @JsonProperty("SourceAccNo")
    public String getSourceAccNo() {
        return sourceAccNo;
    }

    @JsonProperty("SourceAccNo")
    public void setSourceAccNo(String sourceAccNo) {
        this.sourceAccNo = sourceAccNo;
    }

    @JsonProperty("SourceAccName")
    public String getSourceAccName() {
        return sourceAccName;
    }

    @JsonProperty("SourceAccName")
    public void setSourceAccName(String sourceAccName) {
        this.sourceAccName = sourceAccName;
    }

    @JsonProperty("SourceCurrency")
    public String getSourceCurrency() {
        return sourceCurrency;
    }

    @JsonProperty("SourceCurrency")
    public void setSourceCurrency(String sourceCurrency) {
        this.sourceCurrency = sourceCurrency;
    }

    @JsonProperty("bankRoute")
    public String getBankRoute() {
        return bankRoute;
    }

    @JsonProperty("bankRoute")
    public void setBankRoute(String bankRoute) {
        this.bankRoute = bankRoute;
    }

    @JsonProperty("bankCode")
    public String getBankCode() {
        return bankCode;
    }

    @JsonProperty("bankCode")
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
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

    /**
     * Returns the live map, not a copy, so any change a caller makes here shows up in the next
     * serialization.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Jackson calls this for each unrecognised key. A repeated key replaces the earlier value, as
     * HashMap put does.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }


}
