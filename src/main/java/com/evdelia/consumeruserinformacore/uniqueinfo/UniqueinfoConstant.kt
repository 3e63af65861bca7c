/*
 * Holds "Y" as the single-character code for availability.
 */
package com.evdelia.consumeruserinformacore.uniqueinfo

object UniqueinfoConstant {
    const val isAvailable: String="Y"
}
