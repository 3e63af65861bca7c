/*
 * Base dialog that applies a custom theme, has subclasses redraw in paintUi on every resume, and
 * passes dismissal on to the host activity when it listens.
 */
package com.evdelia.dbxpaccountsdk.transactions

import android.content.DialogInterface

import androidx.fragment.app.DialogFragment

import com.evdelia.dbxpaccountsdk.R

abstract class AbstractBaseDialogFragment : DialogFragment() {

    override fun onResume() {
        super.onResume()
        // Runs after the superclass resume, each time the dialog comes back to the foreground.
        paintUi()
    }

    protected abstract fun paintUi()

    override fun getTheme(): Int {
        // Load custom style.
        return R.style.CustomDialogTheme
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A detached fragment has no activity; the type check fails on null, so nothing is
        // forwarded.
        val activity = this.activity
        if (activity is DialogInterface.OnDismissListener) {
            activity.onDismiss(dialog)
        }
    }
}
