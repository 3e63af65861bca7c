/*
 * Copies the details of a successfully scanned QR code into SendmoneyRouter's shared fields, then
 * hands the receiver's mobile number to the send-money view; a scan error is ignored.
 */
package com.evdelia.mobiquitysendmoneycore

import com.evdelia.mobiquityscanqrcore.ScanqrSDK
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrFlowUICallBack
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrUiModel
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.platformsdk.data.PlatformDataManager

class SendmoneyRouterScanqrInit internal constructor(private val scanqr: ScanqrSDK) : ScanqrFlowUICallBack {

    override fun scanQRError(error: String) {
        // no action required
    }

    override fun scanQRSuccess(scanqrUiModel: ScanqrUiModel) {
        SendmoneyRouter.mobileNumber = scanqrUiModel.receiverMobileNumber

        // Split the full name at the last space into first and last name
        if (scanqrUiModel.name.contains(" ")) {
            // For "Ada King Byron" the last name becomes "Byron" and the first name "Ada King"; a
            // name without a space leaves both fields unchanged.
            SendmoneyRouter.reciverUserLName = scanqrUiModel.name.substring(scanqrUiModel.name.lastIndexOf(" ")+1)
            SendmoneyRouter.reciverUserFName = scanqrUiModel.name.substring(0, scanqrUiModel.name.lastIndexOf(' '))
        }

        SendmoneyRouter.amount = scanqrUiModel.amount
        // agentCode keeps its previous value when the scanner's code is null or empty.
        if (!scanqr.code.isNullOrEmpty()) {
            SendmoneyRouter.agentCode = scanqr.code.toString()
        }
        SendmoneyRouter.reciverUserName = scanqrUiModel.name
        // The wallet is built from the QR code's currency code and the current user's pay id.
        SendmoneyRouter.mobiquityUserWalletForQr =
            Genericutils.getUserWalletModel(scanqrUiModel.currencyCode, PlatformDataManager.getMoneyUserInfo().userPayId)
        // This is called last, so every router field above is already set when the view is
        // notified.
        SendmoneyRouter.sendmoneyViewCallback.onScanQRSuccess(SendmoneyRouter.mobileNumber)
    }
}
