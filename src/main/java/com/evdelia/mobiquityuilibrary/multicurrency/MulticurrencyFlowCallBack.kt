/*
 * Receives the wallet a user chose, with its list position.
 */
package com.evdelia.mobiquityuilibrary.multicurrency

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet

interface MulticurrencyFlowCallBack {

    fun onSelectCurrency(mobiquityUserWallet: MobiquityUserWallet, selectedPosition: Int)
}
