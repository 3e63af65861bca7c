/*
 * Holds one string subject per error kind: WalletBase.handleError pushes messages into them, and
 * WalletBaseFragment subscribes to each to show a dialog.
 */
package com.evdelia.walletbasesdk.walletbase

import com.evdelia.coresdk.base.BaseViewModel

import io.reactivex.subjects.PublishSubject

/**
 * This View Model provide common functionality to the viewModel.
 *
 */
abstract class WalletBaseViewModel : BaseViewModel() {
    private val showWalletError = PublishSubject.create<String>()

    /**
     * Returns the private subject itself, so both names share one stream.
     */
    val showMoneyError: PublishSubject<String>
        get() = showWalletError

    val showLocalError: PublishSubject<String> = PublishSubject.create()

    val showInternetError: PublishSubject<String> = PublishSubject.create()

    val showResponseError: PublishSubject<String> = PublishSubject.create()

    val showSessionExpiredError: PublishSubject<String> = PublishSubject.create()
}
