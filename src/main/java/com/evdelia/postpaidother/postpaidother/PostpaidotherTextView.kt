/*
 * setTitle styles the TextView passed in, not this instance: it sets the text, the label color and
 * equal PADDING pixels on all four sides.
 */
package com.evdelia.postpaidother.postpaidother

import android.content.Context
import android.text.SpannableString
import android.widget.TextView
import com.evdelia.formbuildercore.formbuilder.FormFieldTextViewListener
import com.evdelia.postpaidother.R
import com.evdelia.uisdk.customtextview.BoldTextView

class PostpaidotherTextView : BoldTextView, FormFieldTextViewListener {

    companion object {
        const val PADDING: Int = 50
    }

    /**
     * With only this constructor and a null attribute set, the view cannot be inflated from XML.
     */
    constructor(context: Context) : super(context, null)

    override fun setTitle(text: SpannableString, view: TextView) {
        /**
         * code to add extra padding to textfield for current sdk-ui components
         */
        view.setText(text)
        view.setTextColor(context.getColor(R.color.amount_edittext_label_color))
        val paddingLR = PADDING
        val paddingTB = PADDING
        view.setPadding(paddingLR, paddingTB, paddingLR, paddingTB);

    }
}
