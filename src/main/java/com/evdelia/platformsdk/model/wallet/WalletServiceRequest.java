/*
 * Wraps one WalletRootRequest as the command of a wallet request. The setter stores the reference
 * unchanged, and it stays null until set.
 */
package com.evdelia.platformsdk.model.wallet;

import com.evdelia.platformsdk.data.remote.RaveValidatorFactory;
import com.uber.rave.annotation.Validated;

/**
 * Holds the command of a wallet request.
 */
@Validated(factory = RaveValidatorFactory.class)
public class WalletServiceRequest {
    private WalletRootRequest command;

    public WalletRootRequest getCommand() {
        return command;
    }

    public void setCommand(WalletRootRequest command) {
        this.command = command;
    }
}
