package com.evdelia.verifymobilenumbercore.userinformacore.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The answer to a user-information request: its command carries the status ("200" when the user
 * is found), the message and the user's first name.
 */
public class UserinformacoreResponse {
    private Command command;

    @JsonProperty("COMMAND")
    public Command getCommand() {
        return command;
    }

    @JsonProperty("COMMAND")
    public void setCommand(Command command) {
        this.command = command;
    }

    /**
     * The command of the answer.
     */
    public static class Command {
        private String txnstatus;
        private String message;
        private String fname;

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

        @JsonProperty("FNAME")
        public String getFname() {
            return fname;
        }

        @JsonProperty("FNAME")
        public void setFname(String fname) {
            this.fname = fname;
        }
    }
}
