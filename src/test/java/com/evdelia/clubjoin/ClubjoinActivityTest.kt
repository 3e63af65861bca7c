package com.evdelia.clubjoin

import android.view.inputmethod.EditorInfo
import com.evdelia.billpay.PartFTestSupport
import com.evdelia.clubjoin.clubjoin.ClubjoinActivity
import com.evdelia.clubjoin.clubjoin.ClubjoinFlowCallback
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.testsupport.TestSdk
import com.evdelia.uisdk.button.RoundButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Joining a savings club by the code typed on the screen. */
@RunWith(RobolectricTestRunner::class)
class ClubjoinActivityTest {

    private fun join(msisdn: String, code: String): String {
        var result = ""
        ClubjoinRouter.initDependency(ClubjoinDependency().apply {
            this.msisdn = msisdn
            clubjoinFlowCallback = object : ClubjoinFlowCallback {
                override fun apiCallback(value: String) { result = value }
            }
        })
        val activity = Robolectric.buildActivity(ClubjoinActivity::class.java).setup().get()
        val field = activity.findViewById<EdittextFloatingLabels>(R.id.edittextNumber)!!
        field.inputBox.setText(code)
        field.inputBox.onEditorAction(EditorInfo.IME_ACTION_DONE)
        activity.findViewById<RoundButton>(R.id.setConfirmButton)!!.performClick()
        TestSdk.idleUntil { result.isNotEmpty() }
        return result
    }

    @Test
    fun theTypedCodeMakesTheUserAMember() {
        val msisdn = PartFTestSupport.signInNewUser()
        assertEquals("success", join(msisdn, "1002"))
        assertEquals("1002", PartFTestSupport.requests("club/join").last().text("/clubId"))
        @Suppress("UNCHECKED_CAST")
        assertEquals(setOf("1002"), PartFTestSupport.server().state().user(msisdn)!!.details["clubs"] as Set<String>)
    }
}
