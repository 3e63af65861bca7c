/*
 * Lets the host app receive the outcome of a recents fetch: a list of success models, an error
 * model from a failed call, or a thrown error.
 */
package com.evdelia.mobiquityfavouritesdk.fetchrecents

import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsErrorUiModel
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel

interface FetchrecentsFlowCallBack {

    fun onFetchRecentApiSuccess(fetchRecentResponse: List<FetchrecentsSuccessUiModel>)
    fun onFetchRecentApiFailed(fetchRecentResponse: FetchrecentsErrorUiModel)
    fun onFetchRecentThrowable(error: Throwable)
}
