/*
 * Hosts the postpaid bill detail screen. It creates one PostpaidotherdetailFragment, puts it in
 * the activity's container during onCreate, and gives the status bar a white color with dark
 * icons. No view model is supplied, and FormBuilder is cleared when the activity is destroyed.
 */
package com.evdelia.postpaidother.postpaidotherdetail

import android.os.Bundle
import android.view.View

import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.formbuildercore.FormBuilder
import com.evdelia.postpaidother.R

class PostpaidotherdetailActivity : BaseCompactActivity<BaseViewModel>() {

    /**
     * getFragment returns this same instance, and onCreate attaches it.
     */
    private var fragment: PostpaidotherdetailFragment = PostpaidotherdetailFragment()

    override fun getLayoutId(): Int {
        return R.layout.postpaidotherdetail_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        ActivityUtils.addFragmentToActivity(
            supportFragmentManager,
            fragment,
            R.id.framelayout_billpayelectricdetail_fragmentContainer)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The fragment calls FormBuilder without an instance, so it is cleared when this screen
        // ends.
        FormBuilder.clearFormBuilder()

    }
}
