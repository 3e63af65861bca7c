/*
 * Holds favourites-screen state: whether editing is shown, optional bottom-sheet text, and the
 * list of entries.
 */
package com.evdelia.mobiquitymanagefavouritecore.managefavourite.model

class ManagefavouriteModel
{
    var isShowEdit: Boolean =false
    var bottomSheetDescriptionText :String?= null
    // Stays null until assigned, so callers must tell "not loaded" (null) apart from an empty
    // list.
    var managefavouriteList: MutableList<ManagefavouriteDetailsModel>? = null

    // The Boolean property isShowEdit already compiles to a setShowEdit setter, so this function
    // needs its own JVM name.
    @JvmName("assignShowEdit") fun setShowEdit(value: Boolean) { isShowEdit = value }
    @JvmName("assignBottomSheetDescriptionText") fun setBottomSheetDescriptionText(value: String?) { bottomSheetDescriptionText = value }
    @JvmName("assignManagefavouriteList") fun setManagefavouriteList(value: MutableList<ManagefavouriteDetailsModel>?) { managefavouriteList = value }
    @JvmName("readBottomSheetDescriptionText") fun getBottomSheetDescriptionText() = bottomSheetDescriptionText
}
