/*
 * Pairs a route path with its callback; isAuthRequired defaults to true, so a route is deferred
 * until authentication unless the flag is cleared.
 */
package com.evdelia.coresdk.approuter

import java.util.HashMap

class RouteHandler(path: String, routeHandler: (HashMap<String, Any>)->Unit) {
    var path: String = ""
    var routeHandler: (HashMap<String, Any>)->Unit
    var isAuthRequired: Boolean = true
    init {
        this.path = path
        this.routeHandler = routeHandler
    }

}
