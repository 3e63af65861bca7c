/*
 * Bold text view that serves as a form-field title listener. setTitle puts the spannable text into
 * the given view, colours it with the amount label colour and pads it 50 pixels on every side.
 */
package com.evdelia.postpaidself.postpaidself

import android.content.Context
import android.text.SpannableString
import android.widget.TextView

import com.evdelia.formbuildercore.formbuilder.FormFieldTextViewListener
import com.evdelia.postpaidself.R
import com.evdelia.uisdk.customtextview.BoldTextView

class PostpaidselfTextView(context: Context) : BoldTextView(context, null),
    FormFieldTextViewListener {

    companion object {
        const val PADDING = 50
    }

    override fun setTitle(text: SpannableString, view: TextView) {
        view.text = text
        view.setTextColor(context.getColor(R.color.amount_edittext_label_color))
        view.setPadding(PADDING, PADDING, PADDING, PADDING)
    }
}
