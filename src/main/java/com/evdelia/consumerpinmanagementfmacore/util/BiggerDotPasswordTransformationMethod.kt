/*
 * Masks password text the way the platform method does, then wraps the masked sequence so each
 * default dot reads back as the larger dot. Other characters pass through unchanged. The wrapper
 * reads through on every access, so it always follows what the base transformation currently
 * returns.
 */
package com.evdelia.consumerpinmanagementfmacore.util

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 *
 * Password transformation that shows bigger dots in place of the default dots
 */

object BiggerDotPasswordTransformationMethod : PasswordTransformationMethod() {
    private const val DOT: Char = '\u2022'
    private const val BIGGER_DOT: Char = '\u25CF'
    const val LETTER_SPACING: Float = 0.5f

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        val transformation = super.getTransformation(source, view)
        return PasswordCharSequence(transformation)
    }

    private class PasswordCharSequence
    /**
     * [CharSequence] constructor
     * @param transformation CharSequence
     */
    internal constructor(val transformation: CharSequence) : CharSequence by transformation {

        // For example, a two-digit pin masked as two DOT chars reads back as two BIGGER_DOT chars.
        override fun get(index: Int): Char = if (transformation[index] == DOT) BIGGER_DOT else transformation[index]

        override val length: Int
            get() = transformation.length

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = transformation.subSequence(startIndex, endIndex)
    }
}
