/*
 * Gives reflective get and set access to OtpValidationModule's forgotpinsetnewpinSDK property
 * through a given module receiver. A get before the property is assigned throws, and a set with
 * null or a value of another type makes the cast throw.
 */
package com.evdelia.setnewpincore.otpvalidation

import com.evdelia.setnewpincore.ForgotpinsetnewpinSDK
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class OtpValidationModuleForgotpinsetnewpinSDKReference(receiver: OtpValidationModule) :
    MutablePropertyReference0Impl(receiver, OtpValidationModule::class.java, "forgotpinsetnewpinSDK", "getForgotpinsetnewpinSDK()Lcom/evdelia/setnewpincore/ForgotpinsetnewpinSDK;", 0) {
    override fun get(): Any? {
        return (this.receiver as OtpValidationModule).forgotpinsetnewpinSDK
    }
    override fun set(value: Any?) {
        (this.receiver as OtpValidationModule).forgotpinsetnewpinSDK = value as ForgotpinsetnewpinSDK
    }

}
