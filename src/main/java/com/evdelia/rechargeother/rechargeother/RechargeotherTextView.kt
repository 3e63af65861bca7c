/*
 * A RegularTextView built from a context and a null attribute set that also implements
 * FormFieldTextViewListener. Its setTitle override only passes both arguments to the inherited
 * setTitle.
 */
package com.evdelia.rechargeother.rechargeother

import android.content.Context
import android.text.SpannableString
import android.widget.TextView

import com.evdelia.formbuildercore.formbuilder.FormFieldTextViewListener
import com.evdelia.uisdk.customtextview.RegularTextView

internal class RechargeotherTextView(context: Context) : RegularTextView(context, null),
    FormFieldTextViewListener {
    override fun setTitle(text: SpannableString, view: TextView) {
        super.setTitle(text, view)
    }
}
