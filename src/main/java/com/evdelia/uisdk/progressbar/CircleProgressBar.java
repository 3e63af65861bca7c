package com.evdelia.uisdk.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evdelia.uisdk.R;

/**
 * A ring that fills clockwise from the top as the progress goes from 0 to 100 (the OTP screen's
 * resend timer). The unfilled part of the ring is drawn in the progress background colour.
 */
public class CircleProgressBar extends View {

    private static final int MAX = 100;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = getResources().getDimension(R.dimen.circleprogressbar_stroke_width);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(stroke);
        backgroundPaint.setColor(getResources().getColor(R.color.timer_progrss_color));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(getResources().getColor(R.color.colorPrimary));
    }

    /** @param progress from 0 to 100 */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /** @param color a colour value for the unfilled part of the ring */
    public void setProgressBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = backgroundPaint.getStrokeWidth() / 2f;
        ring.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(ring, 0, 360, false, backgroundPaint);
        canvas.drawArc(ring, -90, 360f * progress / MAX, false, progressPaint);
    }
}
