package com.evdelia.mobiquityconsumer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.evdelia.stubs.server.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/**
 * The app's start command, not a test (surefire leaves it out of the normal run):
 * {@code mvn -q -B test -Dtest=StartApp}. It starts the stand-in server, points the app's base-URL
 * setting at it, starts the app's launcher activity from the manifest as Android would (the
 * application class first), lets the splash run, and prints what the screen that follows shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static StubServer server;

    /** Runs before Robolectric creates the application, so that the app's start reads the setting. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty(MobiquityconsumerApplication.BASE_URL_PROPERTY, server.baseUrl());
        System.out.println("stand-in server at " + server.baseUrl());
    }

    @Test
    public void start() throws Exception {

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        print(activity);

        // The splash fetches the app configuration, waits, then opens the next screen.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        Intent next;
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null) {
            if (System.nanoTime() > end) throw new AssertionError("the splash opened no screen");
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        ShadowLooper.idleMainLooper(Duration.ofSeconds(1).toMillis(), TimeUnit.MILLISECONDS);
        print(screen);
        server.stop();
    }

    /** Prints the visible texts and controls of the activity's view tree. */
    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String line = null;
        if (view instanceof EditText) {
            EditText e = (EditText) view;
            line = "[input] " + e.getText() + (e.getHint() != null ? " (" + e.getHint() + ")" : "");
        } else if (view instanceof CompoundButton) {
            line = "[" + (((CompoundButton) view).isChecked() ? "x" : " ") + "] " + ((TextView) view).getText();
        } else if (view instanceof Button) {
            line = "[button] " + ((Button) view).getText();
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line = ((TextView) view).getText().toString();
        } else if (view.getContentDescription() != null) {
            line = (view.isClickable() ? "[button] " : "[image] ") + view.getContentDescription();
        }
        if (line != null) System.out.println(indent + line.replace("\n", " "));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), line != null ? indent + "  " : indent);
        }
    }
}
