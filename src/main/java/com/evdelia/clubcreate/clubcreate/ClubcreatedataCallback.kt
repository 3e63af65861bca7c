/*
 * Two no-argument hooks, one for API data and one for the loader.
 */
package com.evdelia.clubcreate.clubcreate

interface ClubcreatedataCallback {
    fun apiDataCallback()
    fun apiLoaderCallback()
}
