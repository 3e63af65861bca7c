package com.evdelia.mobiquityqrfmacore

import com.evdelia.mobiquityqrfmacore.generateqr.GenerateqrViewModel
import com.evdelia.mobiquityscanqrcore.ScanqrSDK
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrFlowUICallBack
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrModule
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrUiModel
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.PartDTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's own QR code (generate QR) read back by the scanner (scan QR), as another user's app reads it. */
@RunWith(RobolectricTestRunner::class)
class QrCodeTest {

    private var scanned: ScanqrUiModel? = null
    private var error: String? = null

    /** The EMV payload of the signed-in user's QR code for the amount. */
    private fun generate(amount: String): String {
        PartDTestSupport.signIn(TestSdk.USER_1)
        val dependency = QrfmaDependency()
        dependency.name = "Asha Karim"
        dependency.amount = amount
        dependency.countryCode = "NP"
        dependency.cityName = "Kathmandu"
        dependency.code = null
        QrfmaRouter.init(dependency)
        var payload: String? = null
        val viewModel = GenerateqrViewModel()
        viewModel.qrCodeContentSubject.subscribe { payload = it }
        viewModel.getQRCodeDetails()
        return payload!!
    }

    /** Hands the payload to the scanner's view model as the camera does, and waits for its answer. */
    private fun scan(payload: String) {
        val sdk = ScanqrSDK()
        sdk.initWithoutLaunching()
        sdk.setScanqrFlowUiCallBack(object : ScanqrFlowUICallBack {
            override fun scanQRSuccess(scanqrUiModel: ScanqrUiModel) {
                scanned = scanqrUiModel
            }

            override fun scanQRError(error: String) {
                this@QrCodeTest.error = error
            }
        })
        val viewModel = ScanqrModule.createScanqrViewModel()
        viewModel.errorMessage.subscribe { error = it }
        viewModel.subscribeToGetScannedQr(payload)
        TestSdk.idleUntil { scanned != null || error != null }
    }

    @Test
    fun aGeneratedQrIsReadBackAsThePayeeAndAmount() {
        scan(generate("125.50"))
        assertEquals(TestSdk.USER_1, scanned!!.receiverMobileNumber)
        assertEquals("125.50", scanned!!.amount)
        assertEquals("USD", scanned!!.currencyCode)
    }

    @Test
    fun aQrWhoseContentNoLongerMatchesItsChecksumIsReportedInvalid() {
        scan(generate("125.50").replace("125.50", "925.50"))
        TestSdk.idleUntil { error != null }
        assertEquals("This QR code cannot be used for a payment", error)
    }
}
