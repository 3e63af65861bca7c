/*
 * Single-hook callback interface that implementers complete through apiCallback.
 */
package com.evdelia.clubcreate.clubcreate

interface ClubcreateFlowCallback {
    fun apiCallback()
}
