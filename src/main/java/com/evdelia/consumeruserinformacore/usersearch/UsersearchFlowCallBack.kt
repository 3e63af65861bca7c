/*
 * Declares the three outcomes of a user search fetch: an error model, a success UI model, or a
 * raised Throwable.
 */
package com.evdelia.consumeruserinformacore.usersearch

import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchErrorModel
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchUIModel

interface UsersearchFlowCallBack {

    fun onFetchUsersearchFailed(errormodel: UsersearchErrorModel)

    fun onFetchUsersearchSuccess(successResponse: UsersearchUIModel)

    fun onFetchUsersearchThrowable(error: Throwable)

}
