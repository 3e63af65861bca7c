/*
 * Collects the inputs for adding a bank account and drives three SDK requests: account
 * registration through GetRVOSDK, bank association through BankAssociationSdk, and unlinking
 * through the same BankAssociationSdk. Each getter points its module at this view model's SDK
 * instance, then creates the child view model once and reuses it. Callers must fill the public
 * fields and the field item before starting a flow, because the init methods read them at call
 * time. startPinScreen launches the pin keypad, and the entered pin then triggers the association
 * request.
 */
package com.evdelia.mobiquityaddbankaccount.addbanks

import android.content.Context
import android.content.Intent
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.bankassociationsdk.BankAssociationSdk
import com.evdelia.mobiquity.bankassociationsdk.bankassociation.BankAssociationModule
import com.evdelia.mobiquity.bankassociationsdk.bankassociation.BankAssociationViewModel
import com.evdelia.mobiquity.bankassociationsdk.bankassociation.model.FieldItem
import com.evdelia.mobiquity.bankassociationsdk.bankassociation.model.TransactorItem
import com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked.UnLinkedAccountModule
import com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked.UnLinkedAccountViewModel
import com.evdelia.mobiquity.registerverifyaccount.GetRVOSDK
import com.evdelia.mobiquity.registerverifyaccount.getregisteraccount.GetRegisterAccountModule
import com.evdelia.mobiquity.registerverifyaccount.getregisteraccount.GetRegisterAccountViewModel
import com.evdelia.mobiquityaddbankaccount.AddBankAccountConstant
import com.evdelia.mobiquityaddbankaccount.AddBankAccountRouter
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreModel
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinActivity
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinFlowCallBack

/**
 * AddbanksViewModel class
 */
class AddbanksViewModel : MobiquityBaseViewModel() {

    /**
     * Created on first use by getRegisterAccountViewModel and reused afterwards; initRegistration
     * calls getRegister on it.
     */
    private var registerVerifyOTPViewModel: GetRegisterAccountViewModel? = null
    /**
     * Sent unchanged as the association request's fields, even when it is null.
     */
    private var fieldItem: FieldItem? = null
    private var bankAssociationViewModel: BankAssociationViewModel? = null
    private var unLinkedAccountViewModel: UnLinkedAccountViewModel? = null

    var bankCode: String = ""
    var mobileNumber: String = ""
    /**
     * Null or empty is replaced by a fixed date in initRegistration.
     */
    var dateOfBirth: String? = ""
    var SERVICE_TYPE: String = ""
    /**
     * Filled by the pin callback in startPinScreen; it is read in initiateCustomerBankAssociation.
     */
    var userInputPin: String = ""

    private val getRVOSDK = GetRVOSDK()
    /**
     * A single instance that both the association flow and the unlink flow configure and call.
     */
    private val bankAssociationSdk: BankAssociationSdk = BankAssociationSdk()

    /**
     * Get field Item
     */
    fun getFieldItem(): FieldItem? {
        return fieldItem
    }

    /**
     * Set field Item
     */
    fun setFieldItem(fieldItem: FieldItem?) {
        this.fieldItem = fieldItem
    }

    /**
     * Get View Model
     */
    fun getRegisterAccountViewModel(): GetRegisterAccountViewModel {
        // Assigned on every call, not only when creating, so the module always refers to this view
        // model's SDK even when the cached view model is returned.
        GetRegisterAccountModule.getRvoSDK = getRVOSDK
        if (registerVerifyOTPViewModel == null) {
            registerVerifyOTPViewModel = GetRegisterAccountModule.createGetRegisterViewModel()
        }
        return registerVerifyOTPViewModel as GetRegisterAccountViewModel
    }

    /**
     * Method to initiate Registration SDK
     */
    fun initRegistration() {
        // The SDK is initialised first and then given its values, taken from this view model's
        // fields and from the router at the moment of the call.
        getRVOSDK.initRegisterAccountWithoutLaunching()
        getRVOSDK.serviceFlowId = AddBankAccountConstant.serviceFlowId
        getRVOSDK.partnerName = AddBankAccountConstant.partnerName
        getRVOSDK.SERVICE_TYPE = SERVICE_TYPE
        getRVOSDK.accountName = AddBankAccountRouter.accountName
        getRVOSDK.accountNumber = AddBankAccountRouter.accountNumber
        getRVOSDK.mobileNumber = mobileNumber
        getRVOSDK.bankCode = bankCode
        // For example, dateOfBirth = "" or null sends the fixed date, while "1990-05-01" is sent
        // as is.
        getRVOSDK.dateOfBirth = if (dateOfBirth.isNullOrEmpty()) "2020-01-06" else dateOfBirth!!
        getRVOSDK.otpLength = AddBankAccountConstant.otpLength
        getRVOSDK.activityFlags = AddBankAccountConstant.activityFlags
        getRVOSDK.message = AddBankAccountConstant.message
        // Makes sure the view model exists; the safe call that follows then runs getRegister after
        // every value above is set.
        getRegisterAccountViewModel()
        registerVerifyOTPViewModel?.getRegister()
    }

