package com.evdelia.formbuildercore.formbuilder

import android.content.Context
import android.view.View
import com.evdelia.formbuildercore.R
import com.evdelia.formbuildercore.edittext.FloatingEdittextCallback
import com.evdelia.formbuildercore.model.EditTextBuilderModel
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import kotlin.jvm.internal.Ref

/**
 * The Ref holders are read on every click, so whatever they hold at that moment is used. Both must
 * hold the expected types or the casts throw.
 */
internal class EditTextValidateClickListener(
    private val iconListener: Ref.ObjectRef<*>,
    private val editText: Ref.ObjectRef<*>,
    private val context: Context,
    private val editTextBuilderModel: EditTextBuilderModel) : View.OnClickListener {

    /*
    On icon click, mark the field as validated and refresh the form button state
     */
    override fun onClick(v: View?) {
        (iconListener.element as FloatingEdittextCallback).onIconClick(editText.element as View)
        (editText.element as View).requestFocus()
        (editText.element as EdittextFloatingLabels).setHintColor(
            R.color.disable_hint_color,
            R.color.disable_hint_color
        )
        (editText.element as EdittextFloatingLabels).setEditTextBackground(
            context.getResources()
                .getDrawable(R.drawable.edit_background_drawable)
        )
        editTextBuilderModel.isValidated = true
        // Keyed by the input box's tag, so each field needs its own tag. A repeated tag replaces
        // the earlier entry.
        FormBuilder.mEdittextMap[(editText.element as EdittextFloatingLabels).getInputBox().getTag()
            .toString()] = editTextBuilderModel
        // Runs after the map update so the button state counts this field as validated.
        FormBuilder.validateButtonEnableDisable(context)
        FormBuilder.removeFocusFromAll()
    }
}
