package com.evdelia.platformsdk.model.money;

/**
 * Holds the command of a money request.
 */
public class MoneyServiceRequest {
    private Object command;

    public Object getCommand() {
        return command;
    }

    public void setCommand(Object command) {
        this.command = command;
    }
}
