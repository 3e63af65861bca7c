/*
 * Runs the network calls behind a wallet-to-bank transfer: instrument list, bank list, NCHL token
 * and account validation, NPS bank list, token and validation, and RBB validation. Each get
 * accessor first writes an SDK into its module's static field, then builds its view model on the
 * first call and caches it. Each init method prepares inputs, either on an SDK owned by this class
 * or through WallettobankRouter and its shared getBtWtbSDK, then calls the SDK's WithoutLaunching
 * initializer, and last starts the request through the matching accessor.
 */
package com.evdelia.wallettobankcore.transfermoney

import com.evdelia.banktowallet.banktowallet.BanktowalletModule
import com.evdelia.banktowallet.banktowallet.BanktowalletViewModel
import com.evdelia.managebankaccountrma.fetchbanklist.FetchbanklistModule
import com.evdelia.managebankaccountrma.fetchbanklist.FetchbanklistViewModel
import com.evdelia.mobiquity.banktowallet.accountvalidation.GetAccountValidationModule
import com.evdelia.mobiquity.banktowallet.accountvalidation.GetAccountValidationViewModel
import com.evdelia.mobiquity.banktowallet.bankList.GetBnkListModule
import com.evdelia.mobiquity.banktowallet.bankList.GetBnkListViewModel
import com.evdelia.mobiquity.banktowallet.nchl.GetTokenModule
import com.evdelia.mobiquity.banktowallet.nchl.GetTokenViewModel
import com.evdelia.mobiquity.banktowallet.nps.accountvalidation.GetNPSAccountValidationModule
import com.evdelia.mobiquity.banktowallet.nps.accountvalidation.GetNPSAccountValidationViewModel
import com.evdelia.mobiquity.banktowallet.nps.generatetoken.GetNPSTokenModule
import com.evdelia.mobiquity.banktowallet.nps.generatetoken.GetNPSTokenViewModel
import com.evdelia.mobiquity.banktowallet.npsbankList.GetNPSBnkListModule
import com.evdelia.mobiquity.banktowallet.npsbankList.GetNPSBnkListViewModel
import com.evdelia.mobiquity.banktowallet.rbb.GetRBBAccountValidationModule
import com.evdelia.mobiquity.banktowallet.rbb.GetRBBAccountValidationViewModel
import com.evdelia.mobiquity.getbanklistsdk.GetBankListSDK
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.GetBankListFlowCallBack
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.GetBankListModule
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.GetBankListViewModel
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.BankItem
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.GetBankListResponse
import com.evdelia.mobiquity.getinstrumentlistsdk.GetInstrumentListSdk
import com.evdelia.mobiquity.getinstrumentlistsdk.data.GetInstrumentListEndpointConstants
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.GetInstrumentListModule
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.GetInstrumentListViewModel
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model.Auth
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model.FilterItem
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.wallettobankcore.WallettobankRouter

class TransfermoneyViewModel : MobiquityBaseViewModel() {

    //Wallet To Bank Inject View Model from Bank To Wallet Module
    val fetchBankListViewModel: FetchbanklistViewModel = FetchbanklistModule.createFetchbanklistViewModel()
    /**
     * Both of these view models are built when this class is constructed, unlike the nullable ones
     * below, which are built on first use.
     */
    val wallettobankViewModel: BanktowalletViewModel = BanktowalletModule.createBanktowalletViewModel()

    //Get Instrument List inject view model & call api
    private var getInstrumentViewModel: GetInstrumentListViewModel? = null
    /**
     * This SDK instance belongs to this view model, and getInstrumentViewModel hands it to the
     * module on every call.
     */
    private val getInstrumentSDK = GetInstrumentListSdk()

    //Get Bank List inject view model & call api
    private var getBankListViewModel: GetBankListViewModel? = null
    private val getBankListSDK = GetBankListSDK()

    //NCHL GetToken View Model & API Call
    private var getTokenViewModel: GetTokenViewModel? = null

    //NCHL Account Validation View Model & API Call
    private var getAccountValidationViewModel: GetAccountValidationViewModel? = null

    //NPS Get Bank List & Token
    private var getBankTokenViewModel: GetBnkListViewModel? = null
    /**
     * Each nullable field is a cache filled by its accessor, and null means the view model has not
     * been built yet.
     */
    private var getNPSBankListViewModel: GetNPSBnkListViewModel? = null //NPS
    private var getNPSBankTokenViewModel: GetNPSTokenViewModel? = null
    private var getNPSAccountValidationViewModel: GetNPSAccountValidationViewModel? = null

