/*
 * Holds compile-time constants for the manage-favourite module; each const val is inlined where it
 * is used.
 */
package com.evdelia.mobiquitymanagefavouritecore

object ManagefavouriteConstant {
    const val colorRGB1 =255
    const val colorRGB2 =256

    const val CURRENCYSIZE = 0.8f
    const val DESCRIPTION2 = "description2"
    const val DESCRIPTION3 = "description3"
    const val DESCRIPTION4 = "description4"
}
