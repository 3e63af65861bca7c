/*
 * Sets up the HomeSDK home screen and turns the user's actions on it into navigation through
 * AppRouter. startHome fills HomeSDK's static settings and registers this object as the menu and
 * flow callback. It also installs handlers for the security-question check, wallet balance results
 * and banner taps. Service tiles are built from string resources, and onServiceMenuClick matches a
 * clicked tile's name against those same strings, so the two lists must stay aligned. HomeSDK can
 * reach these handlers only after startHome has registered them, and every screen opened from here
 * uses the activity passed to the constructor.
 */
package com.evdelia.mobiquityconsumer.home

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityappconfigsdk.AppconfigSDK
import com.evdelia.mobiquityconsumer.R
import com.evdelia.mobiquityconsumer.accountdetails.AccountdetailsRouter
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants
import com.evdelia.mobiquityconsumer.util.Service
import com.evdelia.mobiquityconsumer.util.Utility
import com.evdelia.mobiquityconsumerhomecore.HomeSDK
import com.evdelia.mobiquityconsumerhomecore.home.HomeCoreBannerCallBack
import com.evdelia.mobiquityconsumerhomecore.home.HomeFlowCallBack
import com.evdelia.mobiquityconsumerhomecore.home.HomeMenuFlowBack
import com.evdelia.mobiquityconsumerhomecore.home.HomeSecurityFlowCallBack
import com.evdelia.mobiquityconsumerhomecore.home.HomeWalletbalanceFlowCallback
import com.evdelia.mobiquityconsumerhomecore.home.model.HomeBannerModel
import com.evdelia.mobiquityconsumerhomecore.home.model.HomeServiceModel
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.coresdk.approuter.Approuter
import com.evdelia.mobiquityconsumerhomecore.home.model.WalletbalanceModel
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet

/**
 * The activity is the launch context for every AppRouter call and for the browser intent, so this
 * router must not outlive it.
 */
class HomeRouter(private val activity: FragmentActivity) : HomeMenuFlowBack, HomeFlowCallBack {

    override fun onBottomMenuItemClicked(selectedItem: Int) {

    }

    override fun onSendMoney() {
        AppRouter.openSendMoney(activity)
    }

    /**
     * "Add money" maps to the bank-to-wallet flow, while onTransferMoney below maps to the
     * opposite direction, wallet-to-bank.
     */
    override fun onAddMoney() {
        AppRouter.openBankToWallet(activity)
    }

    override fun onTransferMoney() {
        AppRouter.openWalletToBank(activity)
    }

    override fun openAddBank() {

    }

    /**
     * Dispatch compares the tile's display name with each label string, resolved again for each
     * comparison from CoreSDK's context, so the match follows the current resource locale. The
     * first equal label wins, a name equal to none of the seven does nothing, and the context!!
     * throws if CoreSDK has no context. For example, a tile built at 141 from
     * home_service_recharge_label equals the second comparison and opens openRecharge.
     */
    override fun onServiceMenuClick(homeServiceModel: HomeServiceModel) {
        val itemName = homeServiceModel.name
        if (itemName == CoreSDK.getInstance().context!!
                .resources
                .getString(R.string.home_billpay_service)
        ) {
            AppRouter.openNdpcBillpay(activity)
        } else if (itemName == CoreSDK.getInstance().context!!
                .resources
                .getString(R.string.home_service_recharge_label)
        ) {
            AppRouter.openRecharge(activity)
        } else if (itemName == CoreSDK.getInstance().context!!
                .resources
                .getString(R.string.home_service_withdrawcash_label)
        ) {
            AppRouter.openWithdrawCash(activity)
        } else if (itemName == CoreSDK.getInstance().context!!
                .resources
                .getString(R.string.home_service_savingsclub_label)
        ) {
            AppRouter.openSavingsClub(activity)
        } else if (itemName == CoreSDK.getInstance().context!!
                .resources
                .getString(R.string.home_service_requestmoney_label)
        ) {
            AppRouter.openRequestMoney(activity)
        } else if (itemName == CoreSDK.getInstance().context!!
                .resources
                .getString(R.string.home_service_irecharge_label)
        ) {
            AppRouter.openIRecharge(activity)
        } else if (itemName == CoreSDK.getInstance().context!!
                .resources
                .getString(R.string.home_service_tvrecharge_label)
        ) {
            AppRouter.openTVRecharge(activity)
        }
    }

