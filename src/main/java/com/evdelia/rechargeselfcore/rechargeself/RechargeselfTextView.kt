/*
 * Text view that fills the form builder's text-view listener role; setTitle only forwards to the
 * RegularTextView implementation.
 */
package com.evdelia.rechargeselfcore.rechargeself

import android.content.Context
import android.text.SpannableString
import android.widget.TextView

import com.evdelia.formbuildercore.formbuilder.FormFieldTextViewListener
import com.evdelia.uisdk.customtextview.RegularTextView

class RechargeselfTextView(context: Context) : RegularTextView(context, null), FormFieldTextViewListener{
    override fun setTitle(text: SpannableString, view: TextView) {
        super.setTitle(text, view)
    }
}
