/*
 * Global holder for the SDK instance registered by the init methods. Each
 * createBankAssociationViewModel call builds a new view model from it.
 */
package com.evdelia.mobiquity.bankassociationsdk.bankassociation

import com.evdelia.mobiquity.bankassociationsdk.BankAssociationSdk

object BankAssociationModule {
    lateinit var bankAssociationSdk:BankAssociationSdk

    fun createBankAssociationViewModel(): BankAssociationViewModel {
        return BankAssociationViewModel(bankAssociationSdk,BankAssociationDataSource(bankAssociationSdk),BankAssociationNavigator(bankAssociationSdk))
    }
}
