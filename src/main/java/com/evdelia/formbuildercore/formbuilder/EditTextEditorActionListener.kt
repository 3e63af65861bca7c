/*
 * When the keyboard action id matches the model's imeType, the held view is cast to
 * EdittextFloatingLabels and validated through FormBuilder.validateEditTextOnAction; a view of
 * another type throws ClassCastException at that point. Returning false lets default IME handling
 * continue.
 */
package com.evdelia.formbuildercore.formbuilder

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.evdelia.formbuildercore.model.EditTextBuilderModel
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels

internal class EditTextEditorActionListener(
    private val editTextBuilderModel: EditTextBuilderModel,
    private val editText: View,
    private val context: Context) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == editTextBuilderModel.imeType) {
            FormBuilder.validateEditTextOnAction(
                editText as EdittextFloatingLabels,
                editTextBuilderModel,
                context
            )

        }
        return false
    }


}
