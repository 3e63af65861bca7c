package com.evdelia.moneyplatformsdk.mobiquitybase.model;

/**
 * What a KYC update does with a document; its name is sent as MobiquityKYCDetails' action.
 */
public enum MobiquityKYCAction {
    ADD,
    UPDATE,
    DELETE
}
