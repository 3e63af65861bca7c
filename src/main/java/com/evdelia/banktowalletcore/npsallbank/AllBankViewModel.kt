/*
 * Loads the bank list through the bank list SDK. initBankListApi prepares this class's own
 * GetBankListSDK without launching a screen and registers a flow callback. It then makes sure the
 * list view model exists and asks it for the data. The view model is cached in listViewModel, so
 * repeated calls reuse one instance.
 */
package com.evdelia.banktowalletcore.npsallbank

import com.evdelia.mobiquity.getbanklistsdk.GetBankListSDK
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.GetBankListFlowCallBack
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.GetBankListModule
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.GetBankListViewModel
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.BankItem
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.GetBankListResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

/**
 * AllBank Module creation ViewModel Layer
 */
open class AllBankViewModel : MobiquityBaseViewModel() {

    /**
     * Null until getBankListViewModel() first runs.
     */
    private var listViewModel: GetBankListViewModel? = null
  /**
   * One SDK object per view model, created along with it.
   */
  private  val getBankListSDK = GetBankListSDK()

    fun getBankListViewModel(): GetBankListViewModel {
        if (listViewModel == null) {
            this.listViewModel = GetBankListModule.createGetPendingElectricityBillsViewModel()
        }
        // The !! cannot fail here, because the field was set just above whenever it was null.
        return (listViewModel!!)
    }

    fun initBankListApi() {
       getBankListSDK .initBankListWithoutLaunching()
       // The callback is registered after the SDK is prepared and before the data request is sent.
       getBankListSDK. setBankListFlowCallBack(object : GetBankListFlowCallBack {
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

         // The result is discarded. The call only fills listViewModel for the safe call below.
         getBankListViewModel()
        listViewModel?.getBankListData()
    }


}
