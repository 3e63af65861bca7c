/*
 * Pairs a MoneyServiceRequest with the MoneyUserInfo sent beside it. Both start null and are set
 * independently, so a caller must set each one it needs before the object is serialized.
 */
package com.evdelia.platformsdk.model.money;

import com.evdelia.platformsdk.data.remote.RaveValidatorFactory;
import com.uber.rave.annotation.Validated;

import com.evdelia.platformsdk.model.MoneyUserInfo;

/**
 * The body of a money request: the command and the user's details.
 */
@Validated(factory = RaveValidatorFactory.class)
public class MoneyRequestObject {
    /**
     * Holds the command wrapper, not the command itself.
     */
    private MoneyServiceRequest serviceRequest;
    private MoneyUserInfo userInfo;

    public MoneyServiceRequest getServiceRequest() {
        return serviceRequest;
    }

    public void setServiceRequest(MoneyServiceRequest serviceRequest) {
        this.serviceRequest = serviceRequest;
    }

    public MoneyUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(MoneyUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
