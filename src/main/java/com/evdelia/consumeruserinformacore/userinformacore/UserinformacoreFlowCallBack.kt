package com.evdelia.consumeruserinformacore.userinformacore

import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoErrormodel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoUIModel

/**
 * Reports how a fetch ended: a parsed error model when the server answers with a failure, or a
 * Throwable when the call itself errors.
 */
public interface UserinformacoreFlowCallBack{
        /**
        param successResponse
        perform required operation when fetch user info is success.
        */
        fun onFetchUserinfoSuccess(successResponse: UserinfoUIModel)
        /**
        param errormodel
        perform required operation when fetch user info fails
        */
        fun onFetchUserinfoFailed( errormodel: UserinfoErrormodel)
        /**
        param error
        perform required operation when fetch user info throws an error
        */
        fun onFetchUserinfoThrowable(error: Throwable)

    }
