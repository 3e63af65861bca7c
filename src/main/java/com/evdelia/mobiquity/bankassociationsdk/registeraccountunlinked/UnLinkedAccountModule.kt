/*
 * Builds the unlinked-account view model, with its data source and navigator, all sharing the
 * bankAssociationSdk set here.
 */
package com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked

import com.evdelia.mobiquity.bankassociationsdk.BankAssociationSdk

object UnLinkedAccountModule {

    /**
     * This must be assigned before createBankAssociationViewModel runs, or reading it throws.
     */
    lateinit var bankAssociationSdk: BankAssociationSdk

    fun createBankAssociationViewModel(): UnLinkedAccountViewModel {

        val dataSource = UnLinkedAccountDataSource(bankAssociationSdk)
        val navigator = UnLinkedAccountNavigator(bankAssociationSdk)
        return UnLinkedAccountViewModel(bankAssociationSdk, dataSource, navigator)
    }
}
