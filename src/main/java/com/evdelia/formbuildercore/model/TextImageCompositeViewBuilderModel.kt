/*
 * Carries the data for a form view built from header, middle and bottom texts plus an image given
 * as a resource id or URL.
 */
package com.evdelia.formbuildercore.model

import android.view.View
import com.evdelia.formbuildercore.utils.FormViewsEnum

/**
 * Open so a subclass can add fields; every parameter has a default, with type defaulting to
 * TEXT_VIEW.
 */
open class TextImageCompositeViewBuilderModel(val mView: View? = null,
                                              override val type: FormViewsEnum = FormViewsEnum.TEXT_VIEW,
                                              val headerText: String = "",
                                              val middleText: String = "",
                                              val bottomText: String = "",
                                              val listner: Boolean = false,
                                              val image: Int = 0,
                                              val imageUrl: String = "") : BaseBuilderModel {
}
