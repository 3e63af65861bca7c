package com.evdelia.formbuildercore.model

import android.view.View
import com.evdelia.formbuildercore.listener.RadioServiceClick
import com.evdelia.formbuildercore.utils.FormViewsEnum

/**
 * [RadioViewBuilderModel] is a model class which acts as a holder for different [BaseBuilderModel] features and configurations.
 */
open class RadioViewBuilderModel(
    open val mView: View? = null,
    override val type: FormViewsEnum = FormViewsEnum.RADIO_VIEW,
    open val radio1Text : String = "",
    open val radio2Text : String = "",
    open val service : RadioServiceClick? = null
) : BaseBuilderModel