    fun startHome() {

        // The number is read once, at the moment startHome runs, so a later change in
        // PlatformDataManager is not seen by HomeSDK until startHome is called again.
        HomeSDK.userMobileNumber = PlatformDataManager.getMoneyUserInfo().userMobileNumber
        HomeSDK.bearerCode = "USSD"
        HomeSDK.initiator = MobiquityconsumerConstants.INITIATOR
        HomeSDK.idtype = MobiquityconsumerConstants.IDTYPE
        HomeSDK.openingBalanceReq = "Y"
        HomeSDK.language = MobiquityconsumerConstants.DEFAULT_LANGUAGE_CODE
        HomeSDK.locale = MobiquityconsumerConstants.LOCALE
        HomeSDK.setFetchBalanceDependency()
        // The same instance is registered again at 108 as the menu callback, so this router
        // receives both service-tile clicks and the send, add and transfer actions.
        HomeSDK.setHomeFlowCallback(this)
        HomeSDK.showClass = LandingActivity::class.java
        HomeSDK.appVersion = Utility.appVersionName
        HomeSDK.showKycUpdateButton = true
        HomeSDK.setHomeMenuFlowBack(this)
        HomeSDK.setCheckSecuritySetDependency()
        HomeSDK.securityquestionconsumerSDK.identifierType = MobiquityconsumerConstants.MSISDNTEXT
        // When HomeSDK reports that security questions still have to be set, the user is sent to
        // the update-security-question screen.
        HomeSDK.homeSecurityFlowCallBack = (object : HomeSecurityFlowCallBack {
            override fun onCheckQuestionSet() {
                AppRouter.openUpdateSecurityQuestion(activity)
            }
        })
        // A new AccountdetailsRouter is created on each tap, and true is passed to
        // openAccountDetails.
        HomeSDK.upgradeKycButtonAction = { AccountdetailsRouter().openAccountDetails(true) }
        // Each WalletbalanceModel is copied field by field into a new MobiquityUserWallet, keeping
        // the list order, so the money platform layer never holds HomeSDK model objects.
        HomeSDK.setHomeWalletbalanceFlowCallback(object : HomeWalletbalanceFlowCallback {
            override fun onWalletResponse(balanceDetailsList: List<WalletbalanceModel>) {
                val walletList = ArrayList<MobiquityUserWallet>()
                for (i in 0 until balanceDetailsList.size) {
                    val mobiquityUserWallet = MobiquityUserWallet()
                    mobiquityUserWallet.walletCurrencyName = balanceDetailsList[i].walletCurrencyName
                    mobiquityUserWallet.walletCurrencyShortName = balanceDetailsList[i].walletCurrencyShortName
                    mobiquityUserWallet.walletCurrencySymbol = balanceDetailsList[i].walletCurrencySymbol
                    mobiquityUserWallet.walletBalance = balanceDetailsList[i].walletBalance
                    mobiquityUserWallet.walletName = balanceDetailsList[i].walletName
                    mobiquityUserWallet.walletCurrencyCode = balanceDetailsList[i].walletCurrencyCode
                    mobiquityUserWallet.walletTypeId = balanceDetailsList[i].walletTypeId
                    mobiquityUserWallet.walletFicAmount = balanceDetailsList[i].walletFicAmount
                    mobiquityUserWallet.walletFrozenAmount = balanceDetailsList[i].walletFrozenAmount
                    walletList.add(mobiquityUserWallet)
                }
                MoneyPlatformDataManager.setMobiquityUserWalletList(walletList)
                // The confirmation screens show, and recharge checks, the normal wallet's balance.
                walletList.firstOrNull { it.walletTypeId == CoreSDK.getInstance().normalWalletTypeId }
                    ?.let { PlatformDataManager.getUserInfo().userWallet = it.walletBalance }
                // The app is marked authenticated after every wallet response, including an empty
                // one, and only after the wallet list has been stored.
                Approuter.setIsAuthenticated(true);
            }
        })
        // Each label here must be the same string resource that onServiceMenuClick compares;
        // otherwise taps on that tile open nothing. The third argument is a code passed to
        // HomeServiceModel, and this class never reads it back.
        val serviceModel = ArrayList<HomeServiceModel>()
        serviceModel.add(
            HomeServiceModel(
                CoreSDK.getInstance().context!!.resources.getString(R.string.home_service_recharge_label),
                R.drawable.home_recharge_icon,
                "RC"
            )
        )
        serviceModel.add(
            HomeServiceModel(
                CoreSDK.getInstance().context!!.resources.getString(R.string.home_service_withdrawcash_label),
                R.drawable.home_withdrawcash_icon,
                "CASHOUT"
            )
        )
        serviceModel.add(
            HomeServiceModel(
                CoreSDK.getInstance().context!!.resources.getString(R.string.home_billpay_service),
                R.drawable.home_billpay_icon,
                MobiquityconsumerConstants.P2P
            )
        )
        serviceModel.add(
            HomeServiceModel(
                CoreSDK.getInstance().context!!.resources.getString(R.string.home_service_requestmoney_label),
                R.drawable.home_requestmoeny_icon,
                "P2P"
            )
        )
        serviceModel.add(
            HomeServiceModel(
                CoreSDK.getInstance().context!!.resources.getString(R.string.home_service_tvrecharge_label),
                R.drawable.home_tv_icon,
                "BILLPAY"
            )
        )
        serviceModel.add(
            HomeServiceModel(
                CoreSDK.getInstance().context!!.resources.getString(R.string.home_service_irecharge_label),
                R.drawable.home_internet_icon,
                "BILLPAY"
            )
        )
        serviceModel.add(
            HomeServiceModel(
                CoreSDK.getInstance().context!!.resources.getString(R.string.home_service_savingsclub_label),
                R.drawable.home_savingsclub_icon,
                MobiquityconsumerConstants.SAVINGS_CLUB
            )
        )
        HomeSDK.menuList = serviceModel
        val homeBannerModels = ArrayList<HomeBannerModel>()
        // The !! throws if AppconfigSDK has no banner list yet. Each config banner's url becomes
        // the image (banner), and its action becomes the tap target (url), so the two names swap
        // meaning here.
        for (bannerModel in AppconfigSDK.bannerModelList!!) {
            val homeBannerModel = HomeBannerModel();
            homeBannerModel.banner = bannerModel.url
            homeBannerModel.url = bannerModel.action
            homeBannerModels.add(homeBannerModel)
        }
        HomeSDK.bannerStaticImage = homeBannerModels
        HomeSDK.homeBannerCallBack = (object : HomeCoreBannerCallBack {
            override fun onBannerSelected(banner: HomeBannerModel) {
                // Banners with a null or empty target are ignored on tap, which also guarantees
                // that openBannerDeeplink receives a non-null url.
                if (banner.url != null && banner.url != "") {
                    openBannerDeeplink(banner)
                }
            }
        })
    }

