/*
 * Hosts an OtpView pin entry with an error line under it, inflated from one layout in the
 * constructor. initiateView finds the views, gives the pin cells a hidden cursor, numeric input
 * and the default cell background, and installs a delete-key listener that clears the whole pin.
 * It also sets the layout direction from Utils.isRTLLanguage. setOtpSize sets the cell count and
 * spacing and then calls setOtpItemSize, which reads both back to fit the cells into the screen
 * width. The remaining methods hand values straight to the OtpView or the error text view.
 */
package com.evdelia.mobiquityuilibrary.edittext;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evdelia.mobiquityuilibrary.R;
import com.evdelia.uisdk.Utils;
import com.evdelia.uisdk.customtextview.RegularTextView;
import com.mukesh.OtpView;

/**
 * This is a Pin Edit text box.
 */
public class EdittextPinBox extends RelativeLayout {

    private OtpView otpView;
    private Context context;
    private RegularTextView regularTextView;
    private LinearLayout errorTextLayout;

    public EdittextPinBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initiateView(context, LayoutInflater.from(context).inflate(R.layout.pin_edittext_layout, this, true));
    }

    private void initiateView(Context context, View view) {
        this.context = context;
        // Found through this.findViewById, which works because the layout was attached under this
        // view.
        otpView = (OtpView) findViewById(R.id.otp_edit_text);
        regularTextView = (RegularTextView) view.findViewById(R.id.errortext);
        errorTextLayout = (LinearLayout) view.findViewById(R.id.errortext_layout);
        setDefaultStyle();
        setTextChange();
        setLayoutAlignmentProgramatically();
    }

    /**
     * Dynamically sets number of cells through this method
     *
     * @param count Number of Pin Edit text should be added
     */
    public void setOtpSize(int count) {
        // Count and spacing must be set before setOtpItemSize, which reads both back from otpView
        // to compute the total width.
        otpView.setItemCount(count);
        otpView.setItemSpacing(Utils.getDimensionSize(R.dimen.mobiquityuilibrary_defaultpin_space));
        setOtpItemSize(Utils.getDimensionSize(R.dimen.mobiquityuilibrary_defaultpin_size));
    }


    /**
     * {@code setOtpItemSize(int )} set the size of each pin edit text and it is based on screen size of the device
     */
    public void setOtpItemSize(int size) {
        // getContext() is cast to Activity, so the view must be built with an Activity context.
        // The layout params must be non-null MarginLayoutParams, which holds once the view sits in
        // a parent.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) getLayoutParams();
        int margins = marginLayoutParams.getMarginStart() + marginLayoutParams.getMarginEnd();

        // size is in dp. Example: size 48, density 2, 4 cells, spacing 10 and margins 32 give 96*4
        // + 20*4 + 32 = 496 px.
        int interval = (int) (size * displayMetrics.density) * otpView.getItemCount() + (int) (otpView.getItemSpacing() * displayMetrics.density) * otpView.getItemCount() + margins;
        int size1 = (int) (size * displayMetrics.density);

        // Too wide: spacing is converted to px and each cell gets an equal share of what remains.
        // On a 480 px screen with the numbers above: spacing 20, size = (480 - 20*4 - 32) / 4 = 92
        // px.
        if (interval > displayMetrics.widthPixels) {
            // Each call multiplies the stored spacing by density again, so calling this method
            // twice without setOtpSize resetting the spacing scales it twice.
            otpView.setItemSpacing((int) (otpView.getItemSpacing() * displayMetrics.density));
            size = (displayMetrics.widthPixels - otpView.getItemSpacing() * otpView.getItemCount() - margins) / otpView.getItemCount();
        } else if (interval != displayMetrics.widthPixels) {
            otpView.setItemSpacing((int) (otpView.getItemSpacing() * displayMetrics.density));
            size = size1;
        }
        // Width and height use the same value, so cells are square.
        otpView.setItemWidth(size);
        otpView.setItemHeight(size);
    }


    private void setDefaultStyle() {
        otpView.setCursorVisible(false);
        otpView.setInputType(InputType.TYPE_CLASS_NUMBER);
        otpView.setItemBackground(context.getResources().getDrawable(R.drawable.pin_edittext_default));
    }

    /*
     * added onkey listener to handle the otp box when
     * delete is done using keyboard
     * */
    private void setTextChange() {
        // There is no action check, so the down and up events of one delete press both clear the
        // text; returning false lets the OtpView still handle the key.
        otpView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    otpView.setText("");
                }
                return false;
            }
        });
    }


    /**
     * This {@code getOTPView(void)} returns the OtpView instance
     */
    public OtpView getOTPView() {
        return otpView;

    }

    public void setOtpInputType(int inputType) {
        otpView.setInputType(inputType);
    }


    public void setOtpItemBackground(Drawable background) {
        otpView.setItemBackground(background);
    }

    /**
     * Takes a color value directly, unlike setErrorTextColor, which takes a resource id.
     */
    public void setOtpTextColor(int color) {
        otpView.setTextColor(color);
    }

    public void setOtpValue(String text) {
        otpView.setText(text);
    }

      public String getOtpValue() {
        return otpView.getText().toString();
    }

    public void setErrorText(String text) {
        regularTextView.setText(text);
    }

    public void setErrorTextColor(int color) {
        // color is a resource id and is resolved here, not a color value.
        regularTextView.setTextColor(context.getResources().getColor(color));
    }

    public void showErrorText() {
        regularTextView.setVisibility(VISIBLE);
    }

    public void hideErrorText() {
        // GONE removes the error line's space, so the layout shifts when it is shown or hidden.
        regularTextView.setVisibility(GONE);
    }

    /**
     * 1 gives START, 2 END and 3 CENTER; any other value falls back to START.
     */
    public void setErrorTextAlignement(int position) {
        switch (position) {
            case 1:
                errorTextLayout.setGravity(Gravity.START);
                break;
            case 2:
                errorTextLayout.setGravity(Gravity.END);
                break;
            case 3:
                errorTextLayout.setGravity(Gravity.CENTER);
                break;
            default:
                errorTextLayout.setGravity(Gravity.START);
                break;
        }
    }

    /**
     * Only this container is given a direction here.
     */
    private void setLayoutAlignmentProgramatically() {
        if (Utils.isRTLLanguage()) {
            setLayoutDirection(LAYOUT_DIRECTION_RTL);
        } else {
            setLayoutDirection(LAYOUT_DIRECTION_LTR);
        }
    }

}
