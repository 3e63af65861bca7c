package com.evdelia.verifysecurityquestioncore.fetchquestionans

import android.os.Bundle
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.verifysecurityquestioncore.R

open class FetchquestionansActivity: MobiquityBaseActivity<MobiquityBaseViewModel>(){

    /**
     * One fragment per activity instance. The same object is returned by getFragment and added in
     * onCreate when there is no saved state; after a recreate it is the restored fragment.
     */
    private var fragment : FetchquestionansFragment = FetchquestionansFragment()

    /**
     * This screen has no view model of its own.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.fetchquestionans_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment, R.id.framelayout_fetchquetionans_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_fetchquetionans_fragmentContainer)
                as? FetchquestionansFragment)?.let { fragment = it }
        }
    }
}
