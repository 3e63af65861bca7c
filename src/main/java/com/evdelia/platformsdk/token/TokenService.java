package com.evdelia.platformsdk.token;

import com.evdelia.platformsdk.data.ErrorBody;
import com.evdelia.platformsdk.data.remote.interceptor.mobiquity.MobiquityTokenErrorModel;
import com.evdelia.platformsdk.token.model.TokenResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The interface TokenService.
 */
public interface TokenService {

    /**
     * Gets token.
     *
     * @param tokenApi                       tokenApi.
     * @param tokenParameter                 tokenParameter.
     * @return call for the token.
     */

    @ErrorBody(errorType = MobiquityTokenErrorModel.class)
    @FormUrlEncoded
    @POST
    Call<TokenResponse> getToken(@Url String tokenApi,
                                 @Field("grant_type") String tokenParameter);


    /**
     * Gets token for a wallet user.
     *
     * @param tokenApi                       tokenApi.
     * @param tokenParameter       tokenParameter.
     * @param userName             userName.
     * @param password             password.
     * @return call for the token.
     */
    @FormUrlEncoded
    @POST
    Call<TokenResponse> getWalletBasedToken(@Url String tokenApi,
                                            @Field("grant_type") String tokenParameter,
                                            @Field("username") String userName,
                                            @Field("password") String password);

    /**
     * Gets token.
     *
     * @param refreshToken                 refreshToken.
     * @param refreshTokenParameter        refreshTokenParameter.
     * @param tokenApi                     tokenApi.
     * @return call for the token.
     */

    @ErrorBody(errorType = MobiquityTokenErrorModel.class)
    @FormUrlEncoded
    @POST
    Call<TokenResponse> getTokenWithRefreshToken(@Url String tokenApi,
                                                 @Field("grant_type") String
                                                         refreshTokenParameter,
                                                 @Field("refresh_token") String refreshToken);


}
