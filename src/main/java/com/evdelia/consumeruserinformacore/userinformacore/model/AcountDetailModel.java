/*
 * Holds one account's details within a user information response: status, currency, profile codes,
 * a barred flag kept as text, and the wallets under the account. Jackson binds each key through
 * paired annotated accessors. RAVE, through the named factory, rejects an instance whose
 * accountStatus or walletDetails getter returns null.
 */
package com.evdelia.consumeruserinformacore.userinformacore.model;

import androidx.annotation.NonNull;

import com.evdelia.consumeruserinformacore.data.UserinformacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

@Validated(factory = UserinformacoreValidatorFactory.class)
public class AcountDetailModel {

    private String accountStatus;
    /**
     * Starts empty, so a response without walletDetails still passes the NonNull check on its
     * getter. A JSON null passed to the setter would fail that check.
     */
    private List<WalletDetailsModel> walletDetails = new ArrayList<>();
    private String defaultCurrencyCode;
    private String barred;
    private String marketingProfileCode;
    private String regulatoryProfileCode;

    /**
     * The JSON key is regulatoryProfile while the field is regulatoryProfileCode. Changing the
     * annotation on only one of the two accessors would split them into different JSON keys.
     */
    @JsonProperty("regulatoryProfile")
    public String getRegulatoryProfileCode() {
        return regulatoryProfileCode;
    }

    @JsonProperty("regulatoryProfile")
    public void setRegulatoryProfileCode(String regulatoryProfileCode) {
        this.regulatoryProfileCode = regulatoryProfileCode;
    }

    @NonNull
    @JsonProperty("accountStatus")
    public String getAccountStatus() {
        return accountStatus;
    }

    @JsonProperty("accountStatus")
    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    @NonNull
    @JsonProperty("walletDetails")
    public List<WalletDetailsModel> getWalletDetails() {
        return walletDetails;
    }

    @JsonProperty("walletDetails")
    public void setWalletDetails(List<WalletDetailsModel> walletDetails) {
        this.walletDetails = walletDetails;
    }

    @JsonProperty("defaultCurrencyCode")
    public String getDefaultCurrencyCode() {
        return defaultCurrencyCode;
    }

    @JsonProperty("defaultCurrencyCode")
    public void setDefaultCurrencyCode(String defaultCurrencyCode) {
        this.defaultCurrencyCode = defaultCurrencyCode;
    }

    @JsonProperty("barred")
    public String getBarred() {
        return barred;
    }

    @JsonProperty("barred")
    public void setBarred(String barred) {
        this.barred = barred;
    }

    @JsonProperty("marketingProfileCode")
    public String getMarketingProfileCode() {
        return marketingProfileCode;
    }

    @JsonProperty("marketingProfileCode")
    public void setMarketingProfileCode(String marketingProfileCode) {
        this.marketingProfileCode = marketingProfileCode;
    }
}
