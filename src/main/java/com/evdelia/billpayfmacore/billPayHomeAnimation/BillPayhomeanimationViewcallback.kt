/*
 * Notified by the hint dialog's onDismiss, which always passes true.
 */
package com.evdelia.billpayfmacore.billPayHomeAnimation

interface BillPayhomeanimationViewcallback {
    fun toolTipShown(isTooltipShown: Boolean)
}
