/*
 * Stand-in for com.mukesh.OtpView (an OTP entry view library that no registry serves). Written for
 * this project from its callers (mobiquityuilibrary's EdittextPinBox and the screens that use its
 * getOTPView()): only the members they call. An EditText that holds at most itemCount characters
 * and draws each one in its own box (itemBackground) of itemWidth by itemHeight, itemSpacing apart.
 */
package com.mukesh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {

    private int itemCount;
    private int itemSpacing;
    private int itemWidth;
    private int itemHeight;
    private Drawable itemBackground;

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        itemWidth = Math.round(48 * density);
        itemHeight = itemWidth;
        itemSpacing = Math.round(8 * density);
        setBackground(null);
        setItemCount(4);
    }

    public void setItemCount(int count) {
        itemCount = count;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        requestLayout();
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemSpacing(int spacing) {
        itemSpacing = spacing;
        requestLayout();
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public void setItemWidth(int width) {
        itemWidth = width;
        requestLayout();
    }

    public void setItemHeight(int height) {
        itemHeight = height;
        requestLayout();
    }

    public void setItemBackground(Drawable background) {
        itemBackground = background;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = itemCount * itemWidth + Math.max(0, itemCount - 1) * itemSpacing
                + getPaddingLeft() + getPaddingRight();
        int height = itemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The entry is always typed and deleted at its end.
        int end = getText() == null ? 0 : getText().length();
        if (selStart != end || selEnd != end) {
            setSelection(end);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    /**
     * Without an item background, no box is drawn here at all, and there is never a cursor. The
     * library's OtpView outlines each box in its line colour and draws a cursor.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText() == null ? "" : getText();
        if (getTransformationMethod() != null) {
            text = getTransformationMethod().getTransformation(text, this);
        }
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int top = getPaddingTop();
        for (int i = 0; i < itemCount; i++) {
            int left = getPaddingLeft() + i * (itemWidth + itemSpacing);
            if (itemBackground != null) {
                itemBackground.setState(getDrawableState());
                itemBackground.setBounds(left, top, left + itemWidth, top + itemHeight);
                itemBackground.draw(canvas);
            }
            if (i < text.length()) {
                float x = left + (itemWidth - paint.measureText(text, i, i + 1)) / 2f;
                float y = top + itemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
                canvas.drawText(text, i, i + 1, x, y, paint);
            }
        }
    }
}
