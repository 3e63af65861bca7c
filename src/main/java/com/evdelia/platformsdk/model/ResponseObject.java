package com.evdelia.platformsdk.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * The body of a BPM answer: serviceResponse.COMMAND holds the status, the message and the
 * service's own fields.
 */
public class ResponseObject {
    private ServiceResponse serviceResponse;

    public ServiceResponse getServiceResponse() {
        return serviceResponse;
    }

    public void setServiceResponse(ServiceResponse serviceResponse) {
        this.serviceResponse = serviceResponse;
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

    /** The answer's status, message and request id, and every other field it has. */
    public static class Command {
        @JsonProperty("TXNSTATUS")
        private String txnStatus;
        @JsonProperty("MESSAGE")
        private String msg;
        @JsonProperty("SERVICEREQUESTID")
        private String serviceRequestId;
        private final Map<String, Object> additionalProperties = new HashMap<>();

        public String getTxnStatus() {
            return txnStatus;
        }

        public String getMsg() {
            return msg;
        }

        public String getServiceRequestId() {
            return serviceRequestId;
        }

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return additionalProperties;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String key, Object value) {
            additionalProperties.put(key, value);
        }
    }
}
