/*
 * Builds a change-language view model whose data source and navigator are wired to the SDK
 * registered here.
 */
package com.evdelia.updatelanguagerma.changelanguage

import com.evdelia.updatelanguagerma.UpdatelanguagermaSDK

object ChangelanguageModule {

    /**
     * Set by the SDK's initChangeLanguage methods; reading it before that throws.
     */
    lateinit var updatelanguageSDK: UpdatelanguagermaSDK

    fun createChangelanguageViewModel(): ChangelanguageViewModel {
        val dataSource = ChangelanguageDataSource(updatelanguageSDK)
        val navigator = ChangelanguageNavigator(updatelanguageSDK)
        return ChangelanguageViewModel(updatelanguageSDK, dataSource, navigator)
    }



}
