/*
 * Builds the language view model with a new data source and navigator on each call.
 */
package com.evdelia.pretupslanguageupdate.updatelanguage

object UpdateLanguageModule {

    fun createLoginViewModel(): UpdateLanguageViewModel {
        return UpdateLanguageViewModel(UpdateLanguageDataSource(), UpdateLanguageNavigator())
    }
}
