/*
 * Starts the bank-list request through the bank list SDK and keeps one GetBankListViewModel that
 * is created on first use. initBankListApi first sets up the SDK without launching its screen and
 * registers a flow callback. It then makes sure the view model exists before asking it for the
 * data.
 */
package com.evdelia.mobiquityaddbankaccount.allbank

import com.evdelia.mobiquity.getbanklistsdk.GetBankListSDK
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.GetBankListFlowCallBack
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.GetBankListModule
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.GetBankListViewModel
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.BankItem
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.GetBankListResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class AllBankViewModel : MobiquityBaseViewModel() {

    private var getBankListViewModel: GetBankListViewModel? = null
    private val getBankListSDK: GetBankListSDK = GetBankListSDK()

    fun getBankListViewModel(): GetBankListViewModel {
        if (getBankListViewModel == null) {
            // Created once on first access and reused after that.
            getBankListViewModel = GetBankListModule.createGetPendingElectricityBillsViewModel()
        }
        return getBankListViewModel!!
    }

    fun initBankListApi()  {
        getBankListSDK.initBankListWithoutLaunching()
        // None of these handlers act on the outcome of the call.
        getBankListSDK.setBankListFlowCallBack(object: GetBankListFlowCallBack {
            override fun onApiCalled() {

            }

            override fun onApiFailed(bankListApiResponse: GetBankListResponse?) {

            }

            override fun onApiSuccess(
                bankListApiResponse: GetBankListResponse,
                bankList: List<BankItem>
            ) {

            }
        })

        // Called first so that the view model exists; otherwise the safe call below would skip the
        // request.
        getBankListViewModel()
        getBankListViewModel?.getBankListData()
    }

}
