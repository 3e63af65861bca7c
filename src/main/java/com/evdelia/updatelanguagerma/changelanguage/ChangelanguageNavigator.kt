/*
 * Hands each change-language outcome to the flow callback that UpdatelanguagermaSDK returns,
 * looking the callback up again on every call. Success and error UI models go to their matching
 * callback methods, and any other exception goes to the throwable method.
 */
package com.evdelia.updatelanguagerma.changelanguage

import com.evdelia.updatelanguagerma.UpdatelanguagermaSDK
import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageErrorUiModel
import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageSuccessUiModel

class ChangelanguageNavigator(val updatelanguageSDK: UpdatelanguagermaSDK) {

    fun onChangelanguageSuccess(editfavouriteResponse: ChangelanguageSuccessUiModel) {
        updatelanguageSDK.getChangeLanguageFlowCallback().onChangelanguageApiSuccess(editfavouriteResponse)
    }

    fun onChangelanguageFailure(editfavouriteResponse: ChangelanguageErrorUiModel) {
        updatelanguageSDK.getChangeLanguageFlowCallback().onChangelanguageApiFailed(editfavouriteResponse)
    }

    fun onChangelanguageThrowble(error: Throwable) {
        updatelanguageSDK.getChangeLanguageFlowCallback().onChangelanguageThrowable(error)
    }
}
