package com.evdelia.mobiquitygetfees

import android.widget.Button
import android.widget.EditText
import com.evdelia.mobiquitygetfees.getfees.GetfeesActivity
import com.evdelia.testsupport.TestSdk
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The fees module from its own public entry (no screen of the app starts it), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class GetfeesTest {

    @Test
    fun theFeesScreenAsksTheFeesOfTheTypedNumberAndAmount() {
        TestSdk.signIn(TestSdk.USER_1)
        GetfeesSDK().apply { type = "GETFEES" }.init(RuntimeEnvironment.getApplication())
        val screen = TestSdk.started(GetfeesActivity::class.java)
        screen.findViewById<EditText>(R.id.getfeesMsisdnOneEditText)!!.setText(TestSdk.USER_2)
        screen.findViewById<EditText>(R.id.getfeesAmount)!!.setText("200")
        screen.findViewById<Button>(R.id.getfeesButton)!!.performClick()
        // The screen shows the answer's status: 200 when the server gave the fees.
        TestSdk.idleUntil { ShadowToast.getTextOfLatestToast() == "200" }
    }
}
