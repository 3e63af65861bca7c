/*
 * Makes the status bar of subclass activities transparent after the base onCreate has run.
 */
package com.evdelia.walletbasesdk.walletbase

import android.os.Bundle
import android.view.WindowManager

import androidx.core.content.ContextCompat

abstract class WalletStatusBarActivity<V : WalletBaseViewModel> : WalletBaseActivity<WalletBaseViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window must draw the system bar backgrounds for the status bar colour below to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
    }
}
