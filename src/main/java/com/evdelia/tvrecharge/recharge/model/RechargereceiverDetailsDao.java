/*
 * Holds how a party of a recharge is identified, and its role, as three strings under the JSON
 * keys idType, idValue and userRole. RechargeTransactor and RechargereceiverReceiver extend it
 * with their own fields. NON_EMPTY makes Jackson omit any of these that are null or empty when it
 * serializes.
 */
package com.evdelia.tvrecharge.recharge.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * <h1>RechargereceiverDetailsDao</h1>
 * A party of a recharge: how it is identified (idType, idValue) and its role.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class RechargereceiverDetailsDao {

    private String idType;
    private String idValue;
    private String userRole;

    @JsonProperty("idType")
    public String getIdType() {
        return idType;
    }

    @JsonProperty("idType")
    public void setIdType(String idType) {
        this.idType = idType;
    }

    @JsonProperty("idValue")
    public String getIdValue() {
        return idValue;
    }

    @JsonProperty("idValue")
    public void setIdValue(String idValue) {
        this.idValue = idValue;
    }

    @JsonProperty("userRole")
    public String getUserRole() {
        return userRole;
    }

    @JsonProperty("userRole")
    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }
}
