/*
 * Callback for a click on a field's icon, receiving the clicked view.
 */
package com.evdelia.formbuildercore.edittext

import android.view.View

interface FloatingEdittextCallback {
    fun onIconClick(service: View)
}
