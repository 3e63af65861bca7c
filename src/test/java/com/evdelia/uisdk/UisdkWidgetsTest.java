package com.evdelia.uisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.testsupport.TestSdk;
import com.evdelia.uisdk.bottomsheetdialog.BottomSheetDialogBuilder;
import com.evdelia.uisdk.bottomsheetdialog.ListBottomSheetDialog;
import com.evdelia.uisdk.bottomsheetdialog.ListItemData;
import com.evdelia.uisdk.button.RoundButton;
import com.evdelia.uisdk.dialog.AlertDialogListener;
import com.evdelia.uisdk.dialog.MaterialDialog;
import com.evdelia.uisdk.otp.OtpScreenEventListener;
import com.evdelia.uisdk.otp.OtpScreenView;
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** uisdk's widgets and dialogs, inflated from their layouts as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class UisdkWidgetsTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        TestSdk.setUp();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void materialDialogReportsOkAndCloseIconAsCancel() {
        List<String> clicks = new ArrayList<>();
        AlertDialogListener listener = new AlertDialogListener() {
            @Override
            public void onOkClick() {
                clicks.add("ok");
            }

            @Override
            public void onCancelClick() {
                clicks.add("cancel");
            }
        };
        MaterialDialog dialog = new MaterialDialog(listener);
        dialog.showDialog(activity);
        dialog.setTitle("Session expired");
        dialog.setOkButtonText("Log in");
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_ok_buttonView).performClick();
        assertFalse(dialog.isDialogShowing());

        dialog.showDialog(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_close_imageView).performClick();
        assertEquals(Arrays.asList("ok", "cancel"), clicks);
        assertFalse(dialog.isDialogShowing());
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
        RecyclerView list = (RecyclerView) container.getChildAt(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(rows.get(1)), picked);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void roundButtonTakesThePrimaryColourAndDimsWhenDisabled() {
        RoundButton button = new RoundButton(activity);
        activity.setContentView(button, new LinearLayout.LayoutParams(200, 80));
        button.setupPrimaryButtonView();
        assertEquals(Color.parseColor("#1565C0"),
                ((GradientDrawable) button.getBackground()).getColor().getDefaultColor());
        button.disableDefaultButtonWithAlpha();
        assertFalse(button.isEnabled());
        assertTrue(button.getAlpha() < 1f);
        button.enableDefaultButtonWithAlpha();
        assertTrue(button.isEnabled());
        assertEquals(1f, button.getAlpha(), 0f);
    }

    @Test
    public void textViewKeepsTheLayoutsColourOverItsDefault() {
        TextViewTitleRegularMedium plain = new TextViewTitleRegularMedium(activity,
                Robolectric.buildAttributeSet().build());
        TextViewTitleRegularMedium red = new TextViewTitleRegularMedium(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.textColor, "#FF0000").build());
        assertEquals(activity.getResources().getColor(R.color.regularTextColor), plain.getCurrentTextColor());
        assertEquals(Color.RED, red.getCurrentTextColor());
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
        otpScreen.setPinEditText("4321");
        otpScreen.findViewById(R.id.otp_verify_button).performClick();
        otpScreen.findViewById(R.id.otp_resend_text).performClick();
        assertEquals(Arrays.asList("submit 4321", "resend"), events);
        assertEquals("", ((EditText) otpScreen.findViewById(R.id.enterPinLay)).getText().toString());
        assertFalse(otpScreen.findViewById(R.id.otp_resend_text).isEnabled());
    }
}
