package com.evdelia.moneyplatformsdk.mobiquitybase

import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseViewModel

/**
 * Subclasses must supply the view model, the hosted fragment and the layout resource id
 * (BaseCompactActivity's getViewModel, getFragment and getLayoutId).
 */
abstract class MobiquityBaseActivity<V : BaseViewModel> : BaseCompactActivity<BaseViewModel>() {

}
