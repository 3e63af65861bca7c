/*
 * Draws a fixed number of slot lines and puts one typed character, masked by default, above each,
 * instead of the usual edit text background. The attribute constructor reads state colours, then
 * init scales sizes by density, takes the slot count from android:maxLength and gravity from
 * android:gravity, and blocks the copy/paste menu. Each onDraw finds a start x from gravity and
 * direction, then walks the slots left to right or right to left. updateColors picks each line's
 * paint, and the success or error flag set by the public setters overrides the other colours until
 * resetColor.
 */
package com.evdelia.uisdk.cutomedittextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;
import com.evdelia.uisdk.otp.OtpScreenView;

public class PinEntryEditText extends AppCompatEditText {

    public static final String XML_NAMESPACE_ANDROID =
            "http://schemas.android.com/apk/res/android";

    private double mSpace = 15;
    private int mDashWidth = 25;
    private int mNumChars = 4;
    private double mLineSpacing = 8; //8dp
    private boolean mMaskText = true;
    private boolean centerAligned = false;
    private boolean displayBaseOnWidth = true;
    private int gravity = Gravity.CENTER;

    private Paint mLinesPaint;
    private double mLineStroke = 1; //1dp
    private double mLineStrokeSelected = 2; //2dp

    private OnClickListener mClickListener;
    private char unicodeChar = '\u25CF';

    private int maxLengthReachedColor;
    private int stateSuccessColor;
    private int stateErrorColor;
    private int stateFocused;
    private int stateNotFocused;
    private int stateSelected;
    private boolean isRtl;
    private boolean isToSetError;
    private boolean isToSetSuccess;

