/*
 * A bold text view that acts as a form field title listener. It writes the given text into the
 * passed view and colours it with the amount label colour from resources.
 */
package com.evdelia.billpayconsumercore.billpayconsumer.searchlist

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.evdelia.formbuildercore.R
import com.evdelia.formbuildercore.formbuilder.FormFieldTextViewListener
import com.evdelia.uisdk.customtextview.BoldTextView

class FormBoldTextView(context: Context) : BoldTextView(context, null), FormFieldTextViewListener {
    /**
     * Context.getColor(int) needs API 23, which is why this method carries the M annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun setTitle(text: SpannableString, view: TextView) {
        view.text = text
        view.setTextColor(
            context.getColor(
                R.color.amount_edittext_label_color
            )
        )
    }

}
