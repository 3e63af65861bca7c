/*
 * Checks that the language list, opened through its public SDK entry from a plain host activity,
 * reports the row the user picks to the host callback and then closes. The test resets the SDKs
 * and builds the host, starts the list from the intent the SDK launches, and waits for both rows.
 * It then taps the second row, confirms, and reads the value the callback stored.
 */
package com.evdelia.pretupslanguageupdate

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.pretupslanguageupdate.updatelanguage.UpdateLanguageActivity
import com.evdelia.pretupslanguageupdate.updatelanguage.UpdateLanguageFlowCallBack
import com.evdelia.pretupslanguageupdate.updatelanguage.model.UpdateLanguageModelData
import com.evdelia.testsupport.TestSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The language list from its own public entry (no screen of the app starts it), started from a host's screen. */
@RunWith(RobolectricTestRunner::class)
class UpdateLanguageTest {

    @Test
    fun theLanguageChosenOnTheListIsHandedToTheHost() {
        TestSdk.setUp()
        // Filled in only by the callback below, so it stays null if the button never reports a
        // choice.
        var chosen: UpdateLanguageModelData? = null
        UpdateLanguageSDK.initSDKWithStartActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), true,
            object : UpdateLanguageFlowCallBack {
                override fun updateLanguageCallBack(updateLanguageModelData: UpdateLanguageModelData) {
                    chosen = updateLanguageModelData
                }
            })
        val screen = TestSdk.started(UpdateLanguageActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.languageRecyclerView)
        // The rows arrive after the list loads, so the test runs the looper until exactly two are
        // bound.
        TestSdk.idleUntil { TestSdk.rows(list).size == 2 }

        // Index 1 is the second row.
        TestSdk.rows(list)[1].performClick()
        screen.findViewById<View>(R.id.selectLanguageButton).performClick()

        // The second language of the app's language.json.
        assertEquals("ar", chosen!!.languageCodeForLocalization)
        // After reporting the choice the screen ends itself.
        assertTrue(screen.isFinishing)
    }
}
