/*
 * Connects the transaction screens to the remote API. Each call builds a request through
 * DbxpAccountApiClient and returns its Observable without subscribing, so the caller chooses
 * threads and handles results. One shared instance is reached through instance. That instance also
 * holds a mutable transaction list, which setTransactionList replaces.
 */
package com.evdelia.dbxpaccountsdk.transactions

import com.evdelia.coresdk.CoreSDK
import com.evdelia.dbxpaccountsdk.data.DbxpAccountEndpointConstants
import com.evdelia.dbxpaccountsdk.data.remote.DbxpAccountApiClient
import com.evdelia.dbxpaccountsdk.transactions.model.ExportResponse
import com.evdelia.dbxpaccountsdk.transactions.model.StatementItem
import com.evdelia.dbxpaccountsdk.transactions.model.TransactionsResponse
import io.reactivex.Observable
import okhttp3.ResponseBody

class TransactionsDataSource {

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes are
     * visible here.
     */
    fun setTransactionList(transactionList: MutableList<StatementItem>){
        this.transactionList=transactionList;
    }

    private var transactionList: MutableList<StatementItem> = ArrayList()

    companion object{
        private var transactionsDataSource: TransactionsDataSource? = null
        // Created on the first access and reused for all later calls.
        val instance: TransactionsDataSource
            get(){
                if (transactionsDataSource==null){
                    transactionsDataSource= TransactionsDataSource()
                }
                return transactionsDataSource!!
            }

    }

    fun callExportTransactionApi(
        fromDate: String,
        toDate: String,
        statementType: String,
        currency: String,
        walletType: String,
        action: String,
        emailId: String
    ): Observable<ExportResponse> {

        // An empty emailId selects the download endpoint. Any non-empty value selects the email
        // endpoint, which also receives the address. For example, "" means download, and any
        // address means the statement is emailed.
        return if (emailId.isEmpty())
            DbxpAccountApiClient.apiClient
                .exportTransactionRequestDownload(
                    DbxpAccountEndpointConstants.exportAccountStatementContextPath,
                    fromDate,
                    toDate,
                    statementType,
                    currency,
                    walletType,
                    action
                )
        else
            DbxpAccountApiClient.apiClient
                .exportTransactionRequestEmail(
                    DbxpAccountEndpointConstants.exportAccountStatementContextPath,
                    fromDate,
                    toDate,
                    statementType,
                    currency,
                    walletType,
                    action,
                    emailId
                )

    }

    fun downloadFile(docLink: String): Observable<ResponseBody> {

        // Uses customClient instead of apiClient and passes the document link unchanged.
        return DbxpAccountApiClient.customClient.
             downloadDocument(docLink)

    }

    fun fetchTransactions(instrumentId :String, bearerCode: String,
                          accountNumber:String, fromDate:String?,
                          toDate:String?, pageNumber:String?, pageSize:String?,
                          sortBy:String?, type:String?, category:String?, payee: String?): Observable<TransactionsResponse> {
        // Only the first three arguments are non-null. The nullable filters and paging values are
        // passed through exactly as given.
        return DbxpAccountApiClient.apiClient.getTransactions(
            DbxpAccountEndpointConstants.accountStatementContextPath,instrumentId,
            bearerCode,
            accountNumber,fromDate,toDate,pageNumber,pageSize,sortBy,type,category, payee);
    }

    fun callBankStatementExportApi(
        instrumentId: String,
        fromDate: String,
        toDate: String,
        statementType: String,
        currency: String,
        action: String,
        emailId: String
    ): Observable<ExportResponse> {
        // Adds the CoreSDK source to the request and always sends emailId, with no
        // download-or-email branch. Here action comes before currency, unlike in the transaction
        // export call.
        return DbxpAccountApiClient.apiClient
            .exportBankStatement(
                DbxpAccountEndpointConstants.exportBankStatementContextPath,
                instrumentId,
                CoreSDK.getInstance().source,
                fromDate,
                toDate,
                statementType,
                action,
                currency,
                emailId
            )
    }
}
