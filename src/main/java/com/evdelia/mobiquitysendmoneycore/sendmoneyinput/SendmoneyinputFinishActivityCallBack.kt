/*
 * Declares one hook that lets other code close the send-money input activity, which implements it
 * with finish.
 */
package com.evdelia.mobiquitysendmoneycore.sendmoneyinput

interface SendmoneyinputFinishActivityCallBack {
    fun finishSendmoneyinputActivity()
}
