/*
 * Tests favourites under Robolectric against a stub server. The first two tests store a recharge
 * favourite named Home by posting JSON straight to the server's favourites endpoint, sign the user
 * in and open recharge through the app router. One of them follows the toolbar's more menu to the
 * manage screen and the edit screen to rename the favourite; the other checks that the stored
 * favourite shows in the recharge form's list. The third test starts the favourite SDK's own edit
 * screen and presses save with no nickname. The helper favourites fetches the stored list by user
 * and service id.
 */
package com.evdelia.addfavouritecore

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.addfavouritecore.addfavouritecore.AddfavouritecoreActivity
import com.evdelia.billpay.BillTestSupport
import com.evdelia.formbuildercore.formbuilder.FormBuilder
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK
import com.evdelia.mobiquityfavouritesdk.editfavourite.EditfavouriteActivity
import com.evdelia.mobiquitymanagefavouritecore.managefavourite.ManagefavouriteActivity
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.rechargeother.R
import com.evdelia.rechargeother.RechargeotherRouter
import com.evdelia.rechargeother.rechargeother.RechargeotherActivity
import com.evdelia.testsupport.TestSdk
import com.evdelia.uisdk.toolbar.CustomToolBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** A favourite renamed on the edit screen that the manage-favourites screen opens (the recharge flow offers edit). */
@RunWith(RobolectricTestRunner::class)
class EditFavouriteTest {

    /**
     * A plain GET of the stub server's favourites for one user and the recharge service id,
     * returned as raw JSON text.
     */
    private fun favourites(userId: String): String =
        URL(TestSdk.server().baseUrl() + "mobiquitypay/v2/favourites?userId=$userId&serviceId=CTMMOREQ").readText()

    @Test
    fun aRechargeFavouriteRenamedOnTheEditScreenKeepsItsNewName() {
        val msisdn = BillTestSupport.newUser()
        // The stored user's id fills both the saved favourite and the later query, so both refer
        // to the same user.
        val userId = TestSdk.server().state().user(msisdn)!!.userId
        // A favourite that the recharge status screen saved earlier.
        val save = URL(TestSdk.server().baseUrl() + "mobiquitypay/v2/favourites").openConnection() as HttpURLConnection
        save.requestMethod = "POST"
        save.doOutput = true
        save.setRequestProperty("Content-Type", "application/json")
        save.outputStream.use {
            it.write("""{"userId":"$userId","serviceId":"CTMMOREQ","referenceId":"RC1","nickName":"Home","additionalData":{"msisdn":"9841234567","amount":"100"}}""".toByteArray())
        }
        // A 200 status shows the favourite is stored before the app starts, so the recharge screen
        // can load it.
        assertEquals(200, save.responseCode)

        // A user who has seen the favourites tooltip (and allowed the camera) opens recharge from the home menu.
        val landing = TestSdk.signIn(msisdn)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        AppSharedPreference.putBoolean(AppSharedPreference.Key.FAVORITE_TOOLTIP_SHOWN, true)
        AppRouter.openRecharge(landing)
        val recharge = TestSdk.started(RechargeotherActivity::class.java)
        val toolbar = recharge.findViewById<CustomToolBar>(R.id.setRechargeOtherToolbar)!!
        // The more icon shows up in the toolbar menu only after the screen has set up its menu, so
        // the test polls for it and then passes that item to the toolbar's click handler directly.
        TestSdk.idleUntil { toolbar.toolbar.menu.findItem(R.id.moreIconId) != null }
        toolbar.onMenuItemClick(toolbar.toolbar.menu.findItem(R.id.moreIconId))
        // The more menu opens a dialog, and its favourites entry opens the manage screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fav_text_view)!!.performClick()

        val manage = TestSdk.started(ManagefavouriteActivity::class.java)
        val list = manage.findViewById<RecyclerView>(R.id.managefavouriteRecyclerView)!!
        // A RecyclerView creates its item views during layout, so it is measured and laid out at a
        // fixed 1080 by 4000 pixels; without this, getChildAt(0) finds no child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Clicks edit on the first listed favourite, the one saved above.
        list.getChildAt(0).findViewById<View>(R.id.managefavouriteEdit)!!.performClick()

        val edit = TestSdk.started(AddfavouritecoreActivity::class.java)
        edit.findViewById<EdittextFloatingLabels>(R.id.addfavouriteedittextId)!!.inputBox.setText("Mum")
        edit.findViewById<View>(R.id.addfavouriteButton)!!.performClick()
        // The edit screen finishing marks the rename as done; only then is the server asked for
        // the list.
        TestSdk.idleUntil { edit.isFinishing }
        val saved = favourites(userId)
        // The raw JSON is the failure message, and the check passes only if Mum is present and
        // Home is gone, so a rename that adds a second entry fails.
        assertEquals(saved, true, saved.contains("\"nickName\":\"Mum\"") && !saved.contains("\"nickName\":\"Home\""))
    }

