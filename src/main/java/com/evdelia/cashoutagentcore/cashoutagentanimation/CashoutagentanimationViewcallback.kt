/*
 * Told by the animation dialog on each dismissal; the dialog passes true.
 */
package com.evdelia.cashoutagentcore.cashoutagentanimation

public interface CashoutagentanimationViewcallback {
    public fun toolTipShown(isTooltipShown:Boolean)
}
