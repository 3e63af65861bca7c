package com.evdelia.mobiquityconsumer

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.coresdk.approuter.Approuter
import com.evdelia.loginfmacore.LoginfmacoreRouter
import com.evdelia.loginfmacore.login.LoginActivity
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.util.Utility
import com.evdelia.mobiquityuilibrary.edittext.EdittextPinBox
import com.evdelia.testsupport.TestSdk
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Test support of the app: the app started from its launcher as a device starts it, the screens it
 * opens one after another, and a user logged in through the log-in screen.
 */
object AppTestSupport {

    /** A device where nobody has logged in yet, and no deep link waits; the app's process knows no user either. */
    fun newDevice() {
        AndroidKeyStoreStandIn.install()
        TestSdk.setUp()
        LoginfmacoreRouter.alreadyLoggedinUser = ""
        Approuter.setIsAuthenticated(false)
        Utility.resetIntentData()
        for (key in AppSharedPreference.Key.values()) {
            if (key == AppSharedPreference.Key.FAVORITE_TOOLTIP_SHOWN) AppSharedPreference.putBoolean(key, false)
            else AppSharedPreference.putString(key, "")
        }
    }

    /** Starts the launcher activity of the manifest, with a deep link when one is given. */
    fun startApp(link: Uri? = null): Activity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        val info = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name).data = link
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name) as Class<Activity>, intent).setup().get()
    }

    /** The intent of the next screen that the app opens, waiting for it (the splash's delay included). */
    fun nextIntent(): Intent {
        var intent: Intent? = null
        TestSdk.idleUntil {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        return intent!!
    }

    /** The class name of the next screen that the app opens. */
    fun nextScreen(): String? = nextIntent().component?.className

    /** The next screen that the app opens, created; it must be of the given type. */
    fun <T : Activity> next(type: Class<T>): T {
        val intent = nextIntent()
        check(intent.component?.className == type.name) { "opened ${intent.component?.className} instead of ${type.name}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Logs a user in who has logged in on this device before: from the app's start through the
     * splash and the log-in screen to the landing screen.
     */
    fun logIn(msisdn: String = TestSdk.USER_2, pin: String = TestSdk.USER_2_PIN, link: Uri? = null): LandingActivity {
        AppSharedPreference.putString(AppSharedPreference.Key.USER_MOBILENUMBER, msisdn)
        AppSharedPreference.putString(AppSharedPreference.Key.ALREADY_LOGGEDIN_USER, msisdn)
        startApp(link)
        val login = next(LoginActivity::class.java)
        login.findViewById<EdittextPinBox>(com.evdelia.loginfmacore.R.id.login_pin_inputbox).setOtpValue(pin)
        login.findViewById<View>(com.evdelia.loginfmacore.R.id.verifypin_pin_button).performClick()
        return next(LandingActivity::class.java)
    }

    /**
     * The landing's service tile at the position, swiped into view (the services grid pages
     * sideways past six services).
     */
    fun serviceTile(landing: LandingActivity, position: Int): View {
        val services = landing.findViewById<RecyclerView>(R.id.homeServiceView)
        services.scrollToPosition(position)
        TestSdk.rows(services)
        return services.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.todayCardView)
    }

    /** Taps the landing's service tile that shows the text. */
    fun tapService(landing: LandingActivity, text: String) {
        val count = landing.findViewById<RecyclerView>(R.id.homeServiceView).adapter!!.itemCount
        // One tile at a time: a tile's view shows another service once swiped past.
        (0 until count).asSequence().map { serviceTile(landing, it) }.first { text in TestSdk.texts(it) }.performClick()
    }

    /**
     * The device's fingerprint sensor takes the user's finger while the screen's fingerprint prompt
     * is open, and the prompt's callback hears of it (Robolectric has no sensor, and the prompt keeps
     * its callback inside androidx.biometric).
     */
    fun touchFingerprintSensor(screen: FragmentActivity) {
        @Suppress("UNCHECKED_CAST")
        val prompt = ViewModelProvider(screen).get(Class.forName("androidx.biometric.BiometricViewModel") as Class<ViewModel>)
        val callback = prompt.javaClass.getDeclaredMethod("getClientCallback").apply { isAccessible = true }
            .invoke(prompt) as BiometricPrompt.AuthenticationCallback
        val result = BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        callback.onAuthenticationSucceeded(result)
    }

    /** The showing dialog with the text, once it shows (the landing's KYC alert may show above it). */
    fun dialogWith(text: String): Dialog {
        val shown = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && TestSdk.texts(it.window!!.decorView).contains(text) } }
        TestSdk.idleUntil { shown() != null }
        return shown()!!
    }

    /** The texts of the dialogs that are showing. */
    fun dialogTexts(): List<String> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { TestSdk.texts(it.window!!.decorView) }
}
