/*
 * Holds a user's profile within a user information response: identifiers, status, default account
 * number, KYC records, payment handles, notification endpoint requests, profile details and
 * authentication details. Jackson binds each JSON key through the accessors. RAVE, through the
 * named factory, rejects an instance whose NonNull getters return null;
 * notificationEndpointRequests and authenticationDetails have no such check. The nested profile
 * and authentication objects stay null unless the JSON supplies them.
 */
package com.evdelia.consumeruserinformacore.userinformacore.model;

import androidx.annotation.NonNull;

import com.evdelia.consumeruserinformacore.data.UserinformacoreValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityKYCSModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

@Validated(factory = UserinformacoreValidatorFactory.class)
public class UserDetailsModel {

    private String userId;
    private String mobileNumber;
    /**
     * The three lists start empty, so absent keys still satisfy NonNull on kycs and
     * paymentHandles. Each setter replaces its list outright, and a JSON null on either of those
     * two would then fail validation.
     */
    private List<MobiquityKYCSModel> kycs = new ArrayList<>();
    private String defaultAccountNumber;
    private String userStatus;
    /**
     * Not initialized, so a response missing profileDetails fails the NonNull check on its getter.
     */
    private ProfileDetailsModel profileDetails;
    private List<PaymentHandlesModel> paymentHandles = new ArrayList<>();
    private List<NotificationEPRModel> notificationEndpointRequests = new ArrayList<>();
    /**
     * Its getter has no NonNull, so validation accepts null here.
     */
    private AuthenticationDetailsModel authenticationDetails;

    @NonNull
    @JsonProperty("userId")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("userId")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @NonNull
    @JsonProperty("mobileNumber")
    public String getMobileNumber() {
        return mobileNumber;
    }

    @JsonProperty("mobileNumber")
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @NonNull
    @JsonProperty("kycs")
    public List<MobiquityKYCSModel> getKycs() {
        return kycs;
    }

    @JsonProperty("kycs")
    public void setKycs(List<MobiquityKYCSModel> kycs) {
        this.kycs = kycs;
    }

    @NonNull
    @JsonProperty("defaultAccountNumber")
    public String getDefaultAccountNumber() {
        return defaultAccountNumber;
    }

    @JsonProperty("defaultAccountNumber")
    public void setDefaultAccountNumber(String defaultAccountNumber) {
        this.defaultAccountNumber = defaultAccountNumber;
    }

    @NonNull
    @JsonProperty("userStatus")
    public String getUserStatus() {
        return userStatus;
    }

    @JsonProperty("userStatus")
    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    @NonNull
    @JsonProperty("profileDetails")
    public ProfileDetailsModel getProfileDetails() {
        return profileDetails;
    }

    @JsonProperty("profileDetails")
    public void setProfileDetails(ProfileDetailsModel profileDetails) {
        this.profileDetails = profileDetails;
    }

    @NonNull
    @JsonProperty("paymentHandles")
    public List<PaymentHandlesModel> getPaymentHandles() {
        return paymentHandles;
    }

    @JsonProperty("paymentHandles")
    public void setPaymentHandles(List<PaymentHandlesModel> paymentHandles) {
        this.paymentHandles = paymentHandles;
    }

    @JsonProperty("notificationEndpointRequests")
    public List<NotificationEPRModel> getNotificationEndpointRequests() {
        return notificationEndpointRequests;
    }

    @JsonProperty("notificationEndpointRequests")
    public void setNotificationEndpointRequests(List<NotificationEPRModel> notificationEndpointRequests) {
        this.notificationEndpointRequests = notificationEndpointRequests;
    }

    /**
     * This setter has no JsonProperty, but Jackson pairs it with the annotated getter below by
     * name. The authenticationDetails key therefore still reaches this setter.
     */
    public void setAuthenticationDetails(AuthenticationDetailsModel authenticationDetails) {
        this.authenticationDetails = authenticationDetails;
    }

    @JsonProperty("authenticationDetails")
    public AuthenticationDetailsModel getAuthenticationDetails() {
        return authenticationDetails;
    }
}
