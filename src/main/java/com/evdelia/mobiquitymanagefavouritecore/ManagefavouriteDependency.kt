/*
 * Carries the settings and callbacks a host passes into the manage-favourite flow:
 * ManagefavouriteRouter.init stores one instance, reads its activity flags and overwrites its
 * currency symbol, and ManagefavouriteActivity later calls its finish callback. The lateinit
 * callbacks must be assigned before they are read, or Kotlin throws
 * UninitializedPropertyAccessException. The @JvmName accessors give Java callers names that do not
 * clash with the getters and setters Kotlin generates for these properties.
 */
package com.evdelia.mobiquitymanagefavouritecore

import android.content.Intent

import com.evdelia.mobiquitymanagefavouritecore.managefavourite.ManagefavouriteEditCallback
import com.evdelia.mobiquitymanagefavouritecore.managefavourite.ManagefavouriteFinishCallback
import com.evdelia.mobiquitymanagefavouritecore.managefavourite.ManagefavouriteFlowCallback
import com.evdelia.mobiquitymanagefavouritecore.managefavourite.model.ManagefavouriteModel

class ManagefavouriteDependency {
    var showClass: Class<*>? = null
    /**
     * New-task by default, which lets init start the activity from a context that is not an
     * activity.
     */
    var managefavouriteActivityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    var managefavouriteModel: ManagefavouriteModel = ManagefavouriteModel()
    lateinit var managefavouriteFlowCallback: ManagefavouriteFlowCallback
    lateinit var managefavouriteEditCallback: ManagefavouriteEditCallback
    lateinit var managefavouriteFinishCallback: ManagefavouriteFinishCallback
    /**
     * Passed unchanged to the delete SDK by initateDeleteFavourite.
     */
    var deleteRequestType :String = "1"
    /**
     * Rupee sign by default; init replaces it with the symbol for the SDK's currency code.
     */
    var currencySymbol:String = "\u20B9"

    @JvmName("readCurrencySymbol") fun getCurrencySymbol() = currencySymbol
    @JvmName("assignManagefavouriteActivityFlags") fun setManagefavouriteActivityFlags(value: Int) { managefavouriteActivityFlags = value }
    @JvmName("assignManagefavouriteEditCallback") fun setManagefavouriteEditCallback(value: ManagefavouriteEditCallback) { managefavouriteEditCallback = value }
    @JvmName("readManagefavouriteModel") fun getManagefavouriteModel() = managefavouriteModel
    @JvmName("assignShowClass") fun setShowClass(value: Class<*>?) { showClass = value }
}
