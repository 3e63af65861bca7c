package com.evdelia.mobiquityrequestmoneycore.requestmoneyinput

/**
 * The interface to finish the input request money activity.
 *
 */
interface RequestmoneyinputFinishActivityCallBack {

    /**
     * Finish input request money screen.
     *
     */
    fun finishRequestmoneyinputActivity()

}
