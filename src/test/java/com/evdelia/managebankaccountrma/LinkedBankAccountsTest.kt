/*
 * Drives the bank-account view models of ManagebankaccountSDK against the test server: an account
 * is added, found in the fetched list, its balance enquired and then removed, while a wrong PIN
 * leaves it linked. Each test builds the SDK with sdk(), whose subscriptions feed the shared lists
 * and emptyLists. fetch() waits on those counters, so a fetch has to go through it for the wait to
 * see the new event.
 */
package com.evdelia.managebankaccountrma

import com.evdelia.managebankaccountrma.fetchbanklist.FetchbanklistFlowCallBack
import com.evdelia.managebankaccountrma.fetchbanklist.model.InstrumentTypeErrorModel
import com.evdelia.managebankaccountrma.fetchbanklist.model.InstrumentTypeUIModel
import com.evdelia.mobiquitycashout.cashout.model.AddbankDataUiModel
import com.evdelia.mobiquitycashout.cashout.model.BalanceenquireDataUiModel
import com.evdelia.mobiquitycashout.cashout.model.RemovebankDataUiModel
import com.evdelia.mobiquitycashout.cashout.model.RemovebankErrorUiModel
import com.evdelia.testsupport.TestSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A linked bank account, as the add-money and transfer screens reach it through ManagebankaccountSDK. */
@RunWith(RobolectricTestRunner::class)
class LinkedBankAccountsTest {

    /**
     * Every list that the fetch subject emits, in order; the tests read the newest one with
     * last().
     */
    private val lists = ArrayList<InstrumentTypeUIModel>()
    /**
     * Counts the fetches that ended with no bank list, which add nothing to lists.
     */
    private var emptyLists = 0

    /**
     * The fields are set before the init calls and the two subscriptions come after them; the
     * fetch callback stays empty because results are read from the subjects.
     */
    private fun sdk(userId: String) = ManagebankaccountSDK().apply {
        idType = "mobileNumber"
        productId = "12"
        userRole = "Customer"
        currencyCode = "101"
        addBankCurrencyCode = "101"
        selectedCurrencyCode = "101"
        addBankAccountHoldername = "Asha Kamau"
        this.userId = userId
        fetchBankListFlowCallback = object : FetchbanklistFlowCallBack {
            override fun onFetchBankListSuccess(fetchbanklistResponse: InstrumentTypeUIModel) {}
            override fun onFetchBankListError(throwable: Throwable) {}
            override fun onFetchBankListFailure(instrumentTypeErrorModel: InstrumentTypeErrorModel) {}
        }
        init()
        initFetchBankList()
        initBalanceEnquire()
        initRemoveBankEnquire()
        fetchBankListViewModel.getfetchBankListSuccessSubject().subscribe { lists.add(it) }
        fetchBankListViewModel.getNoAvailableBankListSubject().subscribe { emptyLists++ }
    }

    private fun fetch(sdk: ManagebankaccountSDK) {
        // A fetch ends with either a list or an empty-list notice, so the wait is on their sum:
        // with 2 lists and 1 empty notice before, it waits until the sum passes 3.
        val before = lists.size + emptyLists
        sdk.fetchBankListViewModel.fetchBankList()
        TestSdk.idleUntil { lists.size + emptyLists > before }
    }

    @Test
    fun linksListsEnquiresAndRemovesABankAccount() {
        TestSdk.signIn(TestSdk.USER_2)
        val server = TestSdk.server()
        val sdk = sdk(server.state().user(TestSdk.USER_2)!!.userId)
        sdk.mpin = TestSdk.USER_2_PIN
        val added = ArrayList<AddbankDataUiModel>()
        sdk.addbankViewModel.addbankSuccessSubject.subscribe { added.add(it) }
        // The last argument is the bank name, which the fetch below is expected to return as the
        // account's nickname.
        sdk.addbankViewModel.onAddbankClicked("Salary", "4400123456", "4400123456", "GLBBNPKA", "Global IME Bank")
        TestSdk.idleUntil { added.isNotEmpty() }

        fetch(sdk)
        // single() also fails if the number is listed twice.
        val account = lists.last().accountDetailsUIModelList.single { it.bankAccountNumber == "4400123456" }
        assertEquals("Global IME Bank", account.bankAccountNickname)

        val balances = ArrayList<BalanceenquireDataUiModel>()
        sdk.balanceEnquireViewModel.getbalanceenquireSuccessSubject().subscribe { balances.add(it) }
        // The enquiry takes the account from this extra parameter, so it is set before the call.
        sdk.balanceEnquireExtraParam["instrumentId"] = account.instrumentAccountId
        sdk.balanceEnquireViewModel.balanceenquire()
        TestSdk.idleUntil { balances.isNotEmpty() }
        assertEquals("10000.00", balances.single().balance)

        // Success and failure land in one list, so the wait ends either way and the assertion
        // below tells them apart.
        val removed = ArrayList<Any>()
        sdk.removeBankViewModel.removeBankSuccessSubject.subscribe { removed.add(it) }
        sdk.removeBankViewModel.removeBankFailureSubject.subscribe { removed.add(it) }
        sdk.removeBankViewModel.removeBank(account.instrumentAccountId, TestSdk.USER_2_PIN)
        TestSdk.idleUntil { removed.isNotEmpty() }
        assertTrue(removed.single() is RemovebankDataUiModel)
        val listed = lists.size
        fetch(sdk)
        // Passes when the fetch brought only an empty-list notice (no new list) or when the newest
        // list lacks the removed number.
        assertTrue(lists.size == listed || lists.last().accountDetailsUIModelList.none { it.bankAccountNumber == "4400123456" })
    }

    @Test
    fun aWrongPinRemovesNothing() {
        TestSdk.signIn(TestSdk.USER_1)
        val server = TestSdk.server()
        val sdk = sdk(server.state().user(TestSdk.USER_1)!!.userId)
        sdk.mpin = TestSdk.USER_1_PIN
        val added = ArrayList<AddbankDataUiModel>()
        sdk.addbankViewModel.addbankSuccessSubject.subscribe { added.add(it) }
        sdk.addbankViewModel.onAddbankClicked("Home", "5500998877", "5500998877", "NICENPKA", "NIC Asia Bank")
        TestSdk.idleUntil { added.isNotEmpty() }
        fetch(sdk)
        val account = lists.last().accountDetailsUIModelList.single { it.bankAccountNumber == "5500998877" }

        val failures = ArrayList<RemovebankErrorUiModel>()
        sdk.removeBankViewModel.removeBankFailureSubject.subscribe { failures.add(it) }
        // 0000 is not the user's PIN, so the removal is expected to fail and the account to stay
        // listed.
        sdk.removeBankViewModel.removeBank(account.instrumentAccountId, "0000")
        TestSdk.idleUntil { failures.isNotEmpty() }
        fetch(sdk)
        assertTrue(lists.last().accountDetailsUIModelList.any { it.bankAccountNumber == "5500998877" })
    }
}
