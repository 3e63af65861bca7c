/*
 * Creates change-PIN view models on one shared SDK, which must be assigned before the first create
 * call.
 */
package com.evdelia.consumerpinmanagementrmacore.changepinrma

import com.evdelia.consumerpinmanagementrmacore.PinmanagementrmacoreSDK

object ChangepinrmaModule {

	lateinit var pinmanagementSDK: PinmanagementrmacoreSDK
	fun createChangepinrmaViewModel(): ChangepinrmaViewModel {
		return ChangepinrmaViewModel(pinmanagementSDK, ChangepinrmaDataSource(pinmanagementSDK))
	}

}
