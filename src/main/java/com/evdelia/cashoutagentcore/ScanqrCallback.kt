/*
 * Turns a successful QR scan into cash-out state on the router and then tells the cash-out view,
 * passing the scanned mobile number. The scan supplies the receiver's number, full name, first and
 * last name (split by getFirstLastName) and amount. The wallet is built from the scanned currency
 * code and the current user's pay id. A scan error does nothing.
 */
package com.evdelia.cashoutagentcore

import com.evdelia.mobiquityscanqrcore.ScanqrSDK
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrFlowUICallBack
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrUiModel
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.PlatformDataManager

class ScanqrCallback(private val scanqr: ScanqrSDK) : ScanqrFlowUICallBack {

    override fun scanQRError(error: String) {
    }

    override fun scanQRSuccess(scanqrUiModel: ScanqrUiModel) {
        CashoutagentcoreRouter.mobileNumber = scanqrUiModel.receiverMobileNumber
        val first_lastName = MobiquityUtils.getFirstLastName(scanqrUiModel.name)
        CashoutagentcoreRouter.reciverUserLName = first_lastName.second
        CashoutagentcoreRouter.reciverUserFName = first_lastName.first
        CashoutagentcoreRouter.amount = scanqrUiModel.amount
        // If the scanner's code is null or empty, any agentCode already on the router is left
        // unchanged.
        if (scanqr.code != null && !scanqr.code!!.isEmpty()) {
            CashoutagentcoreRouter.agentCode = scanqr.code.toString()
        }
        CashoutagentcoreRouter.reciverUserName = scanqrUiModel.name
        CashoutagentcoreRouter.mobiquityUserWalletForQr = Genericutils.getUserWalletModel(scanqrUiModel.currencyCode, PlatformDataManager.getMoneyUserInfo().getUserPayId())
        CashoutagentcoreRouter.cashoutagentcoreViewCallback.onScanQRSuccess(CashoutagentcoreRouter.mobileNumber)

    }
}
