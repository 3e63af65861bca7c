/*
 * Draws a fixed string with a given EditText's paint, so it matches the field's font and size, and
 * sets its bounds from the measured text. Alpha and color filters are ignored.
 */
package com.evdelia.uisdk.drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.widget.EditText;

/**
 * This class represents TextDrawable
 */
public class TextDrawable extends Drawable {
    private String mText = "";
    private EditText editText;


    public TextDrawable(String text, EditText editText) {
        this.mText = text;
        this.editText = editText;

        // Width is the measured text plus 2 pixels and height is the text size; e.g. text
        // measuring 40.6px becomes 40 after truncation, giving a width of 42.
        setBounds(0, 0, (int) editText.getPaint().measureText(mText) + 2, (int) editText.getTextSize());
    }

    @Override
    public void draw(Canvas canvas) {

        TextPaint textPaint = editText.getPaint();
        // Baseline of the first line, added to the clip top so the string lines up with the
        // field's own text.
        int lineBounds = editText.getLineBounds(0, null);
        canvas.drawText(mText, 0, canvas.getClipBounds().top + lineBounds, textPaint);

    }

    /**
     * Ignored, since the EditText's paint decides how the text looks.
     */
    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
