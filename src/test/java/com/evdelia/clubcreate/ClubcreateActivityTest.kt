package com.evdelia.clubcreate

import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import com.evdelia.billpay.PartFTestSupport
import com.evdelia.clubcreate.clubcreate.ClubcreateActivity
import com.evdelia.clublistingfma.ClublistingRouter
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.testsupport.TestSdk
import com.evdelia.uisdk.button.RoundButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Creating a savings club: the name typed on the screen becomes a club with the user as its member. */
@RunWith(RobolectricTestRunner::class)
class ClubcreateActivityTest {

    /** Opens the savings club from the app and taps its create button, as the list does. */
    private fun create(name: String): ClubcreateActivity {
        AppRouter.openSavingsClub(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        ClublistingRouter.dependency.clublistingfmaFloatingCallback.floatingAction("create")
        val activity = Robolectric.buildActivity(ClubcreateActivity::class.java).setup().get()
        val field = activity.findViewById<EdittextFloatingLabels>(R.id.edittextNumber)!!
        field.inputBox.setText(name)
        field.inputBox.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val confirm = activity.findViewById<RoundButton>(R.id.setConfirmButton)!!
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        return activity
    }

    @Test
    fun theNewClubHasTheUserAsMember() {
        val msisdn = PartFTestSupport.signInNewUser()
        create("Boudha Fund")
        TestSdk.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("success", ShadowToast.getTextOfLatestToast())
        val request = PartFTestSupport.requests("club/create").last()
        assertEquals("Boudha Fund", request.text("/clubName"))
        @Suppress("UNCHECKED_CAST")
        val clubs = TestSdk.server().state().user(msisdn)!!.details["clubs"] as Set<String>
        assertEquals(1, clubs.size)
    }
}
