/*
 * A factory that returns a new ChangepinViewModel on every call.
 */
package com.evdelia.consumerpinmanagementfmacore.changepin

class ChangepinModule {
    companion object {
        fun createChangepinViewModel() : ChangepinViewModel{
            return ChangepinViewModel()
        }
    }
}
