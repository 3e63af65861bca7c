package com.evdelia.mobiquityaddbankaccount.paymentMethods

/**
 * Declares one method, finishActivity, that an implementer provides so another component can ask
 * it to end its activity.
 */
interface PaymentMethodFinishCallback {
    fun finishActivity()

}
