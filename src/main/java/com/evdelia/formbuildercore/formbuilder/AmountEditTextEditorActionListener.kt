/*
 * Validates an amount field from the keyboard: when the IME action id equals the model's imeType,
 * the held view is cast to EdittextAmountBox and passed to
 * FormBuilder.validateAmountEditTextOnAction. A view of another type makes that cast throw
 * ClassCastException.
 */
package com.evdelia.formbuildercore.formbuilder

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.evdelia.formbuildercore.model.EditTextBuilderModel
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountBox

internal class AmountEditTextEditorActionListener(
    private val editTextBuilderModel: EditTextBuilderModel,
    private val editText: View,
    private val context: Context ): TextView.OnEditorActionListener {


    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == editTextBuilderModel.imeType) {
            FormBuilder.validateAmountEditTextOnAction(
                editText as EdittextAmountBox,
                editTextBuilderModel,
                context
            )

        }
        // Returning false leaves the action unconsumed, so the IME's default handling still runs.
        return false
    }

}
