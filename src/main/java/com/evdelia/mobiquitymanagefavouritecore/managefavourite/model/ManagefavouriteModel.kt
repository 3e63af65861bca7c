package com.evdelia.mobiquitymanagefavouritecore.managefavourite.model

class ManagefavouriteModel
{
    var isShowEdit: Boolean =false
    var bottomSheetDescriptionText :String?= null
    // Null means the list is unset, while an empty list means no favourites.
    var managefavouriteList: List<ManagefavouriteDetailsModel>? = null

}
