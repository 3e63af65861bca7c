/*
 * Combines the EdittextAmountBox amount input with the FormFieldListener interface and adds no
 * members of its own.
 */
package com.evdelia.billpaydynamic.billpaydynamic

import android.content.Context
import android.util.AttributeSet
import com.evdelia.formbuildercore.formbuilder.FormFieldListener
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountBox

open class BillpaydynamicEdittext(context: Context?, attrs: AttributeSet?) :
  EdittextAmountBox(context, attrs), FormFieldListener
