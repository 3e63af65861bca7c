/*
 * A data holder for one wallet's details, with four string properties mapped to JSON keys of the
 * same names through Jackson-annotated getter and setter pairs. The class-level annotation hands
 * validation to the named validator factory, which checks the @NonNull markers on the getters.
 */
package com.evdelia.consumeruserinformacore.userinformacore.model;

import androidx.annotation.NonNull;

import com.evdelia.consumeruserinformacore.data.UserinformacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = UserinformacoreValidatorFactory.class)
public class WalletDetailsModel {

    private String walletType;
    private String status;
    private String mfsProvider;
    private String gradeName;


    /**
     * The same JSON key sits on the getter and the setter, so Jackson writes this property through
     * the getter and reads it back through the setter.
     */
    @JsonProperty("walletType")
    @NonNull
    public String getWalletType() {
        return walletType;
    }

    @JsonProperty("walletType")
    @NonNull
    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    @JsonProperty("status")
    @NonNull
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    @NonNull
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("mfsProvider")
    @NonNull
    public String getMfsProvider() {
        return mfsProvider;
    }

    @JsonProperty("mfsProvider")
    @NonNull
    public void setMfsProvider(String mfsProvider) {
        this.mfsProvider = mfsProvider;
    }

    @JsonProperty("gradeName")
    @NonNull
    public String getGradeName() {
        return gradeName;
    }

    @JsonProperty("gradeName")
    @NonNull
    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }
}
