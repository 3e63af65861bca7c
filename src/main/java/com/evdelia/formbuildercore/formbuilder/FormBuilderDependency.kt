/*
 * Holds a form's models, given as optional constructor arguments, and exposes them through the
 * IFormBuilderDependency properties. Array models default to empty and are passed straight
 * through. Single models may be null in the constructor but are non-null in the interface, so each
 * such getter asserts non-null when read. Radio group models are not a constructor argument and
 * are set afterwards with setRadioGrpModel.
 */
package com.evdelia.formbuildercore.formbuilder

import android.widget.CheckBox

import com.evdelia.formbuildercore.model.BaseBuilderModel
import com.evdelia.formbuildercore.model.EditTextBuilderModel
import com.evdelia.formbuildercore.model.FavouriteBuilderModel
import com.evdelia.formbuildercore.model.FormGridDataModel
import com.evdelia.formbuildercore.model.TextImageCompositeViewBuilderModel
import com.evdelia.formbuildercore.model.TextViewBuilderModel

/** The Base dependency implements the [IFormBuilderDependency] Interface and holds the models of a
 * form.*/
open class FormBuilderDependency @JvmOverloads constructor(open val mobModel: EditTextBuilderModel? = null,
                            open val passwordModel: Array<EditTextBuilderModel> = emptyArray(),
                            open val scanQRModel: EditTextBuilderModel? = null,
                            open val amountModel: EditTextBuilderModel? = null,
                            open val defaultSpacingValue: Int?= 80,
                            open val favouriteRecentModel: FavouriteBuilderModel? = null,
                            open val textviewModel: Array<TextViewBuilderModel> = emptyArray(),
                            open val textImageViewCompositeModel: TextImageCompositeViewBuilderModel? = null,
                            open val gridDataModel: FormGridDataModel? = null,
                            open val textInputModel: Array<EditTextBuilderModel> = emptyArray()
) : IFormBuilderDependency {
    override val textFormModel: Array<EditTextBuilderModel>
        get()= textInputModel
    /**
     * Reading this or any other !!-backed getter throws NullPointerException if the matching
     * constructor argument was left at its null default, so callers must only read models the form
     * was given.
     */
    override val gridColumnModel: FormGridDataModel
        get() = gridDataModel!!
    override val textImageCompositeViewModel: TextImageCompositeViewBuilderModel
        get() = textImageViewCompositeModel!!
    override val textViewModel: Array<TextViewBuilderModel>
        get() = textviewModel
    override val recentFavouriteModel: FavouriteBuilderModel
        get() = favouriteRecentModel!!
    override val amountFormModel: EditTextBuilderModel
        get() = amountModel!!
    /**
     * Defaults to 80 when omitted; passing null explicitly makes this read throw.
     */
    override val defaultSpacing: Int
        get() = defaultSpacingValue!!
    override val scanQRFormModel: EditTextBuilderModel
        get() = scanQRModel!!
    override var checkBoxModel: Array<CheckBox> = arrayOf()
    private var radioGrpModel: Array<BaseBuilderModel> = arrayOf()
    override val radioGroupModel: Array<BaseBuilderModel>
        get() = radioGrpModel
    override val passwordFormModel: Array<EditTextBuilderModel>
        get() = passwordModel
    override val mobileNumberFormModel: EditTextBuilderModel
        get() = mobModel!!

    /**
     * Replaces the whole array; radioGroupModel returns whichever array was set last, and it is
     * empty until this is called.
     */
    fun setRadioGrpModel(radioGrpModel: Array<BaseBuilderModel>) {
        this.radioGrpModel = radioGrpModel
    }
}
