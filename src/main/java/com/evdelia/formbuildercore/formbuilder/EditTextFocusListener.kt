/*
 * Restyles a floating-label field when its focus changes. Gaining focus shows the focused look
 * with primary hint colours. Losing focus does work only for models flagged isValidated: it clears
 * the error, restores the unfocused look and colours, then runs FormBuilder validation on the
 * field.
 */
package com.evdelia.formbuildercore.formbuilder

import android.content.Context
import android.view.View

import com.evdelia.formbuildercore.R
import com.evdelia.formbuildercore.model.EditTextBuilderModel
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels

class EditTextFocusListener(
    private val editText: EdittextFloatingLabels,
    private val editTextBuilderModel: EditTextBuilderModel,
    private val context: Context
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            editText.showUiOnFocus()
            editText.setHintColor(
                R.color.colorPrimary,
                R.color.colorPrimary
            )
        } else {
            if (editTextBuilderModel.isValidated) {
                // When isValidated is false, losing focus changes nothing, so the field keeps its
                // focused look. Hiding the error before the validation call means any error text
                // that call sets stays visible.
                editText.hideErrorText()
                editText.showUiOnNonFocus()
                editText.setHintColor(
                    R.color.amount_label_color,
                    R.color.amount_label_color
                )
                FormBuilder.validateEditTextData(editText, editTextBuilderModel, context)
            }
        }
    }
}
