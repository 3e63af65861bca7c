/*
 * Keeps a FragmentActivity for the payment method routing entry point.
 */
package com.evdelia.mobiquityconsumer.paymentmethod

import androidx.fragment.app.FragmentActivity

class PaymentmethodRouter(private val activity: FragmentActivity) {

    fun setPaymentMethodDependency() {
    }
}
