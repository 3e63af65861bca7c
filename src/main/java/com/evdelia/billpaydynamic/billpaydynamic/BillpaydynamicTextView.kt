/*
 * RegularTextView that implements FormFieldTextViewListener. Its setTitle styles the view passed
 * in, not itself, setting the text, the label color and equal padding on all four sides.
 */
package com.evdelia.billpaydynamic.billpaydynamic

import android.content.Context
import android.text.SpannableString
import android.widget.TextView
import com.evdelia.billpaydynamic.R
import com.evdelia.formbuildercore.formbuilder.FormFieldTextViewListener
import com.evdelia.uisdk.customtextview.RegularTextView

class BillpaydynamicTextView(context: Context) : RegularTextView(context, null), FormFieldTextViewListener {
  companion object {
    const val PADDING = 50
  }

  override fun setTitle(text: SpannableString, view: TextView) {
    view.text = text
    view.setTextColor(context.getColor(R.color.amount_edittext_label_color))
    // setPadding takes raw pixels, so the value 50 is not scaled by screen density.
    view.setPadding(PADDING, PADDING, PADDING, PADDING)
  }
}
