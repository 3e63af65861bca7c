/*
 * Amount input that joins the form builder by implementing FormFieldListener on EdittextAmountBox.
 * Its state callbacks choose a background from the text parsed as an Int: showErrorText uses the
 * error drawable only for zero, showSuccess uses the default drawable for positive values, and
 * showDefault uses the success drawable when the text does not parse.
 */
package com.evdelia.postpaidother.postpaidother

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.evdelia.formbuildercore.R
import com.evdelia.formbuildercore.formbuilder.FormFieldListener
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountBox

open class PostpaidotherEdittext : EdittextAmountBox, FormFieldListener {

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun setUpPrefix(text: String, drawable: Drawable?) {
        // The explicit super<FormFieldListener> selects the interface's implementation rather than
        // the amount box's.
        super<FormFieldListener>.setUpPrefix(text, drawable)
    }

    override fun showErrorText(text: String) {
        super.setErrorText(text)
        showErrorText()
        // toIntOrNull yields null for empty, non-numeric or out-of-range text, so "0" gets the
        // error background while "abc" or "5" keep the current one.
        if (getInputBox().text.toString().toIntOrNull() == 0) {
            setEditTextBackground(context.resources.getDrawable(R.drawable.floating_edittext_error))
        }
    }

    override fun showDefault() {
        if (getInputBox().text.toString().toIntOrNull() == null) {
            setEditTextBackground(context.resources.getDrawable(R.drawable.floating_edittext_success))
            hideErrorText()
        }
    }

    override fun showSuccess() {
        val amount = getInputBox().text.toString().toIntOrNull()
        if (amount != null) {
            // Zero or negative amounts leave the background and error text unchanged.
            if (amount > 0) {
                setEditTextBackground(context.resources.getDrawable(R.drawable.floating_edittext_default))
                hideErrorText()
            }
        }
    }

    override fun showFloatingLabel() {
        super<FormFieldListener>.showFloatingLabel()
    }

    override fun hideFloatingLabel() {
        super<FormFieldListener>.hideFloatingLabel()
    }
}
