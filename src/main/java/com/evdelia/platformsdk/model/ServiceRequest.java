/*
 * Wraps one CommonRootRequest as the command of a BPM request. The setter stores the given
 * reference unchanged, and the getter returns it with no copy or check.
 */
package com.evdelia.platformsdk.model;

import com.evdelia.platformsdk.data.remote.RaveValidatorFactory;
import com.uber.rave.annotation.Validated;

/**
 * Holds the command of a BPM request.
 */
@Validated(factory = RaveValidatorFactory.class)
public class ServiceRequest {
    private CommonRootRequest command;

    public CommonRootRequest getCommand() {
        return command;
    }

    public void setCommand(CommonRootRequest command) {
        this.command = command;
    }
}
