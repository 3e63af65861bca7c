package com.evdelia.mobiquityconsumer

import com.evdelia.mobiquityconsumerhomecore.home.HomeUtility
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rule behind every home menu entry: a service opens only for a user whose wallets are loaded
 * and whose privileges name it; otherwise the KYC upgrade dialog or the error dialog shows.
 */
@RunWith(RobolectricTestRunner::class)
class HomeServiceRulesTest {

    private fun outcome(service: String): String {
        var shown = ""
        HomeUtility.handleServiceCodeDisplay(service, { shown = "opened" }, { shown = "upgrade KYC" }, { shown = "error" })
        return shown
    }

    @Before
    fun logIn() {
        AppTestSupport.newDevice()
        AppTestSupport.logIn()
    }

    @Test
    fun aServiceOpensOnlyWithLoadedWalletsAndTheUsersPrivilege() {
        com.evdelia.testsupport.TestSdk.idleUntil { MoneyPlatformDataManager.getMobiquityUserWalletList().isNotEmpty() }
        assertEquals("opened", outcome("p2p"))
        assertEquals("upgrade KYC", outcome("MARKETPLACE"))
        MoneyPlatformDataManager.setMobiquityUserWalletList(ArrayList<MobiquityUserWallet>())
        assertEquals("error", outcome("P2P"))
    }
}
