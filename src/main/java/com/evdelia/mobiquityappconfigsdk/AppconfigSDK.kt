package com.evdelia.mobiquityappconfigsdk

import com.evdelia.mobiquityappconfigsdk.appconfig.AppconfigDataSource
import com.evdelia.mobiquityappconfigsdk.appconfig.AppconfigFlowCallBack
import com.evdelia.mobiquityappconfigsdk.appconfig.AppconfigModule
import com.evdelia.mobiquityappconfigsdk.appconfig.AppconfigNavigator
import com.evdelia.mobiquityappconfigsdk.appconfig.AppconfigViewModel
import com.evdelia.mobiquityappconfigsdk.appconfig.model.Banner

/**
 * using this class interacting with AppConfigSDK
 */
object AppconfigSDK {
    /**
     * To perform the app config event
     */
    lateinit var appConfigFlowCallBack: AppconfigFlowCallBack
    /**
     * List of banner values
     */
    var bannerModelList: ArrayList<Banner> = arrayListOf()
    /**
     * Object created for the AppConfigSDK, to get the single instance of viewModel class
     */
    private var appconfigViewModel: AppconfigViewModel? = null

    /**
     * Name of the static app config file
     */
    var appCongifStaticFileName = ""

    fun initAppConfig() {
        // Registers this object with AppconfigModule, which needs it before using the SDK.
        AppconfigModule.appconfigSDK = this
    }

    /**
     * Using this method, only when the viewModel instance is null, assigning the appConfigViewModel  with the object and returning
     * @return the shared AppconfigViewModel instance
     */
    fun getAppConfigViewModel(): AppconfigViewModel {
        // Created on first call only. Later calls return the same instance.
        if (appconfigViewModel == null) {
            // The data source, the navigator and the view model all receive this same SDK object.
            appconfigViewModel = AppconfigViewModel(AppconfigDataSource(this),
                    AppconfigNavigator(this), this)
        }
        // This cannot be null here because it was assigned just above.
        return appconfigViewModel as AppconfigViewModel
    }
}
