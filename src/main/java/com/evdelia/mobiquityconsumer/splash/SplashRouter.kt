/*
 * Finishes the splash activity after opening the next screen: user verification on a first login,
 * or login when nobody is authenticated.
 */
package com.evdelia.mobiquityconsumer.splash

import androidx.fragment.app.FragmentActivity
import com.evdelia.coresdk.approuter.Approuter
import com.evdelia.mobiquityconsumer.router.AppRouter

class SplashRouter(private val activity: FragmentActivity ) {

    fun onSplashFinished(){
        // An authenticated user gets no new screen here; the activity just closes.
        if (!Approuter.getIsAuthenticated()){
            AppRouter.openLogin(activity)
        }
        activity.finish()
    }

    fun onFirstAppLogin(){
        AppRouter.openVerifyUser(activity)
        activity.finish()
    }

}
