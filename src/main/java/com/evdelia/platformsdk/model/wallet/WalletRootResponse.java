/*
 * Reads TXNSTATUS and MESSAGE into fields that have no setters and reads token and walletUserInfo
 * under their own names. Each remaining key of the command goes into additionalParams.
 */
package com.evdelia.platformsdk.model.wallet;

import com.evdelia.platformsdk.data.remote.RaveValidatorFactory;
import com.uber.rave.annotation.Validated;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.HashMap;
import java.util.Map;

/**
 * The command of a wallet answer: status, message, the issued token and user, and every other field.
 */
@Validated(factory = RaveValidatorFactory.class)
public class WalletRootResponse {
    @com.fasterxml.jackson.annotation.JsonProperty("TXNSTATUS")
    private String txnstatus;
    @com.fasterxml.jackson.annotation.JsonProperty("MESSAGE")
    private String txnmessage;
    /**
     * token and walletUserInfo are set by name on read and can also be replaced afterwards through
     * their setters.
     */
    private String token;
    private WalletUserInfo walletUserInfo;

    /**
     * This getter is linked to the field's TXNSTATUS name, so it returns null when the answer
     * lacks that key.
     */
    public String getTxnstatus() {
        return txnstatus;
    }

    public String getTxnmessage() {
        return txnmessage;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public WalletUserInfo getWalletUserInfo() {
        return walletUserInfo;
    }

    public void setWalletUserInfo(WalletUserInfo walletUserInfo) {
        this.walletUserInfo = walletUserInfo;
    }

    /**
     * Its entries are written back at the top level when serialized.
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
