/*
 * Copies a successful QR scan into the shared router state: receiver mobile number, split first
 * and last name, amount, merchant code, full name and a wallet built from the scanned currency
 * code and the current user's pay id. It then tells the payment view that the scan succeeded. Scan
 * errors are ignored by the empty scanQRError.
 */
package com.evdelia.paymerchantfmacore

import com.evdelia.mobiquityscanqrcore.ScanqrSDK
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrFlowUICallBack
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrUiModel
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.platformsdk.data.PlatformDataManager

class PaymerchantRouterScanqrInit(val scanqr: ScanqrSDK) : ScanqrFlowUICallBack {
    override fun scanQRError(error: String) {
    }

    override fun scanQRSuccess(scanqrUiModel: ScanqrUiModel) {

        PaymerchantRouter.mobileNumber = scanqrUiModel.receiverMobileNumber

        // Splits at the last space. For example, "Ana Maria Lopez" gives the last name "Lopez" and
        // the first name "Ana Maria". A name with no space leaves both fields unchanged.
        if (scanqrUiModel.name.contains(" ")) {
            PaymerchantRouter.setReciverUserLName(scanqrUiModel.name.substring(
                scanqrUiModel.name.lastIndexOf(
                    " "
                ) + 1
            ))
            PaymerchantRouter.setReciverUserFName(scanqrUiModel.name.substring(
                0, scanqrUiModel.name.lastIndexOf(
                    ' '
                )
            ))
        }
        PaymerchantRouter.setAmount(scanqrUiModel.amount)

        // The merchant code comes from the SDK, not the scan model, and is only set when it is
        // non-null and non-empty.
        if (!scanqr.code.isNullOrEmpty()) {
            PaymerchantRouter.setMerchantCode(scanqr.code.toString())
        }

        PaymerchantRouter.setReciverUserName(scanqrUiModel.name)

        //Set user wallet
        PaymerchantRouter.setMobiquityUserWalletForQr(Genericutils.getUserWalletModel(
            scanqrUiModel.currencyCode,
            PlatformDataManager.getMoneyUserInfo().userPayId
        ))

        // Called last, so the view sees router state that is already filled in.
        PaymerchantRouter.paymerchantViewCallback.onScanQRSuccess(PaymerchantRouter.mobileNumber)
    }
}
