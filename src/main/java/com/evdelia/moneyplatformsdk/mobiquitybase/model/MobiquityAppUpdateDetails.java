/*
 * A plain holder filled by a caller; both flags start false, so a new instance offers no update
 * until a setter says otherwise. The two flags are independent: nothing here makes a forced update
 * imply isUpdateRequired, so a caller should read both.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model;

/**
 * Whether an update of the app is offered or required, where to get it and what it brings.
 */
public class MobiquityAppUpdateDetails {
    private boolean isForceUpdateRequired;
    private boolean isUpdateRequired;
    private String storeUrl;
    private String appUpdateDisplayMessage;

    public boolean isForceUpdateRequired() {
        return isForceUpdateRequired;
    }

    public void setForceUpdateRequired(boolean isForceUpdateRequired) {
        this.isForceUpdateRequired = isForceUpdateRequired;
    }

    public boolean isUpdateRequired() {
        return isUpdateRequired;
    }

    public void setUpdateRequired(boolean isUpdateRequired) {
        this.isUpdateRequired = isUpdateRequired;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    /**
     * Kept as given; nothing here checks that it is a valid address.
     */
    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public String getAppUpdateDisplayMessage() {
        return appUpdateDisplayMessage;
    }

    public void setAppUpdateDisplayMessage(String appUpdateDisplayMessage) {
        this.appUpdateDisplayMessage = appUpdateDisplayMessage;
    }
}
