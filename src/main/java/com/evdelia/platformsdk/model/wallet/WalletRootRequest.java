/*
 * Sends TYPE, which the constructor fixes, plus walletDeviceDetails under its own name and each
 * additionalParams entry as a top-level key. The same map also catches unknown keys when the
 * object is read.
 */
package com.evdelia.platformsdk.model.wallet;

import com.evdelia.platformsdk.data.remote.RaveValidatorFactory;
import com.uber.rave.annotation.Validated;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.HashMap;
import java.util.Map;

/**
 * The command of a wallet request: TYPE names the service; the device details go with it.
 */
@Validated(factory = RaveValidatorFactory.class)
public class WalletRootRequest {
    @com.fasterxml.jackson.annotation.JsonProperty("TYPE")
    private String requestType;
    /**
     * Held as a String, not as a WalletDeviceDetails object, and written unchanged under the key
     * walletDeviceDetails. It stays null until set.
     */
    private String walletDeviceDetails;

    public WalletRootRequest(String requestType) {
        this.requestType = requestType;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("TYPE")
    public String getRequestType() {
        return requestType;
    }

    public String getWalletDeviceDetails() {
        return walletDeviceDetails;
    }

    public void setWalletDeviceDetails(String walletDeviceDetails) {
        this.walletDeviceDetails = walletDeviceDetails;
    }

    /**
     * A repeated key replaces its earlier value.
     */
    protected Map<String, Object> additionalParams = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        additionalParams.put(key, value);
    }
}
