/*
 * Single-method callback whose implementer handles an addMoney request.
 */
package com.evdelia.mobiquitysendmoneycore.sendmoneyinputamount

interface SendmoneyinputamountAddmoneyCallback {
    fun addMoney()
}
