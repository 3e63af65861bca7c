/*
 * Wraps the bank list JSON under the key "bankList". The list starts empty, so an absent key still
 * gives an empty list, while an explicit null replaces it with null.
 */
package com.evdelia.mobiquity.banktowallet.bankList.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * The banks that transfers can reach.
 */
public class GetBankDataResponse {

    private ArrayList<GetBankListResponse> bankList = new ArrayList<>();

    @JsonProperty("bankList")
    public ArrayList<GetBankListResponse> getBankList() {
        return bankList;
    }

    @JsonProperty("bankList")
    public void setBankList(ArrayList<GetBankListResponse> bankList) {
        this.bankList = bankList;
    }
}
