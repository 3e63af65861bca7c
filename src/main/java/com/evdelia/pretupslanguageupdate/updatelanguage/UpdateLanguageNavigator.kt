/*
 * Forwards a chosen language to the callback registered on UpdateLanguageSDK; if none is
 * registered, the choice is dropped without notice.
 */
package com.evdelia.pretupslanguageupdate.updatelanguage

import com.evdelia.pretupslanguageupdate.UpdateLanguageSDK
import com.evdelia.pretupslanguageupdate.updatelanguage.model.UpdateLanguageModelData

class UpdateLanguageNavigator {

    fun onLanguageUpdated(updateLanguageModelData: UpdateLanguageModelData) {
        UpdateLanguageSDK.updateLanguageCallBack
                ?.updateLanguageCallBack(updateLanguageModelData)
    }
}
