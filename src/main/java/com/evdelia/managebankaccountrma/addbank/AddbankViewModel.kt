package com.evdelia.managebankaccountrma.addbank

import com.evdelia.coresdk.CoreSDK
import com.evdelia.managebankaccountrma.ManagebankaccountSDK
import com.evdelia.managebankaccountrma.R
import com.evdelia.managebankaccountrma.addbank.model.AddbankResponse
import com.evdelia.mobiquitycashout.cashout.model.AddbankDataUiModel
import com.evdelia.mobiquitycashout.cashout.model.AddbankErrorUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * ViewModel that validates the add bank input, performs the add bank request
 * and publishes the results through its subjects and the navigator.
 *
 * @property dataSource variable of type [AddbankDataSource] to hold the dataSource object
 * @property addbankFailureSubject holds the subject for publishing the addbank response in the case of failure
 * @property addbankErrorSubject holds the subject for publishing the response in the case of failure once the addbank is clicked
 * @property addbankSuccessSubject holds the subject for publishing the addbank response when the addbank is success
 * @property nicknameValidateSubject holds the instance for publishing the nickname validation results
 * @property accountNumberValidateSubject holds the instance for publishing the account number validation results
 */
open class AddbankViewModel(
    private val dataSource: AddbankDataSource,
    private val navigator: AddbankNavigator,
    private val managebankaccountSDK: ManagebankaccountSDK
) : MobiquityBaseViewModel() {

    val nicknameValidateSubject: PublishSubject<String> =
        PublishSubject.create()
    val accountNumberValidateSubject: PublishSubject<String> =
        PublishSubject.create()

    val confirmAccountNumberValidateSubject: PublishSubject<String> =
        PublishSubject.create()

    val addbankSuccessSubject: PublishSubject<AddbankDataUiModel> =
        PublishSubject.create()

    val addbankFailureSubject: PublishSubject<AddbankErrorUiModel> =
        PublishSubject.create()

    val addbankErrorSubject: PublishSubject<Throwable> =
        PublishSubject.create()

    /**
     * If validation of nickname, accountNumber and confirmAccNumber are successful, perform the Add bank action.
     *
     * @param nickname variable holds the entered nickname
     * @param accountNumber  variable holds the accountNumber
     * @param confirmAccNumber  variable holds the re-entered accountNumber
     * @param bankId  holds the bank id to which account belongs
     * @param bankName  holds the name of the bank to which account belongs
     *
     */

    fun onAddbankClicked(
        nickname: String,
        accountNumber: String,
        confirmAccNumber: String,
        bankId: String,
        bankName: String
    ) {
        // productName holds tempName while the add bank request is built and sent.
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        // Validated before the condition so its message is always published; the `&&` chain below
        // would otherwise skip it when the account number fails. matchAccountNumber runs only if
        // both earlier checks pass, so the confirm field's message is not refreshed otherwise.
        val isNicknameValid = validateNickName(nickname)

        if (validateAccountNumber(accountNumber) && isNicknameValid && matchAccountNumber(accountNumber, confirmAccNumber)) {
            CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
            compositeDisposable.add(
                dataSource.addbankRequest(accountNumber, nickname, bankId, bankName)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { setShowLoading(true) }
                    .doFinally {
                        // Runs on success, error or disposal, so productName always reverts to
                        // actualName once a request ends.
                        CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                        setShowLoading(false)
                    }
                    .subscribe({ response ->
                        handleOnResponseSuccess(response)
                    }) { throwable ->
                        handleOnResponseError(throwable) {
                            // The retry re-runs the whole method with the same inputs, so
                            // validation repeats and a new subscription is added.
                            onAddbankClicked(
                                nickname, accountNumber, confirmAccNumber, bankId,
                                bankName
                            )
                        }
                    }
            )

        } else {
            CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
        }

    }

    /**
     * Method to to handle the success scenario once the server response is success
     *
     * @param addbankResponse variable holds the [AddbankResponse]
     */
    open fun handleOnResponseSuccess(addbankResponse: AddbankResponse) {
        val data = AddbankDataUiModel()
        data.txnId = addbankResponse.transactionId
        data.statusMessage = addbankResponse.message
        data.txnStatus = addbankResponse.status
        data.serviceFlow = addbankResponse.serviceFlow
        data.additionalParams = addbankResponse.additionalParams
        // Subscribers are notified before the navigator acts on the same data.
        addbankSuccessSubject.onNext(data)
        navigator.onAddbankSuccess(data)
    }

    /**
     * Method to to handle the error scenario once the server response is failure
     *
     * @param error variable holds the error response
     * @param action retry action passed on to the common error handling
     */
    open fun handleOnResponseError(error: Throwable, action: () -> Unit) {
        // Server-side failures use only the first entry of the error list. The `!!` throws if the
        // list, its message or its code is null.
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorMessage =
                (error.error as MobiquityErrorCodeDAOList).errorCodeDAOList!![0]?.message
            val errorCode =
                (error.error as MobiquityErrorCodeDAOList).errorCodeDAOList!![0]?.code
            val errorResponse = AddbankErrorUiModel(errorMessage!!, errorCode!!)
            addbankFailureSubject.onNext(errorResponse)
            navigator.onAddbankFailure(errorResponse)


        } else {
            // Non-server errors reach the subject, the navigator and the common handler, which
            // gets the retry action.
            addbankErrorSubject.onNext(error)
            navigator.onAddbankError(error)
            MobiquityUtils.handleError(error, this, null, action)
        }
    }

    open fun matchAccountNumber(accountnumber: String, confirmAccNumber: String): Boolean {
        var isValid = true
        // Checks run in order: empty, format, then equality. So the mismatch message appears only
        // when the confirmation is itself well-formed.
        if (confirmAccNumber.isEmpty()) {
            isValid = false
            confirmAccountNumberValidateSubject.onNext(CoreSDK.getInstance().context.getString(R.string.addbank_accountnumer_confirm_empty))
        } else if (managebankaccountSDK.accountNumberRegex.isNotEmpty() && !Regex(managebankaccountSDK.accountNumberRegex).matches(
                confirmAccNumber
            )
        ) {
            isValid = false
            confirmAccountNumberValidateSubject.onNext(CoreSDK.getInstance().context.getString(R.string.addbank_accountnumer_invalid))
        } else if (accountnumber != confirmAccNumber) {
            isValid = false
            confirmAccountNumberValidateSubject.onNext(CoreSDK.getInstance().context.getString(R.string.addbank_accountnumer_confirm_mismatch))
        } else {
            isValid = true
            // An empty string tells the view to clear the earlier message.
            confirmAccountNumberValidateSubject.onNext("")
        }

        return isValid
    }

    open fun validateAccountNumber(accountNumber: String): Boolean {
        var isValid = true
        when {
            accountNumber.isEmpty() -> {
                isValid = false
                accountNumberValidateSubject.onNext(CoreSDK.getInstance().context.getString(R.string.addbank_accountnumer_empty))
            }
            (managebankaccountSDK.accountNumberRegex.isNotEmpty() && !Regex(managebankaccountSDK.accountNumberRegex).matches(
                accountNumber
            )) -> {
                isValid = false
                accountNumberValidateSubject.onNext(CoreSDK.getInstance().context.getString(R.string.addbank_accountnumer_invalid))
            }
            else -> {
                isValid = true
                accountNumberValidateSubject.onNext("")
            }
        }
        return isValid
    }

    /**
     * Method responsible to validate the entered nickname
     *
     * @param nickname variable holds the entered nickname
     */
    open fun validateNickName(nickname: String): Boolean {
        var isValid = true
        // When the flag is off, any nickname passes and the message is cleared.
        if (managebankaccountSDK.validateNickName) {
            when {
                // isBlank is true for empty strings too, so "" and "  " both give the empty
                // message.
                nickname.isEmpty() or nickname.isBlank() -> {
                    isValid = false
                    nicknameValidateSubject.onNext(CoreSDK.getInstance().context.getString(R.string.addbank_nickname_empty))
                }

                (managebankaccountSDK.nicknameRegex.isNotEmpty() && !Regex(managebankaccountSDK.nicknameRegex).matches(
                    nickname
                )) -> {
                    isValid = false
                    nicknameValidateSubject.onNext(CoreSDK.getInstance().context.getString(R.string.addbank_nickname_invalid))

                }

                else -> nicknameValidateSubject.onNext("")
            }
        } else nicknameValidateSubject.onNext("")
        return isValid
    }
}
