/*
 * Holds a confirmation sheet's message, icon and OK button; title, cancel button and click
 * handlers are set after construction.
 */
package com.evdelia.mobiquityuilibrary.dialog

data class DialogConfirmationBottomSheet(
    val message: String,
    val icon: Any,
    val okButtonText: String,
    val okButtonColor: Int
) {
    var title: String? = null
    var cancelButtonText: String? = null
    var cancelButtonColor: Int = 0
    var onOkClicked: (() -> Unit)? = null
    var onCancelClicked: (() -> Unit)? = null
}
