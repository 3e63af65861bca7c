/*
 * Adds nothing to MobiquityBaseViewModel and defines no members of its own.
 */
package com.evdelia.transactionhistoryfma.wallethistorydetail

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class WallethistorydetailViewModel : MobiquityBaseViewModel() {

}
