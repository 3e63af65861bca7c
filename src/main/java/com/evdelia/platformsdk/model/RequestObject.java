/*
 * Pairs a ServiceRequest with a UserInfo through plain accessors; neither is created here, so each
 * stays null until its setter runs, and @Validated routes RAVE checks through the platform's
 * RaveValidatorFactory.
 */
package com.evdelia.platformsdk.model;

import com.evdelia.platformsdk.data.remote.RaveValidatorFactory;
import com.uber.rave.annotation.Validated;

/**
 * The body of a BPM request: the command and the user's details.
 */
@Validated(factory = RaveValidatorFactory.class)
public class RequestObject {
    private ServiceRequest serviceRequest;
    private UserInfo userInfo;

    public ServiceRequest getServiceRequest() {
        return serviceRequest;
    }

    public void setServiceRequest(ServiceRequest serviceRequest) {
        this.serviceRequest = serviceRequest;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
