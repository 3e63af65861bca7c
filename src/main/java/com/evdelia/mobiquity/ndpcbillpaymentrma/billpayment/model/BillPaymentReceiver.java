/*
 * Identifies the payee of a bill payment by an id type, id value and user role, binding each to
 * its JSON key and keeping any other incoming keys in additionalParams so they round-trip on
 * serialization.
 */
package com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class BillPaymentReceiver {

    private String idType;
    private String idValue;
    private String userRole;
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty("idType")
    @NonNull
    public String getIdType() {
        return idType;
    }

    @JsonProperty("idType")
    @NonNull
    public void setIdType(final String idType) {
        this.idType = idType;
    }

    @JsonProperty("idValue")
    @NonNull
    public String getIdValue() {
        return idValue;
    }

    @JsonProperty("idValue")
    @NonNull
    public void setIdValue(final String idValue) {
        this.idValue = idValue;
    }

    @JsonProperty("userRole")
    @NonNull
    public String getUserRole() {
        return userRole;
    }

    @JsonProperty("userRole")
    @NonNull
    public void setUserRole(final String userRole) {
        this.userRole = userRole;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Example: parsing {"idType":"a","extra":true} sets idType through its setter and puts
     * extra=true here; serializing again emits "extra":true at the top level, and a repeated key
     * keeps only its last value.
     */
    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        this.additionalParams.put(name, value);
    }
}
