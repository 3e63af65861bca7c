/*
 * Maps a money answer onto serviceResponse and userInfo; serviceResponse's COMMAND key becomes a
 * Command that holds MESSAGE and TXNSTATUS. Every top-level key with no matching property goes
 * into additionalParams through the any-setter. On writing, the any-getter puts those entries back
 * at the top level beside the named ones, so an unknown key survives a read followed by a write.
 */
package com.evdelia.platformsdk.model.money;

import com.evdelia.platformsdk.model.MoneyUserInfo;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * The body of a money answer: serviceResponse.COMMAND, the user's details, and every other field.
 */
public class MoneyResponseObject {
    private ServiceResponse serviceResponse;
    private MoneyUserInfo userInfo;
    /**
     * The map is final and created once, so it is never replaced, and a repeated key overwrites
     * the earlier value.
     */
    private final Map<String, Object> additionalParams = new HashMap<>();

    public ServiceResponse getServiceResponse() {
        return serviceResponse;
    }

    public void setServiceResponse(ServiceResponse serviceResponse) {
        this.serviceResponse = serviceResponse;
    }

    public MoneyUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(MoneyUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        additionalParams.put(key, value);
    }

    /** Holds the command of the answer. */
    public static class ServiceResponse {
        @JsonProperty("COMMAND")
        private Command command;

        @JsonProperty("COMMAND")
        public Command getCommand() {
            return command;
        }

        public void setCommand(Command command) {
            this.command = command;
        }
    }

    /** The status and message of the answer under their wire names. */
    public static class Command extends MoneyRootResponse {
        /**
         * The annotated parameters of this constructor take the wire keys MESSAGE and TXNSTATUS
         * and pass them to MoneyRootResponse as message and status.
         */
        public Command(@JsonProperty("MESSAGE") String txnmessage, @JsonProperty("TXNSTATUS") String txnstatus) {
            super(txnmessage, txnstatus);
        }
    }
}
