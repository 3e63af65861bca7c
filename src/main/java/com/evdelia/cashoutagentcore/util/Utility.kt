/*
 * Helpers for the cash-out agent screens that work through shared state on CashoutagentcoreRouter
 * instead of returning it. One asks for camera access and then shows the animation dialog at most
 * once per set flag. The other checks a mobile number against the shared favourites list and
 * stores the matching favourite id.
 */
package com.evdelia.cashoutagentcore.util

import android.Manifest
import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.evdelia.cashoutagentcore.CashoutagentcoreRouter
import com.evdelia.cashoutagentcore.cashoutagentanimation.CashoutagentanimationFragment
import com.evdelia.cashoutagentcore.cashoutagentcore.CashoutagentcoreFragment
import com.tbruyelle.rxpermissions2.RxPermissions

object Utility {

    /**
     * The Disposable returned by subscribe is discarded, which this annotation allows.
     */
    @SuppressLint("CheckResult")
    fun cameraPermission(
        fragment: Fragment,
        supportFragmentManager: FragmentManager,
        paymerchantActivity: CashoutagentcoreFragment
    ) {

        RxPermissions(fragment)
            .request(Manifest.permission.CAMERA).subscribe {
                // The lambda never reads the granted result, so the dialog follows a grant or a
                // denial alike.
                if (CashoutagentcoreRouter.coutagentcoreDependency.showAnimation) {
                    // The cast throws ClassCastException unless paymerchantActivity implements
                    // AnimationClickListner.
                    CashoutagentanimationFragment(
                        false,
                        paymerchantActivity as CashoutagentanimationFragment.AnimationClickListner
                    )
                        .show(supportFragmentManager, "TransferstockanimationFragment")
                    CashoutagentcoreRouter.coutagentcoreDependency.showAnimation = false
                }
            }
    }

    fun isUserFavorited(mobileNum: String): Boolean {
        var isUserFavourited = false
        if (CashoutagentcoreRouter.favListModelPay.managefavouriteList.isNotEmpty()) {
            // The loop does not stop at the first match, so with duplicate numbers favouriteId
            // ends as the last match's id. With no match it keeps its earlier value.
            for (i in CashoutagentcoreRouter.favListModelPay.managefavouriteList.indices) {
                if (mobileNum == CashoutagentcoreRouter.favListModelPay.managefavouriteList[i].mobilenumber) {
                    isUserFavourited = true
                    CashoutagentcoreRouter.favouriteId =
                        CashoutagentcoreRouter.favListModelPay.managefavouriteList[i].favoriteid
                }
            }
        }
        return isUserFavourited
    }
}
