/*
 * Turns failures into PayPlusErrorModel values, then turns those values back into the text and
 * image shown to the user. handleError sorts a throwable into one of three kinds, fills a model
 * and publishes it on a subject, while getPayPlusErrorViewModel builds the response-error kind
 * straight from a message. The getters read errorType or actionType by comparing against enum
 * names, so a model whose strings are unset or unknown falls into each getter's last branch. All
 * user text is looked up through the CoreSDK instance's context.
 */
package com.evdelia.payplusplatform.utils

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler
import com.evdelia.coresdk.data.remote.exception.ResponseExceptionHandler
import com.evdelia.payplusplatform.R
import com.evdelia.payplusplatform.payplusbase.PayPlusBaseViewModel
import com.evdelia.payplusplatform.payplusbase.model.PayPlusErrorModel
import io.reactivex.subjects.BehaviorSubject

object PayPlusUtils {

    /**
     * Only the no-internet case stores action as the handler and uses RETRY, so only that error
     * can be retried; the other two leave actionHandler null and use DISMISS.
     */
    fun handleError(throwable: Throwable, payPlusBaseViewModel: PayPlusBaseViewModel, behaviorSubject: BehaviorSubject<PayPlusErrorModel>?, action: () -> Unit) {
        val payPlusErrorModel = PayPlusErrorModel()
        when (throwable) {
            is NetworkExceptionHandler.NoInternet -> {
                payPlusErrorModel.message = CoreSDK.getInstance().context.getString(R.string.common_no_internet_error_text)
                payPlusErrorModel.layoutType = PayPlusErrorModel.LayoutType.VIEW.name
                payPlusErrorModel.actionType = PayPlusErrorModel.ActionType.RETRY.name
                payPlusErrorModel.errorType = PayPlusErrorModel.ErrorType.INTERNET_ERROR.name
                payPlusErrorModel.actionHandler = action
            }
            is ResponseExceptionHandler.ResponseError -> {
                payPlusErrorModel.message = throwable.errorMsg
                payPlusErrorModel.layoutType = PayPlusErrorModel.LayoutType.VIEW.name
                payPlusErrorModel.actionType = PayPlusErrorModel.ActionType.DISMISS.name
                payPlusErrorModel.errorType = PayPlusErrorModel.ErrorType.RESPONSE_PARSE_ERROR.name
            }
            else -> {
                payPlusErrorModel.message = CoreSDK.getInstance().context.getString(R.string.common_server_error_description)
                payPlusErrorModel.layoutType = PayPlusErrorModel.LayoutType.VIEW.name
                payPlusErrorModel.actionType = PayPlusErrorModel.ActionType.DISMISS.name
                payPlusErrorModel.errorType = PayPlusErrorModel.ErrorType.SERVER_ERROR.name
            }
        }
        // A caller-supplied subject takes precedence; only when it is null does the model go to
        // the view model's showPayplusError stream.
        if(behaviorSubject != null) {
            behaviorSubject.onNext(payPlusErrorModel)
        } else {
            payPlusBaseViewModel.showPayplusError.onNext(payPlusErrorModel)
        }
    }

    /**
     * Builds the same model as the response-error branch of handleError, with no handler, and
     * publishes nothing.
     */
    fun getPayPlusErrorViewModel(message: String): PayPlusErrorModel {
        val payPlusErrorModel = PayPlusErrorModel()
        payPlusErrorModel.errorType = PayPlusErrorModel.ErrorType.RESPONSE_PARSE_ERROR.name
        payPlusErrorModel.message = message
        payPlusErrorModel.actionType = PayPlusErrorModel.ActionType.DISMISS.name
        payPlusErrorModel.layoutType = PayPlusErrorModel.LayoutType.VIEW.name
        return payPlusErrorModel
    }

    /**
     * Returns a drawable resource id; for example errorType "SERVER_ERROR" and an empty string
     * both yield the server-error image.
     */
    fun getErrorDrawable(payPlusErrorModel: PayPlusErrorModel): Int {
        val errorDrawable: Int
        if (payPlusErrorModel.errorType == PayPlusErrorModel.ErrorType.INTERNET_ERROR.name) {
            errorDrawable = R.drawable.commonerror_nointernet
        } else if (payPlusErrorModel.errorType == PayPlusErrorModel.ErrorType.RESPONSE_PARSE_ERROR.name) {
            errorDrawable = R.drawable.commonerror_parse_error
        } else {
            errorDrawable = R.drawable.commonerror_server_error
        }
        return errorDrawable
    }

    fun getTitleErrorMessage(payPlusErrorModel: PayPlusErrorModel): String {
        val titleMessage: String
        if (payPlusErrorModel.errorType == PayPlusErrorModel.ErrorType.INTERNET_ERROR.name) {
            titleMessage = CoreSDK.getInstance().context.getString(R.string.common_internet_error_title)
        } else if (payPlusErrorModel.errorType == PayPlusErrorModel.ErrorType.RESPONSE_PARSE_ERROR.name) {
            titleMessage = CoreSDK.getInstance().context.getString(R.string.common_parse_error_title)
        } else {
            titleMessage = CoreSDK.getInstance().context.getString(R.string.common_server_error_title)
        }
        return titleMessage
    }

    /**
     * Only the response-error kind uses the model's message; the internet and server kinds read
     * fixed resource strings, whatever message handleError stored for them.
     */
    fun getDescriptionMessage(payPlusErrorModel: PayPlusErrorModel): String {
        val descMessage: String
        if (payPlusErrorModel.errorType == PayPlusErrorModel.ErrorType.INTERNET_ERROR.name) {
            descMessage = CoreSDK.getInstance().context.getString(R.string.common_internet_error_description)
        } else if (payPlusErrorModel.errorType == PayPlusErrorModel.ErrorType.RESPONSE_PARSE_ERROR.name){
            descMessage = payPlusErrorModel.message
        } else {
            descMessage = CoreSDK.getInstance().context.getString(R.string.common_server_error_description)
        }
        return descMessage
    }

    /**
     * An actionType of "RETRY" gives the retry label; DISMISS, an empty string or any other value
     * gives the OK label.
     */
    fun getButtonText(payPlusErrorModel: PayPlusErrorModel): String {
        val buttonText: String
        if (PayPlusErrorModel.ActionType.RETRY.name == payPlusErrorModel.actionType) {
            buttonText = CoreSDK.getInstance().context.getString(R.string.common_error_retryaction_text)
        } else {
            buttonText = CoreSDK.getInstance().context.getString(R.string.common_error_okaction_text)
        }
        return buttonText
    }
}
