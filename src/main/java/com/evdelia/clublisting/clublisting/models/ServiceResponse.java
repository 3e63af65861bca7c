/*
 * Maps the club listing reply: a status and message, the reply's identifiers and timestamp, two
 * balances, the list of clubs, paging counts, and two transaction lists. Jackson reads each named
 * key into its field, and any other key goes into a map that is written back as top-level keys.
 * When the object is written, the named keys follow the listed property order and null fields are
 * left out. Every value here is kept as the text the server sent, so any numeric parsing of
 * balances or counts happens in the callers.
 */
package com.evdelia.clublisting.clublisting.models;

import com.evdelia.clublisting.data.ClublistingValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The club listing answer: the member's clubs, with the balances and transactions that the server
 * keeps of them.
 */
@Validated(factory = ClublistingValidatorFactory.class)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"txnStatus", "message", "trid", "transactionTimeStamp", "balance", "frbalance", "club", "totalpages", "totalrecordscount", "currentpagecount", "pendingtxns", "successfultxn"})
public class ServiceResponse {

    @JsonProperty("txnStatus")
    private String txnStatus;
    @JsonProperty("message")
    private String message;
    @JsonProperty("trid")
    private String trid;
    @JsonProperty("transactionTimeStamp")
    private String transactionTimeStamp;
    // Both balances are kept as strings; nothing here parses them, so their format is whatever the
    // server sent.
    @JsonProperty("balance")
    private String balance;
    @JsonProperty("frbalance")
    private String frbalance;
    // Starts as an empty list, so a reply without a "club" key gives an empty list, not null. A
    // payload that sends "club": null replaces it with null, so callers that loop over it should
    // check for null.
    @JsonProperty("club")
    private List<Club> club = new ArrayList<>();
    // The three paging values are strings, so callers must parse them to compare or add them. For
    // example, a "totalpages" value of "3" stays the text "3" until a caller converts it.
    @JsonProperty("totalpages")
    private String totalpages;
    @JsonProperty("totalrecordscount")
    private String totalrecordscount;
    @JsonProperty("currentpagecount")
    private String currentpagecount;
    // Its elements are declared as Object, so Jackson reads each one as a generic structure such
    // as a map, list, string or number, not as a model class.
    @JsonProperty("pendingtxns")
    private List<Object> pendingtxns = new ArrayList<>();
    // Unlike pendingtxns, this list is typed, so each element is read into a Successfultxn.
    @JsonProperty("successfultxn")
    private List<Successfultxn> successfultxn = new ArrayList<>();
    // Excluded from normal property mapping; its entries are read and written only through the
    // any-getter and any-setter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("txnStatus")
    public String getTxnStatus() {
        return txnStatus;
    }

    @JsonProperty("txnStatus")
    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("trid")
    public String getTrid() {
        return trid;
    }

    @JsonProperty("trid")
    public void setTrid(String trid) {
        this.trid = trid;
    }

    @JsonProperty("transactionTimeStamp")
    public String getTransactionTimeStamp() {
        return transactionTimeStamp;
    }

    @JsonProperty("transactionTimeStamp")
    public void setTransactionTimeStamp(String transactionTimeStamp) {
        this.transactionTimeStamp = transactionTimeStamp;
    }

    @JsonProperty("balance")
    public String getBalance() {
        return balance;
    }

    @JsonProperty("balance")
    public void setBalance(String balance) {
        this.balance = balance;
    }

    @JsonProperty("frbalance")
    public String getFrbalance() {
        return frbalance;
    }

    @JsonProperty("frbalance")
    public void setFrbalance(String frbalance) {
        this.frbalance = frbalance;
    }

    @JsonProperty("club")
    public List<Club> getClub() {
        return club;
    }

    @JsonProperty("club")
    public void setClub(List<Club> club) {
        // Stores the given list itself rather than a copy; passing null makes the field null, and
        // it is then left out when the reply is written.
        this.club = club;
    }

    @JsonProperty("totalpages")
    public String getTotalpages() {
        return totalpages;
    }

    @JsonProperty("totalpages")
    public void setTotalpages(String totalpages) {
        this.totalpages = totalpages;
    }

    @JsonProperty("totalrecordscount")
    public String getTotalrecordscount() {
        return totalrecordscount;
    }

    @JsonProperty("totalrecordscount")
    public void setTotalrecordscount(String totalrecordscount) {
        this.totalrecordscount = totalrecordscount;
    }

    @JsonProperty("currentpagecount")
    public String getCurrentpagecount() {
        return currentpagecount;
    }

    @JsonProperty("currentpagecount")
    public void setCurrentpagecount(String currentpagecount) {
        this.currentpagecount = currentpagecount;
    }

    @JsonProperty("pendingtxns")
    public List<Object> getPendingtxns() {
        return pendingtxns;
    }

    @JsonProperty("pendingtxns")
    public void setPendingtxns(List<Object> pendingtxns) {
        // Setting null here also drops the key from the output under the NON_NULL rule.
        this.pendingtxns = pendingtxns;
    }

    @JsonProperty("successfultxn")
    public List<Successfultxn> getSuccessfultxn() {
        return successfultxn;
    }

    @JsonProperty("successfultxn")
    public void setSuccessfultxn(List<Successfultxn> successfultxn) {
        this.successfultxn = successfultxn;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each reply key that has no named property; a later value for the same
    // key replaces the earlier one.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
