/*
 * Receives the three outcomes of a uniqueness fetch: a thrown error, a success as a UI model, or a
 * failure as an error model.
 */
package com.evdelia.consumeruserinformacore.uniqueinfo

import com.evdelia.consumeruserinformacore.uniqueinfo.model.UniqueinfoErrormodel
import com.evdelia.consumeruserinformacore.uniqueinfo.model.UniqueinfoUIModel

interface UniqueinfoFlowCallBack {
     fun onFetchUniqueinfoThrowable(error : Throwable)
     fun onFetchUniqueinfoSuccess(successResponse: UniqueinfoUIModel)
     fun onFetchUniqueinfoFailed(errormodel : UniqueinfoErrormodel)
}
