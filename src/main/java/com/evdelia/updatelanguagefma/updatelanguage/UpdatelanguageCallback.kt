/*
 * Declares the hook that receives the language change result with its language code.
 */
package com.evdelia.updatelanguagefma.updatelanguage

import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageSuccessUiModel

interface UpdatelanguageCallback {
    fun onLanguageChanged(response: ChangelanguageSuccessUiModel, languagecode :String)
}
