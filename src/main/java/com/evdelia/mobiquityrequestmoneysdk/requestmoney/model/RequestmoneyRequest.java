/*
 * The request-money payload: receiver and sender parties, a service code, remarks, a source
 * string, and a catch-all map of extra JSON properties. Jackson binds declared fields by their
 * @JsonProperty names and sends any other key to setAdditionalParams. When writing, the map's
 * entries appear as top-level properties, and NON_EMPTY drops null or empty values. The generated
 * validator requires receiver, sender and serviceCode to be non-null and lets remarks and the map
 * be null; source is not checked.
 */
package com.evdelia.mobiquityrequestmoneysdk.requestmoney.model;

import androidx.annotation.NonNull;

import com.evdelia.mobiquityrequestmoneysdk.data.RequestmoneyValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnRequestDAO;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = RequestmoneyValidatorFactory.class)
public class RequestmoneyRequest extends MobiquityTxnRequestDAO {

    private MobiquityReciever receiver;
    private MobiquityTxnTransactorPinDAO sender;
    /**
     * Starts as an empty HashMap so the any-setter can put into it without a null check.
     */
    private Map<String, Object> additionalParams = new HashMap<String, Object>();
    private String serviceCode;
    private String remarks;
    private String source;

    /**
     * Get receiver
     */
    @NonNull
    @JsonProperty("receiver")
    public MobiquityReciever getReceiver() {
        return receiver;
    }

    /**
     * Set receiver
     */
    @JsonProperty("receiver")
    public void setReceiver(MobiquityReciever receiver) {
        this.receiver = receiver;
    }

    /**
     * Get sender
     */
    @NonNull
    @JsonProperty("sender")
    public MobiquityTxnTransactorPinDAO getSender() {
        return sender;
    }

    /**
     * Set sender
     */
    @JsonProperty("sender")
    public void setSender(MobiquityTxnTransactorPinDAO sender) {
        this.sender = sender;
    }

    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        // A later duplicate key overwrites the earlier value.
        this.additionalParams.put(name, value);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        // Returns the field itself, so entries a caller adds here are serialized with the request.
        return this.additionalParams;
    }

    /**
     * Get serviceCode
     */
    @NonNull
    @JsonProperty("serviceCode")
    public String getServiceCode() {
        return serviceCode;
    }

    /**
     * Set serviceCode
     */
    @JsonProperty("serviceCode")
    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    /**
     * Get remarks
     */
    @Override
    @JsonProperty("remarks")
    public String getRemarks() {
        // Reads this class's own remarks field; the override replaces the MobiquityTxnRequestDAO
        // accessor for Jackson and for callers alike.
        return remarks;
    }

    /**
     * Set remarks
     */
    @Override
    @JsonProperty("remarks")
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * The channel the request comes from, sent beside bearerCode.
     */
    @JsonProperty("source")
    public String getSource() {
        return source;
    }

    @JsonProperty("source")
    public void setSource(String source) {
        this.source = source;
    }
}
