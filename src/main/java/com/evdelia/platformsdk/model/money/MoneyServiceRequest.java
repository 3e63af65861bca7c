/*
 * Holds the command as a plain Object, so any type fits. Jackson serializes it by its runtime
 * class, and the value is stored unchanged.
 */
package com.evdelia.platformsdk.model.money;

import com.evdelia.platformsdk.data.remote.RaveValidatorFactory;
import com.uber.rave.annotation.Validated;

/**
 * Holds the command of a money request.
 */
@Validated(factory = RaveValidatorFactory.class)
public class MoneyServiceRequest {
    private Object command;

    public Object getCommand() {
        return command;
    }

    public void setCommand(Object command) {
        this.command = command;
    }
}
