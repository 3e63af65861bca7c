/*
 * A Jackson-mapped response for a change-language call that adds initiatedUserId, status and
 * userId to the fields it inherits. Named JSON properties go through the annotated accessors. Any
 * property without a mapping is collected in additionalParams and written back out as top-level
 * properties. @Validated links the class to UpdatelanguageValidatorFactory for RAVE checks.
 */
package com.evdelia.updatelanguagerma.changelanguage.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonTxnResponse;
import com.evdelia.updatelanguagerma.data.UpdatelanguageValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = UpdatelanguageValidatorFactory.class)
public class ChangelanguageResponse extends MobiquityCommonTxnResponse {

    private String initiatedUserId;
    /**
     * The map is created eagerly, so the any-setter can add to it on the first unknown property
     * without a null check.
     */
    private Map<String, Object> additionalParams = new HashMap<>();
    private String status;
    private String userId;

    @JsonProperty("initiatedUserId")
    public String getInitiatedUserId() {
        return initiatedUserId;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonProperty("initiatedUserId")
    public void setInitiatedUserId(String initiatedUserId) {
        this.initiatedUserId = initiatedUserId;
    }

    @JsonProperty("userId")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("userId")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * If a property name is repeated, its later value replaces the earlier one, because HashMap
     * keeps one value per key.
     */
    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        this.additionalParams.put(name, value);
    }
}
