package com.evdelia.mobiquityconsumerhomecore.home

import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager

object HomeUtility {

    /**
     * Exactly one callback runs, and an empty wallet list wins before any role check.
     */
    fun handleServiceCodeDisplay(
        serviceCode: String,
        onEnabled: () -> Unit,
        onDisabled: () -> Unit,
        onWalletEmpty: () -> Unit
    ) {
        if (MoneyPlatformDataManager.getMobiquityUserWalletList().isNotEmpty()) {
            val user = MoneyPlatformDataManager.getMobiquityUserRoleCodeList()
                .find { it.code.equals(serviceCode, true) }

            if (user != null) {
                onEnabled()
            } else {
                onDisabled()
            }

        } else {
            onWalletEmpty()
        }
    }


}
