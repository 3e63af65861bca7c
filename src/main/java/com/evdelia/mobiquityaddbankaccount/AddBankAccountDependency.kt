/*
 * Carries the options one add-bank flow runs with: screen flags, account number validation and
 * masking settings, service codes, query parameters and optional result callbacks. The init block
 * fills every non-null default and reads productId from PlatformDataManager during construction,
 * and callers adjust fields before passing the object to AddBankAccountRouter.
 */
package com.evdelia.mobiquityaddbankaccount

import android.content.Intent

import com.evdelia.mobiquityaddbankaccount.addbanks.AddbanksFinishCallback
import com.evdelia.mobiquityaddbankaccount.addbanks.AddbanksUpdateListCallback
import com.evdelia.mobiquityaddbankaccount.allbank.AllBankFinishCallback
import com.evdelia.mobiquityaddbankaccount.allbank.AllbankFlowCallback
import com.evdelia.platformsdk.data.PlatformDataManager

import java.util.HashMap

class AddBankAccountDependency {
    /**
     * FLAG_ACTIVITY_NEW_TASK lets a screen start from a non-Activity Context; AddBankAccountRouter
     * assigns allbankActivityFlags to the intent for both of its screens.
     */
    var allbankActivityFlags : Int = Intent.FLAG_ACTIVITY_NEW_TASK
    var addbankActivityFlags : Int = Intent.FLAG_ACTIVITY_NEW_TASK
    var productId: String?
    var initiator: String
    var maskAccountNumberlength: String
    var accountNumberRegex: String
    var bankFileName: String
    var maskAccountNumberString: String
    var accountNumberMaxLength: Int
    var accountNameMaxLength: Int
    var requestedServiceCode: String
    var deLinkServiceCode: String
    private var addBankListQueryParam: HashMap<String, Any>


    private var idType: String = "mobileNumber"
    private var userRole: String = "Customer"

    var showClass: Class<*>? = null

    var addbankFinishCallback : AddbanksFinishCallback? = null
    var addbankUpdateListCallback : AddbanksUpdateListCallback? = null
    var allBankFinishCallback : AllBankFinishCallback? = null
    var allbankFlowCallback : AllbankFlowCallback? = null


    init {
        // Read once here, so later changes to the user info are not picked up by an instance that
        // already exists.
        productId = PlatformDataManager.getMoneyUserInfo().userPayId
        initiator = "transactor"
        // Accepts 4 to 20 digits, so "1234" fits and "123" does not; the upper bound matches
        // accountNumberMaxLength.
        accountNumberRegex = "[0-9]{4,20}"
        bankFileName = ""
        maskAccountNumberlength = "3"
        maskAccountNumberString = "*"
        accountNumberMaxLength = 20
        accountNameMaxLength = 40
        requestedServiceCode = "OBANKASS"
        deLinkServiceCode = "ACCDLINK"
        addBankListQueryParam = HashMap()
    }

    fun getIdType(): String {
        return idType
    }

    fun setIdType(idType: String) {
        this.idType = idType
    }

    fun getUserRole(): String {
        return userRole
    }

    fun setUserRole(userRole: String) {
        this.userRole = userRole
    }


    /**
     * Returns the stored map itself, so entries a caller adds go straight into this dependency's
     * query parameters.
     */
    fun getAddBankListQueryParam(): HashMap<String, Any> {
        return addBankListQueryParam
    }

    fun setAddBankListQueryParam(addBankListQueryParam: HashMap<String, Any>) {
        this.addBankListQueryParam = addBankListQueryParam
    }
}
