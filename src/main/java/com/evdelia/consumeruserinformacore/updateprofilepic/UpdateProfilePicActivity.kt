package com.evdelia.consumeruserinformacore.updateprofilepic

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.evdelia.consumeruserinformacore.R
import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils

open class UpdateProfilePicActivity : BaseCompactActivity<BaseViewModel>() {
    /**
     * Fragment to be added
     */
    private var fragment: UpdateprofilepicFragment = UpdateprofilepicFragment()

    /**
     * @return no view model for this activity
     */
    override fun getViewModel(): BaseViewModel? {
        // Null means this activity has no view model of its own.
        return null
    }

    /**
     * @return update profile pic container as layout id
     */
    override fun getLayoutId(): Int {
        return R.layout.updateprofilepic_activity
    }

    /**
     * Method to get fragment added to the Activity
     *
     * @return base fragment
     */
    override fun getFragment(): BaseFragment<*> {
        // Returns the same instance that onCreate places in the container.
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adds the fragment on first creation only; on recreation from savedInstanceState the
        // restored fragment is reused. The container id must exist in updateprofilepic_activity.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment as Fragment,
                R.id.framelayout_update_profile_pic_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(
                R.id.framelayout_update_profile_pic_fragmentContainer
            ) as? UpdateprofilepicFragment)?.let { fragment = it }
        }

    }


}
