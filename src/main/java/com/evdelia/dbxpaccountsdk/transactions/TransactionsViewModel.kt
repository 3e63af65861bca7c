/*
 * Runs transaction-list fetches, transaction and bank-statement exports and document downloads
 * through the data source, and reports each outcome to the navigator. Every request follows the
 * same path: the work is subscribed on the computation scheduler, results are observed on the main
 * thread, the loading flag is switched on at subscribe and off at the first result or error, and
 * the disposable is added to the inherited compositeDisposable. When an export fails with a
 * structured Mobiquity error list, the first entry is turned into an ExportUIError. Other export
 * and fetch failures go to MobiquityUtils.handleError, together with a lambda that starts the same
 * request again with the same arguments.
 */
package com.evdelia.dbxpaccountsdk.transactions

import android.util.Log

import com.evdelia.dbxpaccountsdk.account.model.ExportUIError
import com.evdelia.dbxpaccountsdk.transactions.model.ExportResponse
import com.evdelia.dbxpaccountsdk.transactions.model.TransactionsResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.io.IOException

import okhttp3.ResponseBody

class TransactionsViewModel(
    private val dataSource: TransactionsDataSource,
    private val navigator: TransactionsNavigator
) : MobiquityBaseViewModel() {

    /**
     * Only the fallback branch of the two export failure handlers emits into this subject. As a
     * PublishSubject, it replays nothing, so an observer only sees errors raised after it
     * subscribes.
     */
    val throwableCashoutResponse = PublishSubject.create<Throwable>()
    fun onExportTransactionClicked(
        fromDate: String,
        toDate: String,
        statementType: String,
        currency: String,
        walletType: String,
        action: String,
        emailId: String
    ) {
        Log.d("Account", "Exporting transactions")
        // The chain is kept in compositeDisposable so that the base view model holds the
        // subscription. Because of observeOn, every navigator call below runs on the main thread.
        compositeDisposable.add(
            dataSource.callExportTransactionApi(
                fromDate, toDate, statementType,
                currency, walletType, action, emailId
            )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doOnNext { setShowLoading(false) }
                .doOnError { setShowLoading(false) }
                .subscribe(
                    { response: ExportResponse ->
                        Log.d("Account", "Response: $response")
                        // The status is lowercased before the comparison, so "SUCCESS" or
                        // "Succeeded" both count as success. A null status never matches and falls
                        // through to the failure branch.
                        if ("success" == response.status?.lowercase() || "succeeded" == response.status?.lowercase()) {
                            navigator.onExportSuccess(response, action)
                        } else {
                            // Only the message of the first reported error is forwarded. If errors
                            // is null, the navigator receives null.
                            navigator.onExportFailed(response.errors?.first()?.message)
                        }

                    },
                    { errorResponse: Throwable ->
                        Log.d("Account", "Response: $errorResponse")
                        // Transport and parsing errors come here rather than to the branch above.
                        // All original arguments are passed along so that a later retry can
                        // rebuild the identical export call.
                        handleFailure(
                            errorResponse, fromDate, toDate,
                            statementType, currency, walletType,
                            action, emailId
                        )
                    }
                )
        )
    }

    /**
     * Downloads have no retry path. Any error goes straight to the navigator, and the raw
     * ResponseBody is handed over as received.
     */
    fun onFileDownload(docLink: String) {
        Log.d("Account", "onFileDownload $docLink")
        compositeDisposable.add(
            dataSource.downloadFile(docLink).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doOnNext { setShowLoading(false) }
                .doOnError { setShowLoading(false) }
                .subscribe(
                    { response: ResponseBody ->
                        navigator.onDownloadDocReceived(response)
                    },
                    { error: Throwable ->
                        navigator.onDownloadDocError(error)
                    }
                )
        )
    }

    /**
     * Splits failures into two kinds. Errors carrying a structured server error code are shown
     * directly. Any other failure is both published and handed to the shared error handler.
     */
    open fun handleFailure(
        error: Throwable,
        fromDate: String,
        toDate: String,
        statementType: String,
        currency: String,
        walletType: String,
        action: String,
        emailId: String
    ) {
        // This condition guarantees that the payload is a MobiquityErrorCodeDAOList whose first
        // entry exists and is a MobiquityErrorCodeDAO. The unchecked cast and the [0] index below
        // rely on it. For example, a list holding one entry with message "M" and code "C" yields
        // ExportUIError("M", "C").
        if (error is PlatformResponseExceptionHandler.ResponseError
            && (error.error as? MobiquityErrorCodeDAOList)?.errorCodeDAOList?.firstOrNull() is MobiquityErrorCodeDAO
        ) {
            val mobiquityErrorCodeDAOList = error.error as MobiquityErrorCodeDAOList
            val mobiquityErrorCodeDAO =
                mobiquityErrorCodeDAOList.errorCodeDAOList[0]
            val mobiquityErrorCodeDAOMsg = mobiquityErrorCodeDAO.message
            val mobErrCode = mobiquityErrorCodeDAOList.errorCodeDAOList[0].code
            navigator.onExportFailed(ExportUIError(mobiquityErrorCodeDAOMsg, mobErrCode))
        } else {

            // The subject is emitted to before the navigator is told, so observers of
            // throwableCashoutResponse receive the error ahead of the navigator callback.
            throwableCashoutResponse.onNext(error)
            navigator.onExportFailed(error)

            // The callback repeats the export with the same arguments
            MobiquityUtils.handleError(error, this@TransactionsViewModel, null) {
                // Calling back into the public entry point creates a new subscription. It repeats
                // the loading-flag sequence and routes any new error back through this handler.
                onExportTransactionClicked(
                    fromDate, toDate, statementType,
                    currency, walletType, action, emailId
                )
            }
        }
    }

    /**
     * The optional filters default to null and are passed to the data source unchanged. Callers
     * can omit paging, sorting and filtering entirely.
     */
    fun fetchTransactions(
        instrumentId: String,
        bearerCode: String,
        accountNumber: String,
        fromDate: String? = null,
        toDate: String? = null,
        pageNumber: String? = null,
        pageSize: String? = null,
        sortBy: String? = null,
        type: String? = null,
        category: String? = null,
        payee: String? = null
    ) {
        Log.d("Account", "Fetching account transactions")
        compositeDisposable.add(
            dataSource.fetchTransactions(
                instrumentId,
                bearerCode,
                accountNumber,
                fromDate,
                toDate,
                pageNumber,
                pageSize,
                sortBy,
                type,
                category,
                payee
            )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doOnNext { setShowLoading(false) }
                .doOnError { setShowLoading(false) }
                .subscribe(
                    { response: TransactionsResponse ->
                        Log.d("Account", "Response: $response")
                        navigator.onTransactionFetched(response)

                    },
                    { errorResponse: Throwable ->
                        Log.d("Account", "Response: $errorResponse")
                        // All request arguments are forwarded together with the error so that the
                        // fallback path can reissue exactly the same query.
                        handleFetchAccountDetailFailure(
                            instrumentId,
                            bearerCode,
                            accountNumber,
                            fromDate,
                            toDate,
                            pageNumber,
                            pageSize,
                            sortBy,
                            type,
                            category,
                            payee,
                            errorResponse
                        )
                    }
                )
        )
    }

    @Throws(IOException::class)
    private fun handleFetchAccountDetailFailure(
        instrumentId: String,
        bearerCode: String,
        accountNumber: String,
        fromDate: String? = null,
        toDate: String? = null,
        pageNumber: String? = null,
        pageSize: String? = null,
        sortBy: String? = null,
        type: String? = null,
        category: String? = null,
        payee: String? = null,
        error: Any?
    ) {
        // The error parameter is typed Any?, so any value that is not a Throwable, including null,
        // is silently ignored.
        if (error is Throwable) {
            // Unlike the export handlers, this test only requires that the payload is a
            // MobiquityErrorCodeDAOList; it does not inspect its entries. The whole ResponseError
            // is passed to the navigator rather than an ExportUIError.
            if (error is PlatformResponseExceptionHandler.ResponseError
                && error.error != null && (error.error is MobiquityErrorCodeDAOList)
            ) {
                navigator.onTransactionFetchFailed(error)
            } else {
                // The callback repeats the fetch with the same arguments
                MobiquityUtils.handleError(error, this, null) {
                    // A retry calls fetchTransactions again with the original filters and page, so
                    // the same page is requested rather than the next one.
                    fetchTransactions(
                        instrumentId, bearerCode, accountNumber,
                        fromDate, toDate, pageNumber, pageSize,
                        sortBy, type, category, payee
                    )

                }
            }
        }
    }

    /**
     * Works the same way as onExportTransactionClicked, but targets the bank-statement endpoint.
     * It is keyed by instrumentId instead of walletType.
     */
    fun onBankStatementExportClicked(
        instrumentId: String,
        fromDate: String,
        toDate: String,
        statementType: String,
        currency: String,
        action: String,
        emailId: String
    ) {
        Log.d("Account", "Exporting transactions")
        compositeDisposable.add(
            dataSource.callBankStatementExportApi(
                instrumentId, fromDate, toDate, statementType,
                currency, action, emailId
            )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doOnNext { setShowLoading(false) }
                .doOnError { setShowLoading(false) }
                .subscribe(
                    { response: ExportResponse ->
                        Log.d("Account", "Response: $response")
                        // Success uses the same case-insensitive test as the transaction export:
                        // "success" or "succeeded". A null status is treated as a failure.
                        if ("success" == response.status?.lowercase() || "succeeded" == response.status?.lowercase()) {
                            navigator.onExportSuccess(response, action)
                        } else {
                            navigator.onExportFailed(response.errors?.first()?.message)
                        }

                    },
                    { errorResponse: Throwable ->
                        Log.d("Account", "Response: $errorResponse")
                        // Failures are routed to a separate handler so that a retry calls the
                        // bank-statement endpoint with instrumentId rather than the transaction
                        // export.
                        handleBankStatementExportFailure(
                            errorResponse, instrumentId, fromDate, toDate,
                            statementType, currency, action, emailId
                        )
                    }
                )
        )
    }
    /**
     * Mirrors handleFailure step for step. The only difference is that its retry lambda rebuilds a
     * bank-statement export from the saved arguments.
     */
    open fun handleBankStatementExportFailure(
        error: Throwable,
        instrumentId: String,
        fromDate: String,
        toDate: String,
        statementType: String,
        currency: String,
        action: String,
        emailId: String
    ) {
        // Passing this check means that the cast and the index 0 accesses below cannot fail. If
        // the list is empty or missing, the code takes the fallback branch instead.
        if (error is PlatformResponseExceptionHandler.ResponseError
            && (error.error as? MobiquityErrorCodeDAOList)?.errorCodeDAOList?.firstOrNull() is MobiquityErrorCodeDAO
        ) {
            val mobiquityErrorCodeDAOList = error.error as MobiquityErrorCodeDAOList
            val mobiquityErrorCodeDAO =
                mobiquityErrorCodeDAOList.errorCodeDAOList[0]
            val mobiquityErrorCodeDAOMsg = mobiquityErrorCodeDAO.message
            val mobErrCode = mobiquityErrorCodeDAOList.errorCodeDAOList[0].code
            navigator.onExportFailed(ExportUIError(mobiquityErrorCodeDAOMsg, mobErrCode))
        } else {

            // The fallback branch emits the error on the shared subject and also reports the raw
            // Throwable, so both observers and the navigator learn of it.
            throwableCashoutResponse.onNext(error)
            navigator.onExportFailed(error)

            // The callback repeats the export with the same arguments
            MobiquityUtils.handleError(error, this@TransactionsViewModel, null) {
                // The lambda captures the original arguments, so every retry sends the identical
                // request.
                onBankStatementExportClicked(
                    instrumentId, fromDate, toDate, statementType,
                    currency, action, emailId
                )
            }
        }
    }

}
