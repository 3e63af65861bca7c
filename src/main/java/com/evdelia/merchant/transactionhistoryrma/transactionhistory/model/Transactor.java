/*
 * Describes the party making a transaction-history request, serialized as the "transactor" object
 * inside TransactionhistoryRequest. All seven declared values come through the constructor and
 * stay fixed afterwards. setAdditionalParams lets callers attach more keys, which Jackson writes
 * beside the declared ones; null or empty values are dropped from the output.
 */
package com.evdelia.merchant.transactionhistoryrma.transactionhistory.model;

import com.evdelia.merchant.transactionhistoryrma.data.TransactionhistoryValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = TransactionhistoryValidatorFactory.class)
public class Transactor {

    // Extra transactor fields, serialized alongside the declared ones
    private Map<String, Object> additionalParams = new HashMap<>();
    @JsonProperty("idType")
    private String idType;
    @JsonProperty("idValue")
    private String idValue;
    @JsonProperty("mpin")
    private String mpin;
    @JsonProperty("productId")
    private String productId;
    @JsonProperty("tpin")
    private String tpin;
    @JsonProperty("userRole")
    private String userRole;
    @JsonProperty("userId")
    private String userId;

    /**
     * Parameter order (idType, productId, tpin, idValue, and so on) differs from field order, so
     * positional String arguments are easy to transpose without a compile error.
     */
    public Transactor(@JsonProperty(required = true, value = "idType") String idType, @JsonProperty(required = true, value = "productId") String productId, @JsonProperty(required = true, value = "tpin") String tpin, @JsonProperty(required = true, value = "idValue") String idValue, @JsonProperty(required = true, value = "mpin") String mpin, @JsonProperty(required = true, value = "userRole") String userRole, @JsonProperty(required = true, value = "userId") String userId) {
        super();
        this.idType = idType;
        this.idValue = idValue;
        this.mpin = mpin;
        this.productId = productId;
        this.tpin = tpin;
        this.userRole = userRole;
        this.userId = userId;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Stores one extra key, and a repeated key overwrites the earlier value; getAdditionalParams
     * exposes this same map to Jackson.
     */
    public void setAdditionalParams(String s, Object o) {
        additionalParams.put(s, o);
    }

}
