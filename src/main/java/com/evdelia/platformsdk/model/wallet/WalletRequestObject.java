/*
 * Pairs the wallet command wrapper with the WalletUserInfo sent beside it. Both start null and
 * each setter stores the given reference, so later changes to that object still show when it is
 * serialized.
 */
package com.evdelia.platformsdk.model.wallet;

import com.evdelia.platformsdk.data.remote.RaveValidatorFactory;
import com.uber.rave.annotation.Validated;

/**
 * The body of a wallet request: the command and the user's details.
 */
@Validated(factory = RaveValidatorFactory.class)
public class WalletRequestObject {
    private WalletServiceRequest serviceRequest;
    private WalletUserInfo userInfo;

    public WalletServiceRequest getServiceRequest() {
        return serviceRequest;
    }

    public void setServiceRequest(WalletServiceRequest serviceRequest) {
        this.serviceRequest = serviceRequest;
    }

    public WalletUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(WalletUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
