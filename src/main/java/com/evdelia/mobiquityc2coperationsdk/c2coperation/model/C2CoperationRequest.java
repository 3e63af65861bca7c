/*
 * Base C2C request body. It carries the receiver and sender parties under the keys receiverProxy
 * and senderProxy, an optional source string, and a map of unrecognized JSON properties that are
 * written back flat. Empty values are dropped on output, and the validator requires both parties.
 */
package com.evdelia.mobiquityc2coperationsdk.c2coperation.model;

import androidx.annotation.NonNull;

import com.evdelia.mobiquityc2coperationsdk.data.C2coperationValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnRequestDAO;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = C2coperationValidatorFactory.class)
public class C2CoperationRequest extends MobiquityTxnRequestDAO {

    private C2CGetFeesReceiver receiver;

    private C2CGetFeesSender sender;

    private String source;

    /**
     * These entries are emitted as top-level JSON fields beside the named ones, so an unknown key
     * survives a read and write unchanged.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        additionalParams.put(name, value);
    }

    /**
     * Field initializers run before Jackson calls any setter, so the any-setter above always has a
     * map to put into.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    @NonNull
    @JsonProperty("receiverProxy")
    public C2CGetFeesReceiver getReceiver() {
        return receiver;
    }

    @NonNull
    @JsonProperty("receiverProxy")
    public void setReceiver(C2CGetFeesReceiver receiver) {
        this.receiver = receiver;
    }


    @NonNull
    @JsonProperty("senderProxy")
    public C2CGetFeesSender getSender() {
        return sender;
    }

    @NonNull
    @JsonProperty("senderProxy")
    public void setSender(C2CGetFeesSender sender) {
        this.sender = sender;
    }

    @JsonProperty("source")
    public String getSource() {
        return source;
    }

    @JsonProperty("source")
    public void setSource(String source) {
        this.source = source;
    }
}
