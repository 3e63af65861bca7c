package com.evdelia.verifymobilenumbercore.verifymobilenumber.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The answer to a mobile-number check: its command carries the status ("200" when the number
 * belongs to a registered user) and the message.
 */
public class VerifymobilenumberResponse {
    private ServiceResponse serviceResponse;

    @JsonProperty("serviceResponse")
    public ServiceResponse getServiceResponse() {
        return serviceResponse;
    }

    @JsonProperty("serviceResponse")
    public void setServiceResponse(ServiceResponse serviceResponse) {
        this.serviceResponse = serviceResponse;
    }

    /**
     * The service part of the answer, which holds its command.
     */
    public static class ServiceResponse {
        private CommondResponse verifymobilenumberCommondResponse;

        @JsonProperty("COMMAND")
        public CommondResponse getVerifymobilenumberCommondResponse() {
            return verifymobilenumberCommondResponse;
        }

        @JsonProperty("COMMAND")
        public void setVerifymobilenumberCommondResponse(CommondResponse verifymobilenumberCommondResponse) {
            this.verifymobilenumberCommondResponse = verifymobilenumberCommondResponse;
        }
    }

    /**
     * The command of the answer: its status and message.
     */
    public static class CommondResponse {
        private String txnstatus;
        private String message;

        @JsonProperty("TXNSTATUS")
        public String getTxnstatus() {
            return txnstatus;
        }

        @JsonProperty("TXNSTATUS")
        public void setTxnstatus(String txnstatus) {
            this.txnstatus = txnstatus;
        }

        @JsonProperty("MESSAGE")
        public String getMessage() {
            return message;
        }

        @JsonProperty("MESSAGE")
        public void setMessage(String message) {
            this.message = message;
        }
    }
}
