/*
 * Copies a scanned QR result into BillPayRouter's shared fields: receiver mobile number, first and
 * last name, amount, merchant code, full name and wallet. Later screens read these fields. The
 * error callback has an empty body, so a failed scan leaves every field unchanged.
 */
package com.evdelia.billpayfmacore

import com.evdelia.mobiquityscanqrcore.ScanqrSDK
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrFlowUICallBack
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrUiModel
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.platformsdk.data.PlatformDataManager

class BillPayRouterScanqrInit(private val scanqr: ScanqrSDK) : ScanqrFlowUICallBack {
    override fun scanQRError(error: String) {
    }

    override fun scanQRSuccess(scanqrUiModel: ScanqrUiModel) {
        BillPayRouter.mobileNumber = scanqrUiModel.receiverMobileNumber
        // Split the receiver name into first and last name at the last space
        if (scanqrUiModel.name.contains(" ")) {
            // For "A B C" the last name becomes "C" and the first name "A B". A name with no space
            // leaves both fields at their previous values.
            BillPayRouter.reciverUserLName = scanqrUiModel.name.substring(scanqrUiModel.name.lastIndexOf(" ") + 1)
            BillPayRouter.reciverUserFName = scanqrUiModel.name.substring(0, scanqrUiModel.name.lastIndexOf(' '))
        }
        BillPayRouter.amount = scanqrUiModel.amount
        // The merchant code is only overwritten when the SDK holds a non-empty code, and otherwise
        // it keeps any earlier value.
        if (!scanqr.code.isNullOrEmpty()) {
            BillPayRouter.merchantCode = scanqr.code.toString()
        }
        BillPayRouter.reciverUserName = scanqrUiModel.name
        // The wallet is resolved from the QR's currency code and the logged-in user's pay id.
        BillPayRouter.mobiquityUserWalletForQr = Genericutils.getUserWalletModel(scanqrUiModel.currencyCode, PlatformDataManager.getMoneyUserInfo().userPayId)

    }


}
