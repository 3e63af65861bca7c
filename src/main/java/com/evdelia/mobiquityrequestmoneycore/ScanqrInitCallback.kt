/*
 * Takes a scanned QR code's data and stores it on the shared router as the receiver and request
 * details. It then tells the router's view callback that the scan succeeded, passing the stored
 * mobile number. The agent code comes from the QR SDK given to the constructor and is copied only
 * when non-empty.
 */
package com.evdelia.mobiquityrequestmoneycore

import com.evdelia.mobiquityscanqrcore.ScanqrSDK
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrFlowUICallBack
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrUiModel
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.platformsdk.data.PlatformDataManager

class ScanqrInitCallback(private val scanqr: ScanqrSDK) : ScanqrFlowUICallBack {

    override fun scanQRSuccess(scanqrUiModel: ScanqrUiModel) {

        RequestmoneycoreRouter.setMobileNumber(scanqrUiModel.receiverMobileNumber)
        // The name is split at its last space: "Ann Marie Lee" gives last name "Lee" and first
        // name "Ann Marie"; a name with no space leaves both fields unchanged.
        if (scanqrUiModel.name.contains(" ")) {
            RequestmoneycoreRouter.reciverUserLName =
                scanqrUiModel.name.substring(scanqrUiModel.name.lastIndexOf(" ") + 1)
            RequestmoneycoreRouter.reciverUserFName =
                scanqrUiModel.name.substring(0, scanqrUiModel.name.lastIndexOf(' '))
        }
        RequestmoneycoreRouter.amount = scanqrUiModel.amount
        if (!scanqr.code.isNullOrEmpty())
            RequestmoneycoreRouter.setAgentCode(scanqr.code.toString())
        RequestmoneycoreRouter.setReciverUserName(scanqrUiModel.name)
        RequestmoneycoreRouter.mobiquityUserWalletForQr = Genericutils.getUserWalletModel(
            scanqrUiModel.currencyCode,
            PlatformDataManager.getMoneyUserInfo().userPayId
        )
        RequestmoneycoreRouter.getRequestmoneycoreViewCallbackCallback().onScanQRSuccess(
            RequestmoneycoreRouter.mobileNumber
        )

    }

    override fun scanQRError(error: String) {

    }
}
