/*
 * Keeps one process-wide copy of the add-bank flow: the active dependency, the chosen bank, typed
 * account details, server responses, bank and payment lists, and two SDK instances shared by the
 * screens. initPaymentMethodScreen and initAddBankProcess store the dependency and then start
 * their activity, so one of them must run before addBankAccountDependency is read. Values stay in
 * this object between flows until something overwrites them.
 */
package com.evdelia.mobiquityaddbankaccount

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable

import androidx.fragment.app.FragmentActivity

import com.evdelia.managebankaccountrma.ManagebankaccountSDK
import com.evdelia.managebankaccountrma.allbanklist.model.AllbanklistBankDetails
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.BankItem
import com.evdelia.mobiquity.registerverifyaccount.getregisteraccount.model.GetRegisterAccountResponse
import com.evdelia.mobiquity.registerverifyaccount.verifyaccount.model.GetVerifyAccountResponse
import com.evdelia.mobiquityaddbankaccount.allbank.AllBanksActivity
import com.evdelia.mobiquityaddbankaccount.paymentMethods.PaymentMethodActivity
import com.evdelia.mobiquityaddbankaccount.paymentMethods.PaymentMethodsBankPojo
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK

import java.util.ArrayList

object AddBankAccountRouter {

    var verifyOtpResponse: GetVerifyAccountResponse? = null
    var registerAccountResponse: GetRegisterAccountResponse? = null
    var selectedBank: BankItem? = null
    /**
     * Both are lateinit, so reading either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentActivity : FragmentActivity
    lateinit var addBankAccountDependency: AddBankAccountDependency

    fun getConfirmationcoreSDK() : TransactionconfirmationcoreSDK {
        return confirmationcoreSDK
    }

    fun getManagebankaccountSDK() : ManagebankaccountSDK{
        return managebankaccountSDK
    }

    /**
     * Created once when the object is initialized, so every getter call returns the same instance.
     */
    private val confirmationcoreSDK = TransactionconfirmationcoreSDK()
    private val managebankaccountSDK = ManagebankaccountSDK()

    var accountNumber : String = ""
    var accountName : String = ""
    var confirmAccNo : String = ""
    var bankId : String = ""
    var selectedBankName : String = ""

    var paymentMethodLists = ArrayList<PaymentMethodsBankPojo>()
    var nickName : String = ""
    var selectedCurrency : String = ""
    var selectedBankId  : String = ""
    /**
     * The list references are fixed but their contents are not; anything added stays until a
     * caller clears it.
     */
    val allPopularBankList: MutableList<AllbanklistBankDetails> = ArrayList()
    val allBankList: MutableList<BankItem> = ArrayList()
    var selectedBankLogo : Drawable? = null

    fun initPaymentMethodScreen(context: Context, dependency: AddBankAccountDependency) {
        addBankAccountDependency = dependency

        val intent = Intent(context, PaymentMethodActivity::class.java)
        // Assigning flags replaces any flags already on the intent; the default
        // FLAG_ACTIVITY_NEW_TASK lets context be an application or service context.
        intent.flags = addBankAccountDependency.allbankActivityFlags
        context.startActivity(intent)
    }

    fun initAddBankProcess(context: Context, dependency: AddBankAccountDependency) {
        addBankAccountDependency = dependency

        val intent = Intent(context, AllBanksActivity::class.java)
        intent.flags = addBankAccountDependency.allbankActivityFlags
        context.startActivity(intent)
    }
}
