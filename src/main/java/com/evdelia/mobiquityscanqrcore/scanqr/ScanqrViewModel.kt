/*
 * Turns a scanned EMV QR payload into navigation. The payload goes to the shared EmvQRSDK
 * instance, parsing starts, and the content map and error stream are observed on the main thread.
 * A content map with a mobile number is stored on ScanqrSDK, turned into a ScanqrUiModel by
 * getSuccessUIObject and passed to the navigator's success calls. Other non-empty maps, and parser
 * errors, emit a localized message on errorMessage and call onScanQrError. Each subscription
 * disposes itself after its first event.
 */
package com.evdelia.mobiquityscanqrcore.scanqr

import android.annotation.SuppressLint
import com.evdelia.coresdk.CoreSDK
import com.evdelia.emvqr.EmvQRSDK
import com.evdelia.emvqr.utilities.EMVConstants
import com.evdelia.mobiquityscanqrcore.R
import com.evdelia.mobiquityscanqrcore.ScanqrSDK
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class ScanqrViewModel(private val navigator: ScanqrNavigator, private val scanqrSDK: ScanqrSDK) : MobiquityBaseViewModel() {
    /**
     * A PublishSubject, so only subscribers present when a message is emitted receive it; it
     * carries the same text that is passed to navigator.onScanQrError.
     */
    val errorMessage = PublishSubject.create<String>()
    /**
     * Kept in fields so each subscriber can dispose its own subscription from inside its handler
     * once its first event is handled.
     */
    private var readQRObservable: Disposable? = null
    private var readQRErrorObservable: Disposable? = null


    @SuppressLint("CheckResult")
    fun subscribeToGetScannedQr(result: String) {
        val emvQrReaderViewModel = EmvQRSDK.getInstance().apply {
            setEmvPayload(result)
        }
        // Starts parsing; the results arrive on readQrContent and errorReadQR, which are
        // subscribed below.
        emvQrReaderViewModel.emvqrCodeReaderViewModel.getQRContent()

        readQRErrorObservable = emvQrReaderViewModel.errorReadQR
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    errorMessage.onNext(CoreSDK.getInstance().context.getString(R.string.scanqr_qrerror_message))
                    navigator.onScanQrError(CoreSDK.getInstance().context.getString(R.string.scanqr_qrerror_message))
                    readQRErrorObservable!!.dispose()
                }

        readQRObservable = emvQrReaderViewModel.readQrContent
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A code the parser reported invalid (a CRC that doesn't match, ...) is not
                    // payable: its error is on the error stream, which the subscriber above shows.
                    val invalid = EmvQRSDK.getInstance().errorReadQR.hasValue()
                    EmvQRSDK.getInstance().clearInstance()
                    // A mobile number decides whether the QR counts as payable. Both navigator
                    // success calls then run; a missing merchant name is passed to the second as
                    // an empty string.
                    if (invalid) {
                    } else if (it[EMVConstants.PERSONAL_IDENTIFIER_MOBILE_NUMBER_ID] != null) {
                        // Either value is null when the QR lacks that tag. code comes from the
                        // merchant account information tag, while the UI model's receiverCode
                        // comes from the global unique identifier tag.
                        scanqrSDK.amount = it[EMVConstants.TRANSACTION_AMOUNT_ID]
                        scanqrSDK.code = it[EMVConstants.MERCHANT_ACCOUNT_INFORMATION_ID]

                        navigator.onScanQRSuccess(getSuccessUIObject(it))
                        navigator.onScanQrSuccess(it[EMVConstants.MERCHANT_NAME_ID] ?: "", it[EMVConstants.PERSONAL_IDENTIFIER_MOBILE_NUMBER_ID]!!)
                    } else {
                        // An empty map produces no error message and no navigation, though the
                        // subscription is still disposed below.
                        if(it.isNotEmpty()) {
                            errorMessage.onNext(CoreSDK.getInstance().context.getString(R.string.scanqr_qrerror_message))
                            navigator.onScanQrError(CoreSDK.getInstance().context.getString(R.string.scanqr_qrerror_message));
                        }
                    }
                    readQRObservable!!.dispose()
                }
    }

    /**
     * Copies each tag present in the map onto a new ScanqrUiModel, and an absent tag leaves that
     * field at the model's default. For example, a map holding only the amount and merchant name
     * tags sets amount and name and nothing else.
     */
    fun getSuccessUIObject(stringStringMap: Map<String, String>): ScanqrUiModel {

        val scanqrUiModel = ScanqrUiModel()

        val mobileNumber = stringStringMap[EMVConstants.PERSONAL_IDENTIFIER_MOBILE_NUMBER_ID]
        mobileNumber?.run {
            scanqrUiModel.receiverMobileNumber = this
        }

        val amount = stringStringMap[EMVConstants.TRANSACTION_AMOUNT_ID]
        amount?.run {
            scanqrUiModel.amount = this
        }

        val city = stringStringMap[EMVConstants.MERCHANT_CITY_ID]
        city?.run {
            scanqrUiModel.city = this
        }

        val countryCode = stringStringMap[EMVConstants.COUNTRY_CODE_ID]
        countryCode?.run {
            scanqrUiModel.countryCode = this
        }

        // Map the universal currency code from the QR to the user's local currency code
        val currencyCode = stringStringMap[EMVConstants.TRANSACTION_CURRENCY_CODE_ID]
        currencyCode?.run {
            // The first user currency whose universalCurrencyCode equals the QR's value supplies
            // currencyCode; with no match, or an empty list, currencyCode stays unset.
            val localCurrencyCode = MoneyPlatformDataManager.getMoneyUserCurrencyDetails().firstOrNull { currencyCode == it.universalCurrencyCode }
            localCurrencyCode?.also {
                scanqrUiModel.currencyCode = it.currencyCode
            }
        }

        val globalUniqueIdentifierID = stringStringMap[EMVConstants.GLOBAL_UNIQUE_IDENTIFIER_ID]
        globalUniqueIdentifierID?.run {
            scanqrUiModel.receiverCode = this
        }

        val name = stringStringMap[EMVConstants.MERCHANT_NAME_ID]
        name?.run {
            scanqrUiModel.name = this
        }
        return scanqrUiModel
    }


}
