/*
 * Runs the amount-input screen on its own. Each test registers an InputamountFlowCallBack whose
 * overrides record into local variables, calls InputamountRouter.init with a dependency, starts
 * the activity and, where it clicks Next, types 200 first. The callback is set before init and the
 * start, since the screen reports through it. The tests cover the amount handed back with and
 * without a fee request, and check that opening the screen leaves the favourite flag untouched.
 */
package com.evdelia.mobiquityinputamountcore

import android.widget.EditText
import com.evdelia.mobiquitygetfees.getfees.model.GetfeesResponse
import com.evdelia.mobiquityinputamountcore.inputamount.InputamountActivity
import com.evdelia.mobiquityinputamountcore.inputamount.InputamountFlowCallBack
import com.evdelia.testsupport.TestSdk
import com.evdelia.uisdk.button.RoundButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The amount-input module from its own public entry (no screen of the app starts it), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class InputamountTest {

    @Test
    fun theTypedAmountIsHandedBackWithItsFees() {
        TestSdk.signIn(TestSdk.USER_1)
        var typed: String? = null
        var fees: GetfeesResponse? = null
        // The overrides write into the test's local vars through the closure, and the assertions
        // read them after the click.
        InputamountRouter.setInputamountFlowCallBack(object : InputamountFlowCallBack {
            override fun onNextClickAmount(amount: String) {
                typed = amount
            }

            override fun onGetFeesSuccess(response: GetfeesResponse) {
                fees = response
            }

            override fun onAddRemoveFavorite() {
            }
        })
        InputamountRouter.init(RuntimeEnvironment.getApplication(), InputamountDependency().apply {
            mobileNumber = TestSdk.USER_2
            name = "Bruno Lima"
            type = "GETFEES"
            // With this flag and the GETFEES type, Next also asks the server for fees and reports
            // them through onGetFeesSuccess.
            callGetFeesAPI = true
        })
        val screen = TestSdk.started(InputamountActivity::class.java)
        screen.findViewById<EditText>(R.id.inputamountAmountEdittext)!!.setText("200")
        screen.findViewById<RoundButton>(R.id.inputamountNextButton)!!.performClick()
        // The fee answer arrives asynchronously, so the test idles until the callback has stored
        // it before asserting.
        TestSdk.idleUntil { fees != null }
        assertEquals("200", typed)
        // The stand-in's fee rule: 1% of the amount, at least 1.00.
        assertEquals("2.00", fees!!.serviceCharge)
    }

    @Test
    fun aNumberWithNoNameIsHandedBackItsAmount() {
        TestSdk.signIn(TestSdk.USER_1)
        var typed: String? = null
        InputamountRouter.setInputamountFlowCallBack(object : InputamountFlowCallBack {
            override fun onNextClickAmount(amount: String) {
                typed = amount
            }

            override fun onGetFeesSuccess(response: GetfeesResponse) {
            }

            override fun onAddRemoveFavorite() {
            }
        })
        InputamountRouter.init(RuntimeEnvironment.getApplication(), InputamountDependency().apply {
            // Only the number is given: no name, type or fee request.
            mobileNumber = TestSdk.USER_2
        })
        val screen = TestSdk.started(InputamountActivity::class.java)
        screen.findViewById<EditText>(R.id.inputamountAmountEdittext)!!.setText("200")
        screen.findViewById<RoundButton>(R.id.inputamountNextButton)!!.performClick()
        // Asserted with no idling, so the amount must be handed back during the click itself.
        assertEquals("200", typed)
    }

    @Test
    fun openingTheScreenLeavesAFavouriteAsItIs() {
        TestSdk.signIn(TestSdk.USER_1)
        var toggles = 0
        InputamountRouter.setInputamountFlowCallBack(object : InputamountFlowCallBack {
            override fun onNextClickAmount(amount: String) {
            }

            override fun onGetFeesSuccess(response: GetfeesResponse) {
            }

            override fun onAddRemoveFavorite() {
                // Counts every call, so any toggle during the screen's start would show up here.
                toggles++
            }
        })
        InputamountRouter.init(RuntimeEnvironment.getApplication(), InputamountDependency().apply {
            mobileNumber = TestSdk.USER_2
            name = "Bruno Lima"
            isFavourite = true
        })
        TestSdk.started(InputamountActivity::class.java)
        assertEquals(0, toggles)
        // Read back from the dependency that the router holds after the screen has opened.
        assertEquals(true, InputamountRouter.inputamountDependency.isFavourite)
    }
}
