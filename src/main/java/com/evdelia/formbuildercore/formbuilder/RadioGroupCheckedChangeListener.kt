/*
 * Passes a radio selection to the model's service by comparing the checked button's text with
 * radio1Text and radio2Text, and sends the matching text to onServiceClick.
 */
package com.evdelia.formbuildercore.formbuilder

import android.widget.RadioButton
import android.widget.RadioGroup
import com.evdelia.formbuildercore.model.RadioViewBuilderModel

class RadioGroupCheckedChangeListener internal constructor(
    private val radioViewBuilderModel: RadioViewBuilderModel
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The group must be non-null, or the !! throws.
        val radioButton: RadioButton = group!!.findViewById(checkedId)
        // If both texts are equal, radio1Text wins; text that matches neither does nothing.
        if (radioButton.text == radioViewBuilderModel.radio1Text) {
            radioViewBuilderModel.service?.onServiceClick(radioViewBuilderModel.radio1Text!!)
        } else if (radioButton.text == radioViewBuilderModel.radio2Text) {
            radioViewBuilderModel.service?.onServiceClick(radioViewBuilderModel.radio2Text!!)
        }

    }
}
