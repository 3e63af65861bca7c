/*
 * Keeps an idle-session timer in step with the activity: the timer restarts on resume and on every
 * user interaction, and stops on stop. When the timer reports expiry, the activity asks its
 * fragment to show the session-expired screen and then stops the timer. Both steps happen only
 * when the global expiry-check flag is set.
 */
package com.evdelia.dbxpplatformssdk.base

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.dbxpplatformssdk.R
import com.evdelia.dbxpplatformssdk.idlesession.ISessionExpiryHandler
import com.evdelia.dbxpplatformssdk.idlesession.IdleSessionHandler
import com.evdelia.dbxpplatformssdk.util.DbxpUtil

abstract class DbxpBaseActivity<V : DbxpBaseViewModel> : BaseCompactActivity<DbxpBaseViewModel>(),
    ISessionExpiryHandler {

    /**
     * The handler is built with this activity as its expiry handler, so when the timer runs out it
     * calls back into onSessionExpired.
     */
    var idleSessionHandler: IdleSessionHandler = IdleSessionHandler(this)
    abstract override fun getViewModel(): V?
    abstract override fun getFragment(): DbxpBaseFragment<*>
    abstract override fun getLayoutId(): Int

    override fun onUserInteraction() {
        super.onUserInteraction()
        idleSessionHandler.resetDisconnectTimer()
    }

    override fun onSessionExpired() {
        if (DbxpUtil.SESSION_EXPIRED_CHECK) {
            getFragment().showSessionExpiredDialog(
                CoreSDK.getInstance().context.getString(R.string.session_expired_or_terminated_message)
            )
            idleSessionHandler.stopDisconnectTimer()
        }
    }

    override fun onResume() {
        super.onResume()
        idleSessionHandler.resetDisconnectTimer()
    }

    override fun onStop() {
        super.onStop()
        idleSessionHandler.stopDisconnectTimer()
    }

}
