/*
 * Pages through a remote transaction history one page per call and publishes each outcome on three
 * subjects and to the navigator. transactionHistory first lets checkData advance currentPage, and
 * fetches that page off the main thread only if pages remain. While the request runs, CoreSDK
 * productName is switched to tempName and then restored. A successful first page records
 * totalPages. Any failure resets currentPage to 0, so the next call starts again at page 1.
 */
package com.evdelia.merchant.transactionhistoryrma.transactionhistory

import com.evdelia.coresdk.CoreSDK
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.model.TransactionhistoryResponse
import com.evdelia.merchant.transactionhistoryrma.utility.ConstantUtility
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class TransactionhistoryViewModel(
    private val dataSource: TransactionhistoryDataSource,
    private val navigator: TransactionhistoryNavigator
) : MobiquityBaseViewModel() {


    /**
     * Starts at 1 so the first checkData call passes (0 < 1) and page 1 is requested; the real
     * count is stored only when page 1 succeeds.
     */
    private var totalPage : Int = 1
    private var currentPage : Int = 0

    fun resetCurrentPage(){
        currentPage = 0
    }

    fun resetTotalPage(){
        totalPage = 1
    }

    val successDataResponse: PublishSubject<TransactionhistoryResponse> = PublishSubject.create()
    val errorDataResponse: PublishSubject<String> = PublishSubject.create()
    val throwableResponse: PublishSubject<Throwable> = PublishSubject.create()

    fun transactionHistory()
    {
        if(checkData()) {
            setShowLoading(true)
            CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
            compositeDisposable.add(
                dataSource.transactionHistory(currentPage)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        // doFinally runs after both success and error, so productName always
                        // returns to actualName and the loader is hidden.
                        CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                        setShowLoading(false)
                    }
                    .subscribe(
                        { success -> handleSuccess(success) },
                        { error -> handleErrorResponse(error) }
                    )
            )
        }
    }

    fun handleErrorResponse(error :Any)
    {
        currentPage = 0
        if(error is PlatformResponseExceptionHandler.ResponseError)
        {
            // Expects the error payload to be a MobiquityErrorCodeDAOList with at least one entry,
            // because the first entry's message is published below.
            val errorDataList = (error.error as MobiquityErrorCodeDAOList)
            val data = TransactionhistoryResponse()
            data.errorCodeDAOList.addAll(errorDataList.errorCodeDAOList)
            errorDataResponse.onNext(data.errorCodeDAOList[0].message)
            navigator.onApiFailed(data)
        }
        else{
            throwableResponse.onNext(error as Throwable)
            // The retry callback calls transactionHistory again; because currentPage was reset
            // above, the retry requests page 1.
            MobiquityUtils.handleError(error, this, null){
                transactionHistory()
            }
        }
    }

    fun handleSuccess(response : TransactionhistoryResponse)
    {

        if(ConstantUtility.SUCCESS_RESPONSE_CODE == response.status)
        {
            // checkData has already incremented currentPage before the request, so 1 means the
            // first page just arrived. Example: with totalPages 3, calls fetch pages 1, 2 and 3,
            // and a fourth call sends the final empty response.
            if(currentPage == 1)
                totalPage = response.totalPages!!
            successDataResponse.onNext(response)
            navigator.onApiSuccess(response,false)
        }
        else
        {
            currentPage = 0
            errorDataResponse.onNext(response.status)
            navigator.onApiFailed(response)
        }

    }

    /**
     * Increments currentPage as a side effect when it returns true. When all pages are loaded, it
     * emits an empty response and tells the navigator it is the last one.
     */
    fun checkData(): Boolean{
        if(currentPage<totalPage){
            currentPage += 1
            return true
        }else{
            successDataResponse.onNext(TransactionhistoryResponse())
            navigator.onApiSuccess(TransactionhistoryResponse(),true)
            return false
        }
    }

}
