package com.evdelia.mobiquityselfregistrationsdk.editemail

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityselfregistrationsdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

/**
 * This Activity displays the Edit Email User interface by loading the EditEmail fragment.
 *
 */
open class EditEmailActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * getFragment returns this instance, which onCreate adds when the activity is first created,
     * or the instance restored in the container after recreation.
     */
    private var fragment = EditEmailFragment()

    override fun getLayoutId(): Int {
        return R.layout.editemail_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    /**
     * Returns null because the fragment supplies its own view model.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Add the fragment to the activity
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment, R.id.framelayout_editemail_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_editemail_fragmentContainer)
                as? EditEmailFragment)?.let { fragment = it }
        }
    }
}
