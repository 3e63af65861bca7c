/*
 * Holds one bank from the bank list JSON: its id, name, routing key, image link, priority and
 * branch code, each bound by the key named on its accessors. GetBankDataResponse collects these
 * into its bankList.
 */
package com.evdelia.mobiquity.banktowallet.bankList.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One bank of the bank list, with the route (routing key) that reaches it.
 */
public class GetBankListResponse {

    private String bankId;
    private String bankName;
    private String routingKey;
    /**
     * Starts as an empty string, so a bank with no image key yields "" rather than null; an
     * explicit JSON null still replaces it with null.
     */
    private String bankImageURL = "";
    /**
     * Priority is text, so sorting by it compares characters, and "10" sorts before "9" unless the
     * caller parses it first.
     */
    private String priority;
    private String branchCode;

    @JsonProperty("bankId")
    public String getBankId() {
        return bankId;
    }

    @JsonProperty("bankId")
    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    @JsonProperty("bankName")
    public String getBankName() {
        return bankName;
    }

    @JsonProperty("bankName")
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @JsonProperty("routingKey")
    public String getRoutingKey() {
        return routingKey;
    }

    @JsonProperty("routingKey")
    public void setRoutingKey(String routingKey) {
        this.routingKey = routingKey;
    }

    @JsonProperty("bankImageURL")
    public String getBankImageURL() {
        return bankImageURL;
    }

    @JsonProperty("bankImageURL")
    public void setBankImageURL(String bankImageURL) {
        this.bankImageURL = bankImageURL;
    }

    @JsonProperty("priority")
    public String getPriority() {
        return priority;
    }

    @JsonProperty("priority")
    public void setPriority(String priority) {
        this.priority = priority;
    }

    @JsonProperty("branchCode")
    public String getBranchCode() {
        return branchCode;
    }

    @JsonProperty("branchCode")
    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }
}
