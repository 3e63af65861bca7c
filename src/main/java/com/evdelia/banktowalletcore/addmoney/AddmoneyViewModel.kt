/*
 * Backs the add-money screen with three helper view models: one for bank-to-wallet, one for
 * instrument lists and one for bank lists. The instrument and bank-list view models are created
 * lazily. Before each is created, its module is handed this class's own SDK instance. Each init
 * method configures its SDK, makes sure the view model exists and then starts the fetch, in that
 * order.
 */
package com.evdelia.banktowalletcore.addmoney

import com.evdelia.banktowallet.banktowallet.BanktowalletModule
import com.evdelia.banktowallet.banktowallet.BanktowalletViewModel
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

open class AddmoneyViewModel : MobiquityBaseViewModel() {

    /**
     * Created eagerly with this view model and returned as the same instance on every call.
     */
    private val banktowalletViewModel = BanktowalletModule.createBanktowalletViewModel()

    private val getInstrumentSDK = GetInstrumentListSdk()
    private var getInstrumentViewModel: GetInstrumentListViewModel? = null

    private val getBankListSDK = GetBankListSDK()
    private var getBankListViewModel: GetBankListViewModel? = null

    fun getBankToWalletViewModel(): BanktowalletViewModel {
        return banktowalletViewModel
    }

    fun getInstrumentViewModel(): GetInstrumentListViewModel {
        // This is reassigned on every call, so the shared module slot points at this instance's
        // SDK before any creation below.
        GetInstrumentListModule.getInstrumentListSdk = getInstrumentSDK
        // This is created only once, and later calls return the cached instance.
        if (getInstrumentViewModel == null)
            getInstrumentViewModel = GetInstrumentListModule.createInstrumentListViewModel()

        return getInstrumentViewModel as GetInstrumentListViewModel
    }

    /**
     * The SDK is initialised first, and then its user id, auth and filter are set. Only after that
     * is the view model created and the fetch triggered, so the request is made with these values.
     */
    fun initInstrumentListApi() {
        getInstrumentSDK.initInstrumentListWithoutLaunching()
        getInstrumentSDK.userId = PlatformDataManager.getMoneyUserInfo().userID
        getInstrumentSDK.auth = Auth(GetInstrumentListEndpointConstants.authType,
                GetInstrumentListEndpointConstants.authValue,
                GetInstrumentListEndpointConstants.authHost.toString())
        // This replaces any earlier filters with a single instType filter.
        getInstrumentSDK.filters = arrayListOf(FilterItem("instType", "603"))
        getInstrumentViewModel()
        // The call on the line above guarantees the view model is non-null here.
        getInstrumentViewModel?.getInstrumentList()
    }

    fun getBankListViewModel(): GetBankListViewModel {
        // As with the instrument list, the module is pointed at this instance's SDK before the
        // one-time creation.
        GetBankListModule.getBankListSDK = getBankListSDK
        if (getBankListViewModel == null)
            getBankListViewModel = GetBankListModule.createGetPendingElectricityBillsViewModel()

        return getBankListViewModel!!
    }

    fun  initBankListApi(){

        // The SDK is initialised and its flow callback registered before the view model is fetched
        // and asked for data.
        getBankListSDK.initBankListWithoutLaunching()

        getBankListSDK.setBankListFlowCallBack(object : GetBankListFlowCallBack {
            override fun onApiCalled() {
            }

            override fun onApiSuccess(bankListApiResponse: GetBankListResponse, bankList: List<BankItem>) {
            }

            override fun onApiFailed(bankListApiResponse: GetBankListResponse?) {
            }
        })
        getBankListViewModel()
        getBankListViewModel?.getBankListData()
    }

}
