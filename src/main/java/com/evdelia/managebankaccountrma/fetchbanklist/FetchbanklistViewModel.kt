package com.evdelia.managebankaccountrma.fetchbanklist

import com.evdelia.coresdk.CoreSDK
import com.evdelia.managebankaccountrma.ManagebankaccountSDK
import com.evdelia.managebankaccountrma.fetchbanklist.model.AccountDetailsUIModel
import com.evdelia.managebankaccountrma.fetchbanklist.model.FetchbanklistResponse
import com.evdelia.managebankaccountrma.fetchbanklist.model.InstrumentType
import com.evdelia.managebankaccountrma.fetchbanklist.model.InstrumentTypeErrorModel
import com.evdelia.managebankaccountrma.fetchbanklist.model.InstrumentTypeUIModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Results of a bank list fetch are reported twice: once on one of the four subjects and once
 * through the navigator. The subject always receives the value before the navigator is called.
 */
open class FetchbanklistViewModel(private val managebankaccountSDK: ManagebankaccountSDK, private val dataSource: FetchbanklistDataSource, private val navigator: FetchbanklistNavigator) : MobiquityBaseViewModel() {

    /**
     * PublishSubject keeps no past values, so an observer that subscribes after an emission never
     * sees it.
     */
    private val fetchBankListSuccessSubject: PublishSubject<InstrumentTypeUIModel> = PublishSubject.create()
    private val fetchBankListFailureSubject: PublishSubject<InstrumentTypeErrorModel> = PublishSubject.create()
    private val fetchBankListErrorSubject: PublishSubject<Throwable> = PublishSubject.create()
    /**
     * Emits true when the response has no instruments, or when none of them is left after the
     * currency filter.
     */
    private val noAvailableBankListSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Returns the subject itself rather than an Observable, so callers can also push values into
     * it.
     */
    fun getfetchBankListSuccessSubject(): PublishSubject<InstrumentTypeUIModel> = fetchBankListSuccessSubject

    fun getfetchBankListFailureSubject(): PublishSubject<InstrumentTypeErrorModel> = fetchBankListFailureSubject

    fun getfetchBankListErrorSubject(): PublishSubject<Throwable> = fetchBankListErrorSubject

    fun getNoAvailableBankListSubject(): PublishSubject<Boolean> = noAvailableBankListSubject

    fun fetchBankList() {
        // The temporary product name is used for this call; the actual name is restored when it finishes
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        // The call is added to compositeDisposable, so clearing the view model disposes it. The
        // doOnSubscribe callback runs on the thread that subscribes, which here is the caller of
        // fetchBankList. The work before it runs on the computation scheduler.
        compositeDisposable.add(dataSource.fetchBankList()
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe { setShowLoading(true) }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally sits after observeOn, so it runs on the main thread. It runs on
                    // success, on error and on disposal, so the product name is restored in every
                    // case.
                    CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                    setShowLoading(false)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { fetchBankListResponse ->
                            handleFetchBankListSuccess(fetchBankListResponse)
                        },
                        { throwable ->
                            handleFetchBankListError(throwable)
                        }
                )
        )
    }

    /**
     * Takes Any because it receives either a platform response error or a plain Throwable from the
     * subscription.
     */
    fun handleFetchBankListError(error: Any) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val mobiquityErrorCodeDAOList = (error.error as MobiquityErrorCodeDAOList)
            // Only the first entry's code and message are reported, so any further error entries
            // are dropped.
            val errorCode = mobiquityErrorCodeDAOList.errorCodeDAOList[0].code
            val errorMessage = mobiquityErrorCodeDAOList.errorCodeDAOList[0].message
            val fetchBankListErrors = InstrumentTypeErrorModel(errorCode, errorMessage)
            fetchBankListFailureSubject.onNext(fetchBankListErrors)
            navigator.onFetchBankListFailure(fetchBankListErrors)

        } else {
            // Any value that is not a ResponseError must be a Throwable, or this cast fails.
            val throwable = error as Throwable
            fetchBankListErrorSubject.onNext(throwable)
            navigator.onFetchBankListError(throwable)
            // The lambda given here starts a whole new fetch, which again switches the product
            // name and shows loading.
            MobiquityUtils.handleError(throwable, this, null) { fetchBankList() }
        }
    }

    fun handleFetchBankListSuccess(fetchbanklistResponse: FetchbanklistResponse) {
        // An empty instrument list emits nothing on the success subject and calls no navigator
        // method.
        if (fetchbanklistResponse.instrumentList.isNotEmpty()){
            mapResponseToUiModel(fetchbanklistResponse.instrumentList)
        }else{
            getNoAvailableBankListSubject().onNext(true)
        }
    }

    fun mapResponseToUiModel(instrumentTypeList: List<InstrumentType>) {
        val fetchBankListSuccess = InstrumentTypeUIModel()
        val bankAccountList = ArrayList<AccountDetailsUIModel>()

        // In the payment method flow, every instrument is kept. Otherwise, only instruments whose
        // bank currency equals selectedCurrencyCode are kept. For example, with USD selected and
        // instruments in USD, EUR and USD, two entries are kept.
        if (managebankaccountSDK.isPaymentMethodFlow) {
            instrumentTypeList.forEach {
                bankAccountList.add(setAccountDetails(it))
            }
        } else {
            instrumentTypeList.forEach {
                if (managebankaccountSDK.selectedCurrencyCode.equals(it.bankDetails.currency)){
                    bankAccountList.add(setAccountDetails(it))
                }
            }
        }

        // Success is only signalled with a non-empty list. If the filter removes every instrument,
        // the result goes to the no-available subject instead.
        if (bankAccountList.isNotEmpty()) {
            fetchBankListSuccess.accountDetailsUIModelList = bankAccountList
            fetchBankListSuccessSubject.onNext(fetchBankListSuccess)
            navigator.onFetchBankListSuccess(fetchBankListSuccess)
        } else {
            getNoAvailableBankListSubject().onNext(true)
        }
    }

    private fun setAccountDetails(it: InstrumentType): AccountDetailsUIModel {
        val accDetails = AccountDetailsUIModel()
        // When the balance is null, the field keeps whatever default AccountDetailsUIModel gives
        // it.
        it.balance?.let { it1 -> accDetails.backAccountBalance = it1 }
        accDetails.bankAccountHolderName = it.bankDetails.accountHolderName
        // The nickname prefers name, then nickname, then an empty string.
        accDetails.bankAccountNickname = it.bankDetails.name ?: it.bankDetails.nickname ?: ""
        accDetails.bankAccountNumber = it.bankDetails.accountNumber
        accDetails.bankAccountType = it.bankDetails.accountType ?: ""
        accDetails.bankIFSCCode = it.bankDetails.bankIfsc ?: ""
        accDetails.instrumentAccountId = it.instrumentId
        accDetails.instrumentTypeMapId = it.typeMapId
        accDetails.instrumentTypeName = it.typeName
        accDetails.currencyCode = it.bankDetails.currency
        accDetails.bankId = it.bankDetails.bankId
        // Only a status of "A", in any case, marks the account active; every other value,
        // including null, gives false.
        accDetails.isAccountActive = it.status.equals("A", ignoreCase = true)
        // Only "Y", in any case, marks the default account.
        accDetails.isDefaultAccount = it.isDefault.equals("Y", ignoreCase = true)
        accDetails.userId = it.userId
        return accDetails
    }
}