    /**
     * Service.getService classifies the banner's target string. Each recognised service opens the
     * matching in-app flow, and any other value is handed to the browser as a URI.
     */
    private fun openBannerDeeplink(banner: HomeBannerModel) {
        when(Service.getService(banner.url)) {
            Service.CASH_OUT_SERVICE->{
                AppRouter.openWithdrawCash(activity)
            }
            Service.P2P->{
                AppRouter.openSendMoney(activity)
            }
            Service.RECHARGE->{
                AppRouter.openRecharge(activity)
            }
            Service.ADD_MONEY->{
                AppRouter.openBankToWallet(activity)
            }
            Service.TRANSFER_TO_BANK->{
                AppRouter.openWalletToBank(activity)
            }
            Service.PAY_MERCHANT->{
                AppRouter.startPayMerchant(activity)
            }
            Service.REQUEST_MONEY->{
                AppRouter.openRequestMoney(activity)
            }
            Service.BILL_PAY->{
                AppRouter.openNdpcBillpay(activity)
            }
            else->{
                // The !! relies on the null and empty check in onBannerSelected, the only caller.
                openBrowser(banner.url!!)
            }
        }
    }

    /**
     * Any exception is swallowed, for example when no installed app can handle the URI, so a bad
     * banner link leaves the user on the home screen without a message.
     */
    private fun openBrowser(url:String){
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW);
            browserIntent.data = Uri.parse(url);
            activity.startActivity(browserIntent);
        }catch (ex:Exception){

        }
    }
}
