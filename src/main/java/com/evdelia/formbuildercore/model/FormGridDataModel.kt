package com.evdelia.formbuildercore.model

import com.evdelia.formbuildercore.adapter.GridServiceAdapter
import com.evdelia.formbuildercore.utils.FormViewsEnum
import java.util.ArrayList

/**
 * [FormGridDataModel] is a model class which acts as a holder for different [GridServiceAdapter] features and configurations.
 */
open class FormGridDataModel constructor(
    override val type: FormViewsEnum = FormViewsEnum.GRID_VIEW,
    open val availableServiceList:ArrayList<GridServiceModel> = ArrayList(),
    open val service : GridServiceAdapter.ServiceClick
) : BaseBuilderModel
