/*
 * Carries the settings and callbacks that a caller hands to the add-favourite router before the
 * flow starts.
 */
package com.evdelia.addfavouritecore

import android.content.Intent
import com.evdelia.addfavouritecore.addfavouritecore.AddfavouritecoreEditcallback
import com.evdelia.addfavouritecore.addfavouritecore.AddfavouritecoreFinishCallback
import com.evdelia.addfavouritecore.addfavouritecore.AddfavouritecoreFlowcallback
import com.evdelia.addfavouritecore.addfavouritecore.AddfavouritecoreRrefreshFavCallback
import com.evdelia.mobiquitymanagefavouritecore.managefavourite.model.ManagefavouriteDetailsModel

class AddfavouritecoreDependency {
    /**
     * The four lateinit callbacks throw UninitializedPropertyAccessException if they are read
     * before being assigned.
     */
    lateinit var addfavouritecoreFlowcallback: AddfavouritecoreFlowcallback
    lateinit var addfavouritecoreEditcallback: AddfavouritecoreEditcallback
    lateinit var addfavouritecoreFinishCallback: AddfavouritecoreFinishCallback
    lateinit var addfavouritecoreRrefreshFavCallback: AddfavouritecoreRrefreshFavCallback
    var showClass: Class<*>? = null
    var isEditFav: Boolean = false
    /**
     * Used as the intent flags when the router starts the add-favourite activity.
     */
    var addfavouriteActivityFlags =Intent.FLAG_ACTIVITY_NEW_TASK
    /**
     * Kept as a String, so code that needs a number must parse it.
     */
    var nicknameLength:String="10"
    var nickname:String=""
    var toolbarText:String=""
    var buttonText:String=""
    var favmodel = ManagefavouriteDetailsModel()
    var referenceId = ""
    var serviceId = ""
}
