package com.evdelia.mobiquity.banktowallet.nchl.model;

import com.google.gson.annotations.SerializedName;

/**
 * The clearing house's (NCHL) OAuth token that the bank-list and account-validation calls send.
 */
public class GetTokenResponse {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("expires_in")
    private String expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getExpiresIn() {
        return expiresIn;
    }
}
