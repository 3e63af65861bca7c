/*
 * An amount box that sets its error text and background from the typed value, read as an Int.
 * Empty, non-numeric or out-of-range text reads as null, so "abc" and "" count as having no value.
 */
package com.evdelia.postpaidself.postpaidself

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.evdelia.formbuildercore.R
import com.evdelia.formbuildercore.formbuilder.FormFieldListener
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountBox

class PostpaidselfEdittext : EdittextAmountBox, FormFieldListener {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Both supertypes declare these methods, so the FormFieldListener implementation is named
     * explicitly here and for the floating label.
     */
    override fun setUpPrefix(text: String, drawable1: Drawable?) {
        super<FormFieldListener>.setUpPrefix(text, drawable1)
    }

    /**
     * Any text gets the error message. Only a value of zero, such as "0" or "00", also gets the
     * error background, so "abc" leaves the background as it was.
     */
    override fun showErrorText(text: String) {
        super.setErrorText(text)
        showErrorText()
        if (inputBox.text.toString().toIntOrNull() == 0) {
            setEditTextBackground(context.resources.getDrawable(R.drawable.floating_edittext_error))
        }

    }

    override fun showFloatingLabel() {
        super<FormFieldListener>.showFloatingLabel()
    }

    override fun hideFloatingLabel() {
        super<FormFieldListener>.hideFloatingLabel()
    }

    /**
     * This runs only when the text has no Int value.
     */
    override fun showDefault() {
        if (inputBox.text.toString().toIntOrNull() == null) {
            setEditTextBackground(context.resources.getDrawable(R.drawable.floating_edittext_success))
            hideErrorText()
        }
    }

    override fun showSuccess() {
        // Only positive values such as "5" pass. "0" and "-3" leave the field unchanged.
        if ((inputBox.text.toString().toIntOrNull() != null) && inputBox.text.toString().toInt() > 0) {
            setEditTextBackground(context.resources.getDrawable(R.drawable.floating_edittext_default))
            hideErrorText()
        }
    }
}
