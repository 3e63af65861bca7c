package com.evdelia.mobiquitymanagefavouritecore.managefavourite.model

class ManagefavouriteDetailsModel
{
    // Each descriptionN pairs with descriptionNMediumFont. favId and userId default to empty, not
    // null.
    var description4: String? = null
    var description2MediumFont: Boolean = false
    var description2: String? = null
    var description3: String? = null
    var favId: String = ""
    var description3MediumFont: Boolean = false
    var favIcon: String? = null
    var description1: String? = null
    var description1MediumFont: Boolean = false
    var userId: String = ""
    var description4MediumFont: Boolean = false
}
