package com.evdelia.mobiquityconsumer.savingsclub

import androidx.fragment.app.FragmentActivity

class SavingsclubRouter {

    fun launchSavingsClub(activity: FragmentActivity) {
    }
}
