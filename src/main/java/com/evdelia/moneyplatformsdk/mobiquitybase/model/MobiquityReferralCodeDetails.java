package com.evdelia.moneyplatformsdk.mobiquitybase.model;

/**
 * The referral programme's title and details that the app configuration gives.
 */
public class MobiquityReferralCodeDetails {
    private String title;
    private String details;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
