/*
 * Watches one form field. After each edit it reverts text that fails the model's regex, then
 * enables or disables the form button depending on whether the listed input widgets all hold text.
 * During the edit it switches the field between default, success and icon states by comparing its
 * length with maxLegth. For floating-label mobile and password fields at full length it may also
 * trigger FormBuilder.processDataAndNotify.
 */
package com.evdelia.formbuildercore.edittext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.evdelia.formbuildercore.R
import com.evdelia.formbuildercore.formbuilder.FormBuilder
import com.evdelia.formbuildercore.formbuilder.FormFieldListener
import com.evdelia.formbuildercore.model.EditTextBuilderModel
import com.evdelia.formbuildercore.utils.FormViewsEnum
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountBox
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.uisdk.cutomedittextview.EditTextWithEyeIcon
import java.util.regex.Pattern

open class FormEditTextWatcher(val context: Context,
                               val editTextBuilderModel: EditTextBuilderModel,
                               val editText: FormFieldListener,
                               val myList: List<View?>,
                               val addDoneButton: Boolean): TextWatcher {
    /**
     * Compiled on first use only, and checkIsRegex is tested first so a null or blank pattern is
     * never compiled.
     */
    private val regex by lazy { Pattern.compile(editTextBuilderModel.regex) }
    /**
     * The last value that matched the regex. It starts empty, so a first non-matching entry is
     * cleared.
     */
    private var previousText = ""


    private fun checkIsRegex(): Boolean {
        return !(editTextBuilderModel.regex == null || editTextBuilderModel.regex == "")
    }
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // Example: with a digits-only pattern, typing "12" stores it, and then typing "12a"
        // replaces the text with "12". The replace fires this watcher again, and the restored text
        // matches.
        if (checkIsRegex() && regex.matcher(editable!!).matches()){
            previousText = editable.toString()
        }
        else if(checkIsRegex()){
            if(editable!!.isNotEmpty()) {
                editable.replace(0, editable.length,
                    previousText)
            }
        }

        // Only EditTextWithEyeIcon, EdittextFloatingLabels and EdittextAmountBox are checked.
        // Nulls and other views never block the button, but an empty list keeps it disabled.
        var allFieldsFilled = myList.size != 0
        for (view in myList) {
            if (view is EditTextWithEyeIcon) {
                if (view.inputBox.text.toString() == "") {
                    allFieldsFilled = false
                    break
                }
            }
            if (view is EdittextFloatingLabels) {
                if (view.inputBox.text.toString() == "") {
                    allFieldsFilled = false
                    break
                }
            }
            if(view is EdittextAmountBox) {
                if (view.inputBox.text.toString() == "") {
                    allFieldsFilled = false
                    break
                }
            }

        }

        checkButtonEnableDisable(allFieldsFilled)
    }

    private fun checkButtonEnableDisable(allFieldsFilled: Boolean) {
        if (allFieldsFilled) {
            FormBuilder.enableButton(context)
        } else {
            FormBuilder.disableButton(context)
        }
    }

    /**
     * Icon handling below applies only to mobile and password fields.
     */
    private fun checkForTextChange():Boolean = (editTextBuilderModel.type == FormViewsEnum.EDIT_TEXT_MOBILE || editTextBuilderModel.type == FormViewsEnum.EDIT_TEXT_PASSWORD)

    /**
     * Example with maxLegth 10: length 4 hides the icon, length 10 shows success, and length 0
     * shows the default state. A null maxLegth throws through !!.
     */
    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        if(charSequence.isNotEmpty() && charSequence.length < editTextBuilderModel.maxLegth!!){
            if (checkForTextChange()){
                if (editText is EdittextFloatingLabels){
                    editText.hideIcon()
                    return
                }
            }
        }else if (charSequence.length >= editTextBuilderModel.maxLegth!!){
            editText.showSuccess()
            if(checkForTextChange()){
                if(editText is EdittextFloatingLabels){
                    // The 2 is passed as given to showIcon.
                    if (editTextBuilderModel.showWatcherIcon){editText.showIcon(context.resources.getDrawable(R.drawable.floating_edittext_successicon), 2)}
                    if (!addDoneButton){
                        // Data is sent only when the field reaches full length and no done button
                        // is used.
                        FormBuilder.processDataAndNotify()
                    }
                    return
                }
            }

        }else{
            // Reached only when the text is empty.
            editText.showDefault()
            if (checkForTextChange()){
                val floatingEd = editText
                if (floatingEd is EdittextFloatingLabels){
                    floatingEd.hideIcon()
                    return
                }
            }
        }
    }
}
