/*
 * Loads account statement pages and card authentication info through AccountDataSource, running
 * each request on the computation scheduler and delivering results on the Android main thread.
 * Each subscription is added to the inherited compositeDisposable, and the loading indicator is
 * switched on at subscribe time and off again when an item arrives or an error occurs. Successes
 * go straight to the AccountNavigator. Failures are first reported to the navigator and then
 * turned into an error dialog through DbxpUtil. The dialog shows either the server's own message
 * or a local string with a retry that reissues the same call.
 */
package com.evdelia.dbxpaccountsdk.account

import android.util.Log

import com.evdelia.coresdk.CoreSDK
import com.evdelia.dbxpaccountsdk.R
import com.evdelia.dbxpplatformssdk.base.DbxpBaseViewModel
import com.evdelia.dbxpplatformssdk.model.DbxpBaseErrorModel
import com.evdelia.dbxpplatformssdk.util.DbxpUtil
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Keeps no request state of its own; a retry rebuilds each call from the arguments captured in the
 * failure handler.
 */
class AccountViewModel(
        private val dataSource: AccountDataSource,
        private val navigator: AccountNavigator
) : DbxpBaseViewModel() {

    /**
     * All six arguments reach the data source as unchanged strings. Calling this again while a
     * request is running starts a second, independent subscription.
     */
    fun fetchAccountDetails(accountNumber: String, instrumentId: String,
                                    fromDate: String, toDate: String,
                                    pageNo: String, pageSize: String) {
        Log.d("Account", "Fetching account details")
            compositeDisposable.add(
                    dataSource.fetchAccountDetails(
                            accountNumber, instrumentId, fromDate, toDate, pageNo, pageSize)
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { setShowLoading(true) }
                            .doOnNext { setShowLoading(false) }
                            .doOnError { setShowLoading(false) }
                            .subscribe(
                                    { navigator.onAccountDetailsFetched(it) },
                                    {
                                        // The original arguments are passed along so the handler
                                        // can rebuild the identical request for its retry action.
                                        handleFetchAccountDetailFailure(accountNumber, instrumentId, fromDate, toDate, pageNo, pageSize, it)
                                    }
                            )
            )
    }

    private fun handleFetchAccountDetailFailure(accountNumber: String, instrumentId: String,
                                                fromDate: String, toDate: String,
                                                pageNo: String, pageSize: String,
                                                error: Any?) {

        // The navigator hears of every failure, including values that are not Throwable, before
        // any dialog is chosen.
        navigator.onAccountDetailsFetchFailed(error)

        // Errors that are not Throwable stop here and get no dialog.
        if (error is Throwable) {
            if (error is PlatformResponseExceptionHandler.ResponseError && error.error != null) {
                if (error.error is MobiquityErrorCodeDAOList) {
                    // Only the first entry's message is shown; any further error codes are
                    // ignored.
                    val response = (error.error as MobiquityErrorCodeDAOList)
                            .errorCodeDAOList.first()

                    // A server-supplied message uses EXIT and gets no retry block, unlike the
                    // generic path below.
                    DbxpUtil.handleServerError(this, null, DbxpBaseErrorModel.ActionType.EXIT,
                            response.message)

                    // Returning here keeps the generic error dialog from also being shown.
                    return
                }
            }

            // Retrying repeats the same request with the original arguments
            DbxpUtil.handleError(
                    error,
                    this,
                    null,
                    DbxpBaseErrorModel.ActionType.EXIT,
                    CoreSDK.getInstance().context.resources
                            .getString(R.string.account_details_error)
            ) {
                fetchAccountDetails(accountNumber, instrumentId, fromDate, toDate,
                        pageNo, pageSize)
            }
        }
    }

    /**
     * Uses the same pipeline as fetchAccountDetails but for a single card token; its failures use
     * DISMISS and a card-verification message.
     */
    fun fetchCardAuthInfo(cardNumberToken: String) {
        Log.d("Account", "Fetching card auth details")
            compositeDisposable.add(
                    dataSource.callCardAuthInfoApi(cardNumberToken)
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { setShowLoading(true) }
                            .doOnNext { setShowLoading(false) }
                            .doOnError { setShowLoading(false) }
                            .subscribe(
                                    { navigator.onCardAuthInfoFetched(it) },
                                    {
                                        handleFetchCardAuthFailure(cardNumberToken, it)
                                    }
                            )
            )
    }

    private fun handleFetchCardAuthFailure(cardNumberToken: String,
                                                error: Any?) {

        navigator.onCardAuthInfoFailed(error)

        if (error is Throwable) {
            if (error is PlatformResponseExceptionHandler.ResponseError && error.error != null) {
                if (error.error is MobiquityErrorCodeDAOList) {
                    val response = (error.error as MobiquityErrorCodeDAOList)
                            .errorCodeDAOList.first()

                    DbxpUtil.handleServerError(this, null, DbxpBaseErrorModel.ActionType.DISMISS,
                            response.message)

                    return
                }
            }

            DbxpUtil.handleError(
                    error,
                    this,
                    null,
                    DbxpBaseErrorModel.ActionType.DISMISS,
                    CoreSDK.getInstance().context.resources
                            .getString(R.string.card_verification_failed)
            ) {
                // The retry passes the same token, so a repeated failure comes back through this
                // handler with the same dialog.
                fetchCardAuthInfo(cardNumberToken)
            }
        }
    }
}