    private var getRBBAccountValidationViewModel: GetRBBAccountValidationViewModel? = null

    //Get Instrument List inject view model & call api
    fun getInstrumentViewModel(): GetInstrumentListViewModel {
        // This assignment runs on every call and comes before the factory call. The factory
        // therefore always runs while the module field holds this instance's SDK, even if
        // something else set that field in between.
        GetInstrumentListModule.getInstrumentListSdk = getInstrumentSDK
        if (getInstrumentViewModel == null)
            getInstrumentViewModel =
                GetInstrumentListModule.createInstrumentListViewModel()
        // The cast cannot fail here because the field was filled just above, so it works the same
        // as the !! used in the other accessors.
        return getInstrumentViewModel as GetInstrumentListViewModel
    }

    fun initInstrumentListApi() {
        // The SDK is initialized first, then userId, auth and filters are set, and the request
        // goes out only after all three are in place.
        getInstrumentSDK.initInstrumentListWithoutLaunching()
        // The user ID is read from PlatformDataManager each time this runs. If the logged-in user
        // changes, a new call picks up the new ID.
        getInstrumentSDK.userId = PlatformDataManager.getMoneyUserInfo().userID
        getInstrumentSDK.auth = (
            Auth(
                GetInstrumentListEndpointConstants.authType,
                GetInstrumentListEndpointConstants.authValue,
                GetInstrumentListEndpointConstants.authHost.toString()
            )
        )
        // A new list holding a single filter is assigned, which replaces any earlier filters
        // instead of adding to them.
        getInstrumentSDK.filters = arrayListOf(FilterItem("instType", "603"))
        getInstrumentViewModel().getInstrumentList()

    }

    //Get Bank List inject view model & call api
    fun getBankListViewModel(): GetBankListViewModel {
        // This follows the same pattern as the instrument accessor: this instance's bank-list SDK
        // is set on the module before the view model is built.
        GetBankListModule.getBankListSDK = getBankListSDK
        if (getBankListViewModel == null)
            getBankListViewModel =
                GetBankListModule.createGetPendingElectricityBillsViewModel()
        return getBankListViewModel!!
    }

    fun initBankListApi() {
        getBankListSDK.initBankListWithoutLaunching()
        // The callback is registered after initialization and before getBankListData below, so it
        // is already in place when the request starts.
        getBankListSDK.setBankListFlowCallBack(object : GetBankListFlowCallBack{
            override fun onApiCalled() {

            }

            override fun onApiSuccess(
                bankListApiResponse: GetBankListResponse,
                bankList: List<BankItem>
            ) {

            }

            override fun onApiFailed(bankListApiResponse: GetBankListResponse?) {

            }

        })
        getBankListViewModel().getBankListData()
    }

    //NCHL Get Token Inject View Model & API Call
    fun getTokenViewModel(): GetTokenViewModel {
        // The token and validation modules all get the one SDK held by WallettobankRouter, not an
        // SDK owned by this instance. Values set through the router are therefore shared across
        // these flows.
        GetTokenModule.getBankToWalletToBankSDK = WallettobankRouter.getBtWtbSDK
        if (getTokenViewModel == null)
            getTokenViewModel =
                GetTokenModule.createGetTokenViewModel()
        return getTokenViewModel!!
    }

    fun initTokenApi() {
        // The order is: router dependency first, then SDK init, then the request through the view
        // model. The account-validation methods below keep the same three-step order.
        WallettobankRouter.setTokenDependency()
        WallettobankRouter.getBtWtbSDK.initTokenWithoutLaunching()
        getTokenViewModel().getBtWResume()
    }

    //NCHL Get Account Validation Inject ViewModel & API Call
    fun getAccountValidationViewModel(): GetAccountValidationViewModel {
        GetAccountValidationModule.getBankToWalletToBankSDK = WallettobankRouter.getBtWtbSDK
        if (getAccountValidationViewModel == null)
            getAccountValidationViewModel =
                GetAccountValidationModule.createGetAccountValidationViewModel()
        return getAccountValidationViewModel!!
    }

