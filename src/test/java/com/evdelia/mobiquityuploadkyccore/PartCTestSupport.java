package com.evdelia.mobiquityuploadkyccore;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.mobiquityuploadkyccore.document.DocumentCamera;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.model.MoneyUserInfo;
import com.evdelia.stubs.server.StubServer;
import com.evdelia.stubs.server.StubState;
import com.evdelia.testsupport.TestSdk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support of part C's screens: a user signed in as the log-in leaves one (a token of the
 * stand-in server and the user's own details), the texts a screen or its latest dialog shows, and
 * the camera screen's photo.
 */
public final class PartCTestSupport {
    private PartCTestSupport() {
    }

    /** Sets the SDKs up as the app's start does (TestSdk). */
    public static StubServer setUp() {
        return TestSdk.setUp();
    }

    /**
     * Sets the SDKs up (setUp) and signs the user in, registering it first (with no money and the
     * PIN 1234) when the server doesn't know the number; returns the server.
     */
    public static StubServer signIn(String msisdn) {
        StubServer server = setUp();
        StubState.User user = server.state().user(msisdn);
        if (user == null) user = server.state().addUser(msisdn, "1234", "Dina", "Otieno", BigDecimal.ZERO);
        PlatformDataManager.getUserDataModel().setAPIToken(server.state().issueToken(msisdn));
        MoneyUserInfo info = PlatformDataManager.getMoneyUserInfo();
        info.setUserID(user.userId);
        info.setUserMobileNumber(msisdn);
        info.setUserFirstName(user.firstName);
        info.setUserLastName(user.lastName);
        info.setUserLanguage(user.language);
        return server;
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

    /** The activity that the app started last, created from its intent. */
    public static <T extends Activity> T startedActivity(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent + " instead of " + type);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Takes a photo with the camera screen that the app just opened, and picks it. */
    public static void takePhoto() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DocumentCamera camera = startedActivity(DocumentCamera.class);
        camera.findViewById(R.id.snap).performClick();
        TestSdk.idleUntil(() -> camera.findViewById(R.id.cameraCapturePictureBottomLayout).getVisibility() == View.VISIBLE);
        camera.findViewById(R.id.selectImageView).performClick();
    }
}
