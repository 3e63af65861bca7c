package com.evdelia.clubjoin

import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import com.evdelia.billpay.PartFTestSupport
import com.evdelia.clubjoin.clubjoin.ClubjoinActivity
import com.evdelia.clublistingfma.ClublistingRouter
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.testsupport.TestSdk
import com.evdelia.uisdk.button.RoundButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Joining a savings club by the code typed on the screen. */
@RunWith(RobolectricTestRunner::class)
class ClubjoinActivityTest {

    /** Opens the savings club from the app, taps its join button as the list does, and joins; returns the toast shown. */
    private fun join(code: String): String {
        AppRouter.openSavingsClub(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        ClublistingRouter.dependency.clublistingfmaFloatingCallback.floatingAction("join")
        val activity = Robolectric.buildActivity(ClubjoinActivity::class.java).setup().get()
        val field = activity.findViewById<EdittextFloatingLabels>(R.id.edittextNumber)!!
        field.inputBox.setText(code)
        field.inputBox.onEditorAction(EditorInfo.IME_ACTION_DONE)
        activity.findViewById<RoundButton>(R.id.setConfirmButton)!!.performClick()
        TestSdk.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun theTypedCodeMakesTheUserAMember() {
        val msisdn = PartFTestSupport.signInNewUser()
        assertEquals("api success call back", join("1002"))
        assertEquals("1002", PartFTestSupport.requests("club/join").last().text("/clubId"))
        @Suppress("UNCHECKED_CAST")
        assertEquals(setOf("1002"), TestSdk.server().state().user(msisdn)!!.details["clubs"] as Set<String>)
    }
}
