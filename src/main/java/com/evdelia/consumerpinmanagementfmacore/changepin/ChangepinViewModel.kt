/*
 * A base view model that creates its own PinmanagementrmacoreSDK for each instance; the field can
 * be replaced.
 */
package com.evdelia.consumerpinmanagementfmacore.changepin

import com.evdelia.consumerpinmanagementrmacore.PinmanagementrmacoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class ChangepinViewModel : MobiquityBaseViewModel(){

    var changePinSdk: PinmanagementrmacoreSDK = PinmanagementrmacoreSDK()

}
