package com.evdelia.platformsdk.model.session;

/**
 * The status part of a money answer, read with Gson to find an ended session:
 * serviceResponse.COMMAND.TXNSTATUS and TXNMESSAGE.
 */
public class RootResponse {
    private ServiceResponse serviceResponse;

    public ServiceResponse getServiceResponse() {
        return serviceResponse;
    }

    /** Holds the command of the answer. */
    public static class ServiceResponse {
        private Command COMMAND;

        public Command getCOMMAND() {
            return COMMAND;
        }
    }

    /** The answer's status and message. */
    public static class Command {
        private String TXNSTATUS;
        private String TXNMESSAGE;

        public String getTXNSTATUS() {
            return TXNSTATUS;
        }

        public String getTXNMESSAGE() {
            return TXNMESSAGE;
        }
    }
}
