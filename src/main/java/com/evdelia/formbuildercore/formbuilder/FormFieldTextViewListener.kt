/*
 * Callback that sets a styled title on a TextView; by default it does nothing.
 */
package com.evdelia.formbuildercore.formbuilder

import android.text.SpannableString
import android.widget.TextView

interface FormFieldTextViewListener {

    fun setTitle(text: SpannableString, view: TextView) {}

}
