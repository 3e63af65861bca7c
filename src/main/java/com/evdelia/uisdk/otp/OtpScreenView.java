package com.evdelia.uisdk.otp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;
import com.evdelia.uisdk.customtextview.BoldTextView;
import com.evdelia.uisdk.customtextview.RegularTextView;
import com.evdelia.uisdk.cutomedittextview.PinEntryEditText;
import com.evdelia.uisdk.progressbar.CircleProgressBar;

/**
 * This class represents the screen layout of OTP.
 */
public class OtpScreenView extends RelativeLayout implements View.OnClickListener {
    /**
     * Values accepted by setOtpHeaderTextAlignment; any other value takes its default branch.
     */
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int CENTER = 3;
    /**
     * Static, so the value is shared by every OtpScreenView; setMaxOtpLength changes it for all
     * screens. Default 4.
     */
    private static int maxOtpLength = 4;
    private LinearLayout headerLayout;
    private PinEntryEditText pinEntryEditText;
    private AppCompatButton submitButton;
    private RegularTextView resendText;
    private BoldTextView timer;
    private CircleProgressBar circleProgressBar;
    private BoldTextView headerText;
    private BoldTextView timerText;
    private RelativeLayout timeLayout;
    private OtpScreenEventListener eventListener;
    private boolean showTimer;
    private Context context;

    /**
     * OTP timer total timer in millisec.
     */
    private long timerTotalTime = 300000;
    /**
     * Timer interval.
     */
    private long timerInterval = 1000;

    public OtpScreenView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * To register for the events.
     *
     * @param eventListener event listener object.
     */
    public void setEventListener(OtpScreenEventListener eventListener) {
        this.eventListener = eventListener;
    }


    private void initView(Context context) {
        // Kept for the Utils timer calls in startOTPTimer.
        this.context = context;
        View otpLayout = LayoutInflater.from(context).inflate(R.layout.otp_layout, this, true);
        submitButton =  (AppCompatButton) otpLayout.findViewById(R.id.otp_verify_button);
        resendText =  (RegularTextView) otpLayout.findViewById(R.id.otp_resend_text);
        circleProgressBar =  (CircleProgressBar) otpLayout.findViewById(R.id.resend_progress);
        timer =  (BoldTextView) otpLayout.findViewById(R.id.otp_timer);
        timerText =  (BoldTextView) otpLayout.findViewById(R.id.otp_expires_in);
        timeLayout =  (RelativeLayout) otpLayout.findViewById(R.id.otp_timer_lay);
        headerLayout =  (LinearLayout) otpLayout.findViewById(R.id.enterOTP_lay);
        pinEntryEditText =  otpLayout.findViewById(R.id.enterPinLay);
        // Applied after inflation, so this color overrides any text color set in the layout.
        pinEntryEditText.setTextColor(getResources().getColor(R.color.colorAccent));
        headerText = otpLayout.findViewById(R.id.enterOTP);
        resendText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * An empty string clears the entry, as resend does.
     */
    public void setPinEditText(String text){
        pinEntryEditText.setText(text);
    }

    /**
     * To set the text alignment for OTP view in different screen.
     * @param textAlignment Alignment of the text.
     */
    public void setOtpHeaderTextAlignment(int textAlignment)
    {
        // START and END follow the layout direction, so LEFT and RIGHT mirror in right-to-left
        // languages.
        switch (textAlignment) {
            case LEFT:
                headerLayout.setGravity(Gravity.START);
                break;
            case RIGHT:
                headerLayout.setGravity(Gravity.END);
                break;
            case CENTER:
                headerLayout.setGravity(Gravity.CENTER);
                break;
            default:
                headerText.setGravity(Gravity.START);
                break;
        }
    }

    /**
     * To set the header of otp screen
     *
     * @param text Header string.
     */
    public void setHeaderText(String text) {
        headerText.setText(text);
    }

    /**
     * To set the submit button text.
     * @param text text for submit button.
     */
    public void setSubmitButtonText(String text) {
        submitButton.setText(text);
    }

    /**
     * To set the timer text.
     * @param text text to denote the timer
     */
    public void setTimereadingText(String text) {
        timerText.setText(text);
    }

    /**
     * To enable or disable the timer view.
     * @param isShowTimerEnabled True to enable timer view, then to disable.
     */
    public void showTimer(boolean isShowTimerEnabled) {
        // Each call with true starts the countdown again; false only hides the layout, so use
        // stopTimer to end it.
        if (isShowTimerEnabled) {
            timeLayout.setVisibility(View.VISIBLE);
            startOTPTimer();
        }
        else {
            timeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * To set the total time for OTP timer.
     * @param totalTime total time for the OTP timer.
     */
    public void setTimerTotalTime(long totalTime) {
        // Milliseconds, like the 300000 default (five minutes, 300 ticks at the default 1000 ms
        // interval); read when startOTPTimer next runs.
        this.timerTotalTime = totalTime;
    }

    /**
     * To the timer interval.
     * @param interval interval time for the timer
     */
    public void setTimerInterval(long interval) {
        this.timerInterval = interval;
    }

    @Override
    public void onClick(View view) {

        // Resend clears the entry and disables itself, so repeated taps do nothing until
        // setResendTextEnabled(true); the timer restarts before the listener is told.
        if (view == resendText) {
            pinEntryEditText.setText("");
            resendText.setEnabled(false);
            startOTPTimer();
            // A listener must be set before resend or submit is tapped, as it is called without a
            // check.
            eventListener.onResendClick();

        } else if (view == submitButton) {
            // The timer starts again after every submit, whatever the listener does with the OTP.
            eventListener.onSubmitClick(pinEntryEditText.getText().toString());
            startOTPTimer();
        }
    }

    /**
     * To enable or disable the resend text view.
     * @param isVisible True to enable text view, then to disable.
     */
    public void setResendVisibility(boolean isVisible) {
        // GONE also frees the space in the layout, unlike INVISIBLE.
        if (isVisible) {
            resendText.setVisibility(View.VISIBLE);
        } else {
            resendText.setVisibility(View.GONE);
        }
    }

    /**
     * To set the resend text.
     * @param text resend text.
     */
    public void setResendOtpText(String text) {
        resendText.setText(text);
        Utils.underlineText(resendText);
    }

    /**
     * To enable or disable the resned button/view.
     * @param isResendTextEnabled True to enable resend view, then to disable
     */
    public void setResendTextEnabled(boolean isResendTextEnabled) {
        resendText.setEnabled(isResendTextEnabled);
    }

    /**
     * To stop the timer.
     */
    public void stopTimer()
    {
        // Static Utils call; it takes no reference to this view.
        Utils.stopTimer();
    }


    /**
     * To start OTP timer.
     */
    private void startOTPTimer() {
        Utils.simulateProgress(context,circleProgressBar, timerTotalTime);
        Utils.startTimer(context, eventListener, circleProgressBar, timerTotalTime, timerInterval, timer);
    }

    public static int getMaxOtpLength() {
        return maxOtpLength;
    }

    public static void setMaxOtpLength(int maxOtpLength) {
        OtpScreenView.maxOtpLength = maxOtpLength;
    }
}
