/*
 * Builds an EMV QR payload from the values held in QrfmaRouter.qrfmaDependency and renders payload
 * strings as QR bitmaps. getQRCodeDetails fills a tag-to-value map, assigns it to the shared
 * EmvQRSDK instance, asks that instance to generate the code and pushes the resulting string to
 * qrCodeContentSubject. getUniversalCurrencyCode supplies the currency entry for that map, and
 * getBitmap turns a payload into a 250x250 image. Observers must subscribe before getQRCodeDetails
 * runs, because a PublishSubject does not replay values emitted earlier.
 */
package com.evdelia.mobiquityqrfmacore.generateqr

import android.graphics.Bitmap
import android.util.Log

import com.evdelia.emvqr.EmvQRSDK
import com.evdelia.emvqr.utilities.EMVConstants
import com.evdelia.mobiquityqrfmacore.QrfmaRouter
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.journeyapps.barcodescanner.BarcodeEncoder

import io.reactivex.subjects.PublishSubject

import java.util.EnumMap
import java.util.HashMap

open class GenerateqrViewModel : MobiquityBaseViewModel() {
    var qrCodeContentSubject: PublishSubject<String> = PublishSubject.create<String>()

    fun getQRCodeDetails() {
        val emvQR = EmvQRSDK.getInstance()
        val genericParameterHashMap = HashMap<String, String>()
        genericParameterHashMap[EMVConstants.PERSONAL_IDENTIFIER_MOBILE_NUMBER_ID] =
            QrfmaRouter.qrfmaDependency.mobilenumber
        genericParameterHashMap[EMVConstants.MERCHANT_NAME_ID] = QrfmaRouter.qrfmaDependency.name

        // The currency entry is added only when the wallet code is non-blank; if the lookup finds
        // no match, the entry is still added with an empty string value.
        if (!QrfmaRouter.qrfmaDependency.mobiquityUserWallet.walletCurrencyCode.isNullOrBlank()) {
            genericParameterHashMap[EMVConstants.TRANSACTION_CURRENCY_CODE_ID] =
                getUniversalCurrencyCode(QrfmaRouter.qrfmaDependency.mobiquityUserWallet.walletCurrencyCode)
        }

        genericParameterHashMap[EMVConstants.TRANSACTION_AMOUNT_ID] = QrfmaRouter.qrfmaDependency.amount
        genericParameterHashMap[EMVConstants.COUNTRY_CODE_ID] = QrfmaRouter.qrfmaDependency.countryCode
        genericParameterHashMap[EMVConstants.MERCHANT_CITY_ID] = QrfmaRouter.qrfmaDependency.cityName
        // code is nullable, and when it is null the global unique identifier key is left out of
        // the map rather than stored as empty.
        QrfmaRouter.qrfmaDependency.code?.let {
            genericParameterHashMap.put(EMVConstants.GLOBAL_UNIQUE_IDENTIFIER_ID, it)
        }
        // The map is assigned before generateQRCode is called, and the generated string is emitted
        // straight to current subscribers.
        emvQR.genericParameterList = genericParameterHashMap
        qrCodeContentSubject.onNext(emvQR.emvqrCodeGeneratorViewModel.generateQRCode())
    }

    fun getBitmap(payload: String): Bitmap {
        val width = 250
        val height = 250
        val multiFormatWriter = MultiFormatWriter()
        val bitMatrix: BitMatrix
        // The hints ask for UTF-8 text, a one-module quiet zone and the lowest error correction
        // level, L, which keeps the symbol as small as possible.
        val hints: MutableMap<EncodeHintType, Any?> =
            EnumMap(EncodeHintType::class.java)
        hints[EncodeHintType.CHARACTER_SET] = "utf-8"
        hints[EncodeHintType.MARGIN] = 1
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.L

        return try {
            bitMatrix = multiFormatWriter.encode(
                payload,
                BarcodeFormat.QR_CODE,
                width,
                height,
                hints
            )
            val barcodeEncoder = BarcodeEncoder()
            barcodeEncoder.createBitmap(bitMatrix)
        } catch (e: WriterException) {
            // The encoding failure is logged and then rethrown, so the caller still receives the
            // WriterException and no bitmap is returned.
            Log.e("MyQR", e.toString(), e)
            throw e
        }
    }

    fun getUniversalCurrencyCode(mobiquityCurrencyCode : String) : String {
         // Returns the universalCurrencyCode of the first currency entry whose currencyCode equals
         // the argument. It returns an empty string when no entry matches or when the matched
         // value is null.
         return MoneyPlatformDataManager.getMoneyUserCurrencyDetails().find { it.currencyCode  == mobiquityCurrencyCode }?.universalCurrencyCode ?: ""
    }
}
