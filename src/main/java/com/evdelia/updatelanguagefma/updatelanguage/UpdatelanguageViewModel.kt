/*
 * Wraps the change-language view model from the updatelanguagerma SDK so the fragment can
 * subscribe to its streams. The SDK is set up without launching its own screen, and the registered
 * flow callback ignores every result, so the fragment only learns of results through
 * changelanguageViewModel.
 */
package com.evdelia.updatelanguagefma.updatelanguage

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.updatelanguagerma.UpdatelanguagermaSDK
import com.evdelia.updatelanguagerma.changelanguage.ChangelanguageFlowCallBack
import com.evdelia.updatelanguagerma.changelanguage.ChangelanguageModule
import com.evdelia.updatelanguagerma.changelanguage.ChangelanguageViewModel
import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageErrorUiModel
import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageSuccessUiModel

class UpdatelanguageViewModel : MobiquityBaseViewModel() {


    lateinit var changelanguageViewModel: ChangelanguageViewModel
        private set
    init {

        // Runs before createChangelanguageViewModel, so the SDK is set up before its view model is
        // created.
        UpdatelanguagermaSDK.initChangeLanguageWithoutLaunching()
        changelanguageViewModel=ChangelanguageModule.createChangelanguageViewModel()
        // All three methods are empty, so success, failure and throwable results reach the UI only
        // through changelanguageViewModel's streams.
        UpdatelanguagermaSDK.setChangeLanguageFlowCallback(object : ChangelanguageFlowCallBack {
            override fun onChangelanguageApiSuccess(editfavouriteResponse: ChangelanguageSuccessUiModel) {

            }
            override fun onChangelanguageApiFailed(editfavouriteResponse: ChangelanguageErrorUiModel) {

                }
            override fun onChangelanguageThrowable( error: Throwable) {

            }
        })
         }
}
