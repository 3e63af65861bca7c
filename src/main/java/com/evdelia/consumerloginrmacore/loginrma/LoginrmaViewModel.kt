/*
 * Drives the login flow. onLoginClicked validates the inputs, calls the data source and routes the
 * reply into one of the publish subjects the fragment observes. It also reports the same outcome
 * to the host app through the SDK's loginFlowCallback. Replies with an accepted status become
 * success models. Other statuses and API error responses become error models, and one error code
 * is split off as first-time login. Other throwables go to the base throwable subject and the
 * shared error handler, with a retry that repeats the same login.
 */
package com.evdelia.consumerloginrmacore.loginrma

import com.evdelia.consumerloginrmacore.ConsumerloginrmacoreSDK
import com.evdelia.consumerloginrmacore.data.ConsumerloginrmacoreEndpointConstants
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaErrorUIModel
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaResponse
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaSuccessUIModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class LoginrmaViewModel(
    private val lognrmacoreSDK: ConsumerloginrmacoreSDK, private val dataSource: LoginrmaDataSource
) : MobiquityBaseViewModel() {
    /**
     * Publish subjects keep no past values, so a result emitted before the fragment subscribes is
     * not replayed to it.
     */
    val firstTimeLoginSubject: PublishSubject<LoginrmaErrorUIModel> = PublishSubject.create()
    val loginApiFailureSubject: PublishSubject<LoginrmaErrorUIModel> = PublishSubject.create()
    val loginApiSuccessSubject: PublishSubject<LoginrmaSuccessUIModel> = PublishSubject.create()
    fun onLoginClicked(mobileNum: String, pin: String) {
        val isMobileNumberValid: Boolean = validateMobileNumber(mobileNum)
        val isPinValid: Boolean = validatePin(pin)

        // If either check fails, no request is made and loading is not shown.
        if (isMobileNumberValid && isPinValid) {
             setShowLoading(true)
            compositeDisposable.add(
                dataSource.callLoginApi(mobileNum, pin)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        setShowLoading(false)
                        onLoginSuccess(it)
                    }) {
                        setShowLoading(false)
                        // retry action repeats the same login
                        onLoginFailure(it) {
                            onLoginClicked(mobileNum, pin)
                        }
                    }
            )
        }
    }

    fun onLoginFailure(
        error: Throwable,
        action: () -> Unit
    ) {
        // For an API error response, only the first entry of the error-code list is used for both
        // code and message, so the list must hold at least one entry or get(0) throws.
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val loginrmaErrorUiModel = LoginrmaErrorUIModel(
                (error.getError() as MobiquityErrorCodeDAOList).getErrorCodeDAOList()
                    .get(0).getCode(),
                (error.getError() as MobiquityErrorCodeDAOList).getErrorCodeDAOList()
                    .get(0).getMessage()
            )
            // This code comparison is exact and case-sensitive, unlike the status checks in
            // onLoginSuccess.
            if ((error.getError() as MobiquityErrorCodeDAOList).getErrorCodeDAOList()
                    .get(0).getCode()
                .equals(ConsumerloginrmacoreEndpointConstants.firstTimeLogin)
            ) {
                firstTimeLoginSubject.onNext(loginrmaErrorUiModel)
                lognrmacoreSDK.loginFlowCallback.firstTimeLoginFlow(loginrmaErrorUiModel)
            } else {
                loginApiFailureSubject.onNext(loginrmaErrorUiModel)
                lognrmacoreSDK.loginFlowCallback.onLoginFailed(loginrmaErrorUiModel)
            }

        } else {
            // Any other throwable takes the generic path. Action is handed to
            // MobiquityUtils.handleError as the retry for this login.
            throwableSubject.onNext(error)
            lognrmacoreSDK.loginFlowCallback.onLoginThrowable(error)
            MobiquityUtils.handleError(error, this, null, action)
        }
    }

    fun onLoginSuccess(response: LoginrmaResponse) {
        // The status is compared, ignoring case, against three accepted constants, and matching
        // any one of them counts as success. A paused or resumed status is therefore handled like
        // success. Any other status, including null, is reported as a failure using the response
        // status and message.
        if (!ConsumerloginrmacoreEndpointConstants.successStatue.equals(
                response.status,
                true
            ) && (!ConsumerloginrmacoreEndpointConstants.pausedStatue.equals(
                response.status,
                true
            )) && !ConsumerloginrmacoreEndpointConstants.resumedStatue.equals(
                response.status,
                true
            )
        ) {
            val statusCOdeDescription: LoginrmaErrorUIModel =
                LoginrmaErrorUIModel(response.status, response.message)
            loginApiFailureSubject.onNext(statusCOdeDescription)
            lognrmacoreSDK.loginFlowCallback.onLoginFailed(statusCOdeDescription)
        } else {


            // The token fields are null when the response carries no token.
            val loginrmaSuccessUiModel = mapSuccessResponseToUiPojo(response)
            loginApiSuccessSubject.onNext(loginrmaSuccessUiModel)
            lognrmacoreSDK.loginFlowCallback.onLoginSuccess(loginrmaSuccessUiModel)
        }
    }


    /**
     * Copies the response fields into a new success model and reads the access and refresh tokens
     * from the nested token object.
     */
    private fun mapSuccessResponseToUiPojo(response: LoginrmaResponse): LoginrmaSuccessUIModel {
        val loginrmaSuccessUIModel: LoginrmaSuccessUIModel = LoginrmaSuccessUIModel()
        loginrmaSuccessUIModel.accessToken = response.getToken()?.accessToken
        loginrmaSuccessUIModel.language = response.getLanguage()
        loginrmaSuccessUIModel.message = response.getMessage()
        loginrmaSuccessUIModel.serviceRequestId = response.getServiceRequestId()
        loginrmaSuccessUIModel.serviceFlow = response.getServiceFlow()
        loginrmaSuccessUIModel.status = response.getStatus()
        loginrmaSuccessUIModel.lastLoginTime = response.getLastLoginTime()
        loginrmaSuccessUIModel.refreshToken = response.getToken()?.refreshToken
        return loginrmaSuccessUIModel
    }
}
