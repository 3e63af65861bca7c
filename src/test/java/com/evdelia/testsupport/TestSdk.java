package com.evdelia.testsupport;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.approuter.Approuter;
import com.evdelia.coresdk.data.remote.model.UserDataModel;
import com.evdelia.mobiquityconsumer.AppTestSupport;
import com.evdelia.mobiquityconsumer.landing.LandingActivity;
import com.evdelia.mobiquityuilibrary.edittext.EdittextPinBox;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.data.remote.PlatformApiClient;
import com.evdelia.platformsdk.model.MoneyUserInfo;
import com.evdelia.platformsdk.model.UserInfo;
import com.evdelia.stubs.server.StubServer;
import com.evdelia.stubs.server.StubState;
import com.evdelia.transactionconfirmationcore.R;
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationActivity;
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for every part: one stand-in server per test JVM, and the app started its own way
 * (MobiquityconsumerApplication: CoreSDK's context and settings, the Mobiquity product, the theme
 * colours, the user's language) with its base URL pointed at the stand-in server, signed out; a user
 * logged in through the app's log-in, and the screens, texts and balances that the parts' tests read.
 */
public final class TestSdk {
    /** The two seeded users of the stand-in server, with their PINs. */
    public static final String USER_1 = "7700000001";
    public static final String USER_1_PIN = "1357";
    public static final String USER_2 = "7700000002";
    public static final String USER_2_PIN = "2468";

    private static StubServer server;
    /** The screens that the app opened and that have not ended yet. */
    private static final Set<Activity> OPEN = new LinkedHashSet<>();

    private TestSdk() {
    }

    /** The stand-in server, started on a free loopback port on first use. */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /**
     * Starts the app's own way against the stand-in server, signed out, and returns the server: the
     * app's base-URL setting (the system property that MobiquityconsumerApplication reads) points at
     * the server, and the application's start runs again with it, on SDKs that hold nothing of an
     * earlier test.
     */
    public static StubServer setUp() {
        OPEN.clear();
        System.setProperty("mobiquityconsumer.base.url", server().baseUrl());
        CoreSDK.setInstance(null);
        PlatformDataManager.setUserDataModel(new UserDataModel());
        PlatformDataManager.setMoneyUserInfo(new MoneyUserInfo());
        PlatformDataManager.setUserInfo(new UserInfo());
        PlatformDataManager.getInstance().setRefreshToken("");
        PlatformApiClient.getInstance().setErrorObj(null);
        forgetFileProviderRoots();
        RuntimeEnvironment.getApplication().onCreate();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                OPEN.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                OPEN.remove(activity);
            }
        });
        return server();
    }

    /**
     * Ends the screens that the app opened before the given one, as Android ends them when a screen
     * starts a new task (the landing does): Robolectric leaves them open, still taking what the SDKs'
     * shared routers and subjects send.
     */
    private static void endScreensBefore(Activity screen) {
        Instrumentation instrumentation = new Instrumentation();
        for (Activity activity : new ArrayList<>(OPEN)) {
            if (activity == screen) break;
            if (!(activity instanceof LifecycleOwner)) continue;
            Lifecycle.State state = ((LifecycleOwner) activity).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(activity);
            if (state.isAtLeast(Lifecycle.State.STARTED)) instrumentation.callActivityOnStop(activity);
            if (state.isAtLeast(Lifecycle.State.CREATED)) instrumentation.callActivityOnDestroy(activity);
        }
    }

    /**
     * FileProvider keeps the roots of the files that it shares (an earlier test's directories) in a
     * static cache: each test's own directories are found again.
     */
    private static void forgetFileProviderRoots() {
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs the user in as the app does, on a new device (AppTestSupport: the splash, which fetches the
     * app configuration, the log-in screen), and returns the landing once it has the user's wallets.
     * A number that the server doesn't know is registered first, with no money and the PIN 1234; the
     * user has logged in on this device before.
     */
    public static LandingActivity signIn(String msisdn) {
        StubState.User user = server().state().user(msisdn);
        if (user == null) user = server().state().addUser(msisdn, "1234", "Dina", "Otieno", BigDecimal.ZERO);
        user.details.put("deviceBound", true);
        AppTestSupport.INSTANCE.newDevice();
        LandingActivity landing = AppTestSupport.INSTANCE.logIn(msisdn, user.pin, null);
        endScreensBefore(landing);
        idleUntil(Approuter.INSTANCE::getIsAuthenticated);
        return landing;
    }

    /** The balance of the user's normal wallet on the server. */
    public static BigDecimal balance(String msisdn) {
        return server().state().user(msisdn).normalWallet().balance;
    }

    /**
     * The activity of the given type that the app starts next, created from its intent: waits for it,
     * passing over what is started before it (such as a permission request).
     */
    public static <T extends Activity> T started(Class<T> type) {
        Intent[] intent = {null};
        List<String> passed = new ArrayList<>();
        try {
            idleUntil(() -> {
                intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (intent[0] == null) return false;
                if (intent[0].getComponent() != null && type.getName().equals(intent[0].getComponent().getClassName())) return true;
                passed.add(intent[0].toString());
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError("started " + passed + " instead of " + type, e);
        }
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** Confirms the transaction on the confirmation screen that the flow opened. */
    public static void confirm() {
        started(TransactionconfirmationActivity.class).findViewById(R.id.transactionconfirmation_next_button).performClick();
    }

    /** Enters the PIN on the PIN screen that the flow opened, and submits it. */
    public static VerifypinActivity enterPin(String pin) {
        VerifypinActivity pinScreen = started(VerifypinActivity.class);
        EdittextPinBox box = pinScreen.findViewById(R.id.verifypin_pin_inputbox);
        ((EditText) box.findViewById(com.evdelia.mobiquityuilibrary.R.id.otp_edit_text)).setText(pin);
        pinScreen.findViewById(R.id.verifypin_pin_button).performClick();
        return pinScreen;
    }

    /** Every text shown in the view and its children. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts.addAll(texts(group.getChildAt(i)));
        }
        return texts;
    }

    /** The texts of the dialog shown last, or none when no dialog is showing. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : new ArrayList<>();
    }

    /** The rows that a list shows, once laid out on a tall screen. */
    public static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        if (list == null || list.getAdapter() == null) return rows;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 10000);
        // By adapter position: a changed row's old view may still be among the children.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) rows.add(holder.itemView);
        }
        return rows;
    }

    /**
     * Robolectric's start of each test: before it drops the last test's application, the requests
     * that the last test's screens still had on their way end (none new for 200 ms, at most five
     * seconds), so that no answer of theirs is handled in the next test or while no application is set.
     */
    public static final class Settle implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            if (server == null) return;
            long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
            int seen = -1;
            while (seen != server.received().size() && System.nanoTime() < end) {
                seen = server.received().size();
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /** Runs the main looper's tasks until the condition holds (at most ten seconds). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("condition not met in time");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
