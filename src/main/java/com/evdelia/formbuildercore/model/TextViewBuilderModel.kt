/*
 * Carries the data for a single styled text in a form view, with TEXT_VIEW as its default type.
 */
package com.evdelia.formbuildercore.model

import android.text.SpannableString
import android.view.View
import com.evdelia.formbuildercore.utils.FormViewsEnum

class TextViewBuilderModel(val mView: View? = null,override val type: FormViewsEnum = FormViewsEnum.TEXT_VIEW,val text: SpannableString? = null,val listner: Boolean = false) : BaseBuilderModel {
}
