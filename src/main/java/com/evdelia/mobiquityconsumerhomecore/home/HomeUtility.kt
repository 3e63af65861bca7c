/*
 * Runs exactly one of three callbacks for a role code, based on the wallets and role codes held by
 * MoneyPlatformDataManager: an error dialog when there are no wallets, otherwise success or a KYC
 * upgrade error.
 */
package com.evdelia.mobiquityconsumerhomecore.home

import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager

object HomeUtility {

    fun handleServiceCodeDisplay(
        localPartyModel: String,
        setCallBack: () -> Unit,
        showUpgradeKYCError: () -> Unit,
        showErrorDialog: () -> Unit
    ) {
        if (MoneyPlatformDataManager.getMobiquityUserWalletList().isNotEmpty()) {
            // The match ignores case, so "abc" finds a role code "ABC"; no match leads to
            // showUpgradeKYCError.
            val user = MoneyPlatformDataManager.getMobiquityUserRoleCodeList()
                .find { it.code.equals(localPartyModel, true) }

            if (user != null) {
                setCallBack()
            } else {
                showUpgradeKYCError()
            }

        } else {
            showErrorDialog()
        }
    }


}
