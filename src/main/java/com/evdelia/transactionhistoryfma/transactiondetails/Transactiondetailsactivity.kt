/*
 * Hosts the transaction details screen. The activity creates one TransactiondetailsFragment when
 * it is constructed and returns that same instance from getFragment. In onCreate it adds that
 * fragment to its container, then sets up the title bar. It needs no view model of its own.
 */
package com.evdelia.transactionhistoryfma.transactiondetails

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.transactionhistoryfma.R
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

/**
 * This class loads the container for transaction details screen
 */
open class Transactiondetailsactivity : BaseCompactActivity<BaseViewModel>(){

    /**
     * Created with the activity, so every call to getFragment and the fragment transaction in
     * onCreate use the same instance.
     */
    private var fragment = TransactiondetailsFragment()

    override fun getLayoutId(): Int {
        return R.layout.transactiondetails_activity
    }

    /**
     * Returning null tells the base activity that this screen has no view model of its own.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment must be added after super.onCreate, because its container comes from the
        // layout set up by the base class.
        ActivityUtils.addFragmentToActivity(
            this.supportFragmentManager,
            fragment as Fragment,
            R.id.framelayout_transactiondetails_fragmentContainer
        )

        //loading toolbar UI and loading data in UI
        setupToolbar()

    }

    /**
     * This method sets UI configurations in title bar
     */
    private fun setupToolbar() {

        // The title string is read through the CoreSDK context, not this activity's resources.
        findViewById<CustomToolBar>(R.id.transactiondetailsNavigationbar).setTitleText(CoreSDK.getInstance().getContext().getResources().getString(R.string.transactionhistory_transactiondetails_title))
        // The title size reuses a dimension defined under the cashinregistered name.
        findViewById<CustomToolBar>(R.id.transactiondetailsNavigationbar).setTextSize(Utils.getDimensionSize(R.dimen.cashinregistered_title_size).toFloat())
        findViewById<CustomToolBar>(R.id.transactiondetailsNavigationbar).setTitleTextColor(resources.getColor(R.color.transactionhistory_screen_titlecolor))
        findViewById<CustomToolBar>(R.id.transactiondetailsNavigationbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.transactiondetailsNavigationbar).setToolbarIcon(resources.getDrawable(R.drawable.transactionhistory_back_arrow))
        findViewById<CustomToolBar>(R.id.transactiondetailsNavigationbar).setToobarColor(resources.getColor(R.color.transactionhistory_toolbar_background))
        // The back arrow in the toolbar behaves like the system back button.
        findViewById<CustomToolBar>(R.id.transactiondetailsNavigationbar).getToolbarImageView().setOnClickListener { onBackPressed() }
    }
}
