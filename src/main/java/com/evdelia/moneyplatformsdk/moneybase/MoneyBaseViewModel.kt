package com.evdelia.moneyplatformsdk.moneybase

import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.logoutsdk.LogoutSDK
import io.reactivex.subjects.PublishSubject

/***
 *MoneyBaseViewModel for all view model of money platform module
 */
abstract class MoneyBaseViewModel : BaseViewModel() {
    /**
     * PublishSubject does not replay, so a message sent before the fragment subscribes in bindView
     * is lost.
     */
    val showMoneyError = PublishSubject.create<String>()
    val showInternetError = PublishSubject.create<String>()
    val showResponseError = PublishSubject.create<String>()
    val showSessionExpiredError = PublishSubject.create<String>()
    /**
     * Method called when session expired
     * logout call is called for money user
     */
    fun callLogoutForMoneyUser() {
        // Uses the shared logout view model, whose streams every MoneyBaseFragment observes.
        LogoutSDK.getLogoutViewModel().logoutUser()
    }
}
