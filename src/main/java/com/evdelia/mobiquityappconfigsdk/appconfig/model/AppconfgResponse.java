/*
 * Top-level app configuration that Jackson fills from the response. It holds update settings,
 * currencies, referral amounts, a timeout, a reversal window, banners, a KYC expiry value and
 * account deletion reasons. Some JSON keys differ from the Java names: "appUpdate" maps to the
 * AppUpdateConfig accessors, "banners" to bannerDetails and "reasonForAccountDeletion" to
 * deletionReason. Scalar values stay as strings with no parsing.
 */
package com.evdelia.mobiquityappconfigsdk.appconfig.model;

import com.evdelia.mobiquityappconfigsdk.data.AppconfigValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

@Validated(factory = AppconfigValidatorFactory.class)
public class AppconfgResponse {
    private AppUpdateConfig appUpdate;
    /**
     * Starts empty, so the getter returns an empty list when the JSON has no "currency" key,
     * because Jackson then never calls the setter. An explicit null in the JSON would replace it.
     */
    private List<AppconfigCurrency> currency = new ArrayList<>();
    private AppconfigReferralDetails referralProgram;
    private String idealTimeOut;
    private String txnReversalEligibilityDuration;
    private BannerDetails bannerDetails;
    private String kycExpiryCheck;
    /**
     * Starts empty for the same reason as currency when "reasonForAccountDeletion" is absent.
     */
    private List<String> deletionReason = new ArrayList<>();


    /**
     * @return currency.
     */
    @JsonProperty("currency")
    public List<AppconfigCurrency> getCurrency() {
        return currency;
    }

    /**
     * @param currency currency.
     */
    @JsonProperty("currency")
    public void setCurrency(List<AppconfigCurrency> currency) {
        this.currency = currency;
    }

    /**
     * @return appUpdate.
     */
    @JsonProperty("appUpdate")
    public AppUpdateConfig getAppUpdateConfig() {
        return appUpdate;
    }

    /**
     * @param appUpdate appUpdate.
     */
    @JsonProperty("appUpdate")
    public void setAppUpdateConfig(AppUpdateConfig appUpdate) {
        this.appUpdate = appUpdate;
    }

    /**
     * @return referralProgram.
     */
    @JsonProperty("referralProgram")
    public AppconfigReferralDetails getReferralProgram() {
        return referralProgram;
    }

    /**
     * @param referralProgram referralProgram.
     */
    @JsonProperty("referralProgram")
    public void setReferralProgram(AppconfigReferralDetails referralProgram) {
        this.referralProgram = referralProgram;
    }

    @JsonProperty("idealTimeOut")
    public String getIdealTimeOut() {
        return this.idealTimeOut;
    }

    @JsonProperty("idealTimeOut")
    public void setIdealTimeOut(String idealTimeOut) {
        this.idealTimeOut = idealTimeOut;
    }


    @JsonProperty("txnReversalEligibilityDuration")
    public String getTxnReversalEligibilityDuration() {
        return txnReversalEligibilityDuration;
    }

    @JsonProperty("txnReversalEligibilityDuration")
    public void setTxnReversalEligibilityDuration(String duration) {
        this.txnReversalEligibilityDuration = duration;
    }

    /**
     * Bound to the JSON key "banners", not "bannerDetails".
     */
    @JsonProperty("banners")
    public BannerDetails getBannerDetails() {
        return bannerDetails;
    }

    @JsonProperty("banners")
    public void setBannerDetails(BannerDetails bannerDetails) {
        this.bannerDetails = bannerDetails;
    }

    public String getKycExpiryCheck() {
        return kycExpiryCheck;
    }

    public void setKycExpiryCheck(String kycexpirycheck) {
        this.kycExpiryCheck = kycexpirycheck;
    }

    /**
     * Bound to the JSON key "reasonForAccountDeletion".
     */
    @JsonProperty("reasonForAccountDeletion")
    public List<String> getDeletionReason() {
        return deletionReason;
    }

    @JsonProperty("reasonForAccountDeletion")
    public void setDeletionReason(List<String> deletionReason) {
        this.deletionReason = deletionReason;
    }
}
