package com.evdelia.dbxpaccountsdk.pinauthentication

/**
 * Module creating the view model for PIN authentication
 *
 */

class AuthenticationModule {
    companion object {
        /**
         * Each call builds a new view model that shares the singleton data source.
         */
        fun createAuthenticationViewModel(): AuthenticationViewModel {
            return AuthenticationViewModel( AuthenticationDataSource.instance, AuthenticationNavigator())
        }
    }
}
