/*
 * Hosts the pending transaction details fragment under a custom toolbar. onCreate runs the base
 * setup, then either reuses the fragment the fragment manager has restored into the container or
 * adds the new one. It then styles the toolbar with the title, text size, colours, centred text
 * and back arrow. The toolbar's image view acts as the back button. The activity provides no view
 * model.
 */
package com.evdelia.pendingtransactionfma.pendingdetails

import android.os.Bundle
import android.view.View

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.pendingtransactionfma.R
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

/**
 * This view class is used as view to provide the Transaction details of selected pending Transaction
 *
 */
open class Pendingdetailsactivity :
    MobiquityBaseActivity<BaseViewModel>() {
    /**
     * The same instance is handed to the base class through getFragment and added to the container
     * in onCreate, or replaced there by the fragment already restored in the container.
     */
    private var fragment = PendingdetailsFragment()

    /**
     * The layout supplies the fragment container and the toolbar that are looked up in onCreate
     * and setupToolbar.
     */
    override fun getLayoutId(): Int {
        return R.layout.pendingdetails_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // After recreation the container may already hold a restored fragment; reusing it avoids
        // adding a second copy and keeps the field and getFragment pointing at the instance on
        // screen.
        val restored = supportFragmentManager.findFragmentById(
            R.id.framelayout_transactiondetails_fragmentContainer
        ) as? PendingdetailsFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.framelayout_transactiondetails_fragmentContainer
            )
        }

        // The toolbar is styled after the fragment step, from views in the activity layout.
        setupToolbar()

    }


    private fun setupToolbar() {
        val toolBar = this.findViewById<CustomToolBar>(
            R.id.transactiondetailsNavigationbar

        )
        // The title string is read through the resources of CoreSDK's context, while the colours
        // and the icon come from the activity's own resources.
        toolBar.setTitleText(
            CoreSDK.getInstance().context.resources.getString(
                R.string.transactionpending_transactiondetails_title
            )
        )
        // The toolbar is looked up again for each setting; the text size comes from
        // Utils.getDimensionSize and is converted to a float.
        findViewById<CustomToolBar>(
            R.id.transactiondetailsNavigationbar
        ).setTextSize(
            Utils.getDimensionSize(
                R.dimen.cashinregistered_title_size
            ).toFloat()
        )


        findViewById<CustomToolBar>(
            R.id.transactiondetailsNavigationbar
        ).setTitleTextColor(
            resources.getColor(
                R.color.transactionpending_screentitle_color
            )
        )

        findViewById<CustomToolBar>(
            R.id.transactiondetailsNavigationbar
        ).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(
            R.id.transactiondetailsNavigationbar
        ).setToolbarIcon(
            resources.getDrawable(
                R.drawable.transactionpending_back_arrow
            )
        )

        findViewById<CustomToolBar>(
            R.id.transactiondetailsNavigationbar
        ).setToobarColor(
            resources.getColor(
                R.color.transactionpending_toolbar_background_color
            )
        )

        // Tapping the toolbar icon runs the same path as the system back action.
        findViewById<CustomToolBar>(
            R.id.transactiondetailsNavigationbar
        ).getToolbarImageView().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

    }
    /**
     * Returns null, so the activity hands no view model of its own to the base class.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }
}
