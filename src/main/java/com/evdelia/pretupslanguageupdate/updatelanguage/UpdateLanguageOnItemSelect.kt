/*
 * Contract the fragment implements so the list can report the language picked.
 */
package com.evdelia.pretupslanguageupdate.updatelanguage

import com.evdelia.pretupslanguageupdate.updatelanguage.model.UpdateLanguageModelData

interface UpdateLanguageOnItemSelect {
    fun onLanguageSelected(updateLanguageModelData: UpdateLanguageModelData)
}
