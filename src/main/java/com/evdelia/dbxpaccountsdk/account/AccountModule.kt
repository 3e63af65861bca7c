/*
 * Creates each AccountViewModel with a new data source and a new navigator; nothing is shared
 * between calls.
 */
package com.evdelia.dbxpaccountsdk.account

class AccountModule {

    companion object {
        fun createAccountViewModel(): AccountViewModel {
            return AccountViewModel(AccountDataSource.getInstance(), AccountNavigator())
        }
    }
}
