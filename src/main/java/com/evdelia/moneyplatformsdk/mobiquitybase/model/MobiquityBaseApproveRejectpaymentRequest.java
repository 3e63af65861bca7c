/*
 * The six core fields are final, set once by the constructor and annotated directly, so Jackson
 * writes them from the fields without getters; serviceRequestId goes out under
 * resumeServiceRequestId. Only typeMaf can change later, and it is null until setTypeMaf runs.
 * Extra keys put through setApproveRejectAdditionalParams are written at the same top level by
 * @JsonAnyGetter. Party is written as the nested party object holding the credentials.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * Resumes (approves) or cancels (rejects) a pending transaction, named by its service request id,
 * as the given party.
 */
public class MobiquityBaseApproveRejectpaymentRequest {
    /**
     * The wire key differs from the field name; renaming the field leaves the key as it is.
     */
    @JsonProperty("resumeServiceRequestId")
    private final String serviceRequestId;
    @JsonProperty("mfsTenantId")
    private final String mfsTenantId;
    @JsonProperty("provider")
    private final String provider;
    @JsonProperty("language")
    private final String language;
    @JsonProperty("bearerCode")
    private final String bearerCode;
    @JsonProperty("party")
    private final Party party;
    /** The kind of resume or cancel that the service does, from the SDK's approve or reject type. */
    @JsonProperty("type")
    private String typeMaf;
    /**
     * The map reference is final but its contents are not; putting a key twice keeps the later
     * value.
     */
    private final Map<String, Object> approveRejectAdditionalParams = new HashMap<>();

    /**
     * Stores each argument as given with no checks; a null argument stays null in the request.
     */
    public MobiquityBaseApproveRejectpaymentRequest(String serviceRequestId, String mfsTenantId, String provider,
                                                    String language, String bearerCode, Party party) {
        this.serviceRequestId = serviceRequestId;
        this.mfsTenantId = mfsTenantId;
        this.provider = provider;
        this.language = language;
        this.bearerCode = bearerCode;
        this.party = party;
    }

    public String getServiceRequestId() {
        return serviceRequestId;
    }

    public Party getParty() {
        return party;
    }

    public String getTypeMaf() {
        return typeMaf;
    }

    public void setTypeMaf(String typeMaf) {
        this.typeMaf = typeMaf;
    }

    @JsonAnyGetter
    public Map<String, Object> getApproveRejectAdditionalParams() {
        return approveRejectAdditionalParams;
    }

    @JsonAnySetter
    public void setApproveRejectAdditionalParams(String key, Object value) {
        approveRejectAdditionalParams.put(key, value);
    }

    /** The party who approves or rejects, with the credentials the service asks for. */
    public static class Party {
        @JsonProperty("idType")
        private final String idType;
        @JsonProperty("productId")
        private final String productId;
        @JsonProperty("mpin")
        private final String mpin;
        @JsonProperty("idValue")
        private final String idValue;
        @JsonProperty("pin")
        private final String pin;
        @JsonProperty("otp")
        private final String otp;
        @JsonProperty("tpin")
        private final String tpin;

        /**
         * All seven parameters are strings, so a swap still compiles: passing the idValue third,
         * for example, sends it under mpin. Keep the order idType, productId, mpin, idValue, pin,
         * otp, tpin.
         */
        public Party(String idType, String productId, String mpin, String idValue, String pin, String otp,
                     String tpin) {
            this.idType = idType;
            this.productId = productId;
            this.mpin = mpin;
            this.idValue = idValue;
            this.pin = pin;
            this.otp = otp;
            this.tpin = tpin;
        }

        public String getIdValue() {
            return idValue;
        }
    }
}
