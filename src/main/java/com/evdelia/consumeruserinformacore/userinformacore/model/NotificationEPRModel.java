/*
 * Holds one notification endpoint as three text values. Jackson reads and writes each value under
 * the JSON key named on its getter and setter, and RAVE checks the instance through
 * UserinformacoreValidatorFactory. No getter carries @NonNull, so every value may stay null.
 */
package com.evdelia.consumeruserinformacore.userinformacore.model;

import com.evdelia.consumeruserinformacore.data.UserinformacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * A notification endpoint registered for the user.
 */
@Validated(factory = UserinformacoreValidatorFactory.class)
public class NotificationEPRModel {
    private String notificationType;
    private String notificationUrl;
    /**
     * isPrimaryEndpoint is kept as text rather than a boolean. Nothing here converts it or checks
     * its value, so callers compare the string themselves.
     */
    private String isPrimaryEndpoint;

    @JsonProperty("notificationType")
    public String getNotificationType() {
        return notificationType;
    }

    @JsonProperty("notificationType")
    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    @JsonProperty("notificationUrl")
    public String getNotificationUrl() {
        return notificationUrl;
    }

    @JsonProperty("notificationUrl")
    public void setNotificationUrl(String notificationUrl) {
        this.notificationUrl = notificationUrl;
    }

    @JsonProperty("isPrimaryEndpoint")
    public String getIsPrimaryEndpoint() {
        return isPrimaryEndpoint;
    }

    @JsonProperty("isPrimaryEndpoint")
    public void setIsPrimaryEndpoint(String isPrimaryEndpoint) {
        this.isPrimaryEndpoint = isPrimaryEndpoint;
    }
}
