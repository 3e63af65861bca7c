/*
 * Draws a row of square PIN entry boxes on top of the PinField base class, with an optional corner
 * radius read from XML attributes. For each field, onDraw derives a square from the field's
 * horizontal slot and centres it vertically in the view. It then paints the box background and an
 * outline or highlight, followed by the entered character or hint glyph. A cursor is drawn in the
 * box at the current text length, and the highlightLogic callback runs last. All box shapes go
 * through drawRect, which picks rounded or sharp corners.
 */
package com.evdelia.ahlibankuisdk.pinentry

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet

import com.evdelia.ahlibankuisdk.R
import com.evdelia.ahlibankuisdk.utils.Util

class SquarePinField : PinField {
    private val cursorPadding = Util.dpToPx(5f)

    /**
     * The setter calls invalidate, so any change to the radius triggers a redraw with the new
     * corners.
     */
    private var cornerRadius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * This constructor never calls initParams, so cornerRadius stays 0 and the boxes have square
     * corners.
     */
    constructor(
        context: Context
    ) : super(context)

    constructor(
        context: Context,
        attr: AttributeSet
    ) : super(context, attr) {
        initParams(attr)
    }

    constructor(
        context: Context,
        attr: AttributeSet,
        defStyle: Int
    ) : super(context, attr, defStyle) {
        initParams(attr)
    }

    private fun initParams(attr: AttributeSet) {
        val array = context.theme.obtainStyledAttributes(
            attr, R.styleable.SquarePinField, 0, 0
        )

        try {
            // The current value is passed as the default, so the radius stays 0 when the attribute
            // is absent.
            cornerRadius = array.getDimension(
                R.styleable.SquarePinField_cornerRadius, cornerRadius
            )
        } finally {
            // Recycling in finally returns the TypedArray even if reading the dimension throws.
            array.recycle()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        for (i in 0 until numberOfFields) {
            val x = i * singleFieldWidth

            // A value of -1 means unset and falls back to the default gap; half is trimmed from
            // each side, so neighbouring boxes end up one full gap apart.
            val paddedX1 = x + (if (distanceInBetween != -1f) distanceInBetween else defaultDistanceInBetween) / 2
            val paddedX2 = x + singleFieldWidth - (if (distanceInBetween != -1f) distanceInBetween else defaultDistanceInBetween) / 2

            val y1 = (height / 2).toFloat()
            // Half the box width is reused as the vertical half-height, which makes the box
            // square. Example: width 100, gap 20, i=1, height 120 gives x 110..190, deltaToY1 40,
            // y 20..100.
            val deltaToY1 = (paddedX2 - paddedX1) / 2
            val paddedY1 = y1 - deltaToY1
            val paddedY2 = (height / 2) + deltaToY1
            // The baseline sits at the box centre, pushed down by lineThickness and a quarter of
            // the text size so the glyphs look vertically centred.
            val paddedYText = paddedY1 + (paddedY2 - paddedY1) / 2 + lineThickness + (textPaint.textSize / 4)

            val char = getCharAt(i)
            // The background is filled first so that the outline or highlight is painted over it.
            drawRect(canvas, paddedX1, paddedY1, paddedX2, paddedY2, fieldBgPaint)
            if (highlightAllFields() && hasFocus()) {
                drawRect(canvas, paddedX1, paddedY1, paddedX2, paddedY2, highlightPaint)
            } else {
                drawRect(canvas, paddedX1, paddedY1, paddedX2, paddedY2, fieldPaint)
            }

            char?.let {
                canvas?.drawText(
                    char.toString(), paddedX1 + deltaToY1, paddedYText, textPaint
                )
            }

            // The hint character for this index is drawn at the same spot as the entered
            // character.
            if (shouldDrawHint()) {
                val hintChar = hint.getOrNull(i)
                hintChar?.let {
                    canvas?.drawText(
                        hintChar.toString(), paddedX1 + deltaToY1, paddedYText, hintPaint
                    )
                }
            }

            if (hasFocus()) {
                // The cursor goes in the box whose index equals the text length, meaning the next
                // empty box; when every box is filled, no index matches and no cursor is drawn.
                if (i == (text?.length ?: 0) && isCursorEnabled()) {
                    val topAndBottomPadding = cursorPadding + highLightThickness

                    drawCursor(
                        canvas, paddedX1 + deltaToY1, paddedY1 + topAndBottomPadding, paddedY2 - topAndBottomPadding, highlightPaint
                    )
                }
            }

            // This runs after the outline, so any highlight the callback draws covers it.
            highlightLogic(i, text?.length) {
                drawRect(canvas, paddedX1, paddedY1, paddedX2, paddedY2, highlightPaint)
            }
        }
    }

    private fun drawRect(
        canvas: Canvas?,
        paddedX1: Float,
        paddedY1: Float,
        paddedX2: Float,
        paddedY2: Float,
        paint: Paint
    ) {
        // The Canvas.drawRoundRect overload taking float coordinates needs API 21, so older
        // devices, or a radius of 0, get plain rectangles.
        if (cornerRadius > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas?.drawRoundRect(
                paddedX1, paddedY1, paddedX2, paddedY2, cornerRadius, cornerRadius, paint
            )
        } else {
            canvas?.drawRect(
                paddedX1, paddedY1, paddedX2, paddedY2, paint
            )
        }
    }
}
