/*
 * Runs the multi-currency amount validation from the keyboard when the IME action id equals the
 * model's imeType. It passes true as the last argument, where the focus-loss listener passes false
 * for the same check.
 */
package com.evdelia.formbuildercore.formbuilder

import android.content.Context
import android.view.KeyEvent
import android.widget.TextView
import com.evdelia.formbuildercore.model.EditTextBuilderModel
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency

internal class AmountWithCurrencyEditorActionListener(
    private val editTextBuilderModel: EditTextBuilderModel,
    private val editTextWithCurrency: EdittextAmountMultiCurrency,
    private val context: Context) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == editTextBuilderModel.imeType) {
            FormBuilder.validateAmountWithCurrencyEditTextOnAction(
                editTextWithCurrency,
                editTextBuilderModel, context, true
            )

        }
        // False leaves the action unconsumed, so default IME behaviour still happens.
        return false
    }
}
