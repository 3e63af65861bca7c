/*
 * Extends the composite text-image model with the text and colours for a circle of name initials.
 */
package com.evdelia.formbuildercore.model

import android.view.View
import com.evdelia.formbuildercore.utils.FormViewsEnum

/**
 * The shared fields go to the parent constructor. imageUrl is not passed on, so it keeps the
 * parent's empty default.
 */
class TextImageWithNameViewBuilderModel(val initialsText: String = "", val initialsTextColor: Int = android.R.color.white,
                                        val initialsCircleColor: Int = android.R.color.darker_gray,
                                        mView: View?,
                                        type: FormViewsEnum, headerText: String, middleText: String, bottomText: String, listner: Boolean, image: Int) : TextImageCompositeViewBuilderModel(mView, type, headerText, middleText, bottomText, listner, image)
