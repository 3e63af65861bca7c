/*
 * Robolectric tests of two uisdk widgets hosted in a bare AppCompatActivity, which setUp builds
 * again for each test. The list sheet is built through BottomSheetDialogBuilder and shown, and its
 * RecyclerView is laid out by hand before a row is tapped. The OTP screen is created in code and
 * set as the activity's content. Its event listener records each callback as a string, so the
 * tests can check both the order and the count of callbacks. The timer test pauses the
 * choreographer and moves the main looper's clock forward in steps to follow the countdown.
 */
package com.evdelia.uisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.testsupport.TestSdk;
import com.evdelia.uisdk.bottomsheetdialog.BottomSheetDialogBuilder;
import com.evdelia.uisdk.bottomsheetdialog.ListBottomSheetDialog;
import com.evdelia.uisdk.bottomsheetdialog.ListItemData;
import com.evdelia.uisdk.otp.OtpScreenEventListener;
import com.evdelia.uisdk.otp.OtpScreenView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** uisdk's list sheet and OTP screen, inflated from their layouts as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class UisdkWidgetsTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        TestSdk.setUp();
        // setup() takes the activity all the way to resumed, so views set as its content can be
        // clicked.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void listBottomSheetReportsTheTappedRowAndCloses() {
        List<ListItemData> rows = Arrays.asList(new ListItemData("English", "en"), new ListItemData("Arabic", "ar"));
        List<ListItemData> picked = new ArrayList<>();
        ListBottomSheetDialog<ListItemData> sheet = new BottomSheetDialogBuilder<ListItemData>(activity, "Language")
                .buildListBottomSheetDialog()
                .createLeftAlignIemAdapter(rows)
                .setOnItemSelectListener(picked::add)
                .build();
        sheet.show();
        ViewGroup container = sheet.findViewById(R.id.llContainer);
        // The list is the first child of the sheet's container.
        RecyclerView list = (RecyclerView) container.getChildAt(0);
        // A RecyclerView makes no row views until it is measured and laid out, so the test does
        // both here: 480 wide and at most 800 tall.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        // Child 1 is the Arabic row.
        list.getChildAt(1).performClick();
        // The listener received that row exactly once.
        assertEquals(Arrays.asList(rows.get(1)), picked);
        // Picking a row also dismisses the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void otpScreenReportsSubmitAndResendWhichClearsTheEntry() {
        OtpScreenView otpScreen = new OtpScreenView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(otpScreen);
        List<String> events = new ArrayList<>();
        otpScreen.setEventListener(new OtpScreenEventListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onSubmitClick(String otp) {
                events.add("submit " + otp);
            }

            @Override
            public void onResendClick() {
                events.add("resend");
            }

            @Override
            public void onTimerFinished() {
            }
        });
        // The code is set directly, as if the user had typed it.
        otpScreen.setPinEditText("4321");
        otpScreen.findViewById(R.id.otp_verify_button).performClick();
        otpScreen.findViewById(R.id.otp_resend_text).performClick();
        assertEquals(Arrays.asList("submit 4321", "resend"), events);
        // Resend clears the code that was typed before it.
        assertEquals("", ((EditText) otpScreen.findViewById(R.id.enterPinLay)).getText().toString());
        // After a resend, the resend link is disabled.
        assertFalse(otpScreen.findViewById(R.id.otp_resend_text).isEnabled());
    }

    @Test
    public void otpTimerCountsDownBesideItsLabelAndRunsOutOnceAfterAResend() {
        OtpScreenView otpScreen = new OtpScreenView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(otpScreen);
        List<String> events = new ArrayList<>();
        otpScreen.setEventListener(new OtpScreenEventListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onSubmitClick(String otp) {
            }

            @Override
            public void onResendClick() {
                events.add("resend");
            }

            @Override
            public void onTimerFinished() {
                events.add("timer finished");
            }
        });
        // Frames come only as the clock moves, so the progress ring's animation does not run the
        // clock on by itself.
        ShadowChoreographer.setPaused(true);
        // 60000 ms is shown as 1 min 0 sec once the first tick has run.
        otpScreen.setTimerTotalTime(60000);
        otpScreen.setTimereadingText("left");
        otpScreen.showTimer(true);
        // Running the work that showTimer posted makes the first value appear before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 min 0 sec", ((TextView) otpScreen.findViewById(R.id.otp_timer)).getText().toString());
        assertEquals("left", ((TextView) otpScreen.findViewById(R.id.otp_expires_in)).getText().toString());

        // Half-way through, the user asks for a new code: the countdown starts again from a minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        otpScreen.findViewById(R.id.otp_resend_text).performClick();
        // That makes 30 + 31 = 61 seconds since the start, so the first countdown would already
        // have run out; an event list holding only resend shows the countdown was restarted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(Arrays.asList("resend"), events);
        // It is now 61 seconds since the resend, past the minute, so the timer reports finishing
        // exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(Arrays.asList("resend", "timer finished"), events);
    }
}
