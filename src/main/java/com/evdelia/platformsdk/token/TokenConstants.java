/*
 * Holds the grant_type values and endpoint path that TokenManagement passes to TokenService, plus
 * a header key.
 */
package com.evdelia.platformsdk.token;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.platformsdk.R;

/**
 * TokenConstants.
 */
public class TokenConstants {


    public static final String ACCESS_TOKEN_PARAMETER = "client_credentials";

    public static final String WALLET_ACCESS_TOKEN_PARAMETER = "password";

    public static final String REFRESH_TOKEN_PARAMETER = "refresh_token";

    /**
     * This value is read from resources when the class is first initialised. CoreSDK must already
     * hold a context before TOKEN_API is first used. The literal constants above are inlined by
     * the compiler and do not trigger this.
     */
    public static final String TOKEN_API = CoreSDK.getInstance()
            .getContext().getString(R.string.platform_token_contextpath);

    public static final String USER_TOKEN_KEY = "TOKEN";

    private TokenConstants() {
    }

}
