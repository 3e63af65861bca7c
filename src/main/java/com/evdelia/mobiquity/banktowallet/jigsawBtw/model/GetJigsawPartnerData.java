/*
 * Carries the partnerData block of a Jigsaw bank-to-wallet request as nine String properties bound
 * to JSON by Jackson. Each property's key is set by @JsonProperty on the field and again on its
 * getter and setter, so the Java names can differ in case from the keys, as with SourceBank and
 * sourceBank. Keys that match none of the nine are not dropped. The any-setter stores them in
 * additionalProperties, and the any-getter writes them back out as top-level keys of the same
 * object, so unknown partner fields survive a read-then-write round trip.
 */
package com.evdelia.mobiquity.banktowallet.jigsawBtw.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * {
 * "transactionRemarks2": "test",
 * "transactionRemarks3": "test",
 * "SourceBank": "TRACE",
 * "SourceCurrency": "EUR",
 * "bankCode": "22092",
 * "transactionRemarks": "test",
 * "bankRoute": "TRACE"
 * }
 */
public class GetJigsawPartnerData {

    /**
     * Remarks come in three separately mapped slots: transactionRemarks, transactionRemarks2 and
     * transactionRemarks3. The sample above sets all three to the same text. The key on the field
     * and on its accessors must stay identical when renamed.
     */
    @JsonProperty("transactionRemarks2")
    private String transactionRemarks2;
    /**
     * SourceAccName and SourceAccNo are absent from the sample body, so for such input these two
     * stay null after reading.
     */
    @JsonProperty("SourceAccName")
    private String sourceAccName;
    @JsonProperty("SourceAccNo")
    private String sourceAccNo;
    @JsonProperty("transactionRemarks3")
    private String transactionRemarks3;
    @JsonProperty("SourceBank")
    private String sourceBank;
    @JsonProperty("SourceCurrency")
    private String sourceCurrency;
    @JsonProperty("bankCode")
    private String bankCode;
    @JsonProperty("transactionRemarks")
    private String transactionRemarks;
    @JsonProperty("bankRoute")
    private String bankRoute;



    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The bankCode
     */
    @JsonProperty("bankCode")
    public String getBankCode() {
        return bankCode;
    }

    /**
     * @param bankCode The bankCode
     */
    @JsonProperty("bankCode")
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    /**
     * @return The bankRoute
     */
    @JsonProperty("bankRoute")
    public String getBankRoute() {
        return bankRoute;
    }

    /**
     * @param bankRoute The bankRoute
     */
    @JsonProperty("bankRoute")
    public void setBankRoute(String bankRoute) {
        this.bankRoute = bankRoute;
    }

    /**
     * @return the sourceAccName
     */
    @JsonProperty("SourceAccName")
    public String getSourceAccName() {
        return sourceAccName;
    }

    /**
     * @param sourceAccName The SourceAccName
     */
    @JsonProperty("SourceAccName")
    public void setSourceAccName(String sourceAccName) {
        this.sourceAccName = sourceAccName;
    }

    /**
     * @return the sourceAccNo
     */
    @JsonProperty("SourceAccNo")
    public String getSourceAccNo() {
        return sourceAccNo;
    }

    /**
     * @param sourceAccNo The SourceAccNo
     */
    @JsonProperty("SourceAccNo")
    public void setSourceAccNo(String sourceAccNo) {
        this.sourceAccNo = sourceAccNo;
    }

    /**
     * @return the sourceBank
     */
    @JsonProperty("SourceBank")
    public String getSourceBank() {
        return sourceBank;
    }

    /**
     * @param sourceBank The SourceBank
     */
    @JsonProperty("SourceBank")
    public void setSourceBank(String sourceBank) {
        this.sourceBank = sourceBank;
    }


    /**
     * @return the sourceCurrency
     */
    @JsonProperty("SourceCurrency")
    public String getSourceCurrency() {
        return sourceCurrency;
    }

    /**
     * @param sourceCurrency The SourceCurrency
     */
    @JsonProperty("SourceCurrency")
    public void setSourceCurrency(String sourceCurrency) {
        this.sourceCurrency = sourceCurrency;
    }

    /**
     * @return the transactionRemarks
     */
    @JsonProperty("transactionRemarks")
    public String getTransactionRemarks() {
        return transactionRemarks;
    }

    /**
     * @param transactionRemarks The transactionRemarks
     */
    @JsonProperty("transactionRemarks")
    public void setTransactionRemarks(String transactionRemarks) {
        this.transactionRemarks = transactionRemarks;
    }

    /**
     * @return the transactionRemarks2
     */
    @JsonProperty("transactionRemarks2")
    public String getTransactionRemarks2() {
        return transactionRemarks2;
    }

    /**
     * @param transactionRemarks2 The transactionRemarks2
     */
    @JsonProperty("transactionRemarks2")
    public void setTransactionRemarks2(String transactionRemarks2) {
        this.transactionRemarks2 = transactionRemarks2;
    }

    /**
     * @return the transactionRemarks3
     */
    @JsonProperty("transactionRemarks3")
    public String getTransactionRemarks3() {
        return transactionRemarks3;
    }

    /**
     * @param transactionRemarks3 The transactionRemarks3
     */
    @JsonProperty("transactionRemarks3")
    public void setTransactionRemarks3(String transactionRemarks3) {
        this.transactionRemarks3 = transactionRemarks3;
    }

    /**
     * Returns the live map, not a copy, so changes a caller makes through it show up in the next
     * serialization.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Jackson calls this once per unrecognised key. Because HashMap.put replaces, a repeated key
     * keeps only its last value; for example, two "extra" entries of 1 then 2 leave extra=2.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
