package com.evdelia.moneyplatformsdk.mobiquitybase.model;

import com.evdelia.platformsdk.model.money.MoneyRootRequest;

/**
 * A money command of the Mobiquity platform; TYPE names the service.
 */
public class MobiquityTransactionModel extends MoneyRootRequest {
    public MobiquityTransactionModel(String type) {
        super(type);
    }
}
