/*
 * Holds the texts and settings used by the change-PIN screens. Each text default is read from
 * string resources through CoreSDK's context when an instance is built, so that context must
 * already be set at that point. Callers can overwrite any field before passing the instance to the
 * router.
 */
package com.evdelia.consumerpinmanagementfmacore

import com.evdelia.consumerpinmanagementfmacore.util.ChangepinEnum
import com.evdelia.coresdk.CoreSDK

class PinmanagementfmacoreDependency {
    var changePinToolbarText: String = CoreSDK.getInstance().getContext().getString(R.string.changepin_loginflow_toolbar_text)
    var changePinTitleText: String = CoreSDK.getInstance().getContext().getString(R.string.changepin_loginflow_title_text)
    var changePinSubTitleText: String = CoreSDK.getInstance().getContext().getString(R.string.changepin_loginflow_subtitle_text)
    var changePinOldPinHint: String = CoreSDK.getInstance().getContext().getString(R.string.changepin_oldpin_hint)
    var changePinAfterLoginOldPinHint: String = CoreSDK.getInstance().getContext().getString(R.string.changepin_after_login_oldpin_hint)
    var changePinNewHint: String = CoreSDK.getInstance().getContext().getString(R.string.changepin_newpin_hint)
    var changePinConfirmpinHint: String = CoreSDK.getInstance().getContext().getString(R.string.changepin_confirmpin_hint)
    /**
     * Null means no action is supplied for a successful PIN change.
     */
    var actionOnChangePinSuccess: (() -> Unit)? = null
    var showClassAfterChangePin: Class<*>? = null
    var oldPin: String = ""
    var userIdentifier: String = ""
    /**
     * Defaults to the self-service change-PIN mode.
     */
    var viewType: ChangepinEnum = ChangepinEnum.CHANGE_PIN_SELF

}
