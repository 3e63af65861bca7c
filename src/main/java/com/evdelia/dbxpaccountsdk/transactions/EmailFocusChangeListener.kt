/*
 * Forwards focus changes of one floating-label field to the export fragment, which switches its UI
 * between focused and unfocused states for those labels.
 */
package com.evdelia.dbxpaccountsdk.transactions

import android.view.View

import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels

class EmailFocusChangeListener(private val labels: EdittextFloatingLabels,private val fragment: ExportDialogFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) fragment.showUiOnFocus(labels) else fragment.showUiOnNonFocus(labels)
    }

}
