/*
 * Hosts the upload-document screen: it paints a white status bar with dark icons, places a single
 * UploaddocumentFragment in the container, and configures the toolbar. When the activity is
 * recreated, the fragment manager's restored fragment is reused instead of adding a second one,
 * and the fragment field is repointed to it so getFragment returns the fragment on screen. Toolbar
 * back taps go to onBackPressed, and the info menu item forwards to the router's optional benefit
 * callback.
 */
package com.evdelia.mobiquityuploadkyccore.uploaddocument

import android.os.Bundle
import android.view.View

import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquityuploadkyccore.R
import com.evdelia.mobiquityuploadkyccore.UploadkycRouter
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar
import com.evdelia.uisdk.toolbar.ToolbarEventListener

class UploaddocumentActivity :MobiquityBaseActivity<MobiquityBaseViewModel>(){
    /**
     * The same instance is returned by getFragment and added to the container in onCreate, so both
     * refer to one fragment object; after recreation it is replaced by the restored fragment.
     */
    private var fragment:UploaddocumentFragment= UploaddocumentFragment()
    override fun getLayoutId(): Int {
       return R.layout.uploaddocument_activity
    }

    /**
     * Returns null because the activity keeps no view model of its own; the hosted fragment
     * supplies UploaddocumentViewModel through its own getViewModel.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A white status bar needs the light-status-bar flag set just below so its icons draw dark
        // and stay visible.
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val decor = window.decorView
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Looking the container up first keeps a restored fragment from being joined by a fresh
        // duplicate after rotation or process restore.
        val restored = supportFragmentManager.findFragmentById(R.id.framelayout_uploaddocument_fragmentContainer)
        if (restored is UploaddocumentFragment) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment,
                R.id.framelayout_uploaddocument_fragmentContainer
            )
        }
        setupToolbar()
    }

    private fun setupToolbar() {
        findViewById<CustomToolBar>(R.id.uploadDocumentToolbar).setTitleText(resources.getString(R.string.uploaddocument_title_text))
        findViewById<CustomToolBar>(R.id.uploadDocumentToolbar).setTextSize(Utils.getDimensionSize(R.dimen.uploaddocument_title_size).toFloat())
        findViewById<CustomToolBar>(R.id.uploadDocumentToolbar).setTitleTextColor(resources.getColor(R.color.uploaddocument_screen_titlecolor))
        findViewById<CustomToolBar>(R.id.uploadDocumentToolbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.uploadDocumentToolbar).setToolbarIcon(resources.getDrawable(R.drawable.uploaddocument_back_icon))
        findViewById<CustomToolBar>(R.id.uploadDocumentToolbar).setToobarColor(resources.getColor(R.color.uploaddocument_toolbar_background))
        // The toolbar's image view serves as the back button and simply delegates to
        // onBackPressed.
        findViewById<CustomToolBar>(R.id.uploadDocumentToolbar).toolbarImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onBackPressed()
            }
        })
        findViewById<CustomToolBar>(R.id.uploadDocumentToolbar).setMenus(R.menu.uploadkyc_menu_view)

        findViewById<CustomToolBar>(R.id.uploadDocumentToolbar).setEventListener(object : ToolbarEventListener {
            override fun onMenuClicked(p0: Int) {
                when (p0) {
                    // The router's callback is optional; when it holds null, tapping the info item
                    // does nothing.
                    R.id.uploadkycinfo -> {
                        UploadkycRouter.uploaddocumentBenefitFlowCallback
                            ?.onClickOfViewBenifits(this@UploaddocumentActivity)
                    }
                }
            }

        })
    }

}
