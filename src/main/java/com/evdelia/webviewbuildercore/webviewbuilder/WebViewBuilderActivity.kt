/*
 * Hosts a single WebViewBuilderFragment in the layout's fragment container, reusing the fragment
 * the system restored after a recreate, and releases that fragment's WebView when the activity is
 * destroyed.
 */
package com.evdelia.webviewbuildercore.webviewbuilder

import android.os.Bundle

import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.webviewbuildercore.R

open class WebViewBuilderActivity : BaseCompactActivity<BaseViewModel>() {

    /**
     * Created with the activity; getFragment and onCreate hand out this same instance, or after a
     * recreate the restored one.
     */
    private var fragment=WebViewBuilderFragment()

    override fun getLayoutId(): Int {
        return R.layout.web_view_builder_activity
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looked up after super.onCreate has restored saved fragments, so the field points at the
        // fragment actually shown.
        val restored = supportFragmentManager.findFragmentById(R.id.framelayout_webview_fragmentContainer) as? WebViewBuilderFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment ,R.id.framelayout_webview_fragmentContainer)
        }
    }

    override fun onDestroy() {
        // Runs before super so the WebView is released while the fragment still exists.
        fragment.destroyWebView()
        super.onDestroy()
    }

}
