/*
 * Two callbacks to the screen: data arrived, and loading finished.
 */
package com.evdelia.clubjoin.clubjoin

interface ClubjoindataCallback {
    fun apiDataCallback()
    fun apiLoaderCallback()

}
