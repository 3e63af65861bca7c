package com.evdelia.ahlibankuisdk.pinentry

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.evdelia.ahlibankuisdk.R
import com.evdelia.ahlibankuisdk.utils.Util

/**
 * Base of the PIN entry fields: an EditText that holds up to numberOfFields characters, one a
 * field, and leaves the drawing of each field to its subclass (SquarePinField draws boxes). It
 * keeps the sizes and paints that the subclass draws with, and the rules for which field is
 * highlighted, where the cursor stands and when the hint shows.
 */
open class PinField : AppCompatEditText {

    protected val defaultDistanceInBetween = Util.dpToPx(DEFAULT_DISTANCE_DP)
    protected val lineThickness = Util.dpToPx(LINE_THICKNESS_DP)
    protected val highLightThickness = Util.dpToPx(HIGHLIGHT_THICKNESS_DP)

    var numberOfFields = DEFAULT_FIELDS
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
            requestLayout()
        }

    /** The gap between two fields; -1 leaves the default gap. */
    var distanceInBetween = -1f

    protected var singleFieldWidth = 0

    protected val fieldPaint = strokePaint(R.color.pinfield_line_color, lineThickness)
    protected val highlightPaint = strokePaint(R.color.pinfield_highlight_color, highLightThickness)
    protected val fieldBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.resources.getColor(R.color.pinfield_background_color)
    }
    private val characterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val hintCharacterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    /** The characters' paint, in the view's text colour, size and font. */
    protected val textPaint: Paint
        get() = characterPaint.apply {
            color = currentTextColor
            textSize = this@PinField.textSize
            typeface = this@PinField.typeface
        }

    protected val hintPaint: Paint
        get() = hintCharacterPaint.apply {
            color = currentHintTextColor
            textSize = this@PinField.textSize
        }

    /** A focused field in this mode highlights every field, not only the one being typed. */
    var highlightAll = false

    constructor(context: Context) : super(context) {
        setUp()
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        setUp()
    }

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr, defStyle) {
        setUp()
    }

    private fun setUp() {
        background = null
        numberOfFields = DEFAULT_FIELDS
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        singleFieldWidth = width / numberOfFields
        setMeasuredDimension(width, resolveSize(singleFieldWidth, heightMeasureSpec))
    }

    /** Typing and deleting always happen at the end of the PIN. */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val end = text?.length ?: 0
        if (selStart != end || selEnd != end) {
            setSelection(end)
        } else {
            super.onSelectionChanged(selStart, selEnd)
        }
    }

    /** The character shown in field i (a dot for a password input), or null for an empty field. */
    protected fun getCharAt(i: Int): Char? {
        val shown = transformationMethod?.getTransformation(text, this) ?: text
        return shown?.getOrNull(i)
    }

    protected fun highlightAllFields() = highlightAll

    protected fun shouldDrawHint() = text.isNullOrEmpty() && !hint.isNullOrEmpty()

    protected fun isCursorEnabled() = isCursorVisible

    protected fun drawCursor(canvas: Canvas?, x: Float, y1: Float, y2: Float, paint: Paint) {
        canvas?.drawLine(x, y1, x, y2, paint)
    }

    /** Highlights the field that the next character goes into, while the view has the focus. */
    protected fun highlightLogic(index: Int, textLength: Int?, highlight: () -> Unit) {
        if (hasFocus() && !highlightAllFields() && index == (textLength ?: 0)) {
            highlight()
        }
    }

    private fun strokePaint(colour: Int, width: Float) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = width
        color = context.resources.getColor(colour)
    }

    companion object {
        private const val DEFAULT_FIELDS = 4
        private const val DEFAULT_DISTANCE_DP = 8f
        private const val LINE_THICKNESS_DP = 1f
        private const val HIGHLIGHT_THICKNESS_DP = 2f
    }
}
