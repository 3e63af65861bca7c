/*
 * Routes a URI to a registered callback, chosen by the URI's last path segment and handed the
 * payload. Builder.build registers each handler in a process-wide map, and a handler that needs
 * authentication is held as the one pending route until setIsAuthenticated(true) runs it. A later
 * deferred route replaces any earlier pending one.
 */
package com.evdelia.coresdk.approuter

import android.net.Uri
import android.util.Pair
import java.util.HashMap

object Approuter {

    private var targetRoute: Pair<RouteHandler, HashMap<String, Any>>? = null
    private val routeMap: HashMap<String, RouteHandler> = HashMap()
    private var isAuthenticated = false

    class Builder(path: String, appRouteHandler: (HashMap<String, Any>)-> Unit) {
        var routeHandler = RouteHandler(path, appRouteHandler)
        fun isAuthRequired(isRequired: Boolean): Builder {
            routeHandler.isAuthRequired = isRequired
            return this
        }

        fun build() {
            register(routeHandler)
        }
    }

    private fun register(router: RouteHandler) {
        // Registering the same path again replaces the earlier handler.
        routeMap[router.path] = router
    }

    private fun handlePendingRoute() {
        targetRoute?.let {
            it.first?.let { pair -> pair.routeHandler(it.second) }
            // Cleared after running, so a later setIsAuthenticated(true) does not replay the same
            // route.
            targetRoute = null
        }
    }

    fun route(urlPath: Uri, payload: HashMap<String, Any> = hashMapOf()): Boolean {
        val pathSegment = urlPath.pathSegments
        val key = pathSegment.get(pathSegment.size - 1)
        val isMapContainKey = routeMap.containsKey(key)
        if (isMapContainKey) {
            val data = routeMap[key]
            if (data != null && !data.isAuthRequired || data != null && data.isAuthRequired && isAuthenticated) {
                data.routeHandler.let { data.routeHandler(payload) }
            } else {
                targetRoute = Pair(data!!, payload)
            }
        }
        // True whenever the key is registered, even if the handler was deferred rather than run.
        return isMapContainKey
    }

    fun setIsAuthenticated(isAuthenticated: Boolean) {
        this.isAuthenticated = isAuthenticated
        if (isAuthenticated) {
            handlePendingRoute()
        }
    }

    fun getIsAuthenticated() = isAuthenticated
}
