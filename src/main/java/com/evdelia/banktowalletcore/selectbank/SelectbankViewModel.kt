/*
 * Runs the select-bank transaction steps. startPinScreen registers a PIN callback and opens the
 * PIN screen. When the PIN is entered, a loader is shown and, depending on btnStatus, either a
 * bank-to-wallet request or a ConnectIPS request is sent. Each request first stores the PIN and
 * selectbankUIModel in BanktowalletRouter, then initialises the SDK, then calls a view model that
 * is created on first use and cached. So selectbankUIModel should be set before the user finishes
 * the PIN. The bank list is loaded the same way through initBankListApi.
 */
package com.evdelia.banktowalletcore.selectbank

import android.content.Context
import android.content.Intent

import com.evdelia.banktowalletcore.BanktowalletRouter
import com.evdelia.banktowalletcore.selectbank.model.SelectbankUIModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.banktowallet.btw.GetBankToWalletModule
import com.evdelia.mobiquity.banktowallet.btw.GetBankToWalletViewModel
import com.evdelia.mobiquity.banktowallet.jigsawBtw.GetJigsawBtnModule
import com.evdelia.mobiquity.banktowallet.jigsawBtw.GetJigsawBtnViewModel
import com.evdelia.mobiquity.banktowallet.npsbankList.GetNPSBnkListModule
import com.evdelia.mobiquity.banktowallet.npsbankList.GetNPSBnkListViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreModel
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinActivity
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinFlowCallBack

class SelectbankViewModel: MobiquityBaseViewModel() {

    var getConnectIpsViewModel: GetJigsawBtnViewModel? = null
    var getBankToWalletViewModel : GetBankToWalletViewModel? = null
    var selectbankUIModel:SelectbankUIModel?=null
    /**
     * Passed as the chosen option in the ConnectIPS dependency when btnStatus is false.
     */
    var selectOtherOption:String="Mobile Banking"
    var selectOtherPostion : Int = 0
    /**
     * The callback and the config are registered with confirmationcoreSDK before the activity
     * starts, so they are in place when the PIN screen opens. FLAG_ACTIVITY_NO_HISTORY keeps the
     * PIN screen out of the back stack once the user leaves it.
     */
    fun startPinScreen(context:Context,btnStatus:Boolean) {

        val verifyPinFlowCallback: VerifypinFlowCallBack = object : VerifypinFlowCallBack {
            override fun onPinCompleted(pin: String) {
                BanktowalletRouter.confirmationcoreSDK.verifypinViewCallback.showloader()
                if (btnStatus)
                     callBankToWalletApi(pin,context)
                else
                    callConnectIpsApi(pin,context)
            }
        }

        var verifyPinConfigModel: TransactionconfirmationcoreModel =
            TransactionconfirmationcoreModel()
        verifyPinConfigModel.verifyPinToolbarText = ""
        // The PIN length comes from CoreSDK's pinMaxLength rather than a fixed number.
        verifyPinConfigModel.verifyPinLength = CoreSDK.getInstance().pinMaxLength
        BanktowalletRouter.confirmationcoreSDK.setVerifypinFlowCallback(verifyPinFlowCallback)
        BanktowalletRouter.confirmationcoreSDK.init(verifyPinConfigModel)
        val intent = Intent(context, VerifypinActivity::class.java)
        intent.flags = (Intent.FLAG_ACTIVITY_NO_HISTORY)
        context.startActivity(intent)
    }
    fun getBankToWalletViewModel(): GetBankToWalletViewModel {
        // The SDK is assigned to the module on every call, even when a cached view model already
        // exists. Only the view model itself is created once.
        GetBankToWalletModule.getBankToWalletToBankSDK = BanktowalletRouter.getBtWtbSDK

        if (getBankToWalletViewModel== null) {
            getBankToWalletViewModel = GetBankToWalletModule.createGetBankToWalletViewModel()

        }

        return getBankToWalletViewModel as GetBankToWalletViewModel
    }
    fun callBankToWalletApi(pin:String,context:Context){
        // Order matters here: the dependency is stored, then the SDK is initialised, then the
        // request is made.
        BanktowalletRouter.setBankToWalletDependency(pin,context,selectbankUIModel)
        BanktowalletRouter.getBtWtbSDK.initBankToWalletWithoutLaunching()
        getBankToWalletViewModel()?.getBankToWallet()

    }
    fun getConnectIpsViewModel(): GetJigsawBtnViewModel{
        // Same lazy pattern as getBankToWalletViewModel: the SDK is assigned each time and the
        // view model is created once.
        GetJigsawBtnModule.getBankToWalletToBankSDK = BanktowalletRouter.getBtWtbSDK

        if (getConnectIpsViewModel == null) {
            getConnectIpsViewModel = GetJigsawBtnModule.createGetCycberViewModel()

        }

        return getConnectIpsViewModel as GetJigsawBtnViewModel
    }
    fun callConnectIpsApi(pin:String,context:Context){

        BanktowalletRouter.setOtherConnectIPSDependency(pin,selectbankUIModel,selectOtherOption)
        BanktowalletRouter.getBtWtbSDK.initConnectIpsWithoutLaunching()
        getConnectIpsViewModel()?.getCyberSource()

    }
    private var getBankListViewModels: GetNPSBnkListViewModel? = null

    /**
     * Same lazy pattern: the SDK is set on the module and the bank-list view model is created only
     * on the first call.
     */
    fun getBankListViewModel(): GetNPSBnkListViewModel {
        GetNPSBnkListModule.getBankToWalletToBankSDK = BanktowalletRouter.getBtWtbSDK
        if (getBankListViewModels == null) {
            getBankListViewModels = GetNPSBnkListModule.createGetBnkListViewModel()
        }
        return getBankListViewModels!!
    }
    /**
     * Initialises the NPS bank-list SDK, then asks the cached view model for the list with the
     * flag set to true.
     */
    fun initBankListApi(){

        GetNPSBnkListModule.getBankToWalletToBankSDK.initNPSBnkListWithoutLaunching()
        getBankListViewModel()?.getBtWBnKList(true)
    }
}
