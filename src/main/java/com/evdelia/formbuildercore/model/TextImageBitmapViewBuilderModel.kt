package com.evdelia.formbuildercore.model

import android.graphics.Bitmap
import android.view.View
import com.evdelia.formbuildercore.utils.FormViewsEnum

/**
 * [TextImageBitmapViewBuilderModel] is a model class which acts as a holder for different [BaseBuilderModel] features and configurations.
 */
open class TextImageBitmapViewBuilderModel constructor(
    open val mBitmap: Bitmap,
    open val initialsText : String = "",
    open val initialsTextColor : Int =android.R.color.white,
    open val initialsCircleColor : Int =android.R.color.darker_gray,
    mView: View?,
    type: FormViewsEnum,
    headerText: String,
    middleText: String,
    bottomText: String,
    listner: Boolean,
    image: Int,
    imageUrl: String
) : TextImageCompositeViewBuilderModel(mView, type, headerText, middleText, bottomText, listner, image, imageUrl), BaseBuilderModel
