package com.evdelia.moneyplatformsdk.moneybase

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.moneyplatformsdk.R
import com.evdelia.moneyplatformsdk.idlesession.ISessionExpiryHandler
import com.evdelia.moneyplatformsdk.idlesession.IdleSessionHandler
import com.evdelia.moneyplatformsdk.utils.MoneyUtils

/**
 * Abstract MoneyBaseActivity for all activities of money platform module
 */
abstract class MoneyBaseActivity<out V : MoneyBaseViewModel> :
        BaseCompactActivity<MoneyBaseViewModel>(), ISessionExpiryHandler {
    /**
     * The handler is built with this activity as its ISessionExpiryHandler, so its expiry is
     * reported back through onSessionExpired below.
     */
    var idleSessionHandler: IdleSessionHandler = IdleSessionHandler(this)
    override fun onUserInteraction() {
        super.onUserInteraction()
        // Every touch or key event restarts the idle countdown.
        idleSessionHandler.resetDisconnectTimer()
    }

    /**
     * Called when session related timer is expired
     */
    override fun onSessionExpired() {
        // show session expired error on the fragment
        if (MoneyUtils.SESSION_EXPIRED_CHECK) {
            // Runs only while MoneyUtils.SESSION_EXPIRED_CHECK is set; otherwise an expiry does
            // nothing here.
            getFragment().showSessionExpiredError(CoreSDK.getInstance().context.getString(R.string.money_platform_common_session_expired))
            // The timer is stopped once the dialog is up and restarts only on the next user
            // interaction or onResume.
            idleSessionHandler.stopDisconnectTimer()
        }

    }

    override fun onResume() {
        super.onResume()
        // The timer runs only between onResume and onStop, so time in the background is not
        // counted.
        idleSessionHandler.resetDisconnectTimer()
    }

    override fun onStop() {
        super.onStop()
        idleSessionHandler.stopDisconnectTimer()
    }

    /**
     * method returns layout id of the activity
     *
     * @return layout id of the activity
     */
    abstract override fun getLayoutId(): Int

    /**
     * create view model of the activity
     *
     * @return view model of the activity
     */
    abstract override fun getViewModel(): MoneyBaseViewModel?

    /**
     * method returns instance of the base fragment
     *
     * @return instance of the base fragment
     */
    abstract override fun getFragment(): MoneyBaseFragment<*>


}
