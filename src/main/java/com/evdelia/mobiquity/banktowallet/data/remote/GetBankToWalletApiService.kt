/*
 * Declares the Retrofit endpoints used by the bank-to-wallet module, each returning an RxJava2
 * Observable that needs the call adapter GetBankToWalletApiClient registers. The interface holds
 * no host, headers or body format; the chosen client (JSON or XML, and which header status)
 * supplies them, so one method can go out through different setups. Methods with @Url take the
 * target at call time, while the others carry a fixed path. With the RxJava2 adapter, each
 * Observable emits one parsed body and completes, and a non-2xx reply arrives as an HttpException
 * error.
 */
package com.evdelia.mobiquity.banktowallet.data.remote

import com.evdelia.mobiquity.banktowallet.accountvalidation.model.GetAccountValidationRequest
import com.evdelia.mobiquity.banktowallet.accountvalidation.model.GetAccountValidationResponse
import com.evdelia.mobiquity.banktowallet.bankList.model.GetBankDataResponse
import com.evdelia.mobiquity.banktowallet.btw.model.GetBankToWalletRequest
import com.evdelia.mobiquity.banktowallet.btw.model.GetBankToWalletResponse
import com.evdelia.mobiquity.banktowallet.connectIpsDetails.model.ConnectIpsTxnDetailsRequest
import com.evdelia.mobiquity.banktowallet.connectIpsDetails.model.ConnectIpsTxnDetailsResponse
import com.evdelia.mobiquity.banktowallet.eBankingVerification.model.EbankingResponsePojo
import com.evdelia.mobiquity.banktowallet.jigsawBtw.model.GetJigsawRequestPojo
import com.evdelia.mobiquity.banktowallet.jigsawBtw.model.GetJigsawResponse
import com.evdelia.mobiquity.banktowallet.mBankingVerification.model.MobileBankingResponsePojo
import com.evdelia.mobiquity.banktowallet.nchl.model.GetTokenResponse
import com.evdelia.mobiquity.banktowallet.nps.accountvalidation.model.GetNPSAccountValidationRequest
import com.evdelia.mobiquity.banktowallet.nps.accountvalidation.model.GetNPSAccountValidationResponse
import com.evdelia.mobiquity.banktowallet.nps.generatetoken.model.GetNPSTokenRequest
import com.evdelia.mobiquity.banktowallet.nps.generatetoken.model.GetNPSTokenResponse
import com.evdelia.mobiquity.banktowallet.npsprocessid.model.GetNPSProcessIdRequest
import com.evdelia.mobiquity.banktowallet.npsprocessid.model.GetNPSProcessIdResponse
import com.evdelia.mobiquity.banktowallet.rbb.model.GetRBBAccountValidationResponse
import com.evdelia.mobiquity.banktowallet.resumeorder.model.BtnResumeResponse
import com.evdelia.mobiquity.banktowallet.resumeorder.model.GetResumeRequest
import com.evdelia.mobiquity.banktowallet.wallettobank.model.GetWalletToBankRequest
import com.evdelia.mobiquity.banktowallet.wallettobank.model.GetWalletToBankResponse
import io.reactivex.Observable
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface GetBankToWalletApiService {

    /**
     * A relative endPoint is resolved against the client's base URL, while a full URL replaces the
     * base URL entirely.
     */
    @POST
    fun getBankToWallet(@Url endPoint: String, @Body getBankToWalletRequest: GetBankToWalletRequest)
            : Observable<GetBankToWalletResponse>

    @POST
    fun getWalletToBank(@Url endPoint: String, @Body getWalletToBankRequest: GetWalletToBankRequest)
            : Observable<GetWalletToBankResponse>

    @POST
    fun getResumeBtn(@Url endPoint: String, @Body request: GetResumeRequest):
            Observable<BtnResumeResponse>

    @POST
    fun getJigsaw(@Url endPoint: String, @Body request: GetJigsawRequestPojo):
            Observable<GetJigsawResponse>

    /**
     * getBankList and getNPSAndNCHLBankList send the same GET to a caller-given URL and parse into
     * the same response type.
     */
    @GET
    fun getBankList(@Url endPoint: String): Observable<GetBankDataResponse>

    @GET
    fun getNPSAndNCHLBankList(@Url endPoint: String): Observable<GetBankDataResponse>

    /**
     * A path starting with '/' resolves from the host root, so any path segment in the client's
     * base URL is dropped. The same holds for every fixed path below.
     */
    @POST("/mobiquitypay/nps/api/verifyAccount")
    fun getRBBAccountValidation(@Body hashMap: HashMap<String, String>):
            Observable<GetRBBAccountValidationResponse>

    /**
     * The eight values become query parameters in this declaration order. Kotlin's non-null String
     * types mean every one is always sent.
     */
    @GET("/epay.xhtml")
    fun getEBankVerification(@Query("RU") RU: String,
                            @Query("PID") PID: String,
                            @Query("PRN") PRN: String,
                            @Query("PAID") PAID: String,
                            @Query("ITC") ITC: String,
                            @Query("AMT") AMT: String,
                            @Query("UniqueId") UniqueId: String,
                            @Query("MD") MD: String):
            Observable<EbankingResponsePojo>

    /**
     * Same shape as getEBankVerification, but with MC in place of PAID and a different fixed path.
     */
    @GET("/thirdparty-merchant-payment-web")
    fun getMobileBankVerification(@Query("RU") RU: String,
                                  @Query("PID") PID: String,
                                  @Query("PRN") PRN: String,
                                  @Query("MC") MC: String,
                                  @Query("ITC") ITC: String,
                                  @Query("AMT") AMT: String,
                                  @Query("UniqueId") UniqueId: String,
                                  @Query("MD") MD: String):
            Observable<MobileBankingResponsePojo>

    @POST("/mobiquitypay/nchl/api/validatebankaccount")
    fun getAccountValidation(@Body request: GetAccountValidationRequest):
            Observable<GetAccountValidationResponse>

    /**
     * With encoded = true, Retrofit does not percent-encode these values. A password containing
     * '&' or '=' must therefore be form-encoded by the caller, or the form body splits
     * differently.
     */
    @FormUrlEncoded
    @POST("/mobiquitypay/nchl/oauth/token")
    fun getToken(@Field(value = "username", encoded = true) userName: String,
                 @Field(value = "password", encoded = true) passWord: String,
                 @Field(value = "grant_type", encoded = true) grantTypeString: String): Observable<GetTokenResponse>

    @POST("/mobiquitypay/nps/api/unlinkedBankSignIn")
    fun getNPSToken(@Body gpNpsTokenRequest:GetNPSTokenRequest):
            Observable<GetNPSTokenResponse>

    /**
     * This is the only fixed path here without the /mobiquitypay prefix, so it relies on the host
     * of whichever client is used.
     */
    @POST("/GetProcessId")
    fun getNPSProcessId(@Body getNpsProcessIdRequest : GetNPSProcessIdRequest):
            Observable<GetNPSProcessIdResponse>

    @POST("/mobiquitypay/nps/api/accountVerification")
    fun getNPSAccountValidation(@Body getNpsAccountValidationRequest: GetNPSAccountValidationRequest) :
            Observable<GetNPSAccountValidationResponse>

    @POST("/connectipswebws/api/creditor/gettxndetail")
    fun getConnectIpsTxnDetails(@Body getConnectIpsTxnDetailsReq: ConnectIpsTxnDetailsRequest) :
            Observable<ConnectIpsTxnDetailsResponse>

    /**
     * The two query parameters are appended to the caller-given URL, after any query it already
     * has.
     */
    @GET
    fun getNpsReDirection( @Url URL: String,
                           @Query("MerchantTxnId") MerchantTxnId: String,
                           @Query("GatewayTxnId") GatewayTxnId: String):
            Observable<String>
}
