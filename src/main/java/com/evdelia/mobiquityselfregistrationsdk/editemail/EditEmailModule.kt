/*
 * Holds the SDK instance shared by the edit-email classes and wires a data source, navigator and
 * view model around it on each call.
 */
package com.evdelia.mobiquityselfregistrationsdk.editemail

import com.evdelia.mobiquityselfregistrationsdk.SelfregistrationSDK

object EditEmailModule {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var selfEditEmailSDK: SelfregistrationSDK

    fun createEditEmailViewModel(): EditEmailViewModel {
        val dataSource = EditEmailDataSource(selfEditEmailSDK)
        val navigator = EditEmailNavigator(selfEditEmailSDK)
        return EditEmailViewModel(dataSource, navigator, selfEditEmailSDK)
    }
}
