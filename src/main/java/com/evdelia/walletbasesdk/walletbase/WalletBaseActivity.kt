package com.evdelia.walletbasesdk.walletbase

import com.evdelia.coresdk.base.BaseCompactActivity

/**
 * This abstract class provide basic implementation to show error and progress bar handling.
 *
 *         Abstract methods which need to be implemented
 *
 *             getViewModel()
 *
 *             getLayoutId()
 *
 *             getFragment()
 */

abstract class WalletBaseActivity<V : WalletBaseViewModel> : BaseCompactActivity<WalletBaseViewModel>() {

    /**
     * These narrow the base contract, so subclasses must supply a WalletBaseFragment and a view
     * model of type V.
     */
    abstract override fun getFragment(): WalletBaseFragment<*>
    abstract override fun getLayoutId(): Int
    abstract override fun getViewModel(): V?


}
