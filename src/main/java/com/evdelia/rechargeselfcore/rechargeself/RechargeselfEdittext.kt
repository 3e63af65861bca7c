/*
 * Form-field amount box that clears its error look only for a positive whole number.
 */
package com.evdelia.rechargeselfcore.rechargeself

import android.content.Context
import android.util.AttributeSet
import com.evdelia.formbuildercore.R
import com.evdelia.formbuildercore.formbuilder.FormFieldListener
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountLabelBox

open class RechargeselfEdittext(context: Context?, attrs:AttributeSet?) : EdittextAmountLabelBox(context, attrs),FormFieldListener {
    override fun showSuccess() {
        // Empty text, decimals like "2.5" or values past Int range parse to null and keep the
        // error.
        val amount=inputBox.text.toString().toIntOrNull()
        if(amount!=null &&amount>0) {
            setEditTextBackground(context.resources.getDrawable(R.drawable.floating_edittext_default))
            hideErrorText()
        }

    }
}
