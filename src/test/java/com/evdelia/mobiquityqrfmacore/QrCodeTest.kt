package com.evdelia.mobiquityqrfmacore

import android.Manifest
import com.evdelia.mobiquityqrfmacore.generateqr.GenerateqrViewModel
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrFragment
import androidx.fragment.app.FragmentActivity
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquitysendmoneycore.SendmoneyRouter
import com.evdelia.paymerchantfmacore.PaymerchantRouter
import com.evdelia.paymerchantfmacore.paymerchant.PaymerchantActivity
import com.evdelia.paymerchantfmacore.paymerchantinputamount.PaymerchantinputamountActivity
import com.evdelia.mobiquitysendmoneycore.R as SendR
import com.evdelia.mobiquitysendmoneycore.sendmoneycore.SendmoneycoreActivity
import com.evdelia.mobiquitysendmoneycore.sendmoneyinputamount.SendmoneyinputamountActivity
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.PartDTestSupport
import com.evdelia.uisdk.button.RoundButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/** A user's own QR code (generate QR), scanned on another user's send-money or pay-merchant screen to pay that user. */
@RunWith(RobolectricTestRunner::class)
class QrCodeTest {

    /** The EMV payload of the signed-in user's QR code for the amount. */
    private fun generate(msisdn: String, name: String, amount: String): String {
        TestSdk.signIn(msisdn)
        val dependency = QrfmaDependency()
        dependency.name = name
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

    /** Hands the code to the screen's scanner as the camera's decoder does once it has read one. */
    private fun scanWithCamera(screen: FragmentActivity, text: String) {
        // Silent scanner: Robolectric can't close the beep sound's file on this JDK (java.io is not opened to it).
        val scanner = screen.supportFragmentManager.fragments.filterIsInstance<ScanqrFragment>().single()
        (ScanqrFragment::class.java.getDeclaredField("beepManager").apply { isAccessible = true }.get(scanner) as BeepManager).isBeepEnabled = false
        val view = screen.findViewById<DecoratedBarcodeView>(com.evdelia.mobiquityscanqrcore.R.id.scanQrCode)!!.barcodeView
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(view) as BarcodeCallback
        callback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
    }

    @Test
    fun aQrCodeScannedOnTheSendMoneyScreenPaysItsOwnerTheAmountItNames() {
        val payload = generate(TestSdk.USER_2, "Bruno Lima", "25")
        TestSdk.signIn(TestSdk.USER_1)
        val payer = TestSdk.balance(TestSdk.USER_1)
        val payee = TestSdk.balance(TestSdk.USER_2)
        SendmoneyRouter.amount = ""
        // The user has allowed the scanner the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        AppRouter.openSendMoney(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        assertEquals(SendmoneycoreActivity::class.java, PartDTestSupport.nextStarted())
        scanWithCamera(Robolectric.buildActivity(SendmoneycoreActivity::class.java).setup().get(), payload)

        assertEquals(SendmoneyinputamountActivity::class.java, PartDTestSupport.nextStarted())
        val amount = Robolectric.buildActivity(SendmoneyinputamountActivity::class.java).setup().get()
        val input = amount.findViewById<EdittextAmountMultiCurrency>(SendR.id.inputamountAmountEdittext)!!
        assertEquals("25", input.inputBox.text.toString())
        amount.findViewById<RoundButton>(SendR.id.inputamountNextButton)!!.performClick()
        PartDTestSupport.confirmWithPin(TestSdk.USER_1_PIN)
        assertEquals(payee + BigDecimal("25.00"), TestSdk.balance(TestSdk.USER_2))
        assertEquals(payer - BigDecimal("26.00"), TestSdk.balance(TestSdk.USER_1))
    }

    @Test
    fun aMerchantsQrCodeScannedOnThePayMerchantScreenPaysTheMerchant() {
        val merchant = "7700000060"
        val payload = generate(merchant, "Corner Shop", "40")
        TestSdk.signIn(TestSdk.USER_1)
        val payer = TestSdk.balance(TestSdk.USER_1)
        val shop = TestSdk.balance(merchant)
        PaymerchantRouter.amount = ""
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        AppRouter.startPayMerchant(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        assertEquals(PaymerchantActivity::class.java, PartDTestSupport.nextStarted())
        scanWithCamera(Robolectric.buildActivity(PaymerchantActivity::class.java).setup().get(), payload)

        assertEquals(PaymerchantinputamountActivity::class.java, PartDTestSupport.nextStarted())
        val amount = Robolectric.buildActivity(PaymerchantinputamountActivity::class.java).setup().get()
        val input = amount.findViewById<EdittextAmountMultiCurrency>(SendR.id.inputamountAmountEdittext)!!.inputBox
        // The screen shows the QR's amount as a decimal ("40.0"), which the app's amount rule (whole
        // units) refuses, so the user types it again.
        assertEquals(40.0, input.text.toString().toDouble(), 0.0)
        input.setText("40")
        amount.findViewById<RoundButton>(SendR.id.inputamountNextButton)!!.performClick()
        PartDTestSupport.confirmWithPin(TestSdk.USER_1_PIN)
        assertEquals(shop + BigDecimal("40.00"), TestSdk.balance(merchant))
        // The merchant payment's fee: 1%, at least 1.00.
        assertEquals(payer - BigDecimal("41.00"), TestSdk.balance(TestSdk.USER_1))
    }

    @Test
    fun aQrCodeWhoseContentNoLongerMatchesItsChecksumIsRefusedOnTheSendMoneyScreen() {
        val payload = generate(TestSdk.USER_2, "Bruno Lima", "125.50").replace("125.50", "925.50")
        TestSdk.signIn(TestSdk.USER_1)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        AppRouter.openSendMoney(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        assertEquals(SendmoneycoreActivity::class.java, PartDTestSupport.nextStarted())
        scanWithCamera(Robolectric.buildActivity(SendmoneycoreActivity::class.java).setup().get(), payload)

        TestSdk.idleUntil { TestSdk.dialogTexts().contains("This QR code cannot be used for a payment") }
        // The scan goes no further: the amount screen is not opened.
        val end = System.nanoTime() + 2_000_000_000L
        TestSdk.idleUntil { System.nanoTime() > end }
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
