package com.evdelia.mobiquity.banktowallet.nps.generatetoken.model;

/**
 * The token that the NPS account-validation call sends.
 */
public class GetNPSTokenResponse {

    private String token;

    public String getToken() {
        return token;
    }
}
