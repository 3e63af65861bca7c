package com.evdelia.verifymobilenumbercore.userinformacore.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A request for a user's information: its command and the kind of user information asked for.
 */
public class UserinformacoreRequest {
    private final CommandRequest command;
    private final String userInfoType;

    public UserinformacoreRequest(CommandRequest command, String userInfoType) {
        this.command = command;
        this.userInfoType = userInfoType;
    }

    @JsonProperty("COMMAND")
    public CommandRequest getCommand() {
        return command;
    }

    @JsonProperty("userInfoType")
    public String getUserInfoType() {
        return userInfoType;
    }
}
