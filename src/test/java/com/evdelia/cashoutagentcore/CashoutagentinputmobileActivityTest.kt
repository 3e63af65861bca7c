package com.evdelia.cashoutagentcore

import android.view.View
import com.evdelia.cashoutagentcore.cashoutagentcore.CashoutagentcoreRefreshCallback
import com.evdelia.cashoutagentcore.cashoutagentinputamount.CashoutagentinputamountActivity
import com.evdelia.cashoutagentcore.cashoutagentinputmobile.CashoutagentinputmobileActivity
import com.evdelia.coresdk.CoreSDK
import com.evdelia.managebankaccountrma.PartETestSupport
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** Cash out through an agent: the agent's number, the amount and its fee, confirmation and PIN. */
@RunWith(RobolectricTestRunner::class)
class CashoutagentinputmobileActivityTest {

    @Test
    fun withdrawsCashThroughAnAgent() {
        PartETestSupport.signIn(TestSdk.USER_1)
        val agent = "7700000050"
        val before = TestSdk.balance(TestSdk.USER_1)
        val agentBefore = TestSdk.balance(agent)
        // As the app's withdraw-cash entry sets the router up.
        CashoutagentcoreRouter.init(CashoutagentcoreDependency().apply {
            bearerCode = CoreSDK.getInstance().source
            serviceCode = "CASHOUT"
            requestedServiceCode = "CASHOUT"
            initiator = "withdrawer"
            language1 = "en"
            msisdn = TestSdk.USER_1
            getFeesType = "GETFEES"
            workspaceIdUserinfo = "BUSINESS"
            cashoutAgentRefreshCallback = object : CashoutagentcoreRefreshCallback {
                override fun updateFavouritesList() {}
            }
        })
        CashoutagentcoreRouter.userRoleTransactor = "Channel"
        CashoutagentcoreRouter.moveToInputScreen(RuntimeEnvironment.getApplication())

        val input = TestSdk.started(CashoutagentinputmobileActivity::class.java)
        input.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext)!!.inputBox.setText(agent)
        input.findViewById<View>(R.id.cashoutagentNextButton)!!.performClick()
        TestSdk.idleUntil { CashoutagentcoreRouter.mobileNumber == agent }

        val amount = TestSdk.started(CashoutagentinputamountActivity::class.java)
        amount.findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)!!.inputBox.setText("200")
        amount.findViewById<View>(R.id.inputamountNextButton)!!.performClick()
        TestSdk.confirm()
        TestSdk.enterPin(TestSdk.USER_1_PIN)
        TestSdk.idleUntil { TestSdk.balance(agent) != agentBefore }

        assertEquals(before - BigDecimal("202.00"), TestSdk.balance(TestSdk.USER_1))
        assertEquals(agentBefore + BigDecimal("200.00"), TestSdk.balance(agent))
        TestSdk.started(TransactionstatusActivity::class.java)
    }
}
