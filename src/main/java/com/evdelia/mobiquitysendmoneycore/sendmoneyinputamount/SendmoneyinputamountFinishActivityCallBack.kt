/*
 * Implemented by SendmoneyinputamountActivity, which registers with SendmoneyRouter and finishes
 * itself when called.
 */
package com.evdelia.mobiquitysendmoneycore.sendmoneyinputamount

interface SendmoneyinputamountFinishActivityCallBack{
    fun finishInputAmountActivity()
}
