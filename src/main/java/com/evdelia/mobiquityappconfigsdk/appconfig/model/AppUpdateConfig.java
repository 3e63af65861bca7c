/*
 * Wraps the AndroidData block, which Jackson binds from the JSON key "android". The class is
 * registered with RAVE through AppconfigValidatorFactory.
 */
package com.evdelia.mobiquityappconfigsdk.appconfig.model;

import androidx.annotation.NonNull;

import com.evdelia.mobiquityappconfigsdk.data.AppconfigValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = AppconfigValidatorFactory.class)
public class AppUpdateConfig {

    private AndroidData android;

    @JsonProperty("android")
    @NonNull
    public void setAndroid(AndroidData android) {
        this.android = android;
    }

    @JsonProperty("android")
    public AndroidData getAndroid() {
        return android;
    }
}
