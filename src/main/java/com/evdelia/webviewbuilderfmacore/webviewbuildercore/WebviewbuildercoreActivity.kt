/*
 * Hosts a single web-view fragment under a custom toolbar, styling the status bar and toolbar from
 * resources and the router's shared dependency. onCreate adds the fragment into its container and
 * then configures the toolbar. The toolbar's back arrow goes through onBackPressed, so the
 * optional back callback runs after the default back handling. onDestroy tells the fragment to
 * destroy its web view before the base class's teardown runs.
 */
package com.evdelia.webviewbuilderfmacore.webviewbuildercore

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar
import com.evdelia.webviewbuilderfmacore.R
import com.evdelia.webviewbuilderfmacore.WebviewbuildercoreRouter

class WebviewbuildercoreActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    /**
     * Created along with the activity; this one instance is returned by getFragment, added in
     * onCreate and asked to destroy its web view in onDestroy.
     */
    private var fragment: WebviewbuildercoreFragment = WebviewbuildercoreFragment()

    override fun getLayoutId() = R.layout.webviewbuildercore_activity

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(
            this, resources.getColor(R.color.webviewbuilder_background_color)
        )
        // The light status bar flag makes the status bar icons draw dark over the colour set just
        // above.
        window
            .decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        ActivityUtils.addFragmentToActivity(
            supportFragmentManager, fragment as Fragment, R.id.webviewbuildercore_fragmentContainer
        )
        setupToolbar()
    }

    private fun setupToolbar() {
        // The title is read once here, so later changes to toolbarText do not update the toolbar.
        this.findViewById<CustomToolBar>(R.id.webviewNavigationbar)
            .setTitleText(
                (WebviewbuildercoreRouter.webviewbuildercoreDependency.toolbarText)
            )
        this.findViewById<CustomToolBar>(R.id.webviewNavigationbar)
            .setTextSize(
                Utils.getDimensionSize(
                    R.dimen.webviewbuilder_title_size
                ).toFloat()
            )
        this.findViewById<CustomToolBar>(R.id.webviewNavigationbar)
            .setTitleTextColor(
                resources.getColor(R.color.webviewbuilder_screen_titlecolor)
            )
        this.findViewById<CustomToolBar>(R.id.webviewNavigationbar)
            .isTextAlignmentCenter(true)
        this.findViewById<CustomToolBar>(R.id.webviewNavigationbar)
            .setToolbarIcon(
                resources.getDrawable(R.drawable.webviewbuilder_back_arrow)
            )

        this.findViewById<CustomToolBar>(R.id.webviewNavigationbar)
            .setToobarColor(resources
                .getColor(R.color.webviewbuilder_background_color))
        findViewById<CustomToolBar>(R.id.webviewNavigationbar)
            .toolbarImageView.setOnClickListener {
                onBackPressed()
            }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling and receives this activity; when no action is set,
        // the safe call does nothing.
        WebviewbuildercoreRouter.webviewbuildercoreDependency.onBackPressAction?.invoke(this)
    }

    override fun onDestroy() {
        // Called before super.onDestroy, so the fragment's web view is released ahead of the base
        // class's own teardown.
        fragment.destroyWebView()
        super.onDestroy()
    }
}
