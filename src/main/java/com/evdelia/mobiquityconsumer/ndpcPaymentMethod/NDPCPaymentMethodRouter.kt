/*
 * Builds an AddBankAccountDependency and hands it, with the activity, to AddBankAccountRouter to
 * open the payment method screen. The dependency sets the screen classes and flags, how account
 * numbers are checked and masked, and two callbacks. The otp timer is set on the shared
 * AddBankAccountConstant before initPaymentMethodScreen runs.
 */
package com.evdelia.mobiquityconsumer.ndpcPaymentMethod

import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import androidx.fragment.app.FragmentActivity
import com.evdelia.mobiquityaddbankaccount.AddBankAccountConstant
import com.evdelia.mobiquityaddbankaccount.AddBankAccountDependency
import com.evdelia.mobiquityaddbankaccount.AddBankAccountRouter
import com.evdelia.mobiquityaddbankaccount.addbanks.AddbanksUpdateListCallback
import com.evdelia.mobiquityaddbankaccount.allbank.AllbankFlowCallback
import com.evdelia.mobiquityconsumer.landing.LandingActivity

class NDPCPaymentMethodRouter(private val activity: FragmentActivity) {

    fun setPaymentMethodDependency() {
        val dependency = AddBankAccountDependency()
        dependency.showClass = LandingActivity::class.java
        dependency.allbankActivityFlags = FLAG_ACTIVITY_NEW_TASK
        dependency.addbankActivityFlags = FLAG_ACTIVITY_NEW_TASK
        // Only 4 to 20 digits pass, so "1234" is accepted while "123" or "12a4" is rejected;
        // accountNumberMaxLength below matches the upper bound of 20.
        dependency.accountNumberRegex = "[0-9]{4,20}"
        dependency.maskAccountNumberlength = "3"
        dependency.maskAccountNumberString = "*"
        dependency.accountNumberMaxLength = 20
        dependency.allbankFlowCallback = object : AllbankFlowCallback {
            override fun onAddBankFinish() {

            }
        }
        dependency.addbankUpdateListCallback = object : AddbanksUpdateListCallback {
            override fun updateNewBankList(isAdded: Boolean) {
                // The same toast shows whether isAdded is true or false.
                Toast.makeText(activity, "Update list", LENGTH_LONG).show()
            }
        }
        AddBankAccountConstant.otpTimer = 120L
        AddBankAccountRouter.initPaymentMethodScreen(activity, dependency)
    }

}
