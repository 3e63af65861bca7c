/*
 * Jackson data holder for one transaction record whose ten named fields are all plain strings.
 * Each field maps to a lowercase JSON key of the same name through @JsonProperty on the field and
 * on both accessors. Any key that matches no named field is kept in a side map on read and written
 * back out on write, so unknown data survives a read-then-write cycle. The class does no parsing,
 * checking or conversion, so callers get the text exactly as Jackson bound it.
 */
package com.evdelia.clublisting.clublisting.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL drops any named field whose value is null when serializing, so a record with only
 * amount set writes just that key, and the order list fixes the output order of the ten named
 * keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "amount",
    "transactionid",
    "createdbymsisdn",
    "servicetype",
    "servicename",
    "txndatetime",
    "clubid",
    "clubname",
    "secondparty",
    "postbalance"
})
public class Successfultxn {

    // Amount and postbalance are held as String like every other field, so no numeric parsing or
    // rounding happens in this class and callers must convert them themselves.
    @JsonProperty("amount")
    private String amount;
    @JsonProperty("transactionid")
    private String transactionid;
    @JsonProperty("createdbymsisdn")
    private String createdbymsisdn;
    @JsonProperty("servicetype")
    private String servicetype;
    @JsonProperty("servicename")
    private String servicename;
    @JsonProperty("txndatetime")
    private String txndatetime;
    @JsonProperty("clubid")
    private String clubid;
    @JsonProperty("clubname")
    private String clubname;
    @JsonProperty("secondparty")
    private String secondparty;
    @JsonProperty("postbalance")
    private String postbalance;
    // @JsonIgnore stops the map from being written as a nested "additionalProperties" object, and
    // it starts as an empty HashMap so setAdditionalProperty never meets null; a HashMap keeps no
    // fixed order for the extra keys.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The amount
     */
    @JsonProperty("amount")
    public String getAmount() {
        return amount;
    }

    /**
     * 
     * @param amount
     *     The amount
     */
    @JsonProperty("amount")
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * 
     * @return
     *     The transactionid
     */
    @JsonProperty("transactionid")
    public String getTransactionid() {
        return transactionid;
    }

    /**
     * 
     * @param transactionid
     *     The transactionid
     */
    @JsonProperty("transactionid")
    public void setTransactionid(String transactionid) {
        this.transactionid = transactionid;
    }

    /**
     * 
     * @return
     *     The createdbymsisdn
     */
    @JsonProperty("createdbymsisdn")
    public String getCreatedbymsisdn() {
        return createdbymsisdn;
    }

    /**
     * 
     * @param createdbymsisdn
     *     The createdbymsisdn
     */
    @JsonProperty("createdbymsisdn")
    public void setCreatedbymsisdn(String createdbymsisdn) {
        this.createdbymsisdn = createdbymsisdn;
    }

    /**
     * 
     * @return
     *     The servicetype
     */
    @JsonProperty("servicetype")
    public String getServicetype() {
        return servicetype;
    }

    /**
     * 
     * @param servicetype
     *     The servicetype
     */
    @JsonProperty("servicetype")
    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    /**
     * 
     * @return
     *     The servicename
     */
    @JsonProperty("servicename")
    public String getServicename() {
        return servicename;
    }

    /**
     * 
     * @param servicename
     *     The servicename
     */
    @JsonProperty("servicename")
    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    /**
     * 
     * @return
     *     The txndatetime
     */
    @JsonProperty("txndatetime")
    public String getTxndatetime() {
        return txndatetime;
    }

    /**
     * 
     * @param txndatetime
     *     The txndatetime
     */
    @JsonProperty("txndatetime")
    public void setTxndatetime(String txndatetime) {
        this.txndatetime = txndatetime;
    }

    /**
     * 
     * @return
     *     The clubid
     */
    @JsonProperty("clubid")
    public String getClubid() {
        return clubid;
    }

    /**
     * 
     * @param clubid
     *     The clubid
     */
    @JsonProperty("clubid")
    public void setClubid(String clubid) {
        this.clubid = clubid;
    }

    /**
     * 
     * @return
     *     The clubname
     */
    @JsonProperty("clubname")
    public String getClubname() {
        return clubname;
    }

    /**
     * 
     * @param clubname
     *     The clubname
     */
    @JsonProperty("clubname")
    public void setClubname(String clubname) {
        this.clubname = clubname;
    }

    /**
     * 
     * @return
     *     The secondparty
     */
    @JsonProperty("secondparty")
    public String getSecondparty() {
        return secondparty;
    }

    /**
     * 
     * @param secondparty
     *     The secondparty
     */
    @JsonProperty("secondparty")
    public void setSecondparty(String secondparty) {
        this.secondparty = secondparty;
    }

    /**
     * 
     * @return
     *     The postbalance
     */
    @JsonProperty("postbalance")
    public String getPostbalance() {
        return postbalance;
    }

    /**
     * 
     * @param postbalance
     *     The postbalance
     */
    @JsonProperty("postbalance")
    public void setPostbalance(String postbalance) {
        this.postbalance = postbalance;
    }

    // Jackson writes each entry of this map as a top-level key beside the named fields; the live
    // map is returned, not a copy, so a caller that adds or removes entries changes what is
    // serialized.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each incoming key that matches none of the ten named properties, so
    // unknown keys do not fail deserialization; a repeated key replaces the earlier value through
    // put, and a JSON null is stored as a null value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
