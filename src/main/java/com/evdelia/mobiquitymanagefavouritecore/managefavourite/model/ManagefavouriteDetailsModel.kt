/*
 * Holds one favourite entry: up to four optional description lines, each paired with a medium-font
 * flag, an optional icon string, and favourite and user ids that start as empty strings instead of
 * null. Each explicit get or set function below carries a @JvmName, so Java callers see it as
 * readX or assignX beside the property's own accessors. Only some fields have such functions:
 * description3, description4 and favIcon get no setter, and description4 gets no reader.
 */
package com.evdelia.mobiquitymanagefavouritecore.managefavourite.model

class ManagefavouriteDetailsModel
{
    var description4: String? = null
    var description2MediumFont: Boolean = false
    var description2: String? = null
    var description3: String? = null
    // Non-null with an empty default, so setFavId and the property accept only non-null strings.
    var favId: String = ""
    var description3MediumFont: Boolean = false
    var favIcon: String? = null
    var description1: String? = null
    var description1MediumFont: Boolean = false
    var userId: String = ""
    var description4MediumFont: Boolean = false

    // A Kotlin property already compiles to getDescription1 and setDescription1 on the JVM, so
    // without @JvmName these functions would clash with them and fail to compile.
    @JvmName("readDescription1") fun getDescription1() = description1
    @JvmName("assignDescription1") fun setDescription1(value: String?) { description1 = value }
    @JvmName("readDescription1MediumFont") fun getDescription1MediumFont() = description1MediumFont
    @JvmName("assignDescription1MediumFont") fun setDescription1MediumFont(value: Boolean) { description1MediumFont = value }
    @JvmName("readDescription2") fun getDescription2() = description2
    @JvmName("assignDescription2") fun setDescription2(value: String?) { description2 = value }
    @JvmName("readDescription2MediumFont") fun getDescription2MediumFont() = description2MediumFont
    @JvmName("readDescription3") fun getDescription3() = description3
    @JvmName("readDescription3MediumFont") fun getDescription3MediumFont() = description3MediumFont
    @JvmName("readDescription4MediumFont") fun getDescription4MediumFont() = description4MediumFont
    @JvmName("readFavIcon") fun getFavIcon() = favIcon
    @JvmName("readFavId") fun getFavId() = favId
    @JvmName("assignFavId") fun setFavId(value: String) { favId = value }
    @JvmName("readUserId") fun getUserId() = userId
    @JvmName("assignUserId") fun setUserId(value: String) { userId = value }
}
