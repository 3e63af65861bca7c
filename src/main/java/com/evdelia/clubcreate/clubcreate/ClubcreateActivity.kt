/*
 * Hosts the club-creation screen and decides which fragment it shows. getFragment reads the
 * router's mFragment setting and stores its choice in clubFragment. onCreate then paints a white
 * status bar with dark icons and adds that stored fragment to the container. clubFragment is
 * lateinit and only getFragment assigns it, so getFragment must have run before onCreate reaches
 * the add step.
 */
package com.evdelia.clubcreate.clubcreate

import android.os.Bundle
import android.view.View
import com.evdelia.clubcreate.ClubcreateRouter
import com.evdelia.clubcreate.R
import com.evdelia.clubcreate.clubcreate.frag.MakeClubFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class ClubcreateActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private lateinit var clubFragment: MobiquityBaseFragment<MobiquityBaseViewModel>
    override fun getLayoutId(): Int {
        return R.layout.clubcreate_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {

        // Only the exact string "makeclub" selects the landing MakeClubFragment; any other value
        // opens ClubcreateFragment directly.
        if (ClubcreateRouter.clubcreateDependency.mFragment.equals("makeclub")) {
            clubFragment = MakeClubFragment()
        } else {
            clubFragment = ClubcreateFragment()
        }
        return clubFragment

    }


    /**
     * The activity keeps no view model of its own; the fragments supply theirs.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.club_create_white))

        // dark status bar icons on the light status bar
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Throws UninitializedPropertyAccessException if getFragment has not yet assigned
        // clubFragment.
        ActivityUtils.addFragmentToActivity(supportFragmentManager, clubFragment, R.id.framelayout_billpayelectricity_fragmentContainer)
    }


}
