/*
 * Declares one callback through which the implementer is told to finish its activity.
 */
package com.evdelia.browseplancore.browseplancore

interface BrowseplancoreFinishCallBack {
    fun finishActivity()
}
