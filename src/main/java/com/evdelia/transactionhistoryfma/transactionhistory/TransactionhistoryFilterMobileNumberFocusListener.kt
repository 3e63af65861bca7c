/*
 * Forwards focus changes on the mobile number field to the filter, which switches the field's UI
 * between its focused and unfocused states.
 */
package com.evdelia.transactionhistoryfma.transactionhistory

import android.view.View
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels

internal class TransactionhistoryFilterMobileNumberFocusListener(private val editTextWithFloatingLabels: EdittextFloatingLabels, private val filter: TransactionhistoryFilter) : View.OnFocusChangeListener {
    /**
     * Method to handle edit text focus
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {

        if (hasFocus) {
            filter.showUiOnFocus(editTextWithFloatingLabels)
        } else {
            filter.showUiOnNonFocus(editTextWithFloatingLabels)
        }
    }
}
