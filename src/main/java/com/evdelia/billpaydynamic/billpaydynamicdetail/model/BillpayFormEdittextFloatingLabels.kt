/*
 * Floating-label text field that adds FormFieldListener to EdittextFloatingLabels. It passes null
 * attributes, so it is built only from code.
 */
package com.evdelia.billpaydynamic.billpaydynamicdetail.model

import android.content.Context
import com.evdelia.formbuildercore.formbuilder.FormFieldListener
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels

open class BillpayFormEdittextFloatingLabels(context: Context) :
  EdittextFloatingLabels(context, null), FormFieldListener
