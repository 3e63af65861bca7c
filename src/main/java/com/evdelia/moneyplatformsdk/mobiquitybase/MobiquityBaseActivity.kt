package com.evdelia.moneyplatformsdk.mobiquitybase

import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel

/**
 * Subclasses must supply the view model, the hosted fragment and the layout resource id.
 */
abstract class MobiquityBaseActivity<V : BaseViewModel> : BaseCompactActivity<BaseViewModel>() {


    abstract override val viewModel: BaseViewModel?
    abstract override val fragment: BaseFragment<*>
    abstract override val layoutId: Int

}