    public PinEntryEditText(Context context) {
        super(context);
        // This constructor skips init, so there is no length filter, density scaling or copy/paste
        // block, and the state colours stay 0.
        mLinesPaint = new Paint(getPaint());
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.PinEntryEditText);
        // The max-length, success and error colours default to transparent, so those states draw
        // invisible lines unless the attributes are given.
        maxLengthReachedColor = typedArray.getColor(R.styleable.PinEntryEditText_state_maxlength_reached, Color.TRANSPARENT);
        stateSuccessColor=typedArray.getColor(R.styleable.PinEntryEditText_state_success, Color.TRANSPARENT);
        stateErrorColor=typedArray.getColor(R.styleable.PinEntryEditText_state_error, Color.TRANSPARENT);
        stateFocused=typedArray.getColor(R.styleable.PinEntryEditText_state_focused,getContext().getResources().getColor(R.color.pin_state_focused));
        stateNotFocused=typedArray.getColor(R.styleable.PinEntryEditText_state_not_focused,getContext().getResources().getColor(R.color.pin_state_notfocused));
        stateSelected=typedArray.getColor(R.styleable.PinEntryEditText_state_selected,getContext().getResources().getColor(R.color.pin_state_selected));
        init(context, attrs);
        typedArray.recycle();
    }

    private void init(Context context, AttributeSet attrs) {
        double multi = context.getResources().getDisplayMetrics().density;
        mLineStroke = multi * mLineStroke;
        mLineStrokeSelected = mLineStroke * 2;
        mLinesPaint = new Paint(getPaint());
        mLinesPaint.setStrokeWidth((float) mLineStroke);

        setBackgroundResource(0);

        mSpace = multi * mSpace; //convert to pixels for our density
        mDashWidth = (int) multi * mDashWidth; //convert to pixels for our density
        mLineSpacing = multi * mLineSpacing; //convert to pixels for our density

        // Slot count follows android:maxLength, falling back to OtpScreenView.getMaxOtpLength();
        // the same value caps input through the length filter.
        int maxLength = attrs.getAttributeIntValue(XML_NAMESPACE_ANDROID, "maxLength", OtpScreenView.getMaxOtpLength());
        gravity =  attrs.getAttributeIntValue(XML_NAMESPACE_ANDROID, "gravity", Gravity.CENTER);
        // This overwrites the width computed above; without a layout_width integer it is -1, which
        // makes onDraw derive the width from the view size.
        mDashWidth = attrs.getAttributeIntValue(XML_NAMESPACE_ANDROID, "layout_width", -1);

        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        mNumChars = maxLength;

        //Disable copy paste
        super.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {

            }
        });

        //When tapped, move cursor to end of text.
        super.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setSelection(getText().length());
                if (mClickListener != null) {
                    mClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mClickListener = l;
    }

    @Override
    public void setTextColor(int color) {
        // Only the text paint changes; onDraw draws characters with this paint.
        getPaint().setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Done once, on the first draw. E.g. width 400, no right padding, 4 slots and a 30 px
        // space give 400/4 - 30 = 70 px per dash. setDashWidth turns this off.
        if (mDashWidth < 0 && displayBaseOnWidth == true) {
            mDashWidth = (int) ((this.getWidth() + this.getPaddingRight()) / mNumChars - mSpace);
        }

        int xSlot = 0;

        // Centres the row: width 400, no padding, 4 dashes of 70 and 3 gaps of 30 make a 370-wide
        // row, so xSlot is (400 - 370) / 2 = 15.
        if (centerAligned == true || gravity == Gravity.CENTER) {
            xSlot = (int) (this.getWidth() - this.getPaddingRight() - this.getPaddingLeft() - (mNumChars * mDashWidth + (mNumChars - 1) * mSpace)) / 2;
        } else if (gravity == Gravity.START) {
            // isRtl is recomputed only for START gravity; otherwise it keeps its last value, false
            // at first.
            isRtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ||
                    Utils.isRTLLanguage();
            if (isRtl) {
                xSlot = getWidth() - getPaddingRight();
            }
        }

        int bottom = getHeight() - getPaddingBottom();
        String textEntered = getText().toString();

        if (mMaskText)
            textEntered = getMasked();

        int textLength = textEntered.length();

        // Widths come from the real text, which has the same length as the masked string; only the
        // first width is used, to centre every character.
        float[] widths = new float[textLength];
        getPaint().getTextWidths(getText(), 0, textLength, widths);

        if (isRtl) {
            handleRTLLayout(canvas, textLength, xSlot, bottom, textEntered, widths);
        } else {
            handleNonRTL(canvas, textLength, xSlot, bottom, textEntered, widths);
        }
    }

    private void handleNonRTL(Canvas canvas, int textLength, int xSlot, int bottom, String textEntered, float[] widths) {
        for (int xPos = xSlot, i = 0; i < mNumChars; i++) {
            updateColors(textLength, i);
            canvas.drawLine(xPos, bottom, xPos + mDashWidth, bottom, mLinesPaint);
            if (getText().length() > i) {
                // With xPos 15, dash 70 and a first width of 20, the character is drawn at 15 + 35
                // - 10 = 40.
                float middle = (float) (xPos + mDashWidth / 2 - widths[0] / 2.0);
                canvas.drawText(textEntered, i, i + 1, middle, (float) (bottom - mLineSpacing), getPaint());
            }
            // A negative space becomes a step of two dash widths, leaving a gap one dash wide.
            if (mSpace < 0) {
                xPos += (mDashWidth * 2);
            } else {
                xPos = (int) (xPos + (mDashWidth + mSpace));
            }
        }
    }

    private void handleRTLLayout(Canvas canvas, int textLength, int xSlot, int bottom, String textEntered, float[] widths) {
        for (int xPos = xSlot, i = 0; i < mNumChars; i++) {
            updateColors(textLength, i);
            canvas.drawLine(xPos, bottom, xPos - mDashWidth, bottom, mLinesPaint);
            if (getText().length() > i) {
                float middle = (float) (xPos - (mDashWidth / 2) - (widths[0] / 2.0));
                canvas.drawText(textEntered, i, i + 1, middle, (float) (bottom - mLineSpacing), getPaint());
            }
            if (mSpace < 0) {
                xPos -= (mDashWidth * 2);
            } else {
                xPos = (int) (xPos - (mDashWidth + mSpace));
            }

        }
    }

    private void updateColors(int textLength, int i) {
        // Filled slots count as current; once every slot is filled, setColor switches all lines to
        // the max-length colour.
        boolean isCurrent = (i < textLength);
        boolean isMaxLenth = (textLength == mNumChars);
        updateColorForLines(isCurrent, isMaxLenth);
        // Applied after the focus colours, so error or success wins over them.
        if(isToSetError) {
            updateErrorColor();
        }

        if(isToSetSuccess) {
            updateSuccessColor();
        }
    }

    private String getMasked() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < getText().length(); i++) {
            builder.append(unicodeChar);
        }
        return builder.toString();
    }

    private void updateColorForLines(boolean isCurrent, boolean isMaxLength) {
        // Unfocused lines are thin; focused lines are thick for filled slots and thin for empty
        // ones.
        if (!isFocused()) {
            mLinesPaint.setStrokeWidth((float) mLineStroke);
            mLinesPaint.setColor(stateNotFocused);
            setColor(isMaxLength);
        } else {

            if (isCurrent) {
                mLinesPaint.setStrokeWidth((float) mLineStrokeSelected);
                mLinesPaint.setColor(stateSelected);
            } else {
                mLinesPaint.setStrokeWidth((float) mLineStroke);
                mLinesPaint.setColor(stateFocused);
            }
            setColor(isMaxLength);
        }
    }

    private void updateErrorColor() {
        mLinesPaint.setStrokeWidth((float) mLineStrokeSelected);
        mLinesPaint.setColor(stateErrorColor);
    }

    private void updateSuccessColor() {
        mLinesPaint.setStrokeWidth((float) mLineStrokeSelected);
        mLinesPaint.setColor(stateSuccessColor);
    }

    private void setColor(boolean isMaxLength) {
        if (isMaxLength) {
            mLinesPaint.setStrokeWidth((float) mLineStrokeSelected);
            mLinesPaint.setColor(maxLengthReachedColor);
        }
    }

    public void setMaskText(boolean maskText) {
        mMaskText = maskText;
    }

    public void setCenterAligned(boolean isAligned) {
        centerAligned = isAligned;
    }

    public void setUnicode(char unicode) {
        unicodeChar = unicode;
    }

    public void setDashHeight(double dashHeight) {
        // Taken as pixels; the selected stroke that init derived from this value stays unchanged.
        this.mLineStroke = dashHeight;
    }

    public void setDashWidth(double dashWidth) {
        this.displayBaseOnWidth = false;
        this.mDashWidth = (int) dashWidth;
    }

    public void setSpaceBetweenDash(double spaceBetweenDash) {
        this.mSpace = spaceBetweenDash;
    }

    public void setSuccessColor() {
        isToSetSuccess = true;
        isToSetError = false;
        // invalidate forces a redraw, so the new line colour shows at once.
        invalidate();
    }

    public void setErrorColor( ) {
        isToSetError = true;
        isToSetSuccess = false;
        invalidate();
    }

    public void resetColor() {
        isToSetError = false;
        isToSetSuccess = false;
        invalidate();
    }
}