    /**
     * Get bank association api
     */
    fun getBankAssociationViewModel(): BankAssociationViewModel {
        // As with registration, the module is pointed at this instance's SDK on each call before
        // the cached view model is checked.
        BankAssociationModule.bankAssociationSdk = bankAssociationSdk!!
        if (bankAssociationViewModel == null) {
            bankAssociationViewModel = BankAssociationModule.createBankAssociationViewModel()
        }
        return bankAssociationViewModel as BankAssociationViewModel
    }

    /**
     * Method to initiate Bank association SDK
     */
    fun initiateCustomerBankAssociation() {
        bankAssociationSdk.initBankAssociationWithoutLaunching()
        bankAssociationSdk.serviceCode = AddBankAccountRouter.addBankAccountDependency.requestedServiceCode
        bankAssociationSdk.USSDPUSHREQ = "YES"
        bankAssociationSdk.bearerCode = "USSD"
        bankAssociationSdk.language = "en"
        bankAssociationSdk.initiator = AddBankAccountRouter.addBankAccountDependency.initiator
        // The pin entered on the keypad fills three positions of the transactor, next to the
        // mobile number and the id type and role taken from the router dependency.
        bankAssociationSdk.transactor = (TransactorItem(
            AddBankAccountRouter.addBankAccountDependency.getIdType(), "12", userInputPin, userInputPin, mobileNumber, userInputPin, AddBankAccountRouter.addBankAccountDependency.getUserRole()))
        bankAssociationSdk.fields = fieldItem
        getBankAssociationViewModel()
        // Runs only after the transactor and fields are set, so the request carries the latest pin
        // and field item.
        bankAssociationViewModel?.onBankAssociationApiCall()
    }

    /**
     * Get Unlink api
     */
    fun getBankUnLinkViewModel() : UnLinkedAccountViewModel {
        UnLinkedAccountModule.bankAssociationSdk = bankAssociationSdk
        if (unLinkedAccountViewModel == null) {
            unLinkedAccountViewModel = UnLinkedAccountModule.createBankAssociationViewModel()
        }
        return unLinkedAccountViewModel as UnLinkedAccountViewModel
    }

    /**
     * Re-initialises the shared SDK for unlinking and takes the flow id from the router dependency
     * and the service type and token from the arguments. It then calls the unlink API through the
     * cached view model.
     */
    fun initiateBankDeLinkProcess(serviceType : String, token : String) {
        bankAssociationSdk.initUnLinkedWithoutLaunching()
        bankAssociationSdk.serviceFlowIdUnlinked = AddBankAccountRouter.addBankAccountDependency.deLinkServiceCode
        bankAssociationSdk.serviceTypeUnlinked = serviceType
        bankAssociationSdk.tokenUnlinked = token
        getBankUnLinkViewModel()
        unLinkedAccountViewModel?.unlinkedAccountApiCall()
    }

    /**
     * Method to Start The Verify Pin Screen i.e is the Other
     * SDK part for Providing keypad Input.
     */
    fun startPinScreen(context: Context) {
        val confirmationcoreSDKModel = TransactionconfirmationcoreModel()
        confirmationcoreSDKModel.verifyPinToolbarText = ""
        // The keypad length follows the platform's maximum pin length.
        confirmationcoreSDKModel.verifyPinLength = CoreSDK.getInstance().pinMaxLength
        // On completion the pin is stored and the association request starts at once. The callback
        // keeps a reference to this view model for as long as the SDK holds it.
        val callBack = object : VerifypinFlowCallBack {
            override fun onPinCompleted(pin: String) {
                userInputPin = pin
                initiateCustomerBankAssociation()
            }
        }
        // Registered before init and before the screen starts, so the keypad reports to this
        // callback.
        AddBankAccountRouter.getConfirmationcoreSDK().setVerifypinFlowCallback(callBack)
        AddBankAccountRouter.getConfirmationcoreSDK().init(confirmationcoreSDKModel)
        val intent = Intent(context, VerifypinActivity::class.java)
        // Android requires this flag when starting an activity from a context that is not an
        // Activity, such as the application context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
