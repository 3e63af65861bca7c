/*
 * Maps a wallet answer: serviceResponse.COMMAND becomes a WalletRootResponse holding status,
 * message, token and user, and userInfo is read separately beside it.
 */
package com.evdelia.platformsdk.model.wallet;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The body of a wallet answer: serviceResponse.COMMAND and the user's details.
 */
public class WalletResponseObject {
    private ServiceResponse serviceResponse;
    private WalletUserInfo userInfo;

    public ServiceResponse getServiceResponse() {
        return serviceResponse;
    }

    public void setServiceResponse(ServiceResponse serviceResponse) {
        this.serviceResponse = serviceResponse;
    }

    public WalletUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(WalletUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** Holds the command of the answer. */
    public static class ServiceResponse {
        /**
         * The field and the getter both carry the wire name COMMAND, so it is read and written
         * under that key. The plain setter joins the same property through its name.
         */
        @JsonProperty("COMMAND")
        private WalletRootResponse command;

        @JsonProperty("COMMAND")
        public WalletRootResponse getCommand() {
            return command;
        }

        public void setCommand(WalletRootResponse command) {
            this.command = command;
        }
    }
}