    fun initAccountValidationApi(accountName: String, accountId: String, bankId: String) {
        // As an example, initAccountValidationApi("A", "123", "7") stores those three values on
        // the router before the SDK is initialized and the NCHL validation request runs.
        WallettobankRouter.setAccountValidationDependency(accountName, accountId, bankId)
        WallettobankRouter.getBtWtbSDK.initAccountValidationWithoutLaunching()
        getAccountValidationViewModel().getNCHLAccountValidation()
    }

    //Bank Token Inject View Model
    fun getBankTokenViewModel(): GetBnkListViewModel {
        // This accessor builds a GetBnkList view model. initBankTokenApi below does not use it.
        GetBnkListModule.getBankToWalletToBankSDK = WallettobankRouter.getBtWtbSDK
        if (getBankTokenViewModel == null)
            getBankTokenViewModel =
                GetBnkListModule.createGetBnkListViewModel()
        return getBankTokenViewModel!!
    }

    // Loads the NPS bank list
    fun initBankTokenApi() {
        // This only forwards to the NPS bank-list call, so nothing happens here that a direct call
        // to initNPSBankListApi would not do.
        initNPSBankListApi()
    }

    //NPS Bank List
    fun getNPSBankListViewModel(): GetNPSBnkListViewModel {
        GetNPSBnkListModule.getBankToWalletToBankSDK = WallettobankRouter.getBtWtbSDK
        if (getNPSBankListViewModel == null)
            getNPSBankListViewModel =
                GetNPSBnkListModule.createGetBnkListViewModel()
        return getNPSBankListViewModel!!
    }

    fun initNPSBankListApi() {
        // The false argument is passed to getBtWBnKList exactly as written.
        getNPSBankListViewModel().getBtWBnKList(false)
    }

    //NPS Get Token
    fun getNPSBankTokenViewModel(): GetNPSTokenViewModel {
        GetNPSTokenModule.getBankToWalletToBankSDK = WallettobankRouter.getBtWtbSDK
        if (getNPSBankTokenViewModel == null)
            getNPSBankTokenViewModel =
                GetNPSTokenModule.createGetTokenViewModel()
        return getNPSBankTokenViewModel!!
    }

    fun initNPSBankTokenApi() {
        // Unlike initTokenApi, no router dependency setter runs before the SDK is initialized.
        WallettobankRouter.getBtWtbSDK.initNPSTokenWithoutLaunching()
        getNPSBankTokenViewModel().getNPSToken()
    }

    //NPS Get Account Validation Inject ViewModel & API Call
    fun getNPSAccountValidationViewModel(): GetNPSAccountValidationViewModel {
        GetNPSAccountValidationModule.getBankToWalletToBankSDK = WallettobankRouter.getBtWtbSDK
        if (getNPSAccountValidationViewModel == null)
            getNPSAccountValidationViewModel =
                GetNPSAccountValidationModule.createGetAccountValidationViewModel()
        return getNPSAccountValidationViewModel!!
    }

    fun initNPSAccountValidationApi(
        accountName: String,
        accountId: String,
        bankId: String,
        token: String
    ) {
        // This is the only validation variant that also passes a token to the router along with
        // the account name, account ID and bank ID.
        WallettobankRouter.setNPSAccountValidationDependency(
            accountName,
            accountId,
            bankId,
            token
        )
        WallettobankRouter.getBtWtbSDK.initNPSAccountValidationWithoutLaunching()
        getNPSAccountValidationViewModel().getNPSAccountValidation()
    }

    fun getRBBAccountValidationViewModel(): GetRBBAccountValidationViewModel {
        // RBB validation uses the same shared router SDK that the NCHL and NPS accessors use.
        GetRBBAccountValidationModule.getBankToWalletToBankSDK = WallettobankRouter.getBtWtbSDK
        if (getRBBAccountValidationViewModel == null)
            getRBBAccountValidationViewModel =
                GetRBBAccountValidationModule.createGetAccountValidationViewModel()
        return getRBBAccountValidationViewModel!!
    }

    fun initRBBAccountValidationApi(accountName: String, accountId: String, bankId: String) {
        // RBB reuses the router setter that NCHL validation calls. It differs from
        // initAccountValidationApi only in the SDK initializer and the view-model method, so any
        // change to setAccountValidationDependency affects both flows.
        WallettobankRouter.setAccountValidationDependency(accountName, accountId, bankId)
        WallettobankRouter.getBtWtbSDK.initRBBAccountValidationWithoutLaunching()
        getRBBAccountValidationViewModel().getRBBAccountValidation()
    }
}
