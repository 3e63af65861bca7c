/*
 * Maps the token endpoint's snake_case keys access_token, token_type, refresh_token and expires_in
 * onto camelCase properties. Both the getter and the setter carry each wire name, so reading and
 * writing use the same keys.
 */
package com.evdelia.platformsdk.token.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The answer of the token call (OAuth client-credentials or refresh-token grant).
 */
public class TokenResponse {
    private String accessToken;
    private String tokenType;
    /**
     * Stays null when the answer has no refresh_token key.
     */
    private String refreshToken;
    /**
     * A primitive long, so an answer without expires_in leaves it at 0 rather than null.
     */
    private long expiresIn;

    @JsonProperty("access_token")
    public String getAccessToken() {
        return accessToken;
    }

    @JsonProperty("access_token")
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @JsonProperty("token_type")
    public String getTokenType() {
        return tokenType;
    }

    @JsonProperty("token_type")
    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    @JsonProperty("refresh_token")
    public String getRefreshToken() {
        return refreshToken;
    }

    @JsonProperty("refresh_token")
    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @JsonProperty("expires_in")
    public long getExpiresIn() {
        return expiresIn;
    }

    @JsonProperty("expires_in")
    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }
}
