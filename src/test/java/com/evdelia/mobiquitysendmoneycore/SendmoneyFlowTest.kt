/*
 * Robolectric tests of the send-money flow, each starting from AppRouter after logging in and
 * checking balances, transactions, OTPs and favourites in the StubServer. amountScreen walks the
 * home screen's contact row and the number input to the amount screen, and enterAmount types an
 * amount and presses next. TransferTestSupport then confirms with a PIN. Balances are read after
 * amountScreen and before the transfer, so each assertion compares against the balance just before
 * sending. The favourite tests add entries through the server's HTTP favourites endpoint with
 * saveFavourite and read them back with favourites. They open the screen through sendMoneyScreen,
 * and rows lays out a RecyclerView found by its adapter so its row views exist.
 */
package com.evdelia.mobiquitysendmoneycore

import android.Manifest
import android.view.View
import android.view.ViewGroup
import com.evdelia.banktowalletcore.addmoney.AddmoneyActivity
import com.evdelia.mobiquityconsumer.AppTestSupport
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import org.robolectric.Shadows.shadowOf
import android.widget.LinearLayout
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquitymanagefavouritecore.managefavourite.ManagefavouriteActivity
import com.evdelia.mobiquitysendmoneycore.sendmoneycore.SendmoneycoreFragment
import com.evdelia.uisdk.toolbar.CustomToolBar
import java.net.HttpURLConnection
import java.net.URL
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.evdelia.mobiquitysendmoneycore.sendmoneycore.SendmoneycoreActivity
import com.evdelia.mobiquitysendmoneycore.sendmoneyinputamount.SendmoneyinputamountActivity
import com.evdelia.mobiquitysendmoneycore.sendmoneyinput.SendmoneyinputActivity
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.stubs.server.StubServer
import com.evdelia.testsupport.TestSdk
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.transactionconfirmationcore.TransferTestSupport
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.transactionconfirmationcore.R as ConfirmationR
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import com.evdelia.uisdk.button.RoundButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/**
 * Send money from the receiver's number typed on the input screen through the amount, confirmation
 * and PIN screens to the status screen, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SendmoneyFlowTest {

    /**
     * Logs the sender in through the app, opens Send money as the home menu does, types the
     * receiver's number on the input screen (going on past the warning for a number with no wallet),
     * and returns the amount screen that the app opens.
     */
    private fun amountScreen(sender: String, receiver: String): SendmoneyinputamountActivity {
        // logIn returns the landing screen that openSendMoney starts from.
        AppRouter.openSendMoney(TransferTestSupport.logIn(sender))
        AppTestSupport.next(SendmoneycoreActivity::class.java).findViewById<View>(R.id.sendmoneyContactLayout)!!.performClick()
        val input = AppTestSupport.next(SendmoneyinputActivity::class.java)
        input.findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext)!!.inputBox.setText(receiver)
        input.findViewById<RoundButton>(R.id.sendmoneyNextButton)!!.performClick()
        // A receiver with no user on the server brings up a warning dialog, whose OK goes on to
        // the amount screen; a registered receiver goes straight through.
        if (TestSdk.server().state().user(receiver) == null) TransferTestSupport.pressOk("Unregistered number")
        val activity = AppTestSupport.next(SendmoneyinputamountActivity::class.java)
        // The amount field is polled until it exists, so callers can type into it at once.
        TestSdk.idleUntil { activity.findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext) != null }
        return activity
    }

    private fun enterAmount(activity: SendmoneyinputamountActivity, amount: String) {
        activity.findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)!!.inputBox.setText(amount)
        // Next moves the flow on; the confirmation and PIN steps that follow are left to the
        // caller.
        activity.findViewById<RoundButton>(R.id.inputamountNextButton)!!.performClick()
    }

    @Test
    fun sendingToARegisteredUserMovesTheAmountAndTheFee() {
        val activity = amountScreen(TestSdk.USER_1, TestSdk.USER_2)
        val sender = TestSdk.balance(TestSdk.USER_1)
        val receiver = TestSdk.balance(TestSdk.USER_2)
        enterAmount(activity, "200")
        TransferTestSupport.confirmWithPin(TestSdk.USER_1_PIN)
        // 1% fee, at least 1.00, paid by the sender on top of the amount.
        assertEquals(sender - BigDecimal("202.00"), TestSdk.balance(TestSdk.USER_1))
        // The receiver gets the amount without the fee.
        assertEquals(receiver + BigDecimal("200.00"), TestSdk.balance(TestSdk.USER_2))
        // Index 0 is the transfer just made.
        assertEquals("TS", TestSdk.server().state().transactionsOf(TestSdk.USER_1)[0].status)
    }

    @Test
    fun sendingToAnUnregisteredNumberLeavesACollectionCode() {
        // No user exists for this number, so amountScreen presses OK on the unregistered warning.
        val activity = amountScreen(TestSdk.USER_1, "7711111111")
        val sender = TestSdk.balance(TestSdk.USER_1)
        enterAmount(activity, "50")
        TransferTestSupport.confirmWithPin(TestSdk.USER_1_PIN)
        // 1% of 50 is 0.50, below the minimum, so the fee is 1.00 and 51.00 leaves the sender.
        assertEquals(sender - BigDecimal("51.00"), TestSdk.balance(TestSdk.USER_1))
        // The code the receiver collects with is kept in the otps map under the unregistered
        // number.
        assertTrue(TestSdk.server().state().otps.containsKey("7711111111"))
    }

    @Test
    fun anAmountAboveTheBalanceAsksNoFeesAndOffersToAddMoney() {
        val activity = amountScreen(TestSdk.USER_2, TestSdk.USER_1)
        val balance = TestSdk.balance(TestSdk.USER_2)
        // Counts the requests the server has seen so far, so the check below looks only at
        // requests made after this point.
        val asked = TestSdk.server().received().size
        // toBigInteger drops the fraction and 1 is added: a balance of 150.75 gives 151, which is
        // above it.
        enterAmount(activity, (balance.toBigInteger() + java.math.BigInteger.ONE).toString())
        // Presses the Add money button of the dialog that the too-large amount brings up.
        TransferTestSupport.pressOk("Add money")
        // No request after the snapshot ends in /fees, so no fee lookup is made for this amount.
        assertTrue(TestSdk.server().received().drop(asked).none { it.path().endsWith("/fees") })
        // nextScreen names the activity started next, here the add-money screen.
        assertEquals(AddmoneyActivity::class.java.name, AppTestSupport.nextScreen())
        assertEquals(balance, TestSdk.balance(TestSdk.USER_2))
    }

    @Test
    fun aWrongPinEndsOnAFailedStatusThatOffersARetryAndMovesNoMoney() {
        val activity = amountScreen(TestSdk.USER_1, TestSdk.USER_2)
        val sender = TestSdk.balance(TestSdk.USER_1)
        enterAmount(activity, "20")
        TransferTestSupport.confirmWithPin("0000")
        // The status screen is built directly, with no intent, to read what it shows after the
        // failed confirmation.
        val status = Robolectric.buildActivity(TransactionstatusActivity::class.java).setup().get()
        // The failed transfer's status screen shows the retry button.
        assertEquals(View.VISIBLE, status.findViewById<View>(ConfirmationR.id.transactionstatusRetryButton)!!.visibility)
        assertTrue(TestSdk.texts(status.window.decorView).contains("The PIN is not correct"))
        // An unchanged balance means nothing was debited for the rejected PIN.
        assertEquals(sender, TestSdk.balance(TestSdk.USER_1))
    }

    @Test
    fun aPromoCodeAppliedOnTheConfirmationScreenPaysItsCashbackOnThatTransferOnly() {
        val activity = amountScreen(TestSdk.USER_1, TestSdk.USER_2)
        val sender = TestSdk.balance(TestSdk.USER_1)
        enterAmount(activity, "200")
        // nextStarted reports which activity the flow opened; the confirmation screen is then
        // built directly.
        assertEquals(TransactionconfirmationActivity::class.java, TransferTestSupport.nextStarted())
        val confirmation = Robolectric.buildActivity(TransactionconfirmationActivity::class.java).setup().get()
        // The list's rows, laid out on a tall screen, down to the promo-code row.
        val list = confirmation.findViewById<RecyclerView>(ConfirmationR.id.transactionconfirmation_layout)!!
        // Polls until some laid-out row of the confirmation list holds the coupon view.
        TestSdk.idleUntil { rows(list, list.adapter!!).any { it.findViewById<View>(ConfirmationR.id.transactionconfirmation_coupon_benifit) != null } }
        var row = list.findViewById<View>(ConfirmationR.id.transactionconfirmation_coupon_benifit)!!
        // Climbs from the coupon view to the RecyclerView's direct child, so the code field and
        // its button are looked up inside that row only.
        while (row.parent !is RecyclerView) row = row.parent as View
        // The promo code goes into the row's text field, and the row's other view is clicked to
        // apply it.
        row.findViewById<EdittextFloatingLabels>(ConfirmationR.id.transactionconfirmation_payable_title)!!.inputBox.setText("WELCOME10")
        row.findViewById<View>(ConfirmationR.id.transactionconfirmation_payable_amount)!!.performClick()
        // 10% of 200 gives the 20.00 cashback that the SDK's coupon text reports.
        TestSdk.idleUntil { TransactionconfirmationcoreSDK.couponBenifits == "You get 20.00 cashback" }
        confirmation.findViewById<View>(ConfirmationR.id.transactionconfirmation_next_button)!!.performClick()
        // The PIN is entered directly on the screen that the next button opens.
        TestSdk.enterPin(TestSdk.USER_1_PIN)
        assertEquals(TransactionstatusActivity::class.java, TransferTestSupport.nextStarted())
        // 200 and its fee of 2.00 leave the wallet, and the cashback of 10% comes back.
        assertEquals(sender - BigDecimal("182.00"), TestSdk.balance(TestSdk.USER_1))
        // The next transfer, with no code applied, gets no cashback.
        enterAmount(amountScreen(TestSdk.USER_1, TestSdk.USER_2), "100")
        TransferTestSupport.confirmWithPin(TestSdk.USER_1_PIN)
        // 100 plus its 1.00 fee is 101.00, and 182.00 plus 101.00 makes 283.00 below the starting
        // balance.
        assertEquals(sender - BigDecimal("283.00"), TestSdk.balance(TestSdk.USER_1))
    }

    /** The first user's favourites of the send-money service on the server. */
    private fun favourites(): List<JsonNode> {
        // The favourites endpoint is queried by userId, taken from the server's record of USER_1.
        val userId = TestSdk.server().state().user(TestSdk.USER_1)!!.userId
        // readTree fetches the URL itself, and toList turns the returned JSON array into its
        // elements.
        return ObjectMapper().readTree(URL(TestSdk.server().baseUrl() + "mobiquitypay/v2/favourites?userId=$userId&serviceId=P2P")).toList()
    }

    @Test
    fun theReceiverOfATransferIsSavedAsAFavouriteFromTheStatusScreenAndRemovedAgain() {
        enterAmount(amountScreen(TestSdk.USER_1, TestSdk.USER_2), "10")
        TransferTestSupport.confirmWithPin(TestSdk.USER_1_PIN)
        val status = Robolectric.buildActivity(TransactionstatusActivity::class.java).setup().get()
        val star = status.findViewById<LinearLayout>(ConfirmationR.id.addFavLayout)!!
        // The first star click saves the receiver as a favourite.
        star.performClick()
        // SendmoneyRouter.favouriteId is filled once the save succeeds and identifies the new
        // entry on the server.
        TestSdk.idleUntil { SendmoneyRouter.favouriteId.isNotEmpty() }
        val saved = favourites().single { it.path("favoriteId").asText() == SendmoneyRouter.favouriteId }
        assertEquals(TestSdk.USER_2, saved.path("additionalData").path("msisdn").asText())
        // The nickname is the receiver's first and last names joined by a space.
        assertEquals("Bruno Lima", saved.path("nickName").asText())
        assertEquals("Bruno", saved.path("additionalData").path("firstName").asText())
        assertEquals("Lima", saved.path("additionalData").path("lastName").asText())
        // A second click on the same star removes the favourite.
        star.performClick()
        // JsonNode equality compares values, so == matches the stored id exactly; the wait ends
        // once no entry has it.
        TestSdk.idleUntil { favourites().none { it.path("favoriteId") == saved.path("favoriteId") } }
    }

    /** A favourite of the user's on the server, as the status screen's star saves one. */
    private fun saveFavourite(server: StubServer, owner: String, nickName: String, msisdn: String, amount: String) {
        val connection = URL(server.baseUrl() + "mobiquitypay/v2/favourites").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        val userId = server.state().user(owner)!!.userId
        // use closes the output stream once the body is written.
        connection.outputStream.use {
            it.write("""{"userId":"$userId","serviceId":"P2P","nickName":"$nickName","additionalData":{"msisdn":"$msisdn","amount":"$amount"}}""".toByteArray())
        }
        // Reading responseCode sends the request and waits for the reply, which must be 200.
        assertEquals(200, connection.responseCode)
    }

    /**
     * Opens the send-money screen as the home menu does on a device where the user has allowed the
     * camera and seen the favourites tooltip, and waits for the favourites it shows, the named one among them.
     */
    private fun sendMoneyScreen(landing: LandingActivity, nickName: String): SendmoneycoreActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        AppSharedPreference.putBoolean(AppSharedPreference.Key.FAVORITE_TOOLTIP_SHOWN, true)
        AppRouter.openSendMoney(landing)
        assertEquals(SendmoneycoreActivity::class.java, TransferTestSupport.nextStarted())
        // Built without the router's intent, after nextStarted has confirmed which class was
        // started.
        val screen = Robolectric.buildActivity(SendmoneycoreActivity::class.java).setup().get()
        // The ?. with == true keeps the wait going while the router's list is still null, before
        // the favourites load.
        TestSdk.idleUntil { SendmoneyRouter.favouritesListPay?.any { it.nickName == nickName } == true }
        return screen
    }

    /** The rows of the list under the view that shows the adapter's items, laid out on a tall screen. */
    private fun rows(root: View, adapter: RecyclerView.Adapter<*>): List<View> {
        // A depth-first search for the RecyclerView holding exactly this adapter (===, identity),
        // returning the first one found; a view that is not a group ends its branch with null.
        fun find(view: View): RecyclerView? = if (view is RecyclerView && view.adapter === adapter) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        // Throws if no RecyclerView under root uses the adapter.
        val list = find(root)!!
        // Lays the list out at 1080 by 4000 so it creates views for its rows; rows beyond that
        // height would not be returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun aFavouriteIsPaidFromTheSendMoneyScreenWithItsSavedAmount() {
        val landing = TestSdk.signIn(TestSdk.USER_2)
        // The favourite belongs to USER_2 and pays 30 to USER_1.
        saveFavourite(TestSdk.server(), TestSdk.USER_2, "Asha Karim", TestSdk.USER_1, "30")
        val sender = TestSdk.balance(TestSdk.USER_2)
        val receiver = TestSdk.balance(TestSdk.USER_1)
        val screen = sendMoneyScreen(landing, "Asha Karim")
        // The screen holds exactly one send-money fragment, and its favourites adapter picks out
        // the list to lay out.
        val favourites = screen.supportFragmentManager.fragments.filterIsInstance<SendmoneycoreFragment>().single().favAdapter
        // Row 0 is taken as the favourite saved above.
        rows(screen.window.decorView, favourites)[0].findViewById<View>(com.evdelia.formbuildercore.R.id.favouriteParentLayout)!!.performClick()

        assertEquals(SendmoneyinputamountActivity::class.java, TransferTestSupport.nextStarted())
        val amount = Robolectric.buildActivity(SendmoneyinputamountActivity::class.java).setup().get()
        // The amount screen opens filled with the saved amount exactly as stored, "30".
        assertEquals("30", amount.findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)!!.inputBox.text.toString())
        amount.findViewById<RoundButton>(R.id.inputamountNextButton)!!.performClick()
        TransferTestSupport.confirmWithPin(TestSdk.USER_2_PIN)
        // 1% of 30 is 0.30, so the minimum fee of 1.00 applies and 31.00 leaves USER_2.
        assertEquals(sender - BigDecimal("31.00"), TestSdk.balance(TestSdk.USER_2))
        assertEquals(receiver + BigDecimal("30.00"), TestSdk.balance(TestSdk.USER_1))
    }

    @Test
    fun aRecentTappedOnTheInputScreenOpensTheAmountScreenWithItsAmount() {
        enterAmount(amountScreen(TestSdk.USER_1, TestSdk.USER_2), "40")
        TransferTestSupport.confirmWithPin(TestSdk.USER_1_PIN)
        AppRouter.openSendMoney(TransferTestSupport.logIn(TestSdk.USER_1))
        val screen = AppTestSupport.next(SendmoneycoreActivity::class.java)
        // Waits until the router's recent list includes USER_2 from the transfer just made.
        TestSdk.idleUntil { SendmoneyRouter.recentListPay?.any { it.msisdn == TestSdk.USER_2 } == true }
        screen.findViewById<View>(R.id.sendmoneyContactLayout)!!.performClick()
        val input = AppTestSupport.next(SendmoneyinputActivity::class.java)
        // Exactly one recent row must show USER_2's number, or single fails.
        TestSdk.rows(input.findViewById(R.id.recentRecyclerView)!!).single { TestSdk.texts(it).contains(TestSdk.USER_2) }
            .findViewById<View>(R.id.sendmoney_recents_main_layout)!!.performClick()
        val amount = AppTestSupport.next(SendmoneyinputamountActivity::class.java)
        TestSdk.idleUntil { amount.findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext) != null }
        // A recent brings back its amount with two decimals, "40.00", unlike the favourite's "30".
        assertEquals("40.00", amount.findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)!!.inputBox.text.toString())
    }

    @Test
    fun okOnAPlainErrorAfterACancelledUnregisteredWarningStartsNoTransfer() {
        val landing = TestSdk.signIn(TestSdk.USER_1)
        // One favourite points at a number with no user, the other at the sender's own number.
        saveFavourite(TestSdk.server(), TestSdk.USER_1, "New Number", "7711111111", "5")
        saveFavourite(TestSdk.server(), TestSdk.USER_1, "Me", TestSdk.USER_1, "5")
        val screen = sendMoneyScreen(landing, "Me")
        val favourites = screen.supportFragmentManager.fragments.filterIsInstance<SendmoneycoreFragment>().single().favAdapter
        // A local helper that lays out the favourites and clicks the single row showing the
        // number.
        fun tap(msisdn: String) = rows(screen.window.decorView, favourites).single { TestSdk.texts(it).contains(msisdn) }
            .findViewById<View>(com.evdelia.formbuildercore.R.id.favouriteParentLayout)!!.performClick()
        tap("7711111111")
        TestSdk.idleUntil { TestSdk.dialogTexts().contains("Unregistered number") }
        // Cancel, not OK, on the unregistered warning, so that path stops here.
        ShadowDialog.getLatestDialog().findViewById<View>(com.evdelia.mobiquityuilibrary.R.id.custom_dialog_cancel_buttonView)!!.performClick()
        // The user's own number gets the plain error dialog, whose OK only closes it.
        tap(TestSdk.USER_1)
        TransferTestSupport.pressOk("This contact has no mobile number")
        // Runs pending main-looper tasks, so anything the OK queued would have started by now.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // No activity was started after the OK.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aFavouriteIsRemovedOnTheManageFavouritesScreen() {
        val landing = TestSdk.signIn(TestSdk.USER_1)
        saveFavourite(TestSdk.server(), TestSdk.USER_1, "Corner Shop", "7700000060", "15")
        val screen = sendMoneyScreen(landing, "Corner Shop")
        val toolbar = screen.findViewById<CustomToolBar>(R.id.sendmoneyNavigationbar)!!
        // The toolbar's favourites item opens a dialog whose entry leads to the manage screen.
        toolbar.onMenuItemClick(toolbar.toolbar.menu.findItem(R.id.sendmoneyfavourite))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fav_text_view)!!.performClick()

        assertEquals(ManagefavouriteActivity::class.java, TransferTestSupport.nextStarted())
        val manage = Robolectric.buildActivity(ManagefavouriteActivity::class.java).setup().get()
        val list = manage.findViewById<RecyclerView>(com.evdelia.mobiquitymanagefavouritecore.R.id.managefavouriteRecyclerView)!!
        // Waits until the manage list shows exactly one row, the favourite saved above.
        TestSdk.idleUntil { rows(manage.window.decorView, list.adapter!!).size == 1 }
        val row = rows(manage.window.decorView, list.adapter!!).single()
        assertTrue(TestSdk.texts(row).contains("Corner Shop"))
        row.findViewById<View>(com.evdelia.mobiquitymanagefavouritecore.R.id.managefavouriteRemove)!!.performClick()
        // The remove button opens a confirmation dialog, and its action button carries out the
        // removal.
        ShadowDialog.getLatestDialog().findViewById<View>(com.evdelia.mobiquitymanagefavouritecore.R.id.managefavouriteActionButton)!!.performClick()
        // The server's P2P favourites list is empty once the removal reaches it.
        TestSdk.idleUntil { favourites().isEmpty() }
    }

    @Test
    fun theSendMoneyScreenTurnsWhileItsSwapHintShows() {
        val landing = TestSdk.signIn(TestSdk.USER_1)
        // The user let the app use the camera (for QR codes) before.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        AppRouter.openSendMoney(landing)
        // Uses the router's intent for the screen, so the recreated instance starts with the same
        // extras.
        val screen = Robolectric.buildActivity(SendmoneycoreActivity::class.java, AppTestSupport.nextIntent()).setup()
        AppTestSupport.dialogWith("Swipe to see your favourites")

        // recreate destroys the screen with the hint dialog still up; the contact row is then
        // pressed on the new instance.
        screen.recreate()
        screen.get().findViewById<View>(R.id.sendmoneyContactLayout)!!.performClick()
        AppTestSupport.next(SendmoneyinputActivity::class.java)
    }
}
