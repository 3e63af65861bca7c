/*
 * Watches a group of EditText fields and, after each edit, checks whether every required one still
 * has text, disabling the form button through FormBuilder if any is empty. When addDoneButton is
 * false, every keystroke also triggers FormBuilder.processDataAndNotify. The optional flag comes
 * from the single shared model, so it applies to every field in the list alike.
 */
package com.evdelia.formbuildercore.edittext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.evdelia.formbuildercore.formbuilder.FormBuilder
import com.evdelia.formbuildercore.model.EditTextBuilderModel

/**
 * FormEditTextInputWatcher class extends TextWatcher - to listen text change
 */


open class FormEditTextInputWatcher(val context: Context,
                                    val myList: List<EditText>,
                                    val editTextBuilderModel: EditTextBuilderModel,
                                    val addDoneButton: Boolean):
    TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // An empty list counts as not filled, so the button is disabled.
        var allFieldsFilled = myList.size != 0
        myList.forEach {
            if (it.text.toString() == "" && !editTextBuilderModel.isFieldOptional){
                allFieldsFilled = false
                // This only skips the current item. The loop carries on, but the flag can only
                // stay false.
                return@forEach
            }
        }

        checkButtonEnableDisable(allFieldsFilled)

    }

    /**
     * Only ever disables the button. Enabling is left to other code, such as FormEditTextWatcher.
     */
    private fun checkButtonEnableDisable(allFieldsFilled: Boolean) {

            if (!allFieldsFilled) {
                FormBuilder.disableButton(context)
            }

    }



    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        if (!addDoneButton){
            FormBuilder.processDataAndNotify()
        }
    }
}
