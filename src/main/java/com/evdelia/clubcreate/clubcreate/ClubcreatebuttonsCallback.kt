/*
 * Button-action callback; MakeClubFragment passes "create" or "join" as the value.
 */
package com.evdelia.clubcreate.clubcreate

interface ClubcreatebuttonsCallback {
    fun actionButtonClick(value: String)
}
