/*
 * Handles the form's Next action by routing to the static QR generator with false.
 */
package com.evdelia.mobiquityqrfmacore.dynamicqrform

import com.evdelia.mobiquityqrfmacore.QrfmaRouter
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class DynamicqrformViewModel : MobiquityBaseViewModel() {

    fun onNextClicked() {
        QrfmaRouter.startStaticQRGenerator(false)
    }

}
