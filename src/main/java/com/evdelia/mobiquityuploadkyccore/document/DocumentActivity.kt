/*
 * Hosts a single DocumentFragment in the document screen layout under a styled toolbar. onCreate
 * first lets the base activity run, then paints a white status bar with dark icons. It then either
 * adopts the fragment that the fragment manager restored into the container or adds the one
 * created with the activity, so getFragment returns the fragment actually shown. The toolbar title
 * comes from the selected KYC entry in DataManager when one exists, and the toolbar icon acts as a
 * back button.
 */
package com.evdelia.mobiquityuploadkyccore.document

import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquityuploadkyccore.R
import com.evdelia.mobiquityuploadkyccore.uploadkycdata.DataManager
import com.evdelia.mobiquityuploadkyccore.util.Utility
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

class DocumentActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Created once per activity instance; the same object is returned by getFragment and added to
     * the container in onCreate, or replaced there by the fragment restored into the container.
     */
    private var fragment: DocumentFragment = DocumentFragment()

    /**
     * No view model is supplied to the base activity.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.document_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this,resources.getColor(R.color.white))
        val decor = window.decorView
        // Assignment replaces all other system UI flags; the light status bar flag keeps the icons
        // readable on the white bar set above.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val restored = supportFragmentManager.findFragmentById(
                R.id.framelayout_document_fragmentContainer) as? DocumentFragment
        // After recreation the framework has already re-attached the old fragment, so adding the
        // new one as well would stack a second copy in the container.
        if (restored != null) fragment = restored else ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment,
                R.id.framelayout_document_fragmentContainer)
        setupToolbar()

    }


    private fun setupToolbar() {
        // The generic title is the fallback and is overwritten below when a KYC entry is selected.
        findViewById<CustomToolBar>(R.id.documentToolbar).setTitleText(resources.getString(R.string.document_title_text))
        DataManager.selectedKyc?.let {
            findViewById<CustomToolBar>(R.id.documentToolbar).setTitleText(Utility.getDocumentIdFromCode(it.documentType))

        }

        findViewById<CustomToolBar>(R.id.documentToolbar).setTextSize(Utils.getDimensionSize(R.dimen.uploaddocument_title_size).toFloat())
        findViewById<CustomToolBar>(R.id.documentToolbar).setTitleTextColor(resources.getColor(R.color.uploaddocument_screen_titlecolor))
        findViewById<CustomToolBar>(R.id.documentToolbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.documentToolbar).setToolbarIcon(
                resources.getDrawable(R.drawable.uploaddocument_back_icon))
        findViewById<CustomToolBar>(R.id.documentToolbar).setToobarColor(resources.getColor(R.color.uploaddocument_toolbar_background))
        // The toolbar image works as back navigation.
        findViewById<CustomToolBar>(R.id.documentToolbar).toolbarImageView.setOnClickListener {
            onBackPressed()
        }
    }

}
