/*
 * Receives the language the user picked, as one UpdateLanguageModelData.
 */
package com.evdelia.pretupslanguageupdate.updatelanguage

import com.evdelia.pretupslanguageupdate.updatelanguage.model.UpdateLanguageModelData

interface UpdateLanguageFlowCallBack {
    fun updateLanguageCallBack(updateLanguageModelData: UpdateLanguageModelData)
}
