package com.evdelia.clublistingfma.clublistingfma

/**
 * Two hooks for the club API: one delivers the data, the other ends loading.
 */
interface ClublistingfmadataCallback {

    fun apiDataCallback()

    fun apiLoaderCallback()
}
