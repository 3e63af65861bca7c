package com.evdelia.pretupslanguageupdate.updatelanguage

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.pretupslanguageupdate.R

/*UpdateLanguageActivity it is the common activity that extends BaseCompactActivity
 * and hosts UpdateLanguageFragment*/
class UpdateLanguageActivity :
    BaseCompactActivity<BaseViewModel>() {

    /**
     * One instance serves both getFragment and the transaction in onCreate, so both refer to the
     * same fragment; after a recreate it is the restored fragment instead.
     */
    private var fragment: UpdateLanguageFragment = UpdateLanguageFragment()

    override fun getLayoutId(): Int = R.layout.activity_update_language

    /**
     * The host screen has no view model of its own.
     */
    override fun getViewModel(): BaseViewModel? = null

    override fun getFragment(): BaseFragment<*> = fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both stops use the same colour, so the gradient is flat; primaryColor must be a format
        // Color.parseColor accepts or it throws IllegalArgumentException.
        val colors = intArrayOf(
            Color.parseColor(ColorUtils.getColorDataModel().primaryColor),
            Color.parseColor(ColorUtils.getColorDataModel().primaryColor)
        )
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        gradientDrawable.cornerRadius = 0f
        // Add the language fragment
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment,
                R.id.framelayout_login_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_login_fragmentContainer) as? UpdateLanguageFragment)?.let { fragment = it }
        }
    }


}
