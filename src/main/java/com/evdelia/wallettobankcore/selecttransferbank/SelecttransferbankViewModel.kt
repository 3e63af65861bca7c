/*
 * Drives the PIN-confirmed transfer from the chosen bank. startPinScreen configures the shared
 * confirmation SDK and opens the PIN screen. When a PIN is entered, the callback hands it to
 * callWalletToBankApi, which stores the PIN, the context and the selected bank in the router. It
 * then prepares the transfer SDK and sends the request through a cached view model.
 * selectbankUIModel has to be set before the PIN is entered, because that is the point where it is
 * read.
 */
package com.evdelia.wallettobankcore.selecttransferbank

import android.content.Context
import android.content.Intent
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.banktowallet.wallettobank.GetWalletToBankModule
import com.evdelia.mobiquity.banktowallet.wallettobank.GetWalletToBankViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreModel
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFinishCallback
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinActivity
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinFlowCallBack
import com.evdelia.wallettobankcore.WallettobankRouter
import com.evdelia.wallettobankcore.selecttransferbank.model.SelecttransferbankUIModel

open class SelecttransferbankViewModel : MobiquityBaseViewModel() {
    var selectbankUIModel: SelecttransferbankUIModel? = null
    var getWalletToBankViewModel: GetWalletToBankViewModel? = null


    fun startPinScreen(context: Context) {
        val  selecttransferbankcoreModel =TransactionconfirmationcoreModel()
        selecttransferbankcoreModel.verifyPinToolbarText = ""
        selecttransferbankcoreModel.verifyPinLength = CoreSDK.getInstance().pinMaxLength
        // The PIN callback shows the PIN screen's loader before starting the request, and it keeps
        // the context passed in here for that later call.
        WallettobankRouter.confirmationcoreSDK.setVerifypinFlowCallback(object : VerifypinFlowCallBack{

            override fun onPinCompleted(pin: String) {
                WallettobankRouter.confirmationcoreSDK.verifypinViewCallback.showloader()
                callWalletToBankApi(pin,context)
            }
        })
        // The transfer's result closes the status screen through this callback, which the status
        // screen replaces with its own once it opens; until then there is none to close.
        WallettobankRouter.confirmationcoreSDK.transactionstatusFinishCallback = object : TransactionstatusFinishCallback {
            override fun finishActivity() {
            }
        }
        WallettobankRouter.confirmationcoreSDK.init(selecttransferbankcoreModel)
        val payIntent = Intent(context, VerifypinActivity::class.java)
        // Android requires the new-task flag when the context passed in is not an Activity.
        payIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(payIntent)
    }

    fun getWalletToBankViewModel(): GetWalletToBankViewModel {
        // The module's SDK reference is refreshed on every call, while the view model itself is
        // created only once and then reused.
        GetWalletToBankModule.getWalletToBankSDK = WallettobankRouter.getBtWtbSDK
        if (getWalletToBankViewModel == null) {
            getWalletToBankViewModel = GetWalletToBankModule.createGetWalletToBankViewModel()
        }
        return getWalletToBankViewModel as GetWalletToBankViewModel
    }

    fun callWalletToBankApi(pin: String, context: Context) {
        WallettobankRouter.setWalletToBankDependency(pin, context, selectbankUIModel)
        WallettobankRouter.getBtWtbSDK.initWalletToBankWithoutLaunching()
        getWalletToBankViewModel()
        // The ?. always reaches the request here, because the line above has just filled the field
        // or thrown.
        getWalletToBankViewModel?.getWalletToBank()
    }

}
