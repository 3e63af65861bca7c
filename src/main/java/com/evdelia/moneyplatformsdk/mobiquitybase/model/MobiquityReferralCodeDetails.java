package com.evdelia.moneyplatformsdk.mobiquitybase.model;

/**
 * The referral programme's title and details that the app configuration gives, and the user's own
 * referral code once fetched (the invite screen keeps it here).
 */
public class MobiquityReferralCodeDetails {
    private String title;
    private String details;
    private String referralCode;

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

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
}
