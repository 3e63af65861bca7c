package com.evdelia.platformsdk.model;

/**
 * Holds the command of a BPM request.
 */
public class ServiceRequest {
    private CommonRootRequest command;

    public CommonRootRequest getCommand() {
        return command;
    }

    public void setCommand(CommonRootRequest command) {
        this.command = command;
    }
}
