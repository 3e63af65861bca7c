/*
 * Enum constants for the kinds of form views, mostly edit-text variants, plus text, grid, radio
 * and favourites views.
 */
package com.evdelia.formbuildercore.utils

enum class FormViewsEnum {
    EDIT_TEXT_PASSWORD,
    EDIT_TEXT_MOBILE,
    EDIT_TEXT_NUMBER,
    EDIT_TEXT_AMOUNT,
    EDIT_TEXT_GENERAL,
    EDIT_TEXT_CUSTOM,
    EDIT_TEXT_SCAN_QR,
    EDIT_TEXT_DISABLED,
    EDIT_TEXT_WITH_IMG,
    FAVOURITES_VIEW,
    TEXT_VIEW,
    TEXT_IMAGE_COMPOSITE_VIEW,
    GRID_VIEW,
    RADIO_VIEW,
    EDIT_TEXT_MULTI_CURRENCY
}
