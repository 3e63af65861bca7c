/*
 * Amount input box that also acts as a FormFieldListener. Both supertypes declare these display
 * methods, so Kotlin requires an explicit choice. Every override here picks the FormFieldListener
 * implementation over the EdittextAmountBox one, which covers the prefix, error text, floating
 * label, success and default states.
 */
package com.evdelia.clubcreate.clubcreate

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.evdelia.formbuildercore.formbuilder.FormFieldListener
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountBox

class ClubcreateEdittext : EdittextAmountBox, FormFieldListener {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    override fun setUpPrefix(text: String, drawable: Drawable?) {
        super<FormFieldListener>.setUpPrefix(text, drawable)
    }

    override fun showErrorText(text: String) {
        super<FormFieldListener>.showErrorText(text)
    }

    override fun hideFloatingLabel(
    ) {
        super<FormFieldListener>.hideFloatingLabel()
    }

    override fun showFloatingLabel() {
        super<FormFieldListener>.showFloatingLabel()
    }

    override fun showSuccess() {
        super<FormFieldListener>.showSuccess()
    }

    override fun showDefault() {
        super<FormFieldListener>.showDefault()
    }
}