    @Test
    fun aSavedFavouriteStaysOnShowWhenTheUserHasNoRecentRecharge() {
        val msisdn = BillTestSupport.newUser()
        val userId = TestSdk.server().state().user(msisdn)!!.userId
        // A favourite that the recharge status screen saved earlier; the user has recharged nothing since.
        val save = URL(TestSdk.server().baseUrl() + "mobiquitypay/v2/favourites").openConnection() as HttpURLConnection
        save.requestMethod = "POST"
        save.doOutput = true
        save.setRequestProperty("Content-Type", "application/json")
        save.outputStream.use {
            it.write("""{"userId":"$userId","serviceId":"CTMMOREQ","referenceId":"RC1","nickName":"Home","additionalData":{"msisdn":"9841234567","amount":"100"}}""".toByteArray())
        }
        assertEquals(200, save.responseCode)

        val landing = TestSdk.signIn(msisdn)
        AppSharedPreference.putBoolean(AppSharedPreference.Key.FAVORITE_TOOLTIP_SHOWN, true)
        // Holds the current recents list so that a new list can be noticed by reference; with no
        // recents the new value may equal the old one in content, hence the !== check.
        val recentsBefore = RechargeotherRouter.recentListPay
        AppRouter.openRecharge(landing)
        TestSdk.started(RechargeotherActivity::class.java)
        // The recents (none) are asked for once the favourites have come, so they come last.
        TestSdk.idleUntil { RechargeotherRouter.recentListPay !== recentsBefore }
        // Runs the main looper's pending tasks, so list updates posted after the recents arrived
        // are done before the view is read.
        ShadowLooper.idleMainLooper()

        // The recharge form's list is read from a static field of FormBuilder, which must be set
        // by the time the form is built.
        val favourites = FormBuilder.recyclerView!!
        assertEquals(View.VISIBLE, favourites.visibility)
        val rows = TestSdk.rows(favourites).map { TestSdk.texts(it) }
        // The favourite is found by its nickname among the texts of any row.
        assertEquals(rows.toString(), true, rows.any { it.contains("Home") })
    }

    @Test
    fun anEmptyNicknameOnTheFavouriteSdksEditScreenShowsItsErrorAndNoLoader() {
        TestSdk.setUp()
        // The module is initialised before the edit screen is launched through the SDK, with no
        // sign-in beyond TestSdk.setUp.
        FavouriteoperationSDK().apply { initEditfavouriteModule() }.initEditfavourite(RuntimeEnvironment.getApplication())
        val edit = TestSdk.started(EditfavouriteActivity::class.java)
        edit.findViewById<View>(com.evdelia.mobiquityfavouritesdk.R.id.editNickNameButton)!!.performClick()
        // Lets the click's posted work run, so any toast or loader would be shown by now.
        ShadowLooper.idleMainLooper()
        assertEquals("Enter a nick name", ShadowToast.getTextOfLatestToast())
        // No dialog may be showing, so the empty nickname must be rejected without any loader
        // opening.
        assertEquals(false, ShadowDialog.getShownDialogs().any { it.isShowing })
    }
}
