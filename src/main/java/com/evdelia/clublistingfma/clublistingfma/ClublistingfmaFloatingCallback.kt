package com.evdelia.clublistingfma.clublistingfma

/**
 * Receives the action name, "create" or "join", from the activity's floating buttons.
 */
interface ClublistingfmaFloatingCallback {

    fun floatingAction(actionValue: String)
}
