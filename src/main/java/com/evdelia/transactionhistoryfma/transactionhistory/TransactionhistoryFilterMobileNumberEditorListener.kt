/*
 * Reacts to the keyboard Done action on the mobile number field: non-empty input goes to the view
 * model for validation, and empty input clears any shown error.
 */
package com.evdelia.transactionhistoryfma.transactionhistory

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels

internal class TransactionhistoryFilterMobileNumberEditorListener(private val editTextWithFloatingLabels: EdittextFloatingLabels, private val filter: TransactionhistoryFilter) : TextView.OnEditorActionListener {
    /**
     * method to handle click event of IME_ACTION_DONE
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val editText = editTextWithFloatingLabels.inputBox


            if (editText.text.toString().length > 0) {
                filter.isToCallApi = false

                filter.transactionhistoryViewModel.validateMobileNumber(editText.text.toString())


            } else {
                // An empty field has nothing to validate, so any earlier error is hidden and its
                // text emptied.
                editTextWithFloatingLabels.hideErrorText()
                editTextWithFloatingLabels.setErrorText("")
            }
        }
        // Returning false leaves the action unconsumed, so the system's default Done handling
        // still runs.
        return false
    }
}
