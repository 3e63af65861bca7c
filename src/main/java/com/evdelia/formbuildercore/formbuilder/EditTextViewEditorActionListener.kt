/*
 * Validates a floating-label field through FormBuilder.validateEditTextOnAction when the IME
 * action id equals the model's imeType, and ignores other action ids. The view is cast to
 * EdittextFloatingLabels only when the action fires, so a view of another type throws
 * ClassCastException at that moment.
 */
package com.evdelia.formbuildercore.formbuilder

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.evdelia.formbuildercore.model.EditTextBuilderModel
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels

internal class EditTextViewEditorActionListener(private val editTextBuilderModel: EditTextBuilderModel,
                                                private val formedittextId: View,
                                                private val context: Context)
: TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == editTextBuilderModel.imeType) {
           FormBuilder.validateEditTextOnAction(
               formedittextId as EdittextFloatingLabels,
               editTextBuilderModel,
               context)
        }
        // False leaves the event unconsumed, so the IME's default handling still runs.
        return false
    }

}
