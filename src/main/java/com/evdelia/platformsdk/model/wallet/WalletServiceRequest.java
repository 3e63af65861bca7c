package com.evdelia.platformsdk.model.wallet;

/**
 * Holds the command of a wallet request.
 */
public class WalletServiceRequest {
    private WalletRootRequest command;

    public WalletRootRequest getCommand() {
        return command;
    }

    public void setCommand(WalletRootRequest command) {
        this.command = command;
    }
}
