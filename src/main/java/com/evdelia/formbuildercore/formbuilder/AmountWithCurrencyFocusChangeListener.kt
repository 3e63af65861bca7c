/*
 * Validates the multi-currency amount field when it loses focus, using the same FormBuilder check
 * as the editor-action listener but with the last argument set to false.
 */
package com.evdelia.formbuildercore.formbuilder

import android.content.Context
import android.view.View
import com.evdelia.formbuildercore.model.EditTextBuilderModel
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency

internal class AmountWithCurrencyFocusChangeListener(
    private val editTextWithCurrency: EdittextAmountMultiCurrency,
    private val editTextBuilderModel: EditTextBuilderModel,
    private val context: Context) : View.OnFocusChangeListener {


    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Gaining focus does nothing; only losing it triggers validation.
        if (!hasFocus) {
            FormBuilder.validateAmountWithCurrencyEditTextOnAction(
                editTextWithCurrency,
                editTextBuilderModel, context, false
            )


        }
    }

}
