/*
 * Keeps shared state for launching the withdraw cash screen: the launch flags, the dependency
 * objects passed to the agent and ATM cashout routers, and the manage-favorite callback. Call
 * initCashoutAgent before those routers are used. setManageFavoriteViewCallback must run before
 * getManageFavoriteViewCallback, which throws otherwise because the field is lateinit.
 */
package com.evdelia.withdrawcashcore

import android.content.Context
import android.content.Intent

import com.evdelia.cashoutagentcore.CashoutagentcoreDependency
import com.evdelia.cashoutagentcore.CashoutagentcoreRouter
import com.evdelia.cashoutatmcore.CashoutatmcoreDependency
import com.evdelia.cashoutatmcore.CashoutatmcoreRouter
import com.evdelia.withdrawcashcore.withdrawcash.WithdrawcashActivity

/**
 * Router class for withdrawcashcore module
 */
 object WithdrawcashRouter {
    private lateinit var manageFavoriteViewCallback: ManageFavoriteViewCallback
     /**
      * NEW_TASK is the default so startCashinActivity can launch from a non-Activity Context;
      * callers may change it before launching.
      */
     var activityFlags  = Intent.FLAG_ACTIVITY_NEW_TASK

    var cashoutAgentDependency = CashoutagentcoreDependency()
    var cashoutAtmDependency = CashoutatmcoreDependency()
    /**
     * Initializes the cashout agent and cashout ATM modules
     */
    fun initCashoutAgent(){
        CashoutagentcoreRouter.init(cashoutAgentDependency)
        CashoutagentcoreRouter.setFavouritesDependency()
        CashoutatmcoreRouter.init(cashoutAtmDependency)
    }
    fun startCashinActivity(context: Context) {
        val intent = Intent(context, WithdrawcashActivity::class.java)
        intent.flags = activityFlags
        context.startActivity(intent)
    }

    fun setManageFavoriteViewCallback(manageFavoriteViewCallback: ManageFavoriteViewCallback) {
        this.manageFavoriteViewCallback = manageFavoriteViewCallback
    }

    fun getManageFavoriteViewCallback(): ManageFavoriteViewCallback {
        return manageFavoriteViewCallback
    }

}
