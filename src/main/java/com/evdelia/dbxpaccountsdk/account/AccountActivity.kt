/*
 * Hosts the account screen. The activity gives the base class its layout and one AccountFragment,
 * and supplies no view model. In onCreate it sets up the toolbar and back arrow, makes the
 * settings icon open the AccountManagementFragment bottom dialog, tints both icons with the
 * primary color, and places the fragment in its container.
 */
package com.evdelia.dbxpaccountsdk.account

import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.dbxpaccountsdk.R
import com.evdelia.dbxpplatformssdk.base.DbxpBaseActivity
import com.evdelia.dbxpplatformssdk.base.DbxpBaseFragment
import com.evdelia.dbxpplatformssdk.base.DbxpBaseViewModel

/** Account home screen activity */
class AccountActivity : DbxpBaseActivity<DbxpBaseViewModel>() {
    /**
     * Created with the activity; the same instance is returned by getFragment and added to the
     * container in onCreate, so both refer to one fragment.
     */
    private var fragment = AccountFragment()

    override fun getLayoutId(): Int {
        return R.layout.account_activity
    }

    override fun getFragment(): DbxpBaseFragment<*> {
        return fragment
    }

    override fun getViewModel(): DbxpBaseViewModel? {
        // This screen supplies no view model of its own.
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))
        // setSupportActionBar must run first; without it supportActionBar is null and the !!
        // throws.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<ImageView>(R.id.settings).setOnClickListener {
            // A new dialog is created on each tap and registered under
            // AccountManagementFragment.TAG.
            AccountManagementFragment().show(supportFragmentManager, AccountManagementFragment.TAG)
        }
        findViewById<ImageView>(R.id.settings).setColorFilter(
            ColorUtils.getInstance().getPrimaryColor(this),
            PorterDuff.Mode.SRC_ATOP
        )
        /** back arrow color **/
        val upArrow = resources.getDrawable(R.drawable.arrow_back)
        // SRC_ATOP recolors only the drawable's opaque pixels, so the arrow keeps its shape but
        // takes the primary color.
        upArrow.setColorFilter(
            ColorUtils.getInstance().getPrimaryColor(this), PorterDuff.Mode.SRC_ATOP
        )
        supportActionBar!!.setHomeAsUpIndicator(upArrow)
        val frameLayout: FrameLayout = findViewById(R.id.framelayout_account_fragmentContainer)
        ActivityUtils.addFragmentToActivity(
            supportFragmentManager,
            fragment,
            R.id.framelayout_account_fragmentContainer
        )
    }
}
