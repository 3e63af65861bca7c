package com.evdelia.mobiquityconsumer.landing

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants

/**
 * Opens the landing screen on a bottom tab (MobiquityconsumerConstants.BOTTOM_MENU_ID), over the
 * landing screen that is already open.
 */
class LandingRouter(private val activity: FragmentActivity) {
    fun startLandingActivity(selectedBottomMenuId: Int) {
        val intent = Intent(activity, LandingActivity::class.java)
        intent.putExtra(MobiquityconsumerConstants.BOTTOM_MENU_ID, selectedBottomMenuId)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
    }
}
