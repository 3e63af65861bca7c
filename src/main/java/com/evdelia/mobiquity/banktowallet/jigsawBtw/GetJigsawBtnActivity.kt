/*
 * Hosts GetJigsawBtnFragment in the activity's container, adding a fresh instance only on first
 * creation and reusing the restored one after recreation; it supplies no view model of its own.
 */
package com.evdelia.mobiquity.banktowallet.jigsawBtw

import android.os.Bundle

import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetJigsawBtnActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {


    private var fragment: GetJigsawBtnFragment =  GetJigsawBtnFragment()


    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
   return R.layout.get_btw_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return this.fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager has already restored the fragment, so adding again
        // would stack a second copy; the field is pointed at the restored instance instead,
        // keeping the field-initialised one only when none of that type is found.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,fragment,
                R.id.framelayout_btw_account_fragmentContainer)
        } else {
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_btw_account_fragmentContainer) as? GetJigsawBtnFragment ?: fragment
        }




    }


}
