/*
 * Receives the results of the change-language flow, with one method each for API success, an
 * API-reported failure and a thrown error.
 */
package com.evdelia.updatelanguagerma.changelanguage

import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageErrorUiModel
import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageSuccessUiModel

interface ChangelanguageFlowCallBack {
    fun onChangelanguageApiSuccess(editfavouriteResponse: ChangelanguageSuccessUiModel)
    fun onChangelanguageApiFailed(editfavouriteResponse: ChangelanguageErrorUiModel)
    fun onChangelanguageThrowable(error : Throwable)
}
