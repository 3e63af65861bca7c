/*
 * Hosts the order history detail fragment in a frame container and supplies no view model of its
 * own. On first creation it adds a new fragment instance. After recreation it points the field at
 * the fragment that the fragment manager restored, so getFragment returns the one actually on
 * screen.
 */
package com.evdelia.merchant.transactionhistoryrma.orderhistorydetail

import android.os.Bundle
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.merchant.transactionhistoryrma.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class Orderhistorydetailactivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private var fragment = OrderhistorydetailFragment()

    override fun getLayoutId(): Int {
        return R.layout.orderhistorydetail_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {

        return fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment,R.id.framelayout_orderhistorydetail_fragmentContainer)
        } else {
            // Falls back to the freshly constructed instance if the container holds no
            // OrderhistorydetailFragment.
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_orderhistorydetail_fragmentContainer) as? OrderhistorydetailFragment ?: fragment
        }
    }
}
