/*
 * Checks QR payments between two users under Robolectric. myQrCode signs in the payee and reads
 * the EMV payload that its My QR tab generates. The payer then signs in, opens a scan screen and
 * hands the payload straight to the barcode view's callback, as if the camera had read it.
 * Balances are read after the payer's sign-in and compared once the transfer is confirmed with the
 * PIN. Each scan screen is built by hand from the class that TransferTestSupport.nextStarted
 * reports, so that call comes first. A payload edited after generation must stop at a refusal
 * dialog.
 */
package com.evdelia.mobiquityqrfmacore

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.evdelia.emvqr.EmvQRSDK
import com.evdelia.mobiquityconsumerhomecore.home.HomeFabBottomNavigationView
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrFragment
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.paymerchantfmacore.paymerchant.PaymerchantActivity
import com.evdelia.paymerchantfmacore.paymerchantinputamount.PaymerchantinputamountActivity
import com.evdelia.mobiquitysendmoneycore.R as SendR
import com.evdelia.mobiquitysendmoneycore.sendmoneycore.SendmoneycoreActivity
import com.evdelia.mobiquitysendmoneycore.sendmoneyinputamount.SendmoneyinputamountActivity
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.TransferTestSupport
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

/** A user's own QR code (the landing's My QR tab), scanned on another user's send-money or pay-merchant screen to pay that user. */
@RunWith(RobolectricTestRunner::class)
class QrCodeTest {

    /** Logs the user in and returns the payload of the QR code that the landing's My QR tab shows. */
    private fun myQrCode(msisdn: String): String {
        val landing = TestSdk.signIn(msisdn)
        // Selecting the QR item on the bottom navigation is what makes the tab generate the code.
        landing.requireViewById<HomeFabBottomNavigationView>(com.evdelia.mobiquityconsumer.R.id.navigationView).selectedItemId =
            com.evdelia.mobiquityconsumer.R.id.homeNavigationQr
        var payload: String? = null
        // The generator is a shared instance whose value may still hold an earlier user's code, so
        // the loop waits until the payload holds this user's number.
        TestSdk.idleUntil {
            payload = EmvQRSDK.getInstance().generatedQrContent.value
            payload?.contains(msisdn) == true
        }
        return payload!!
    }

    /** Hands the code to the screen's scanner as the camera's decoder does once it has read one. */
    private fun scanWithCamera(screen: FragmentActivity, text: String) {
        // Silent scanner: Robolectric can't close the beep sound's file on this JDK (java.io is not opened to it).
        val scanner = screen.supportFragmentManager.fragments.filterIsInstance<ScanqrFragment>().single()
        (ScanqrFragment::class.java.getDeclaredField("beepManager").apply { isAccessible = true }.get(scanner) as BeepManager).isBeepEnabled = false
        val view = screen.findViewById<DecoratedBarcodeView>(com.evdelia.mobiquityscanqrcore.R.id.scanQrCode)!!.barcodeView
        // Reads the private callback field by reflection; the view calls it with a finished
        // result.
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(view) as BarcodeCallback
        // The result carries only the text and format: no raw bytes, no result points and no
        // source image.
        callback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
    }

    @Test
    fun aQrCodeScannedOnTheSendMoneyScreenPaysItsOwner() {
        // The payee's code is made first, while the payee is signed in; the payer's sign-in then
        // replaces the session.
        val payload = myQrCode(TestSdk.USER_2)
        val landing = TestSdk.signIn(TestSdk.USER_1)
        // Balances are read before the transfer so the assertions can compare the change.
        val payer = TestSdk.balance(TestSdk.USER_1)
        val payee = TestSdk.balance(TestSdk.USER_2)
        // The user has allowed the scanner the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        AppRouter.openSendMoney(landing)
        assertEquals(SendmoneycoreActivity::class.java, TransferTestSupport.nextStarted())
        // Robolectric only records the started intent, so the activity is built and set up here
        // from its class.
        scanWithCamera(Robolectric.buildActivity(SendmoneycoreActivity::class.java).setup().get(), payload)

        assertEquals(SendmoneyinputamountActivity::class.java, TransferTestSupport.nextStarted())
        val amount = Robolectric.buildActivity(SendmoneyinputamountActivity::class.java).setup().get()
        amount.findViewById<EdittextAmountMultiCurrency>(SendR.id.inputamountAmountEdittext)!!.inputBox.setText("25")
        amount.findViewById<RoundButton>(SendR.id.inputamountNextButton)!!.performClick()
        TransferTestSupport.confirmWithPin(TestSdk.USER_1_PIN)
        assertEquals(payee + BigDecimal("25.00"), TestSdk.balance(TestSdk.USER_2))
        // The payer loses 26.00 for 25.00 sent: 1% of 25 is 0.25, which is raised to the 1.00
        // minimum.
        assertEquals(payer - BigDecimal("26.00"), TestSdk.balance(TestSdk.USER_1))
    }

    @Test
    fun aMerchantsQrCodeScannedOnThePayMerchantScreenPaysTheMerchant() {
        // The merchant's number also signs in and gets its code from the same My QR tab.
        val merchant = "7700000060"
        val payload = myQrCode(merchant)
        val landing = TestSdk.signIn(TestSdk.USER_1)
        val payer = TestSdk.balance(TestSdk.USER_1)
        val shop = TestSdk.balance(merchant)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        AppRouter.startPayMerchant(landing)
        assertEquals(PaymerchantActivity::class.java, TransferTestSupport.nextStarted())
        scanWithCamera(Robolectric.buildActivity(PaymerchantActivity::class.java).setup().get(), payload)

        assertEquals(PaymerchantinputamountActivity::class.java, TransferTestSupport.nextStarted())
        val amount = Robolectric.buildActivity(PaymerchantinputamountActivity::class.java).setup().get()
        amount.findViewById<EdittextAmountMultiCurrency>(SendR.id.inputamountAmountEdittext)!!.inputBox.setText("40")
        amount.findViewById<RoundButton>(SendR.id.inputamountNextButton)!!.performClick()
        TransferTestSupport.confirmWithPin(TestSdk.USER_1_PIN)
        // The merchant gets the whole 40.00; the fee, 0.40 by the percentage, is raised to the
        // 1.00 minimum, so the payer loses 41.00.
        assertEquals(shop + BigDecimal("40.00"), TestSdk.balance(merchant))
        // The merchant payment's fee: 1%, at least 1.00.
        assertEquals(payer - BigDecimal("41.00"), TestSdk.balance(TestSdk.USER_1))
    }

    @Test
    fun aQrCodeWhoseContentNoLongerMatchesItsChecksumIsRefusedOnTheSendMoneyScreen() {
        // Changing one letter of the name after generation makes the content disagree with its
        // checksum; this relies on the payload holding that name, since otherwise replace changes
        // nothing.
        val payload = myQrCode(TestSdk.USER_2).replace("Bruno Lima", "Bruno Lina")
        val landing = TestSdk.signIn(TestSdk.USER_1)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        AppRouter.openSendMoney(landing)
        assertEquals(SendmoneycoreActivity::class.java, TransferTestSupport.nextStarted())
        scanWithCamera(Robolectric.buildActivity(SendmoneycoreActivity::class.java).setup().get(), payload)

        TestSdk.idleUntil { TestSdk.dialogTexts().contains("This QR code cannot be used for a payment") }
        // The scan goes no further: the amount screen is not opened.
        val end = System.nanoTime() + 2_000_000_000L
        TestSdk.idleUntil { System.nanoTime() > end }
        // A null here means no screen was started after the ones already taken from the queue.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
