package com.evdelia.formbuildercore.formbuilder

import android.widget.CheckBox

import com.evdelia.formbuildercore.model.BaseBuilderModel
import com.evdelia.formbuildercore.model.EditTextBuilderModel
import com.evdelia.formbuildercore.model.FavouriteBuilderModel
import com.evdelia.formbuildercore.model.FormGridDataModel
import com.evdelia.formbuildercore.model.TextImageCompositeViewBuilderModel
import com.evdelia.formbuildercore.model.TextViewBuilderModel

/**
 * Provides the models a form is built from.*/
interface IFormBuilderDependency {
    /*unrelated models*/
    val radioGroupModel:Array<BaseBuilderModel>
    /**
     * Holds CheckBox views themselves, not builder models.
     */
    val checkBoxModel:Array<CheckBox>

    /*related models*/
    val defaultSpacing:Int //for each form if you want the default spacing
    /**
     * These properties are non-null, so an implementation must return a model or throw.
     * FormBuilderDependency throws when the matching model was not supplied.
     */
    val mobileNumberFormModel:EditTextBuilderModel //for mobile number if you have
    val passwordFormModel: Array<EditTextBuilderModel> //if you have these fields in your form
    val scanQRFormModel: EditTextBuilderModel //to add scan qr button if you have
    val amountFormModel: EditTextBuilderModel //to add amount related input field
    val recentFavouriteModel: FavouriteBuilderModel //to add favourite recent list
    val textImageCompositeViewModel: TextImageCompositeViewBuilderModel //for image and text composite
    val textViewModel: Array<TextViewBuilderModel>//for text multi line text
    val gridColumnModel: FormGridDataModel
    /**
     * Read the array properties here safely even when a form has no such fields. They may be empty
     * but never null.
     */
    val textFormModel: Array<EditTextBuilderModel>
}
