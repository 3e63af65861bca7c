/*
 * Hosts a single PaymenthistorydetailFragment in a container layout and has no view model of its
 * own. On first creation it adds the fragment. After recreation it points its field at the
 * fragment the FragmentManager restored, so getFragment returns the attached instance.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail

import android.os.Bundle
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.merchant.transactionhistoryrma.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class Paymenthistorydetailactivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * Created with the activity and replaced by the restored fragment when a saved state exists.
     */
    private var fragment = PaymenthistorydetailFragment()
    override fun getLayoutId(): Int {
        return R.layout.paymenthistorydetail_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A saved state means the FragmentManager already restored the fragment, so adding another
        // would place a second copy in the container.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.framelayout_paymenthistorydetail_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_paymenthistorydetail_fragmentContainer)
                    as? PaymenthistorydetailFragment)?.let { fragment = it }
        }
    }
}
