package com.evdelia.walletbasesdk

import android.content.Context
import android.content.Intent

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler
import com.evdelia.coresdk.data.remote.exception.ResponseExceptionHandler
import com.evdelia.walletbasesdk.walletbase.WalletBaseViewModel

import io.reactivex.subjects.PublishSubject

/**
 * This object is used for handling errors.
 *
 */
object WalletBase {
    /**
     * Activity need to be set to which user want to move on session expired flows
     */
    var sessionExpiredActivity: Class<*>? = null

    /**
     * Session time out is set to 5min (300*1000)
     */
    var SESSION_TIMEOUT = (5 * 60 * 1000).toLong()
    var SESSION_EXPIRED_CHECK: Boolean = true

    /**
     * A non-null publishSubject receives every message, bypassing the view model subjects, so the
     * caller gets no signal of which kind of error it was.
     */
    fun handleError(throwable: Throwable, moneyBaseViewModel: WalletBaseViewModel,
                    publishSubject: PublishSubject<String>?) {

        if (throwable is NetworkExceptionHandler.NoInternet) {
            val message = CoreSDK.getInstance().context?.getString(R.string.common_no_internet_error_text)
            if (publishSubject != null) {
                publishSubject.onNext(message!!)
            } else {
                moneyBaseViewModel.showInternetError.onNext(message!!)
            }
        } else if (throwable is ResponseExceptionHandler.ResponseError) {
            // The server's errorMsg is preferred; the generic network text is used only when it is
            // null.
            val errorMessage: String? = throwable.errorMsg
                    ?: CoreSDK.getInstance().context?.getString(R.string.common_network_error_text)
            checkForInvalidSession(throwable.errorCode, publishSubject, moneyBaseViewModel, errorMessage!!)
        } else {
            val message = CoreSDK.getInstance().context?.getString(R.string.common_network_error_text)
            if (publishSubject != null) {
                publishSubject.onNext(message!!)
            } else {
                moneyBaseViewModel.showMoneyError.onNext(message!!)
            }
        }
    }

    /**
     * Treats the error as an expired session when the error code from server is 921,
     * otherwise as a response error.
     *
     * @param errorCode
     * @param publishSubject
     * @param moneyBaseViewModel
     * @param errorMessage
     */
    private fun checkForInvalidSession(errorCode: String?, publishSubject: PublishSubject<String>?,
                                       moneyBaseViewModel: WalletBaseViewModel, errorMessage: String) {
        // A string comparison, so a null errorCode falls through to the response-error branch.
        if ("921" == errorCode) {
            if (publishSubject != null) {
                publishSubject.onNext(errorMessage)
            } else {
                moneyBaseViewModel.showSessionExpiredError.onNext(errorMessage)
            }
        } else {
            if (publishSubject != null) {
                publishSubject.onNext(errorMessage)
            } else {
                moneyBaseViewModel.showResponseError.onNext(errorMessage)
            }
        }
    }

    /**
     * This method is used to exit the app On Session Expired
     *
     * @param context
     */
    fun exitOnSessionExpiredFlow(context: Context?) {
        val intent = Intent(context, sessionExpiredActivity)
        // NEW_TASK lets a non-Activity context start the screen, and CLEAR_TASK drops the existing
        // back stack so Back cannot return into the expired session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
        context?.startActivity(intent)
    }
}
