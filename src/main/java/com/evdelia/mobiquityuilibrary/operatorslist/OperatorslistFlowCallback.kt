/*
 * Declares the callback that receives a chosen operator's service, image and code.
 */
package com.evdelia.mobiquityuilibrary.operatorslist

interface  OperatorslistFlowCallback {
    fun onOperatorSelected(service: String, image: String, opCode: String)
}
