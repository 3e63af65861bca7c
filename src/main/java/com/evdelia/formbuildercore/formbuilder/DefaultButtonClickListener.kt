/*
 * Stateless singleton click listener that makes a form button call
 * FormBuilder.processDataAndNotify.
 */
package com.evdelia.formbuildercore.formbuilder

import android.view.View

/**
 * Default Form button click listener
 * */
internal object DefaultButtonClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        FormBuilder.processDataAndNotify()
    }
}
