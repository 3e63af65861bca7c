/*
 * Keeps process-wide UI defaults for dialog and bottom-sheet buttons, along with a country code
 * prefix, the operator-list flow callback and the dynamic QR amount flag. The button defaults are
 * a height, a single-button width, a double-button width and a text typeface name. Everything
 * lives in one singleton object, so a value set anywhere is what every later reader in the process
 * gets. Access goes through plain getter and setter pairs with no checks, so negative sizes or an
 * unknown typeface name are stored exactly as given.
 */
package com.evdelia.mobiquityuilibrary

import com.evdelia.mobiquityuilibrary.operatorslist.OperatorslistFlowCallback

object MobiquityUILibrarySDK {
    /**
     * Size defaults start at 0 and the typeface names at an empty string until a setter is called,
     * and the getters return these starting values as they are.
     */
    private var defaultDialogButtonHeight = 0
    private var defaultDialogSingleButtonWidth = 0
    private var defaultDialogDoubleButtonWidth = 0
    private var defaultDialogButtonTextTypeFace = ""
    private var defaultBottomSheetButtonHeight = 0
    private var defaultBottomSheetSingleButtonWidth = 0
    private var defaultBottomSheetDoubleButtonWidth = 0
    private var defaultBottomSheetButtonTextTypeFace = ""

    fun getDefaultDialogButtonHeight(): Int {
        return defaultDialogButtonHeight
    }

    fun setDefaultDialogButtonHeight(defaultDialogButtonHeight: Int) {
        this.defaultDialogButtonHeight = defaultDialogButtonHeight
    }

    fun getDefaultDialogSingleButtonWidth(): Int {
        return defaultDialogSingleButtonWidth
    }

    fun setDefaultDialogSingleButtonWidth(defaultDialogSingleButtonWidth: Int) {
        this.defaultDialogSingleButtonWidth = defaultDialogSingleButtonWidth
    }

    fun getDefaultDialogDoubleButtonWidth(): Int {
        return defaultDialogDoubleButtonWidth
    }

    fun setDefaultDialogDoubleButtonWidth(defaultDialogDoubleButtonWidth: Int) {
        this.defaultDialogDoubleButtonWidth = defaultDialogDoubleButtonWidth
    }

    fun getDefaultDialogButtonTextTypeFace(): String {
        return defaultDialogButtonTextTypeFace
    }

    fun setDefaultDialogButtonTextTypeFace(defaultDialogButtonTextTypeFace: String) {
        this.defaultDialogButtonTextTypeFace = defaultDialogButtonTextTypeFace
    }

    fun getDefaultBottomSheetButtonHeight(): Int {
        return defaultBottomSheetButtonHeight
    }

    fun setDefaultBottomSheetButtonHeight(defaultBottomSheetButtonHeight: Int) {
        this.defaultBottomSheetButtonHeight = defaultBottomSheetButtonHeight
    }

    fun getDefaultBottomSheetSingleButtonWidth(): Int {
        return defaultBottomSheetSingleButtonWidth
    }

    fun setDefaultBottomSheetSingleButtonWidth(defaultBottomSheetSingleButtonWidth: Int) {
        this.defaultBottomSheetSingleButtonWidth = defaultBottomSheetSingleButtonWidth
    }

    fun getDefaultBottomSheetDoubleButtonWidth(): Int {
        return defaultBottomSheetDoubleButtonWidth
    }

    fun setDefaultBottomSheetDoubleButtonWidth(defaultBottomSheetDoubleButtonWidth: Int) {
        this.defaultBottomSheetDoubleButtonWidth = defaultBottomSheetDoubleButtonWidth
    }

    fun getDefaultBottomSheetButtonTextTypeFace(): String {
        return defaultBottomSheetButtonTextTypeFace
    }

    fun setDefaultBottomSheetButtonTextTypeFace(defaultBottomSheetButtonTextTypeFace: String) {
        this.defaultBottomSheetButtonTextTypeFace = defaultBottomSheetButtonTextTypeFace
    }

    /**
     * Null until assigned, so readers must handle the missing-prefix case themselves.
     */
    var countryCodePrefix: String? = null
    /**
     * Must be assigned before its first read, because reading it earlier throws
     * UninitializedPropertyAccessException; a later assignment replaces the earlier callback.
     */
    lateinit var operatorslistFlowCallBack: OperatorslistFlowCallback

    /*Whether the amount field on the dynamic QR screen is non-editable, true by default*/
    private var isAmountNonEditableOnDynamicQR = true
    fun isAmountNonEditableOnDynamicQR(): Boolean {
        return isAmountNonEditableOnDynamicQR
    }

    /**
     * Overrides the default of true for every later call to isAmountNonEditableOnDynamicQR.
     */
    fun setAmountNonEditableOnDynamicQR(amountNonEditableOnDynamicQR: Boolean) {
        isAmountNonEditableOnDynamicQR = amountNonEditableOnDynamicQR
    }
}
