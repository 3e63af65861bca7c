/*
 * Builds a home screen with a grid of service shortcuts and its page indicator, a horizontally
 * paged banner strip, and three fixed money shortcuts, and it fetches wallet balances for the host
 * app. onActivityCreated runs the setup in a set order: it first computes the menu list, its count
 * and the indicator visibility, and later steps read those fields. It then subscribes to the
 * balance streams and only after that starts the request. Each balance response becomes a list of
 * WalletbalanceModel, built either by matching the user's stored currency details or, when none
 * are stored, from the response alone, and HomeSDK's wallet callback receives that list. Every
 * shortcut click goes through HomeUtility.handleServiceCodeDisplay, which either runs a host
 * callback or opens the upgrade-KYC or error dialog, and the AlertDialogListener fields set up in
 * onActivityCreated handle those dialogs' buttons.
 */
package com.evdelia.mobiquityconsumerhomecore.home

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.mobiquityconsumerhomecore.HomeSDK
import com.evdelia.mobiquityconsumerhomecore.R
import com.evdelia.mobiquityconsumerhomecore.home.model.HomeBannerModel
import com.evdelia.mobiquityconsumerhomecore.home.model.HomeServiceModel
import com.evdelia.mobiquityconsumerhomecore.home.model.WalletbalanceDetailsList
import com.evdelia.mobiquityconsumerhomecore.home.model.WalletbalanceModel
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.model.WalletbalanceResponse
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.rd.PageIndicatorView
import com.rd.draw.data.RtlMode
import com.takusemba.multisnaprecyclerview.MultiSnapHelper
import com.takusemba.multisnaprecyclerview.SnapGravity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.home_fragment.*

class HomeFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(),
    HomeServiceAdapter.ServiceClick {
    // Assigned in onActivityCreated and read by showSecurityCheckError when it builds the dialog;
    // until then it is null.
    private var securityCheckDialogListner: AlertDialogListener? = null
    // Assigned in onActivityCreated; showUpgradeKYCError passes it to each new upgrade dialog.
    private var upgradeKycDialogListner: AlertDialogListener? = null
    // Created once when the fragment is constructed and also returned from getViewModel; both the
    // wallet-balance and the security-question streams come from this instance.
    private var homeViewModel: HomeViewModel =
        HomeModule.createHomeViewModel()
    // Holds only the most recent error dialog; each call to showError replaces it with a new
    // instance.
    private var errorDialog: MaterialDialog? = null
    // Set in onActivityCreated; its cancel handler turns the error dialog's retry button into a
    // new balance fetch.
    private var errorDialogListener: AlertDialogListener? = null
    // Copy of HomeSDK.menuList made in setAvailableService and handed to the service adapter in
    // seetupService.
    private var availableServiceList: ArrayList<HomeServiceModel> =
        ArrayList()
    // Size of the menu list, recorded by setAvailableService and read by setViewAllUi, so
    // setAvailableService has to run first.
    private var availableListCount: Int = 0
    // Page-indicator visibility (View.VISIBLE or View.GONE) chosen in setAvailableService and
    // applied in seetupService.
    private var visibility: Int = 0
    // lateinit: it is assigned in setBannerAdapter, and reading it before that throws
    // UninitializedPropertyAccessException.
    private lateinit var homeWalletAdapter: HomeBannerAdapter
    override fun getViewModel(): MobiquityBaseViewModel {
        return homeViewModel
    }
    override fun getLayoutId(): Int {
        return R.layout.home_fragment
    }
    // setAvailableService runs as the argument of seetupService, so the list, count and visibility
    // are filled in before the grid and the view-all label use them. bindView subscribes before
    // fetchWalletBalance starts the request, so the response and the loading flags reach those
    // handlers.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        seetupService(setAvailableService())
        setViewAllUi()
        bindView()
        setBannerAdapter()
        setBankServices()
        fetchWalletBalance()
        // In showError the OK button carries the cancel label and does nothing here, and the
        // cancel button carries the retry label, so only that button re-runs the balance fetch.
        errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {}
            override fun onCancelClick() {
                fetchWalletBalance()
            }
        }
        // Only the second button acts: it invokes the host's upgrade action, and the safe call
        // skips it when no action is registered.
        upgradeKycDialogListner = object : AlertDialogListener {
            override fun onOkClick() {
            }

            override fun onCancelClick() {
                HomeSDK.upgradeKycButtonAction?.invoke()
            }
        }
        // The "set now" button hands control to the host's security-question flow; the ignore
        // button only closes the dialog.
        securityCheckDialogListner = object : AlertDialogListener {
            override fun onOkClick() {
                HomeSDK.homeSecurityFlowCallBack.onCheckQuestionSet()
            }

            override fun onCancelClick() {

            }
        }
    }

    // On each checkuserquestions response it shows the security prompt when isQnASet equals
    // ISSECURITYQUESTIONSET, and it clears the first-time-login flag whatever the answer.
    // checkSecuritySet starts the request separately.
    private fun bindViewCheckSecuritySet() {
        compositeDisposable.add(
            homeViewModel.checkUserQuestionsViewModel.successCheckuserquestionsResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it.isQnASet == HomeConstant.ISSECURITYQUESTIONSET) {
                        showSecurityCheckError()
                    }
                    MoneyPlatformDataManager.setIsFirstTimeLogin(
                        false
                    )
                }
        )
    }

    // Registers the SDK dependencies for the question check before it triggers the request, and
    // bindViewCheckSecuritySet handles the result.
    private fun checkSecuritySet() {
        HomeSDK.setCheckSecuritySetDependency()
        homeViewModel.checkUserQuestionsViewModel.checkuserquestions()
    }

    fun bindView() {
        // The subscription is kept in the base fragment's compositeDisposable. Results are
        // observed on the main thread because the handlers update views and open dialogs.
        compositeDisposable.add(
            homeViewModel.getFetchBalanceViewModel()
                .successWalletBalanceResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {response ->
                    if (response.balances.isNotEmpty()) {
                        // An empty balances list produces no callback at all. With no stored
                        // currency details the response is mapped on its own terms; otherwise only
                        // balances whose currency matches a stored entry are kept.
                        if (MoneyPlatformDataManager.getMoneyUserCurrencyDetails().size == 0) {
                            setupDefaultWalletResponse(response)
                        } else {
                            handelFetchBalanceSuccess(response)
                        }
                    }
                }
        )

        compositeDisposable.add(
            homeViewModel.getFetchBalanceViewModel()
                .showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Drives the base fragment's loading indicator directly from the view model's
                // flag.
                if (it)
                    showLoading()
                else hideLoading()
            }
        )

    }

    // Compares every balance with every stored currency entry by currency code. A balance with no
    // match is dropped, and a code listed twice in the stored details yields two models. Example:
    // balances [USD, KES] with stored details [KES] give one model, built from balances[1] and
    // details[0]. The output keeps the order of response.balances.
    fun handelFetchBalanceSuccess(
        response: WalletbalanceResponse) {
        val walletbalanceDetails =
            WalletbalanceDetailsList()
        for (i in response.balances.indices) {
            for (j in MoneyPlatformDataManager.getMoneyUserCurrencyDetails().indices) {
                if (response.balances[i].currency.equals(MoneyPlatformDataManager.getMoneyUserCurrencyDetails()[j].currencyCode)) {
                    val walletbalanceModel =
                        WalletbalanceModel()
                    setWalletbalanceModel(
                        response,
                        walletbalanceModel,
                        i,
                        j
                    )
                    walletbalanceDetails.balanceDetailsList.add(
                        walletbalanceModel
                    )
                }
            }
        }
        // The whole list is delivered in one call, and it can be empty when no currency matched.
        HomeSDK.getHomeWalletbalanceFlowCallback().onWalletResponse(
            walletbalanceDetails.balanceDetailsList
        )
    }

    // Used when no currency details are stored, so name, short name and symbol all take the
    // response's currencyName, because the response offers nothing else to describe the currency.
    private fun setDefaultWalletbalanceModel(
        response: WalletbalanceResponse,
        walletbalanceModel: WalletbalanceModel,
        i: Int
    ){
        walletbalanceModel.walletCurrencyName = response.balances[i].currencyName
        walletbalanceModel.walletCurrencyShortName = response.balances[i].currencyName
        walletbalanceModel.walletCurrencySymbol = response.balances[i].currencyName
        setCommonWalletBalanceParam(response,walletbalanceModel,i)
    }

    // Draws from two sources: the display name and symbol come from stored entry j, and the short
    // name comes from the response's currencyName at i.
    private fun setWalletbalanceModel(
        response: WalletbalanceResponse,
        walletbalanceModel: WalletbalanceModel,
        i: Int,
        j: Int
    ){
        walletbalanceModel.walletCurrencyName = MoneyPlatformDataManager
            .getMoneyUserCurrencyDetails()[j].currencyName
        walletbalanceModel.walletCurrencyShortName = response.balances[i]
            .currencyName
        walletbalanceModel.walletCurrencySymbol =
            MoneyPlatformDataManager
                .getMoneyUserCurrencyDetails()[j].currencySymbol
        setCommonWalletBalanceParam(response,walletbalanceModel,i)
    }


    // Fields shared by both mapping paths, all read from balances[i].
    private fun setCommonWalletBalanceParam(
        response: WalletbalanceResponse,
        walletbalanceModel: WalletbalanceModel,
        i: Int
    ){
        walletbalanceModel.walletFrozenAmount =
            response.balances[i].frozenAmount
        walletbalanceModel.walletName = response.balances[i].walletName
        walletbalanceModel.walletBalance = response.balances[i].balance
        walletbalanceModel.walletFicAmount =
            response.balances[i].ficAmount
        walletbalanceModel.walletCurrencyCode = response.balances[i].currency
        // openingBalance is copied only when it is non-null, so a null leaves the model's own
        // initial value in place.
        response.balances[i].openingBalance
            ?.let { walletbalanceModel.walletOpeningBalance = it }
        walletbalanceModel.walletTypeId = response.balances[i].walletTypeId
    }

    // Every balance becomes a model with no filtering, so the callback receives exactly as many
    // entries as the response holds.
    fun setupDefaultWalletResponse(response: WalletbalanceResponse){
        val walletbalanceDetails =
            WalletbalanceDetailsList()
        for (i in response.balances.indices) {
            val walletbalanceModel = WalletbalanceModel()
            setDefaultWalletbalanceModel(response,walletbalanceModel,i)
            walletbalanceDetails.balanceDetailsList.add(
                walletbalanceModel
            )
        }
        HomeSDK.getHomeWalletbalanceFlowCallback().onWalletResponse(
            walletbalanceDetails.balanceDetailsList
        )
    }
    // Only starts the request; results arrive through the subscriptions made in bindView. The
    // error dialog's retry button calls this again.
    fun fetchWalletBalance() {
        homeViewModel.getFetchBalanceViewModel().getWalletBalance()
    }

    // Three fixed shortcuts, each with its own service code. The three outcome lambdas let
    // HomeUtility decide whether to run the host's menu callback, the upgrade-KYC dialog or the
    // generic error dialog.
    private fun setBankServices() {
        homeAddmoneyMainLayout.setOnClickListener {
            HomeUtility.handleServiceCodeDisplay(
                localPartyModel = HomeConstant.ADDMONEY_SERVICE_CODE,
                setCallBack = { HomeSDK.getHomeMenuFlowBack().onAddMoney() },
                showUpgradeKYCError = { showUpgradeKYCError() },
                showErrorDialog = { showError() }
            )
        }
        homeTransferToBankMainLayout.setOnClickListener {
            HomeUtility.handleServiceCodeDisplay(
                localPartyModel = HomeConstant.TRANSFERTOBANk_SERVICE_CODE,
                setCallBack = { HomeSDK.getHomeMenuFlowBack().onTransferMoney() },
                showUpgradeKYCError = { showUpgradeKYCError() },
                showErrorDialog = { showError() }
            )
        }
        homeSendmoneyMainLayout.setOnClickListener {
            HomeUtility.handleServiceCodeDisplay(
                localPartyModel = HomeConstant.SENDMONEY_SERVICE_CODE,
                setCallBack = { HomeSDK.getHomeMenuFlowBack().onSendMoney() },
                showUpgradeKYCError = { showUpgradeKYCError() },
                showErrorDialog = { showError() }
            )
        }
    }

    // Returns the span count for the service grid and, as side effects, sets availableListCount
    // and visibility. With SERVICE_COUNT_LIMIT items or fewer it uses SERVICE_COLOUMN_ONE and
    // hides the indicator. Above that it uses SERVICE_COLOUMN and shows the indicator only when
    // the count also exceeds SERVICE_INDICATOR_LIMIT.
    private fun setAvailableService(): Int {
        availableServiceList.clear()
        availableServiceList = ArrayList(HomeSDK.menuList)
        availableListCount = HomeSDK.menuList.size
        var serviceColumn = 0
        if (availableListCount > HomeConstant.SERVICE_COUNT_LIMIT) {
            serviceColumn = HomeConstant.SERVICE_COLOUMN
            visibility = if (availableListCount > HomeConstant.SERVICE_INDICATOR_LIMIT) {
                View.VISIBLE
            } else {
                View.GONE
            }

        } else {
            serviceColumn = HomeConstant.SERVICE_COLOUMN_ONE
            visibility = View.GONE
        }
        return serviceColumn
    }

    // The orientation test uses SERVICE_COUNT, not the SERVICE_COUNT_LIMIT that picked the span.
    // Above it, the grid scrolls horizontally and the passed span count is the number of rows,
    // since GridLayoutManager counts spans across the axis that does not scroll. Otherwise the
    // grid scrolls vertically with SERVICE_COLOUMN_THREE columns.
    private fun seetupService(serviceColoumn: Int) {
        homeServiceIndicator.setSelected(0)
        homeServiceIndicator.selectedColor = resources.getColor(R.color.home_indicator_selected_color)
        homeServiceIndicator.unselectedColor = resources.getColor(R.color.home_indicator_unselected_color)
        if(HomeSDK.menuList.size > HomeConstant.SERVICE_COUNT) {
            val gridLayout = GridLayoutManager(context,
                serviceColoumn,
                RecyclerView.HORIZONTAL,
                false)
            homeServiceView.setLayoutManager(gridLayout)
        }
        else{
            val gridLayout = GridLayoutManager(context,
                HomeConstant.SERVICE_COLOUMN_THREE,
                RecyclerView.VERTICAL,
                false)
            homeServiceView.setLayoutManager(gridLayout)
        }
        val serviceAdapter = HomeServiceAdapter(this@HomeFragment)
        homeServiceView.setAdapter(serviceAdapter)
        val multiSnapHelper = MultiSnapHelper(
            SnapGravity.START,
            6
        )
        multiSnapHelper.attachToRecyclerView(homeServiceView)
        serviceAdapter.setServiceList(availableServiceList)
        // The dot count is itemCount divided by SERVICE_COUNT, rounded up. Example: if
        // SERVICE_COUNT were 8, 10 items give 10 / 8 = 1, plus 1 for the remainder 2, so 2 dots;
        // 16 items give exactly 2; no items give 0.
        homeServiceIndicator.count = if (serviceAdapter.itemCount % HomeConstant.SERVICE_COUNT == 0){
         serviceAdapter.itemCount / HomeConstant.SERVICE_COUNT
        }
        else{
            (serviceAdapter.itemCount / HomeConstant.SERVICE_COUNT) + 1
        }
        homeServiceIndicator.visibility = visibility
        // The indicator changes only at the ends. Once scrolling stops with no room left in
        // direction ONE it selects dot ONE, and with no room in direction ONE_NEGATIVE it selects
        // dot 0. Stopping anywhere in between leaves the selection unchanged.
        homeServiceView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!recyclerView.canScrollHorizontally(HomeConstant.ONE)
                    && newState == RecyclerView.SCROLL_STATE_IDLE
                ) {
                    homeServiceIndicator.setSelected(HomeConstant.ONE)
                }
                if (!recyclerView.canScrollHorizontally(HomeConstant.ONE_NEGATIVE) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    homeServiceIndicator.setSelected(0)
                }
            }
        })
    }

    // Reads availableListCount, so it relies on setAvailableService having run earlier in
    // onActivityCreated.
    private fun setViewAllUi() {
        if (HomeSDK.isShowViewAll &&
            availableListCount > HomeSDK.viewAllCountLimit
        ) {
            homeViewAllLabel.visibility = View.VISIBLE
        } else {
            homeViewAllLabel.visibility = View.GONE
        }
    }

    fun setBannerAdapter() {
        // Returning true from checkLayoutParams makes RecyclerView accept each banner view's
        // LayoutParams as they are, instead of replacing them with generated ones.
        homeBannerRecyclerView.setLayoutManager(object : LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                return true
            }
        })
        // The adapter receives onBannerSelected as a function reference, so banner taps go to the
        // host callback.
        homeWalletAdapter = HomeBannerAdapter(::onBannerSelected)
        homeBannerRecyclerView.setAdapter(homeWalletAdapter)
        homeWalletAdapter.setWalletList(HomeSDK.bannerStaticImage)
        // PagerSnapHelper settles the strip on one banner per fling, so a single item position
        // maps to one indicator dot.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(homeBannerRecyclerView)
        // In RTL languages the indicator's RTL mode reverses the dot order and the initial
        // selection is set to itemCount; otherwise it starts on the first dot.
        if (Utils.isRTLLanguage()) {
            homeBannerIndicator.rtlMode = RtlMode.On
            homeBannerIndicator.setSelected(homeWalletAdapter.itemCount)
        } else homeBannerIndicator.setSelected(0)
        homeBannerIndicator.selectedColor = resources.getColor(R.color.home_indicator_selected_color)
        homeBannerIndicator.unselectedColor = resources.getColor(R.color.home_indicator_unselected_color)
        homeBannerIndicator.count = homeWalletAdapter.itemCount
        homeBannerRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                // 0 is RecyclerView.SCROLL_STATE_IDLE. The dot follows the first fully visible
                // banner, and LinearLayoutManager returns NO_POSITION (-1) when no banner is fully
                // visible.
                if (newState == 0) {
                    val snappedPosition = homeBannerRecyclerView.getLayoutManager() as LinearLayoutManager
                    homeBannerIndicator.selection = snappedPosition.findFirstCompletelyVisibleItemPosition()
                }
            }
        })
    }

    // homeBannerCallBack is nullable, so a tap is ignored when the host has registered no
    // callback.
    private fun onBannerSelected(banner: HomeBannerModel) {
        HomeSDK.homeBannerCallBack?.onBannerSelected(banner = banner)
    }

    // Builds a new generic error dialog on each call and shows it before styling it. The OK button
    // has the cancel label and the cancel button has the retry label, which errorDialogListener
    // answers with a new balance fetch. The second button's background comes from
    // Utils.getDrawableWithPrimaryColor.
    fun showError() {
        errorDialog = MaterialDialog(errorDialogListener)
        errorDialog!!.showDialog(requireActivity())
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle(resources
            .getString(R.string.home_dialog_error_title_text))
        errorDialog!!.setMessage(resources
            .getString(R.string.home_dialog_error_message_text))
        errorDialog!!.setDialogIcon(resources
            .getDrawable(R.drawable.home_dialog_error_icon))
        errorDialog!!.setOkButtonText(resources
            .getString(R.string.home_dialog_cancel_text))
        errorDialog!!.setRoundButtonTextColor(resources
            .getColor(R.color.home_dialog_cancel_text_color))
        errorDialog!!.setOkButtonBackgroundColor(resources
            .getDrawable(R.drawable.home_dialog_cancel_background))
        errorDialog!!.setCancelButtonText(resources
            .getString(R.string.home_dialog_retry_text))
        errorDialog!!.setCancelRoundButtonTextColor(resources
            .getColor(R.color.white))
        errorDialog!!.setCancelButtonBackgroundColor(
            Utils.getDrawableWithPrimaryColor(
                R.drawable.home_dialog_reenter_background,
                false,
                0))
        errorDialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog!!.setTitleImageAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    // The second button's upgrade label and colors are set only when HomeSDK.showKycUpdateButton
    // is true; otherwise those setters are skipped. Pressing that button runs the host action
    // through upgradeKycDialogListner.
    fun showUpgradeKYCError() {
        val dialog = MaterialDialog(upgradeKycDialogListner)
        dialog.showDialog(requireActivity())
        dialog.showHideCloseIcon(false)
        dialog.setTitle(resources
            .getString(R.string.home_dialog_upgradekyc_title_text))
        dialog.setMessage(resources
            .getString(R.string.home_dialog_upgradekyc_message_text))
        dialog.setDialogIcon(resources
            .getDrawable(R.drawable.home_dialog_upgrade_icon))
        dialog.setOkButtonText(
            resources.getString(
                R.string.home_dialog_upgradekyc_cancel_text
            )
        )
        dialog.setRoundButtonTextColor(
            resources.getColor(
                R.color.home_dialog_cancel_text_color
            )
        )
        dialog.setOkButtonBackgroundColor(
            resources.getDrawable(
                R.drawable.home_dialog_cancel_background
            )
        )
        if (HomeSDK.showKycUpdateButton) {
            dialog.setCancelButtonText(
                resources.getString(
                    R.string.home_dialog_upgradekyc_upgrade_text
                )
            )
            dialog.setCancelRoundButtonTextColor(
                resources.getColor(R.color.white)
            )
            dialog.setCancelButtonBackgroundColor(
                Utils.getDrawableWithPrimaryColor(
                    R.drawable.home_dialog_upgrade_background,
                    false,
                    0
                )
            )
        }
        dialog.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        dialog.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        dialog.setTitleImageAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    // Shown only from the question-check subscription. OK carries the "set now" label and leads to
    // onCheckQuestionSet, and cancel carries the ignore label, which has no handler.
    fun showSecurityCheckError() {
        val dialog = MaterialDialog(securityCheckDialogListner)
        dialog.showDialog(requireActivity())
        dialog.showHideCloseIcon(false)
        dialog.setTitle(resources
            .getString(R.string.home_security_dialog_error_title_text))
        dialog.setMessage(resources
            .getString(R.string.home_security_dialog_error_message_text))
        dialog.setDialogIcon(resources
            .getDrawable(R.drawable.security_check_icon))
        dialog.setOkButtonText(resources
            .getString(R.string.home_security_dialog_setnow_text))
        dialog.setRoundButtonTextColor(resources
            .getColor(R.color.white))
        dialog.setOkButtonBackgroundColor(resources
            .getDrawable(R.drawable.home_dialog_setnow_background))
        dialog.setCancelButtonText(resources
            .getString(R.string.home_security_dialog_ignore_text))
        dialog.setCancelRoundButtonTextColor(resources
            .getColor(R.color.home_dialog_cancel_text_color))
        dialog.setCancelButtonBackgroundColor(resources
            .getDrawable(R.drawable.home_dialog_ignore_background))
        dialog.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        dialog.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        dialog.setTitleImageAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    // Adapter callback for grid items. It routes like the fixed shortcuts but uses the item's own
    // code and passes the whole model to onServiceMenuClick.
    override fun onServiceClick(homeServiceModel: HomeServiceModel) {
        HomeUtility.handleServiceCodeDisplay(
            localPartyModel = homeServiceModel.code,
            setCallBack = { HomeSDK.getHomeMenuFlowBack().onServiceMenuClick(homeServiceModel = homeServiceModel) },
            showUpgradeKYCError = { showUpgradeKYCError() },
            showErrorDialog = { showError() }
        )
    }

}
