/*
 * Builds a SendmoneyViewModel whose data source, navigator and view model all share the one
 * SendmoneySDK held here.
 */
package com.evdelia.mobiquitysendmoneysdk.sendmoney

import com.evdelia.mobiquitysendmoneysdk.SendmoneySDK

internal object SendmoneyModule {
    /**
     * This must be assigned before createSendmoneyViewModel runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sendmoneySDK: SendmoneySDK

    fun createSendmoneyViewModel(): SendmoneyViewModel {
        val source = SendmoneyDataSource(sendmoneySDK)
        val navigator = SendmoneyNavigator(sendmoneySDK)
        return SendmoneyViewModel(
            source, navigator, sendmoneySDK
        )
    }
}
