/*
 * Starts loading the bank list by initialising the bank list SDK without launching its own screen.
 * It then registers a flow callback whose success, failure and call handlers do nothing. Finally
 * it asks a lazily created GetBankListViewModel to fetch the data. getBankListViewModel exposes
 * that same instance, so callers get the view model that made the request.
 */
package com.evdelia.wallettobankcore.allbank

import com.evdelia.mobiquity.getbanklistsdk.GetBankListSDK
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.GetBankListFlowCallBack
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.GetBankListModule
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.GetBankListViewModel
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.BankItem
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.GetBankListResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

/**
 * ViewModel is used to hold and manages UI-related data screen
 * This class includes business-logic such as initApi and getBankList.
 */

open class AllBankViewModel : MobiquityBaseViewModel() {

    private val getBankListSDK = GetBankListSDK()

    private var bankListViewModel: GetBankListViewModel? = null
    /**
     * Creates the view model on the first call only and returns that same instance on every later
     * call.
     */
    fun getBankListViewModel(): GetBankListViewModel{
        if (bankListViewModel == null) {
            bankListViewModel = GetBankListModule.createGetPendingElectricityBillsViewModel()
        }
        return bankListViewModel!!
    }
    fun initBankListApi() {
        getBankListSDK.initBankListWithoutLaunching()
        getBankListSDK.setBankListFlowCallBack(object :
            GetBankListFlowCallBack {
            override fun onApiSuccess(
                bankListApiResponse: GetBankListResponse,
                bankList: List<BankItem>
            ) {

            }

            override fun onApiFailed(bankListApiResponse: GetBankListResponse?) {

            }

            override fun onApiCalled() {
            }
        })

        // This call makes sure bankListViewModel is set before the safe call below, so the data
        // request runs even if nothing has called getBankListViewModel yet.
        getBankListViewModel()
        bankListViewModel?.getBankListData()
    }

    }
