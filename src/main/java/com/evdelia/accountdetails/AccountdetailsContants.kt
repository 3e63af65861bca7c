/*
 * Shared constants for the account details feature: integer view-type ids, status and flag strings
 * compared against backend values, settings for writing and sharing JPEG images, and display
 * labels for gender. Everything is a compile-time const, so callers get the values inlined.
 */
package com.evdelia.accountdetails

object AccountdetailsContants {

    /**
     * The five view ids run from 0 to 4 and must stay distinct wherever they are used to tell item
     * kinds apart.
     */
    const val DETAILS_VIEW = 1
    const val TITLE_VIEW =0
    const val KYC_VIEW = 2
    const val KYC_OPTIONS = 3
    const val KYC_UPGRADE_BUTTON = 4

    const val PENDING_STATUS ="WF000042"
    const val EXPIRED="EXPIRED"
    const val COMPLETE = "COMPLETE"
    const val IN_PROGRESS = "IN_PROGRESS"
    const val PENDING = "PENDING"
    const val REJECTED = "REJECTED"


    /**
     * Bitmap.compress takes a quality from 0 to 100, so 100 asks for the least JPEG compression.
     */
    const val IMAGE_COMPRESS_QUALITY = 100
    const val USER_TYPE = "SUBSCRIBER"
    const val COMMA_SEPARATOR = ","
    const val INTENT_IMAGE_SHARE_TYPE = "image/jpeg"
    const val SHARE_IMAGE_EXT = ".jpeg"

    const val WEB_VIEW_BUILDER_URL = "https://www.vendor.example/legal/privacy-policy/"
    const val FULL_KYC = "FULL_KYC"
    const val DOC_TYPE_PROFILE_PIC = "PROFILEPIC"
    const val DELETE ="DELETE"

    /**
     * The single-letter Y/N pair marks whether an item is primary.
     */
    const val PRIMARY_YES ="Y"
    const val PRIMARY_NO ="N"
    const val CANCELLED_TEXT= "CANCELLED"
    const val FAILED_TEXT="FAILED"
    const val ROUTED_TEXT="ROUTED"

    const val genderMale ="Male"
    const val genderFemale ="Female"
    const val genderOther="Other"

}
