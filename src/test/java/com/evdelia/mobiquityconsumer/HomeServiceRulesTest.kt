package com.evdelia.mobiquityconsumer

import com.evdelia.mobiquityconsumerhomecore.home.HomeUtility
import com.evdelia.testsupport.TestSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rule behind every home menu entry, once the log-in has loaded the user's wallets: a service
 * opens only for a user whose privileges name it; otherwise the KYC upgrade dialog shows.
 */
@RunWith(RobolectricTestRunner::class)
class HomeServiceRulesTest {

    private fun outcome(service: String): String {
        var shown = ""
        HomeUtility.handleServiceCodeDisplay(service, { shown = "opened" }, { shown = "upgrade KYC" }, { shown = "error" })
        return shown
    }

    @Test
    fun aServiceOpensOnlyWithTheUsersPrivilege() {
        TestSdk.signIn(TestSdk.USER_2)
        assertEquals("opened", outcome("p2p"))
        assertEquals("upgrade KYC", outcome("MARKETPLACE"))
    }
}
