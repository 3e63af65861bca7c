/*
 * Holds the bank association request body that Jackson writes out as JSON, with one fixed property
 * for each declared field and any extra properties from additionalParams. The constructor sets
 * every declared field once, and no setter changes them afterwards. The map alone can grow,
 * through setAdditionalParams. RAVE validation checks the getters of this class in turn.
 */
package com.evdelia.mobiquity.bankassociationsdk.bankassociation.model;

import com.evdelia.mobiquity.bankassociationsdk.data.BankAssociationValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonRootRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * The factory named here links the class to RAVE;
 * BankAssociationValidatorFactory_Generated_Validator lists it as supported and checks all nine
 * getters, starting with getAdditionalParams().
 */
@Validated(factory = BankAssociationValidatorFactory.class)
public class BankAssociationRequest extends MobiquityCommonRootRequest {

    /**
     * Starts empty and is never set by the constructor, so it only holds entries added through
     * setAdditionalParams or put on the map that getAdditionalParams returns.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty("serviceCode")
    private String serviceCode;

    @JsonProperty("USSDPUSHREQ")
    private String USSDPUSHREQ;

    @JsonProperty("initiator")
    private String initiator;

    @JsonProperty("currency")
    private String currency;

    @JsonProperty("language")
    private String language;

    @JsonProperty("bearerCode")
    private String bearerCode;

    @JsonProperty("transactor")
    private TransactorItem transactor;

    @JsonProperty("instrumentDetails")
    private InstrumentDetails instrumentDetails;

    /**
     * Stores each argument exactly as passed, with no checks, so null values reach the fields and
     * are left to the validator.
     */
    public BankAssociationRequest(String serviceCode, String USSDPUSHREQ, String initiator, String currency, String language,
                                  String bearerCode, TransactorItem transactor, InstrumentDetails instrumentDetails) {
        this.serviceCode = serviceCode;
        this.USSDPUSHREQ = USSDPUSHREQ;
        this.initiator = initiator;
        this.currency = currency;
        this.language = language;
        this.bearerCode = bearerCode;
        this.transactor = transactor;
        this.instrumentDetails = instrumentDetails;
    }

    /**
     * Jackson writes each map entry as a top-level JSON property next to the declared ones; the
     * live map is returned, so an entry put here by a caller appears in the next serialization.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Jackson calls this for each incoming property that matches no declared field; a repeated
     * name replaces the earlier value, because put keeps only the last one.
     */
    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        this.additionalParams.put(name, value);
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getUSSDPUSHREQ() {
        return USSDPUSHREQ;
    }

    public String getInitiator() {
        return initiator;
    }

    public String getCurrency() {
        return currency;
    }

    public String getLanguage() {
        return language;
    }

    public String getBearerCode() {
        return bearerCode;
    }

    public TransactorItem getTransactor() {
        return transactor;
    }

    public InstrumentDetails getInstrumentDetails() {
        return instrumentDetails;
    }
}
