/*
 * Process-wide entry point for the account module: callers store callbacks, an export dependency
 * and theme colors, then call init to record the selected instruments and launch AccountActivity
 * from CoreSDK's context. Screens read the stored account and callbacks back through the getters.
 * The lateinit account and callback fields must be set before they are read, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.evdelia.dbxpaccountsdk

import android.content.Intent
import com.evdelia.coresdk.CoreSDK
import com.evdelia.dbxpaccountsdk.account.AccountActivity
import com.evdelia.dbxpaccountsdk.account.AccountFlowCallBack
import com.evdelia.dbxpaccountsdk.account.AccountManagementFlowCallBack
import com.evdelia.dbxpaccountsdk.account.model.AccountDependency
import com.evdelia.dbxpaccountsdk.pinauthentication.AuthenticationFlowCallback
import com.evdelia.dbxpaccountsdk.transactions.TransactionsFlowCallBack
import com.evdelia.dbxpplatformssdk.model.DeviceInfo
import com.evdelia.dbxpplatformssdk.model.account.Instrument

object AccountSDK {

    lateinit var account: Instrument
        private set
    var debitCard: Instrument? = null
        private set
    var biometricEnabled: Boolean = false
    var accountDependency: AccountDependency? = null
    /**
     * Unlike the other callbacks this one is nullable, so its getter returns null until set
     * instead of throwing.
     */
    private var accountManagementFlowCallBack : AccountManagementFlowCallBack ? = null
    private lateinit var accountFlowCallBack: AccountFlowCallBack
    private lateinit var transactionsFlowCallback: TransactionsFlowCallBack
    private lateinit var authenticationFlowCallBack: AuthenticationFlowCallback
    var accountBackgroundColor = "#000000"
    var accountTextColor = "#ffffff"
    var colorDarkenAmount =12
    lateinit var deviceInfo: DeviceInfo
    /**
     * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, and init
     * launches from CoreSDK's context; change this before init to alter how the activity starts.
     */
    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK


    fun setExportDependency(accountDependency: AccountDependency) {
        this.accountDependency = accountDependency
    }

    fun init(
        account: Instrument,
        debitCard: Instrument? = null,
        biometricEnabled: Boolean = false
    ) {
        // Fields are assigned before startActivity, so the activity finds them already set when it
        // reads them.
        this.account = account
        this.debitCard = debitCard
        this.biometricEnabled = biometricEnabled
        val intent = Intent(CoreSDK.getInstance().context, AccountActivity::class.java)
        intent.flags = activityFlags
        CoreSDK.getInstance().context.startActivity(intent)
    }

    fun setAccountFlowCallBack(accountFlowCallBack: AccountFlowCallBack) {
        this.accountFlowCallBack = accountFlowCallBack
    }

    fun getAccountFlowCallBack() = accountFlowCallBack

    fun setTransactionsCallBack(transactionsFlowCallback: TransactionsFlowCallBack) {
        this.transactionsFlowCallback = transactionsFlowCallback
    }

    fun getTransactionCallBack() = transactionsFlowCallback

    fun setAccountManagementFlowCallBack(accountManagementFlowCallBack: AccountManagementFlowCallBack) {
        this.accountManagementFlowCallBack = accountManagementFlowCallBack
    }

    fun getAccountManagementFlowCallBack() = accountManagementFlowCallBack

    fun setAuthenticationCallBack(authenticationFlowCallBack: AuthenticationFlowCallback) {
        this.authenticationFlowCallBack = authenticationFlowCallBack
    }

    fun getAuthenticationBack() = authenticationFlowCallBack

}
