/*
 * Builds a fresh SplashViewModel on every call.
 */
package com.evdelia.mobiquityconsumer.splash

object SplashModule {


    fun createSplashViewModel() : SplashViewModel {
        return SplashViewModel()
    }
}
