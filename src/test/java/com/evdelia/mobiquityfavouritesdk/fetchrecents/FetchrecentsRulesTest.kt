/*
 * Calls the recents view model's display rules directly on hand-built responses, with no screen.
 * Each case fills only the fields it needs and leaves the rest at their defaults.
 */
package com.evdelia.mobiquityfavouritesdk.fetchrecents

import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsAdditionalDetails
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsResponse
import com.evdelia.testsupport.TestSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How a recent transaction is shown: whose number, which amount and which name. */
@RunWith(RobolectricTestRunner::class)
class FetchrecentsRulesTest {

    /**
     * Lazy so that TestSdk.setUp runs before the SDK builds the view model; JUnit makes a new
     * instance, and so a new set-up, for each test.
     */
    private val viewModel: FetchrecentsViewModel by lazy {
        TestSdk.setUp()
        FavouriteoperationSDK().getFetchRecentViewModel()
    }

    private fun recent(details: FetchrecentsAdditionalDetails.() -> Unit): FetchrecentsResponse {
        val response = FetchrecentsResponse()
        response.additionalData = FetchrecentsAdditionalDetails().apply(details)
        return response
    }

    @Test
    fun aRequestNamesItsPayerAndATransferTheFirstNumberItHas() {
        // A money request names its sender even when msisdn is also set.
        assertEquals("7700000002", viewModel.getMsisdn(recent {
            isRequestMoney = true
            senderMobileNumber = "7700000002"
            msisdn = "7700000009"
        }))
        // An empty msisdn falls through to rcMsisdn, which wins over customerId; with nothing set
        // the result is an empty string.
        assertEquals("2557", viewModel.getMsisdn(recent { msisdn = ""; rcMsisdn = "2557"; customerId = "C1" }))
        assertEquals("C1", viewModel.getMsisdn(recent { customerId = "C1" }))
        assertEquals("", viewModel.getMsisdn(recent { }))
    }

    @Test
    fun aMissingAmountOrNameFallsBackToTheBillAmountAndTheOtherName() {
        assertEquals("50", viewModel.getAmount(recent { amount = ""; billAmount = "50" }))
        // The literal text NULL counts as no nickname; with no name at all the rule gives Recent.
        assertEquals("Corner Shop", viewModel.getNickName(recent { nickName = "NULL"; rcNickName = "Corner Shop" }))
        assertEquals("Recent", viewModel.getNickName(recent { }))
    }
}
