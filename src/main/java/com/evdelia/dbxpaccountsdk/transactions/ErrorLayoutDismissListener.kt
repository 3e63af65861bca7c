/*
 * Hides the given error view when a click arrives, with GONE so it also takes no layout space.
 */
package com.evdelia.dbxpaccountsdk.transactions

import android.view.View

import com.evdelia.moneyplatformsdk.utils.view.MobiquityErrorView

class ErrorLayoutDismissListener(private val errorLayout: MobiquityErrorView) : View.OnClickListener {

    override fun onClick(view: View) {
        errorLayout.visibility = View.GONE
    }
}
