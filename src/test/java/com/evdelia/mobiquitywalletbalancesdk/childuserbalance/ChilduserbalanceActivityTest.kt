/*
 * Tests the child-user balance screen and the parameters sent by the wallet balance call. askFor
 * signs in USER_1, types a user id, taps the button, and returns the latest toast, since the
 * screen shows both balances and server errors as toasts. The last test sets currency, product and
 * opening-balance fields on WalletbalancermaSDK. It expects the server to answer with just the
 * matching wallet and no opening balance.
 */
package com.evdelia.mobiquitywalletbalancesdk.childuserbalance

import android.view.View
import android.widget.EditText
import com.evdelia.mobiquitywalletbalancesdk.R
import com.evdelia.mobiquitywalletbalancesdk.WalletbalancermaSDK
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.WalletbalancermaFlowCallBack
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.WalletbalancermaModule
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.model.WalletbalanceResponse
import com.evdelia.testsupport.TestSdk
import com.evdelia.walletbalancecore.WalletTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The balances of a child user, and which balances the wallet balance call asks for. */
@RunWith(RobolectricTestRunner::class)
class ChilduserbalanceActivityTest {

    /**
     * Returns whatever toast the screen shows after the tap, either a balance or an error message.
     */
    private fun askFor(userId: String): String {
        TestSdk.signIn(TestSdk.USER_1)
        // The instance is constructed and then discarded; the screen below is built after it.
        WalletbalancermaSDK()
        val activity = Robolectric.buildActivity(ChilduserbalanceActivity::class.java).setup().get()
        activity.requireViewById<EditText>(R.id.childuser_balance_userid).setText(userId)
        activity.requireViewById<View>(R.id.childuser_balance_button).performClick()
        // Null until the screen shows its first toast for this request.
        TestSdk.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun showsTheChildUsersBalance() {
        // USER_2 from the server's state serves as the child. The expected text is its normal
        // wallet balance with two decimals, so a balance of 1500 is expected as "1500.00".
        val child = TestSdk.server().state().user(TestSdk.USER_2)
        assertEquals(child.normalWallet().balance.setScale(2).toPlainString(), askFor(child.userId))
    }

    @Test
    fun anUnknownChildUserIsRefusedWithTheServersMessage() {
        // "US.0" matches no account, and the toast carries the server's message word for word.
        assertEquals("No account has the user id US.0", askFor("US.0"))
    }

    @Test
    fun theBalanceCallAsksForTheSdksCurrencyAndWalletType() {
        TestSdk.signIn(TestSdk.USER_1)
        // Set by the success callback; null means no answer yet.
        var answer: WalletbalanceResponse? = null
        val sdk = WalletbalancermaSDK().apply {
            // With these currency and product values the answer is expected to hold only "Euro
            // wallet".
            currency = "102"
            productId = "12"
            // "N" goes with the opening balance check below: the one balance returned has a null
            // openingBalance.
            openingBalanceReq = "N"
            walletBalanceFlowCallBack = object : WalletbalancermaFlowCallBack {
                override fun onWalletBalanceSuccess(response: WalletbalanceResponse) {
                    answer = response
                }
                override fun onWalletBalanceFailure(response: WalletbalanceResponse) {}
                override fun onWalletBalanceThrowable(error: Throwable) {}
            }
        }
        // init comes after every field and the callback are set, and before the view model call.
        sdk.init()
        WalletbalancermaModule.createWalletbalanceViewModel().getWalletBalance()
        TestSdk.idleUntil { answer != null }
        assertEquals(listOf("Euro wallet"), answer!!.balances.map { it.walletName })
        // The `!!` is safe here because the wait above ends only once answer is set.
        assertEquals(null, answer!!.balances[0].openingBalance)
    }
}
