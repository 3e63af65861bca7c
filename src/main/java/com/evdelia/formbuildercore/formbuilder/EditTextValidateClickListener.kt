/*
 * Handles a click on a floating-label field's validation icon: it notifies the icon callback,
 * gives the field its validated look, and records the model in FormBuilder.mEdittextMap. It then
 * recomputes the form button state and clears focus.
 */
package com.evdelia.formbuildercore.formbuilder

import android.content.Context
import android.view.View
import com.evdelia.formbuildercore.R
import com.evdelia.formbuildercore.edittext.FloatingEdittextCallback
import com.evdelia.formbuildercore.model.EditTextBuilderModel
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels

/**
 * Both values must have the expected types or the casts throw.
 */
internal class EditTextValidateClickListener(
    private val iconListener: Any?,
    private val editText: View,
    private val context: Context,
    private val editTextBuilderModel: EditTextBuilderModel) : View.OnClickListener {

    /*
    On icon click, mark the field as validated and refresh the form button state
     */
    override fun onClick(v: View?) {
        (iconListener as FloatingEdittextCallback).onIconClick(editText)
        editText.requestFocus()
        (editText as EdittextFloatingLabels).setHintColor(
            R.color.disable_hint_color,
            R.color.disable_hint_color
        )
        editText.setEditTextBackground(
            context.getResources()
                .getDrawable(R.drawable.edit_background_drawable)
        )
        editTextBuilderModel.isValidated = true
        // The map key is the input box tag as a string, so this overwrites the entry that was
        // stored under the same tag.
        FormBuilder.mEdittextMap[editText.getInputBox().getTag()
            .toString()] = editTextBuilderModel
        // Runs after the map update and the isValidated flag, so the button check sees this field
        // as validated.
        FormBuilder.validateButtonEnableDisable(context)
        FormBuilder.removeFocusFromAll()
    }
}
