/*
 * Holds process-wide settings and callbacks for the home module in one singleton object, and
 * starts HomeActivity from init. Host code fills the public fields and registers the three flow
 * callbacks through their setters before anything reads them. The getters throw if the matching
 * setter was never called, because the backing fields are lateinit. setFetchBalanceDependency
 * copies the stored currency and wallet identifiers into a fresh wallet balance SDK instance, so
 * those fields must be set before it runs.
 */
package com.evdelia.mobiquityconsumerhomecore

import android.content.Context
import android.content.Intent

import com.evdelia.mobiquityconsumerhomecore.home.HomeActivity
import com.evdelia.mobiquityconsumerhomecore.home.HomeConstant
import com.evdelia.mobiquityconsumerhomecore.home.HomeCoreBannerCallBack
import com.evdelia.mobiquityconsumerhomecore.home.HomeFlowCallBack
import com.evdelia.mobiquityconsumerhomecore.home.HomeMenuFlowBack
import com.evdelia.mobiquityconsumerhomecore.home.HomeSecurityFlowCallBack
import com.evdelia.mobiquityconsumerhomecore.home.HomeWalletbalanceFlowCallback
import com.evdelia.mobiquityconsumerhomecore.home.model.HomeBannerModel
import com.evdelia.mobiquityconsumerhomecore.home.model.HomeServiceModel
import com.evdelia.mobiquitywalletbalancesdk.WalletbalancermaSDK
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.WalletbalancermaFlowCallBack
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.model.WalletbalanceResponse
import com.evdelia.securityquestionconsumerrma.SecurityquestionconsumerSDK
import com.evdelia.securityquestionconsumerrma.checkuserquestions.CheckuserquestionsFlowCallBack
import com.evdelia.securityquestionconsumerrma.checkuserquestions.model.CheckuserquestionsErrorUiModel
import com.evdelia.securityquestionconsumerrma.checkuserquestions.model.CheckuserquestionsSuccessUiModel

object HomeSDK {
    var showClass: Class<*>? = null
    var showKycUpdateButton: Boolean = false
    var upgradeKycButtonAction: (() -> Unit)? = null
    /**
     * Assigned in init as the whole flag set of the launch intent, replacing any flags rather than
     * adding to them. Android requires FLAG_ACTIVITY_NEW_TASK when init is given a context that is
     * not an Activity.
     */
    var activityFlags: Int =
        Intent.FLAG_ACTIVITY_NEW_TASK // Default flag value (int)
    var bannerStaticImage: ArrayList<HomeBannerModel> = arrayListOf();
    var appVersion: String="";
    var userMobileNumber: String="";
    var language: String="";
    var locale: String="";
    var currency: String=""
    var pin: String=""
    var menuList: ArrayList<HomeServiceModel> = arrayListOf();
    var bearerCode: String="";
    var openingBalanceReq: String="";
    var initiator: String="";
    var idtype: String="";
    var productId: String="";
    /**
     * Public and lateinit, so reading it before a value is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var homeSecurityFlowCallBack: HomeSecurityFlowCallBack;
    /**
     * One shared instance, used both by init and by setCheckSecuritySetDependency.
     */
    var securityquestionconsumerSDK: SecurityquestionconsumerSDK=SecurityquestionconsumerSDK();
    var isShowViewAll : Boolean=true;
    var viewAllCountLimit: Int = HomeConstant.SERVICE_INDICATOR_LIMIT
    //BottomNavigation
    var bottomNavMenuId: Int=0;
    var homeBannerCallBack: HomeCoreBannerCallBack? =null;

    /**
     * Set only through setHomeFlowCallback. getHomeFlowCallback throws if it is called before the
     * setter, and the other two getters behave the same way for their fields.
     */
    private lateinit var homeFlowCallback: HomeFlowCallBack

    private lateinit var homeMenuFlowBack: HomeMenuFlowBack
    private lateinit var homeWalletbalanceFlowCallback: HomeWalletbalanceFlowCallback


    /**
     * Initializes the shared check-user-questions module, then launches HomeActivity with
     * activityFlags, so the flags must be configured before this call.
     */
    fun init(context: Context) {
        securityquestionconsumerSDK.initCheckuserquestionsModule();

            val intent = Intent(context, HomeActivity::class.java)
            intent.flags=activityFlags;
            context.startActivity(intent)

    }

    fun setCheckSecuritySetDependency() {
        // Initializes the module again before attaching the listener, so this method works even if
        // init has not run.
        securityquestionconsumerSDK.initCheckuserquestionsModule()
        securityquestionconsumerSDK.setCheckuserquestionsFlowCallBack(object :
            CheckuserquestionsFlowCallBack {
            override fun onCheckuserquestionsSuccess(checkuserquestionsResponse: CheckuserquestionsSuccessUiModel) {

            }

            override fun onCheckuserquestionsFailure(checkuserquestionsResponse: CheckuserquestionsErrorUiModel) {

            }

            override fun onCheckuserquestionsThrowble(error: Throwable) {

            }
        })
    }


    fun setFetchBalanceDependency() {
        // Builds a new wallet balance SDK on each call and gives it the current values of the five
        // request fields, so later changes to those fields do not reach it. Its init runs before
        // the listener is assigned.
        val model = WalletbalancermaSDK()
        model.currency = currency
        model.openingBalanceReq = openingBalanceReq
        model.initiator = initiator
        model.idtype = idtype
        model.productId = productId
        model.init();
        model.walletBalanceFlowCallBack = (object : WalletbalancermaFlowCallBack {
            override fun onWalletBalanceSuccess(response: WalletbalanceResponse) {

            }

            override fun onWalletBalanceFailure(response: WalletbalanceResponse) {

            }

            override fun onWalletBalanceThrowable(error: Throwable) {
            }
        })


    }

    fun setHomeFlowCallback(homeFlowCallback: HomeFlowCallBack) {
        this.homeFlowCallback = homeFlowCallback
    }
    fun getHomeFlowCallback() = homeFlowCallback
    fun setHomeMenuFlowBack(homeMenuFlowBack: HomeMenuFlowBack) {
        this.homeMenuFlowBack = homeMenuFlowBack
    }
    fun getHomeMenuFlowBack() = homeMenuFlowBack
    fun setHomeWalletbalanceFlowCallback(homeWalletbalanceFlowCallback: HomeWalletbalanceFlowCallback) {
        this.homeWalletbalanceFlowCallback = homeWalletbalanceFlowCallback
    }
    fun getHomeWalletbalanceFlowCallback() = homeWalletbalanceFlowCallback
}
