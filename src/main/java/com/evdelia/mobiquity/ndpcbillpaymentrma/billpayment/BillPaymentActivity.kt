/*
 * Hosts the bill payment screen by adding one BillPaymentFragment to its container on creation; it
 * has no view model of its own.
 */
package com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment

import android.os.Bundle
import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.ndpcbillpaymentrma.R

class BillPaymentActivity : BaseCompactActivity<BaseViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_ndpc_bill_payment_fragmentContainer)
    }

    override fun getLayoutId(): Int = R.layout.ndpc_bill_payment_activity

    override fun getViewModel(): BaseViewModel? = null

    /**
     * Created during construction, before onCreate runs, so the instance added there is the same
     * one getFragment returns.
     */
    private val fragment = BillPaymentFragment()

    override fun getFragment(): BaseFragment<*> = fragment
}
