/*
 * Forwards a click on a field's icon to the model's iconListener, passing the field view held here
 * rather than the clicked view.
 */
package com.evdelia.formbuildercore.formbuilder

import android.view.View
import com.evdelia.formbuildercore.edittext.FloatingEdittextCallback
import com.evdelia.formbuildercore.model.EditTextBuilderModel

internal class EditTextIconClickListener(
    private val editTextBuilderModel: EditTextBuilderModel,
    private val formedittextId: View
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        // A null iconListener makes the click a no-op; a non-null one that is not a
        // FloatingEdittextCallback throws ClassCastException.
        if (editTextBuilderModel.iconListener != null) {
            (editTextBuilderModel.iconListener as FloatingEdittextCallback).onIconClick(
                formedittextId
            )
        }
    }
}
