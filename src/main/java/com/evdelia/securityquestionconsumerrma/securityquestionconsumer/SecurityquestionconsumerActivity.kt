/*
 * Hosts the security question fragment in its container, reusing the instance the fragment manager
 * kept across recreation instead of adding a second one.
 */
package com.evdelia.securityquestionconsumerrma.securityquestionconsumer

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.securityquestionconsumerrma.R

open class SecurityquestionconsumerActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * One fragment per activity instance, attached in onCreate or taken back from the fragment manager on restore.
     */
    private var fragment: SecurityquestionconsumerFragment = SecurityquestionconsumerFragment()

    override fun getLayoutId(): Int {
        return R.layout.securityquestionconsumer_activity
    }

    public override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looking up the container first keeps a recreated activity from adding a new fragment on
        // top of the one already attached. The as? cast gives null for an empty container or for a
        // fragment of another type.
        val restored = supportFragmentManager.findFragmentById(R.id.securityquestionconsumer_fragmentContainer)
                as? SecurityquestionconsumerFragment
        if (restored != null) {
            this.fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager, this.fragment, R.id.securityquestionconsumer_fragmentContainer
            )
        }
    }

    /**
     * The activity has no view model of its own; the fragment supplies it.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }
}
