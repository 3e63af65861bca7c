package com.evdelia.formbuildercore.model

import com.evdelia.formbuildercore.utils.FormViewsEnum

/**
 * [BaseBuilderModel] is an interface that acts as a basic Model for the different form views.
 */
interface BaseBuilderModel {
    /**
     * Every model reports its FormViewsEnum, and each model class supplies its own default.
     */
    val type: FormViewsEnum
}
