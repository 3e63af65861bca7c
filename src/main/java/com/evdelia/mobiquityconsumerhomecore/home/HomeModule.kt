/*
 * Factory that builds a new HomeViewModel on every call, with no caching.
 */
package com.evdelia.mobiquityconsumerhomecore.home

object HomeModule {
    fun createHomeViewModel(): HomeViewModel {
        return HomeViewModel()
    }
}
