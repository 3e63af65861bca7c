/*
 * Abstract base for PayPlus activities, leaving the layout id, view model and fragment for each
 * subclass to supply to BaseCompactActivity.
 */
package com.evdelia.payplusplatform.payplusbase

import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel

abstract class PayplusBaseActivity<V: BaseViewModel>: BaseCompactActivity<BaseViewModel>() {

    abstract override fun getLayoutId(): Int

    abstract override fun getViewModel(): BaseViewModel?

    abstract override fun getFragment(): BaseFragment<*>


}
