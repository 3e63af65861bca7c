/*
 * Prepares and triggers two data requests for the payment methods screen, an instrument list and a
 * bank list, each through an SDK instance this view model owns. Each request path first
 * initialises its SDK without launching any UI and configures it. It then gets a view model for
 * that SDK, creating it once and reusing it after that, and asks the view model to fetch data.
 * Before fetching, the instrument path sets a filter, the user id from PlatformDataManager and the
 * auth values from GetInstrumentListEndpointConstants. So initInstrumentList must run before any
 * instrument results are expected.
 */
package com.evdelia.mobiquityaddbankaccount.paymentMethods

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

class PaymentMethodViewModel : MobiquityBaseViewModel() {

    private val instrumentListSdk: GetInstrumentListSdk = GetInstrumentListSdk()
    private var instrumentListViewModel: GetInstrumentListViewModel? = null
    private var getBankListViewModel: GetBankListViewModel? = null
    private val getBankListSDK: GetBankListSDK = GetBankListSDK()

    fun getInstrumentListViewModel(): GetInstrumentListViewModel {
        // Assigned on every call, before the factory runs, so the module refers to this view
        // model's SDK instance when it builds the instrument list view model.
        GetInstrumentListModule.getInstrumentListSdk = instrumentListSdk
        if (instrumentListViewModel == null) {
            instrumentListViewModel = GetInstrumentListModule.createInstrumentListViewModel()
        }
        return instrumentListViewModel as GetInstrumentListViewModel
    }

    fun initInstrumentList() {
        instrumentListSdk.initInstrumentListWithoutLaunching()
        // Cleared first so that repeated calls leave exactly one filter instead of adding another
        // copy each time.
        instrumentListSdk.filters.clear()
        instrumentListSdk.filters.add(FilterItem("instType", "603"))
        instrumentListSdk.userId = PlatformDataManager.getUserDataModel().userId
        instrumentListSdk.auth = Auth(GetInstrumentListEndpointConstants.authType,GetInstrumentListEndpointConstants.authValue,GetInstrumentListEndpointConstants.authHost.toString())
        // Called so the field read on the next line is populated before the fetch is requested.
        getInstrumentListViewModel()
        instrumentListViewModel?.getInstrumentList()
    }

    fun getBankListViewModel(): GetBankListViewModel {

        // Created on the first call only; later calls return the same instance.
        if (getBankListViewModel == null) {
            getBankListViewModel = GetBankListModule.createGetPendingElectricityBillsViewModel()
        }
        return getBankListViewModel!!
    }

    fun initBankListApi() {
        getBankListSDK.initBankListWithoutLaunching()
        getBankListSDK.setBankListFlowCallBack(object : GetBankListFlowCallBack {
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
        getBankListViewModel()
        getBankListViewModel?.getBankListData()
    }
}
