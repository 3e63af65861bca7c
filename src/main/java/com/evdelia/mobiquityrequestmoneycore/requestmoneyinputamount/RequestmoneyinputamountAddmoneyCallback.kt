package com.evdelia.mobiquityrequestmoneycore.requestmoneyinputamount

/**
 * The interface for add money.
 *
 */
interface RequestmoneyinputamountAddmoneyCallback {

    /**
     * Add money.
     *
     */
    fun addMoney()

}
