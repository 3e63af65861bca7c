/*
 * Thin view model that exposes the data source's language stream and passes selections on to the
 * navigator.
 */
package com.evdelia.pretupslanguageupdate.updatelanguage

import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.pretupslanguageupdate.updatelanguage.model.UpdateLanguageModelData
import com.evdelia.pretupslanguageupdate.updatelanguage.model.UpdateLanguageState
import io.reactivex.Observable

class UpdateLanguageViewModel constructor(private val dataSource: UpdateLanguageDataSource, private val updateLanguageNavigator: UpdateLanguageNavigator?) :
    BaseViewModel() {

    /**
     * Read from the data source on each access rather than stored here.
     */
    val languageState: Observable<UpdateLanguageState>
        get() = dataSource.language


    fun onLanguageSelected(updateLanguageModelData: UpdateLanguageModelData) {
        // The navigator is nullable; with none, selections are ignored.
        updateLanguageNavigator?.onLanguageUpdated(updateLanguageModelData)
    }
}
