/*
 * Coordinates a bank-to-wallet add-money flow from one shared singleton. It starts the add-money
 * and select-bank screens and keeps the chosen bank and amount in mutable fields. From those
 * fields it fills request settings on GetBankToWalletToBankSDK and BanktowalletSDK, and it builds
 * the success or failure screen through TransactionconfirmationcoreSDK. Call initDependency first,
 * because most methods read bankToWalletDependency and mobiquityUserWallet. setBankList then
 * supplies the bank fields that setBankToWalletDependency and openTransactionSuccess read later.
 * openAddmoneyScreen closes the flow's screens and signals clearFieldSubject so the entry screen
 * can reset.
 */
package com.evdelia.banktowalletcore

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable

import androidx.fragment.app.FragmentActivity

import com.evdelia.banktowallet.BanktowalletSDK
import com.evdelia.banktowallet.banktowallet.BanktowalletViewModel
import com.evdelia.banktowalletcore.addmoney.AddmoneyActivity
import com.evdelia.banktowalletcore.npsbankprocessid.HMACSHAGenerator
import com.evdelia.banktowalletcore.selectbank.SelectbankActivity
import com.evdelia.banktowalletcore.selectbank.SelectbankFinishActivityCallback
import com.evdelia.banktowalletcore.selectbank.model.SelectbankUIModel
import com.evdelia.banktowalletcore.util.Utility
import com.evdelia.coresdk.CoreSDK
import com.evdelia.managebankaccountrma.ManagebankaccountSDK
import com.evdelia.managebankaccountrma.fetchbanklist.FetchbanklistFlowCallBack
import com.evdelia.managebankaccountrma.fetchbanklist.model.InstrumentTypeErrorModel
import com.evdelia.managebankaccountrma.fetchbanklist.model.InstrumentTypeUIModel
import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.btw.GetBankToWalletViewModel
import com.evdelia.mobiquity.banktowallet.btw.model.BankToWalletPartnerData
import com.evdelia.mobiquity.banktowallet.btw.model.BankToWalletPaymentInstrument
import com.evdelia.mobiquity.banktowallet.btw.model.BankToWalletReceiver
import com.evdelia.mobiquity.banktowallet.btw.model.BankToWalletSender
import com.evdelia.mobiquity.banktowallet.jigsawBtw.model.GetJigsawPartnerData
import com.evdelia.mobiquity.banktowallet.jigsawBtw.model.GetJigsawReceiver
import com.evdelia.mobiquity.banktowallet.jigsawBtw.model.GetJigsawResponse
import com.evdelia.mobiquity.banktowallet.jigsawBtw.model.GetJigsawSender
import com.evdelia.mobiquity.banktowallet.jigsawBtw.model.PaymentInstrument
import com.evdelia.mobiquity.banktowallet.resumeorder.model.ExtraAddInputRequest
import com.evdelia.mobiquity.banktowallet.resumeorder.model.ResumePaymentDetails
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.BankItem
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model.FieldItem
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model.GetInstrumentListResponse
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.utils.MoneyUtils
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreModel
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsUtility
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFlowCallBack
import com.evdelia.transactionconfirmationcore.transactionstatus.model.MobiquityTransactionStatusInfoModel
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionStatusType
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionstatusDetails
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionstatusModel

import io.reactivex.functions.Action
import io.reactivex.subjects.PublishSubject

/**
 * As a Kotlin object there is one instance per process, so every field below is shared by all
 * screens of the flow. Values stay from one flow to the next until a method overwrites or clears
 * them.
 */
object BanktowalletRouter {
    /**
     * Receives its settings in setBankToWalletSdkDependency and is initialised by initDependency.
     */
    val banktowalletSDK = BanktowalletSDK()

    var debugOrReleaseFlag: Boolean = true

    /**
     * Must be assigned before showBankListEmpty runs; reading a lateinit property before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentActivity: FragmentActivity
    /**
     * 0 means the plain bank flow: openTransactionSuccess shows amount and adds the bank rows. Any
     * other value shows otherAmount and skips the bank rows. The success path resets it to 0 and
     * the failure path leaves it unchanged.
     */
    var otherStatus : Int = 0
    /**
     * Read through getFinishSelectbankCallBack by openAddmoneyScreen to close the select-bank
     * screen; while null, that step does nothing.
     */
    var selectbankFinishActivityCallback: SelectbankFinishActivityCallback? = null
    /**
     * A default instance until initDependency replaces it with the caller's configuration.
     */
    var bankToWalletDependency: BanktowalletDependency = BanktowalletDependency()
    /**
     * setNPSProcessId dereferences this with !!, so it must be set before that call or a
     * NullPointerException is thrown.
     */
    var banktowalletResponses: GetJigsawResponse? = null
    /**
     * Held as text. setOtherConnectIPSDependency parses it with toBigDecimal, so it must be numeric
     * before that call or a NumberFormatException is thrown.
     */
    var amount: String = ""
    /**
     * Written by setOtherConnectIPSDependency. It is the amount sent in that request and the
     * amount shown on the status screen when otherStatus is non-zero.
     */
    var otherAmount: String = ""
    /**
     * This and the following bank fields are copied from the selected SelectbankUIModel by
     * setDefaultValues. They stay empty until a bank list with at least one active entry has been
     * processed.
     */
    var bankName: String = ""
    /**
     * Sent as the bank route in the partner data built by setBankToWalletDependency; an empty
     * value is used when the model has no IFSC.
     */
    var ifscCOde: String = ""
    var instrumentId: String = ""
    var bankAccountNumber: String = ""
    /**
     * Holds the selected model's bank id, not its instrument id. setBankToWalletDependency sends
     * it as both bank id and bank code.
     */
    var getFeesInstrumentId: String = ""
    var getFeesBankAccountNumber: String = ""

    /**
     * Taken from the account's BA_3RDTOKEN field and sent as the partner-data token.
     */
    var bankToWalletToken: String = ""

    /**
     * Receives the status model in openTransactionSuccess. Its finish callbacks are invoked by
     * openAddmoneyScreen to close the screens it opened.
     */
    val confirmationcoreSDK: TransactionconfirmationcoreSDK = TransactionconfirmationcoreSDK()
    val managebankaccountSDK = ManagebankaccountSDK()
    val getBtWtbSDK = GetBankToWalletToBankSDK()
    /**
     * Shown beside the bank name on the success screen; null when no bank has been selected.
     */
    var bankIcon: Drawable? = null
    /**
     * Rebuilt by setBankList from active instruments only, keeping the order they arrive in; index
     * 0 is the default selection.
     */
    val confirmedBankList: MutableList<SelectbankUIModel> = ArrayList()
    /**
     * Assigned on every callBankToWalletApiGetFees call, so it always refers to the view model of
     * the latest fees request.
     */
    private lateinit var banktowalletViewModel: BanktowalletViewModel
    var getBankToWalletViewModel: GetBankToWalletViewModel? = null


    /**
     * Copied into banktowalletSDK by setBankToWalletSdkDependency together with serviceFlowId
     * below.
     */
    var instrumentType = "BANK"
    var serviceFlowId = "BWOAP"
    /**
     * Both user roles are written under the "userRole" key of the additional-properties maps of
     * sender and receiver in both request builders.
     */
    var userRoleSender = "Customer"
   var userRoleReceiver = "Customer"
    var dateTimeFormat = MoneyUtils.actualDateFormat
    /**
     * Reset by initDependency. Supplies the currency code, currency symbol and wallet type id used
     * in requests and on the status screen.
     */
    var mobiquityUserWallet = MobiquityUserWallet()
    /**
     * openAddmoneyScreen emits true here. As a PublishSubject it keeps no value, so only observers
     * subscribed at that moment receive the signal.
     */
    val clearFieldSubject = PublishSubject.create<Boolean>()
    val allBankList: MutableList<BankItem> = ArrayList()

    /**
     * Call before any other method. The order is: store the configuration, reset the wallet, then
     * initialise banktowalletSDK, so the SDK starts after the configuration is in place.
     */
    fun initDependency(bankToWalletDependency: BanktowalletDependency) {
        this.bankToWalletDependency  = bankToWalletDependency
        this.mobiquityUserWallet = Genericutils.setInitialWalletValue()
        banktowalletSDK.init()
    }



    /**
     * Starts the screen from the CoreSDK context with flags taken from the configuration. If that
     * context is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK among those flags or it
     * refuses the start.
     */
    fun startAddMoneyActivity() {
        val intent = Intent(CoreSDK.getInstance().getContext(), AddmoneyActivity::class.java)
        intent.flags = bankToWalletDependency.getActivityFlags()
        CoreSDK.getInstance().getContext().startActivity(intent)
    }

    /**
     * Copies the fetch parameters, user id and wallet currency into managebankaccountSDK. The
     * fields are set before initFetchBankList so the fetch starts with them already in place.
     */
    fun setFetchBankListSDK() {
        managebankaccountSDK.fetchBankListExtraParam = bankToWalletDependency.getFetchBankListParam()
        managebankaccountSDK.userId = bankToWalletDependency.getUserId()
        managebankaccountSDK.selectedCurrencyCode = mobiquityUserWallet.getWalletCurrencyCode()

        managebankaccountSDK.fetchBankListFlowCallback = object : FetchbanklistFlowCallBack {
            override fun onFetchBankListError(throwable: Throwable) {

            }

            override fun onFetchBankListFailure(instrumentTypeErrorModel: InstrumentTypeErrorModel) {

            }

            override fun onFetchBankListSuccess(fetchbanklistResponse: InstrumentTypeUIModel) {

            }
        }

        managebankaccountSDK.initFetchBankList()
    }

    /**
     * Uses the same context and flag rule as startAddMoneyActivity.
     */
    fun startSelectBankActivity() {
        val intent = Intent(CoreSDK.getInstance().getContext(), SelectbankActivity::class.java)
        intent.flags = bankToWalletDependency.getActivityFlags()
        CoreSDK.getInstance().getContext().startActivity(intent)
    }

    /**
     * Stores the text exactly as given, with no validation. callBankToWalletApiGetFees calls it
     * before requesting fees, and later request builders read the stored value.
     */
    fun setInputAmount(amount: String) {
        this.amount = amount
    }
    /**
     * Builds a TransactionstatusModel and opens the status screen. showError picks the failure
     * layout (customer rows, retry button) or the success layout (bank rows, name, transaction id,
     * optional time). In both cases the primary button goes to openAddmoneyScreen and the
     * secondary button to goToMainHome. timeStamp is used only on the success path and statusCode
     * only on the failure path.
     */
    fun openTransactionSuccess(
        context: Context,
        transactionId: String,
        showError: Boolean,
        message: String,
        statusCode: String?,
        timeStamp: String
    ) {

        val transactionStatusModule = TransactionconfirmationcoreModel()
        val transactionstatusModel = TransactionstatusModel()
        val transactionstatusDetailsList = mutableListOf<TransactionstatusDetails>()

        // The amount is chosen by otherStatus before any branch can reset it. For example, a
        // symbol "Rs" with amount "100" gives "Rs100". The symbol is also passed on its own,
        // together with 0.6f, to getSpannableText.
        transactionstatusModel.setAmountText(
            ConfirmationutilsUtility.getSpannableText(
                mobiquityUserWallet.getWalletCurrencySymbol() + (if(otherStatus==0)amount else otherAmount),
                0.6f,
                mobiquityUserWallet.getWalletCurrencySymbol()
            )
        )

       // Failure path. It lists the customer's mobile number and full name taken from
       // PlatformDataManager, and the caller's message becomes the subtitle.
       if (showError) {
            val mobileNumberStatusDetail: TransactionstatusDetails =
                TransactionstatusDetails()
            mobileNumberStatusDetail.setDetailsLabel(
                context.resources.getString(R.string.addmoney_customer_number_text)
            )

            mobileNumberStatusDetail.setDetailsValue(PlatformDataManager.getMoneyUserInfo().getUserMobileNumber())


            val nameStatusDetail: TransactionstatusDetails = TransactionstatusDetails()
            nameStatusDetail.setDetailsLabel(
                context.resources.getString(R.string.addmoney_customer_name_text)
            )
            nameStatusDetail.setDetailsValue(
                PlatformDataManager.getMoneyUserInfo().getUserFirstName() + " " + PlatformDataManager.getMoneyUserInfo().getUserLastName()

            )
            transactionstatusDetailsList.add(mobileNumberStatusDetail)
            transactionstatusDetailsList.add(nameStatusDetail)
            transactionstatusModel.setStatusTitle(context.resources.getString(R.string.addmoney_confirmation_failed_text))
            transactionstatusModel.setStatusSubTitle(message)
            transactionstatusModel.setStatusDrawable(
                context.resources.getDrawable(
                    R.drawable.transaction_failed_icon
                )
            )
            transactionstatusModel.setPrimaryButtonText(context.resources.getString(R.string.addmoney_confirmation_retry_text))
            transactionstatusModel.setSecondaryButtonText(context.resources.getString(R.string.addmoney_secondray_button_text))
            // Only the failure path sets this. The success path leaves whatever value the shared
            // confirmationcoreSDK already holds.
            confirmationcoreSDK.setShowAddFavourites(false)
            confirmationcoreSDK.setTransactionstatusFlowCallback(object : TransactionstatusFlowCallBack {
                override fun onPrimaryButtonClicked() {
                    openAddmoneyScreen()
                }

                override fun onSecondaryButtonClicked() {
                    goToMainHome(context)
                }
            })

            // The failure status carries statusCode as its error code, along with the configured
            // requested service code.
            getTransactionStatusList(
                transactionstatusModel,
                TransactionStatusType.FAILURE,
                statusCode,
                bankToWalletDependency.getRequestedServiceCode()
            )
        } else {
            // The bank rows are shown only in the plain bank flow. In the other flow otherStatus
            // is reset here, after the amount line above has already read it, so otherAmount is
            // still displayed.
            if(otherStatus==0) {
                val mobileNumberStatusDetail: TransactionstatusDetails =
                    TransactionstatusDetails()
                mobileNumberStatusDetail.setDetailsLabel(
                    context.resources.getString(R.string.addmoney_confirmation_bank_text)
                )
                mobileNumberStatusDetail.setDetailsDrawable(bankIcon)

                // A leading space separates the value from the bank drawable set on the same row.
                mobileNumberStatusDetail.setDetailsValue(
                    " " + bankName
                )

                val nameStatusDetail: TransactionstatusDetails = TransactionstatusDetails()
                nameStatusDetail.setDetailsLabel(
                    context.resources.getString(R.string.addmoney_confirmation_account_number_text)
                )
                // The account number is shown only in the form returned by
                // Utility.accountNumberMask.
                nameStatusDetail.setDetailsValue(Utility.accountNumberMask(bankAccountNumber))

                transactionstatusDetailsList.add(mobileNumberStatusDetail)
                transactionstatusDetailsList.add(nameStatusDetail)
            }else{
                otherStatus = 0
            }
            transactionstatusModel.setStatusTitle(
                context.resources.getString(
                    R.string.addmoney_confirmation_success_text
                )
            )
            // The subtitle text is read through the CoreSDK context, unlike the other strings,
            // which come from the context argument.
            transactionstatusModel.setStatusSubTitle(
                CoreSDK.getInstance().getContext()
                    .getString(
                        R.string.addmoney_transactionsuccess_message
                    )
            )

            transactionstatusModel.setStatusDrawable(
                context.resources.getDrawable(
                    R.drawable.transactionstatus_success_icon
                )
            )
            transactionstatusModel.setPrimaryButtonText(context.resources.getString(R.string.addmoney_primary_button_text))
            transactionstatusModel.setSecondaryButtonText(context.resources.getString(R.string.addmoney_secondray_button_text))


            val mobileNumberStatusDetail: TransactionstatusDetails =
                TransactionstatusDetails()
            mobileNumberStatusDetail.setDetailsLabel(
                context.resources.getString(R.string.addmoney_confirmation_name_text)
            )
            mobileNumberStatusDetail.setDetailsValue(
                PlatformDataManager.getMoneyUserInfo().getUserFirstName() + " " + PlatformDataManager.getMoneyUserInfo().getUserLastName()
            )

            val nameStatusDetail: TransactionstatusDetails = TransactionstatusDetails()
            nameStatusDetail.setDetailsLabel(
                context.resources.getString(R.string.addmoney_confirmation_transaction_ID_text)
            )
            nameStatusDetail.setDetailsValue(transactionId)
            transactionstatusDetailsList.add(mobileNumberStatusDetail)
            transactionstatusDetailsList.add(nameStatusDetail)

            // A blank or whitespace-only timestamp leaves out the date row; otherwise MoneyUtils
            // formats it for display.
            if(timeStamp.isNotBlank()) {
                val timeInfo = TransactionstatusDetails()
                timeInfo.setDetailsLabel(context.getString(R.string.addmoney_success_date_text))
                timeInfo.setDetailsValue(
                    MoneyUtils.getDisplayFormattedDateWithSpace(
                        timeStamp
                    )
                )
                transactionstatusDetailsList.add(timeInfo)
            }

            confirmationcoreSDK.setTransactionstatusFlowCallback(object : TransactionstatusFlowCallBack {
                override fun onPrimaryButtonClicked() {
                    openAddmoneyScreen()
                }

                override fun onSecondaryButtonClicked() {
                    goToMainHome(context)
                }
            })

            // The success status carries a null error code.
            getTransactionStatusList(
                transactionstatusModel,
                TransactionStatusType.SUCCESS,
                null,
                bankToWalletDependency.getRequestedServiceCode()
            )
        }
        // The list is attached after the branch, so on success the rows appear in this order:
        // bank, account, name, transaction id, date.
        transactionstatusModel.setTransactionDetailsList(transactionstatusDetailsList)
        transactionStatusModule.transactionstatusModel = transactionstatusModel
        // init must come before openTransactionstatus so the screen opens with the model built
        // here.
        confirmationcoreSDK.init(transactionStatusModule)
        confirmationcoreSDK.openTransactionstatus(context)

        // The selected-bank fields are cleared only after a success. After a failure they survive,
        // so a retry through setOtherConnectIPSDependency still finds them.
        if (!showError) {
            selectedBankName = ""
            selectedBankRouteKey = ""
            selectedBankId = ""
        }

    }

    /**
     * CLEAR_TASK together with NEW_TASK removes the current task's activities, so the class from
     * getShowClass opens as the only screen and Back does not return into this flow.
     */
    fun goToMainHome(context: Context) {
        val intent = Intent(context, bankToWalletDependency.getShowClass())
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK

        context.startActivity(intent)
    }

    /**
     * Rebuilds confirmedBankList from instruments whose status is "A"; others are skipped. For
     * statuses A, X, A the two active entries land at indices 0 and 1, and the first one supplies
     * the default bank fields. An empty response leaves the list empty and the previous default
     * fields unchanged.
     */
    fun setBankList(fetchbanklistResponse: GetInstrumentListResponse) {
        val instrumentList = fetchbanklistResponse.getInstrumentList()
        this.confirmedBankList!!.clear()
        var confirmedListCount = 0
        for (i in 0 until instrumentList.size) {
            if (instrumentList[i].getStatus() == "A") {
                val accountDetails = instrumentList[i].getFields()

                val selectbankUIModel = SelectbankUIModel()
                selectbankUIModel.setBankName(accountDetails.getBA_NICKNAME())
                selectbankUIModel.setBankAccountNumber(accountDetails.getBA_ACCNUM())
                selectbankUIModel.setBankId(accountDetails.getBA_BANK_ID())
                selectbankUIModel.setInstrumentId(instrumentList[i].getInstrumentId() ?: "")
                selectbankUIModel.setBankIfscCode(accountDetails.getBA_IFSC())
                selectbankUIModel.setBankIcon(CoreSDK.getInstance().getContext().getDrawable(R.drawable.selectbank_common_bank_icon))
                selectbankUIModel.setBankToWalletToken(accountDetails.getBA_3RDTOKEN())
                // The first bank in the configured list with a matching id supplies the logo URL.
                // With no match the logo URL stays unset.
                for (item in bankToWalletDependency.getListOfBanks()){
                    if(item.getBankID()==accountDetails.getBA_BANK_ID()){
                        selectbankUIModel.setBankLogoUrl(item.getBankImageURL())
                        break
                    }
                }
                selectbankUIModel.setClickListner(Action {
                })
                // The counter advances only for added entries, so it always equals the list size
                // and gives the next insertion index.
                checkPrimaryAccount(accountDetails, selectbankUIModel, confirmedListCount)
                confirmedListCount++
            }
        }
        // If the first entry is not already marked selected, it becomes the default and is marked.
        // An empty list skips this step.
        if (confirmedBankList!!.isNotEmpty() && !confirmedBankList!![0].hasSelected()) {
            setDefaultValues(confirmedBankList!![0])
           confirmedBankList!![0].setSelected(true)
        }
    }

    /**
     * Copies the chosen bank into the router fields that the request builders and the status
     * screen read. A null bank id or IFSC becomes an empty string.
     */
    private fun setDefaultValues(selectbankUIModel:SelectbankUIModel) {
        getFeesInstrumentId = selectbankUIModel.getBankId() ?: ""
        getFeesBankAccountNumber = selectbankUIModel.getBankAccountNumber()
        bankName = selectbankUIModel.getBankName()
        instrumentId = selectbankUIModel.getInstrumentId()
        getFeesInstrumentId = selectbankUIModel.getBankId() ?: ""
        ifscCOde = selectbankUIModel.getBankIfscCode() ?: ""
        bankIcon = selectbankUIModel.getBankIcon()
        bankAccountNumber = selectbankUIModel.getBankAccountNumber()
        selectbankUIModel.setSelected(true)
        bankToWalletToken = selectbankUIModel.getBankToWalletToken()
    }

    /**
     * Inserts the model at confirmedListCount, and for index 0 also makes it the default
     * selection. The index must not exceed the list's current size or add throws
     * IndexOutOfBoundsException; setBankList meets this by clearing first and counting each add.
     */
    fun checkPrimaryAccount(
            accountDetails: FieldItem,
            selectbankUIModel: SelectbankUIModel,
            confirmedListCount: Int
    ) {
            if(confirmedListCount == 0) {
                setDefaultValues(selectbankUIModel)
                this.confirmedBankList.add(0, selectbankUIModel)
                }else {
                this.confirmedBankList.add(confirmedListCount, selectbankUIModel)
                }
    }

    /**
     * Shows the add-bank error dialog. isInternetBankFlow selects the internet-banking message,
     * title and buttons; otherwise the retry wording is used. Requires fragmentActivity to be
     * assigned.
     */
    fun showBankListEmpty() {
        if (BanktowalletRouter.isInternetBankFlow)
            Utility.showAddBankErrorDialog(CoreSDK.getInstance().getContext(),fragmentActivity,
                    CoreSDK.getInstance().getContext().resources.getString(R.string.addmoney_internetbanking_errormessage),
                    CoreSDK.getInstance().getContext().resources.getString(R.string.addmoney_internetbanking_errortitle),
                    CoreSDK.getInstance().getContext().resources.getString(R.string.addmoney_internetbanking_errorcancel),
                    CoreSDK.getInstance().getContext().resources.getString(R.string.addmoney_internetbanking_errorok))
        else
            Utility.showAddBankErrorDialog(CoreSDK.getInstance().getContext(),fragmentActivity,
                    CoreSDK.getInstance().getContext().resources.getString(R.string.addmoney_dilaog_error_text),
                    CoreSDK.getInstance().getContext().resources.getString(R.string.addmoney_bank_error_title_text),
                    CoreSDK.getInstance().getContext().resources.getString(R.string.addmoney_dilaog_cancel_text),
                    CoreSDK.getInstance().getContext().resources.getString(R.string.addmoney_dilaog_retry_text))
    }

    /**
     * Nullable handlers that receive the activity; callers assign them for the OK and cancel
     * choices of the empty-bank dialog.
     */
    var onBankListEmptyOkAction : ((fragmentActivity: FragmentActivity)-> Unit)? = null
    var onBankListEmptyCancleAction : ((fragmentActivity: FragmentActivity)-> Unit)? = null
    /**
     * Chooses which text set showBankListEmpty displays.
     */
    var isInternetBankFlow : Boolean = false


    /**
     * Fills getBtWtbSDK for a transfer from the selected bank account. It sets the top-level
     * settings, a receiver, partner data, and a sender holding the PIN and a single BANK
     * instrument. It reads the fields set by setDefaultValues, so call it after a bank has been
     * selected.
     */
    fun setBankToWalletDependency( pin:String,context: Context,selectbankUIModel:SelectbankUIModel?) {

        getBtWtbSDK.bankToWalletBearerCode = bankToWalletDependency.getBankToWalletBearerCode()
        getBtWtbSDK.bankToWalletCurrency = bankToWalletDependency.getBankToWalletCurrency()
        getBtWtbSDK.bankToWalletExternalReferenceId = bankToWalletDependency.getBankToWalletExternalReferenceId()
        getBtWtbSDK.bankToWalletInitiator = bankToWalletDependency.getBankToWalletInitiator()
        getBtWtbSDK.bankToWalletLanguage = bankToWalletDependency.getBankToWalletLanguage()
        getBtWtbSDK.bankToWalletRemarks = bankToWalletDependency.getBankToWalletRemarks()

        val getBtWReceiver = BankToWalletReceiver()
        getBtWReceiver.setIdType(bankToWalletDependency.getBankToWalletIdType())
        getBtWReceiver.setIdValue(bankToWalletDependency.getBankToWalletIdValue())
        getBtWReceiver.setProductId(bankToWalletDependency.getBankToWalletProductId())
        // The role goes into the receiver's additional-properties map rather than a typed field.
        getBtWReceiver.getAdditionalProperties()["userRole"] = userRoleReceiver
        getBtWtbSDK.bankToWalletReceiver = getBtWReceiver

        val getBtWPartnerData = BankToWalletPartnerData()
                // Token, bank id, bank code and route all come from the stored selection, not from
                // the selectbankUIModel argument.
                getBtWPartnerData.setToken(bankToWalletToken)
                getBtWPartnerData.setBankId(getFeesInstrumentId)
                getBtWPartnerData.setTransactionRemarks(bankToWalletDependency.getBankToWalletTransactionRemarks())
                getBtWPartnerData.setTransactionRemarks2(bankToWalletDependency.getBankToWalletTransactionRemarks2())
                getBtWPartnerData.setTransactionRemarks3(bankToWalletDependency.getBankToWalletTransactionRemarks3())
                getBtWPartnerData.setBankCode(getFeesInstrumentId)
                getBtWPartnerData.setBankRoute(ifscCOde)
                getBtWtbSDK.bankToWalletPartnerData = getBtWPartnerData


        val getBtWSender = BankToWalletSender()
        getBtWSender.setIdType(bankToWalletDependency.getBankToWalletIdType())
        getBtWSender.setIdValue(bankToWalletDependency.getBankToWalletIdValue())
        getBtWSender.setMpin(pin)
        getBtWSender.getAdditionalProperties()["userRole"] = userRoleSender



        val paymentInstrumentList = arrayListOf<BankToWalletPaymentInstrument>()
        val paymentInstrument = BankToWalletPaymentInstrument()
        paymentInstrument.setInstrumentType("BANK")
        paymentInstrument.setInstrumentId(instrumentId)
        // The amount is sent as the raw text stored by setInputAmount.
        paymentInstrument.setAmount(amount)
        paymentInstrument.setBankAccountNumber(bankAccountNumber)
        // Only this value comes from the argument. A null model therefore sends a null bank id
        // while the other instrument fields still come from the stored selection.
        paymentInstrument.setBankId((selectbankUIModel?.getBankId()))
        paymentInstrumentList.add(paymentInstrument)
        getBtWSender.setPaymentInstruments(paymentInstrumentList)

        getBtWtbSDK.bankToWalletSender = getBtWSender
    }


    /**
     * otherAmount is amount plus getAmountToAdd, computed as BigDecimal. For example "100" and 5.0
     * give "105.0", and "100.50" and 5.0 give "105.50". Non-numeric text in either value throws
     * NumberFormatException.
     */
    fun setOtherConnectIPSDependency( pin:String,selectbankUIModel:SelectbankUIModel?, selectOtherOption: String) {
        otherAmount = (amount.toBigDecimal() + bankToWalletDependency.getAmountToAdd().toBigDecimal()).toString()
        // Bearer code and currency are written both to the general bank-to-wallet fields and to
        // the Connect IPS fields, so either set reads the same values.
        getBtWtbSDK.bankToWalletBearerCode = bankToWalletDependency.getConnectIpsBearerCode()
        getBtWtbSDK.bankToWalletCurrency = bankToWalletDependency.getConnectIpsCurrency()
        getBtWtbSDK.connectIpsBearerCode = bankToWalletDependency.getConnectIpsBearerCode()
        getBtWtbSDK.connectIpsCurrency = bankToWalletDependency.getConnectIpsCurrency()
        getBtWtbSDK.connectIpsServiceFlowId = bankToWalletDependency.getConnectIpsServiceFlowId()
        getBtWtbSDK.connectIpsInitiator = bankToWalletDependency.getConnectIpsInitiator()
        getBtWtbSDK.connectIpsLanguage = bankToWalletDependency.getConnectIpsLanguage()
        // The chosen option label itself is sent as the remarks.
        getBtWtbSDK.connectIpsRemarks = selectOtherOption


        val getBtWReceiver = GetJigsawReceiver()
        getBtWReceiver.setIdType(bankToWalletDependency.getConnectIpsIdType())
        getBtWReceiver.setIdValue(bankToWalletDependency.getConnectIpsIdValue())
        getBtWReceiver.setProductId(bankToWalletDependency.getConnectIpsProductId())
        getBtWReceiver.getAdditionalProperties()["userRole"] = userRoleReceiver
        getBtWtbSDK.connectIpsReceiver = getBtWReceiver

        val getBtWPartnerData = GetJigsawPartnerData()
        // Name, bank and bank code use three branches: "Connect IPS" uses the Connect IPS values,
        // "Card" the Nic values, and any other option the stored selectedBankName or
        // selectedBankId.
        getBtWPartnerData.setSourceAccName(if(selectOtherOption == "Connect IPS") bankToWalletDependency.getConnectIpsSourceAccName() else if(selectOtherOption == "Card") bankToWalletDependency.getNicSourceAccName() else selectedBankName)
        // Account number and bank route below have only two branches. Every option other than
        // "Connect IPS", including the selected-bank case, uses the Nic values.
        getBtWPartnerData.setSourceAccNo(if(selectOtherOption == "Connect IPS") bankToWalletDependency.getConnectIpsSourceAccNo() else bankToWalletDependency.getNicSourceAccNo())
        getBtWPartnerData.setSourceBank(if(selectOtherOption == "Connect IPS") bankToWalletDependency.getConnectIpsSourceBank() else if(selectOtherOption == "Card") bankToWalletDependency.getNicSourceBank() else selectedBankName)
        getBtWPartnerData.setTransactionRemarks(bankToWalletDependency.getConnectIpsTransactionRemarks())
        getBtWPartnerData.setTransactionRemarks2(bankToWalletDependency.getConnectIpsTransactionRemarks2())
        getBtWPartnerData.setTransactionRemarks3(bankToWalletDependency.getConnectIpsTransactionRemarks3())
        getBtWPartnerData.setBankCode( if(selectOtherOption == "Connect IPS") bankToWalletDependency.getConnectIpsBankCode() else if(selectOtherOption == "Card") bankToWalletDependency.getNicBankCode() else (selectedBankId))
        getBtWPartnerData.setBankRoute(if(selectOtherOption == "Connect IPS") bankToWalletDependency.getConnectIpsBankRoute() else bankToWalletDependency.getNicBankRoute())
        getBtWtbSDK.connectIpsPartnerData = getBtWPartnerData


        val getBtWSender = GetJigsawSender()
        getBtWSender.setIdType(bankToWalletDependency.getConnectIpsIdType())
        getBtWSender.setIdValue(bankToWalletDependency.getConnectIpsIdValue())
        getBtWSender.setMpin(pin)
        getBtWSender.getAdditionalProperties()["userRole"] = userRoleSender



        val paymentInstrumentList = arrayListOf<PaymentInstrument>()
        val paymentInstrument = PaymentInstrument()
        paymentInstrument.setInstrumentType("BANK")
        paymentInstrument.setInstrumentId("1234")
        // The instrument carries otherAmount, the entered amount plus getAmountToAdd, not the raw
        // amount.
        paymentInstrument.setAmount(otherAmount)
        paymentInstrument.setBankAccountNumber(if(selectOtherOption == "Connect IPS") bankToWalletDependency.getConnectIpsBankAccountNumber() else bankToWalletDependency.getNicBankAccountNumber())
        // For an option other than "Connect IPS" or "Card", the bank id is selectedBankId only
        // when it equals "NICENPKA"; any other selection sends "NPS".
        paymentInstrument.setBankId(if(selectOtherOption == "Connect IPS") bankToWalletDependency.getConnectIpsBankID() else if(selectOtherOption == "Card") bankToWalletDependency.getNicBankID() else if(selectedBankId == "NICENPKA") selectedBankId else "NPS")
        paymentInstrumentList.add(paymentInstrument)
        getBtWSender.setPaymentInstruments(paymentInstrumentList)

        getBtWtbSDK.connectIpsSender = getBtWSender
    }

    /**
     * Prepares the resume call after a Connect IPS payment. A null serviceRequestId becomes the
     * text "null" through toString, and status becomes "true" or "false". orderId becomes the bank
     * transaction id and serviceRequestId the reference number.
     */
    fun setConnectIpsResume(orderId:String?,serviceRequestId:String?,message: String?,status: Boolean) {
        getBtWtbSDK.resumeIsEigCallRequired = "N"
        getBtWtbSDK.resumeServiceRequestId = serviceRequestId.toString()
        getBtWtbSDK.resumePaymentStatus = status.toString()

        val paymentDet = ResumePaymentDetails()
        paymentDet.setBankTransactionId(orderId)
        paymentDet.setReferenceNumber(serviceRequestId)

        getBtWtbSDK.resumepaymentDetails = paymentDet
    }


    /**
     * Every argument is dereferenced with !!, so a null throws NullPointerException. merchantId
     * and txnAmount must be whole-number text: "100" works, while "100.50" throws
     * NumberFormatException from toInt.
     */
    fun setConnectIpsTxnDetails(merchantId:String?,appId:String?,referenceId:String?,txnAmount: String?,token: String?) {

        getBtWtbSDK.connectIpsTxnDetailsMerchantId = merchantId!!.toInt()
        getBtWtbSDK.connectIpsTxnDetailsAppId = appId!!
        getBtWtbSDK.connectIpsTxnDetailsReferenceId = referenceId!!
        getBtWtbSDK.connectIpsTxnDetailsTxnAmt = txnAmount!!.toInt()
        getBtWtbSDK.connectIpsTxnDetailsToken = token!!
    }

    /**
     * Same resume fields as setConnectIpsResume, plus the caller's extensibleFields.
     */
    fun setCardResume(orderId:String?,serviceRequestId:String?,message: String?,status: Boolean,extensibleFields: ExtraAddInputRequest) {
        getBtWtbSDK.resumeIsEigCallRequired = "N"
        getBtWtbSDK.resumeServiceRequestId = serviceRequestId.toString()
        getBtWtbSDK.resumePaymentStatus = status.toString()

        val paymentDet = ResumePaymentDetails()
        paymentDet.setBankTransactionId(orderId)
        paymentDet.setReferenceNumber(serviceRequestId)

        getBtWtbSDK.resumepaymentDetails = paymentDet
        getBtWtbSDK.extensibleFields = extensibleFields
    }

    /**
     * Differs from the other resume setters in one way: the reference number is bid instead of
     * serviceRequestId.
     */
    fun setEBankingResume(orderId:String?,serviceRequestId:String?,bid: String?,status: Boolean,extensibleFields: ExtraAddInputRequest) {
        getBtWtbSDK.resumeIsEigCallRequired = "N"
        getBtWtbSDK.resumeServiceRequestId = serviceRequestId.toString()
        getBtWtbSDK.resumePaymentStatus = status.toString()

        val paymentDet = ResumePaymentDetails()
        paymentDet.setBankTransactionId(orderId)
        paymentDet.setReferenceNumber(bid)

        getBtWtbSDK.resumepaymentDetails = paymentDet
        getBtWtbSDK.extensibleFields = extensibleFields
    }


    /**
     * Copies the eight e-banking values onto getBtWtbSDK unchanged, with no checks.
     */
    fun setEBanking(
            eBankingRU: String,
            eBankingPID: String,
            eBankingPRN: String,
            eBankingPAID: String,
            eBankingAMT: String,
            eBankingITC: String,
            eBankingUniqueId: String,
            eBankingMD: String
    ) {
        getBtWtbSDK.eBankingRU = eBankingRU
        getBtWtbSDK.eBankingPID = eBankingPID
        getBtWtbSDK.eBankingPRN = eBankingPRN
        getBtWtbSDK.eBankingPAID = eBankingPAID
        getBtWtbSDK.eBankingAMT = eBankingAMT
        getBtWtbSDK.eBankingITC = eBankingITC
        getBtWtbSDK.eBankingUniqueId = eBankingUniqueId
        getBtWtbSDK.eBankingMD = eBankingMD
    }

    /**
     * Copies the eight mobile-banking values onto getBtWtbSDK unchanged, with no checks.
     */
    fun setMobileBanking(
            mBankingRU: String,
            mBankingPID: String,
            mBankingPRN: String,
            mBankingMC: String,
            mBankingAMT: String,
            mBankingITC: String,
            mBankingUniqueId: String,
            mBankingMD: String
    ) {

        getBtWtbSDK.mBankingRU = mBankingRU
        getBtWtbSDK.mBankingPID = mBankingPID
        getBtWtbSDK.mBankingPRN = mBankingPRN
        getBtWtbSDK.mBankingMC = mBankingMC
        getBtWtbSDK.mBankingAMT = mBankingAMT
        getBtWtbSDK.mBankingITC = mBankingITC
        getBtWtbSDK.mBankingUniqueId = mBankingUniqueId
        getBtWtbSDK.mBankingMD = mBankingMD
    }


    /**
     * Same shape as setCardResume: serviceRequestId is both the resume id and the reference
     * number.
     */
    fun setMobileBankingResume(orderId:String?,serviceRequestId:String?,message: String?,status: Boolean,extensibleFields: ExtraAddInputRequest) {
        getBtWtbSDK.resumeIsEigCallRequired = "N"
        getBtWtbSDK.resumeServiceRequestId = serviceRequestId.toString()
        getBtWtbSDK.resumePaymentStatus = status.toString()

        val paymentDet = ResumePaymentDetails()
        paymentDet.setBankTransactionId(orderId)
        paymentDet.setReferenceNumber(serviceRequestId)

        getBtWtbSDK.resumepaymentDetails = paymentDet
        getBtWtbSDK.extensibleFields = extensibleFields
    }



    /**
     * Configures banktowalletSDK for a fees request. The receiver is the current user: same id
     * type as the request, mobile number from PlatformDataManager, and the wallet's type id as
     * product. Receiver instrument id and type are sent empty.
     */
    fun setBankToWalletSdkDependency() {
        banktowalletSDK.instrumentType = instrumentType
        banktowalletSDK.serviceFlowId = serviceFlowId

        banktowalletSDK.initiator = bankToWalletDependency.getInitiator()
        banktowalletSDK.currency = mobiquityUserWallet.getWalletCurrencyCode()
        banktowalletSDK.bearerCode = bankToWalletDependency.getBearerCode()
        banktowalletSDK.source = bankToWalletDependency.getSource()
        banktowalletSDK.idType = bankToWalletDependency.getIdType()
        banktowalletSDK.requestedServiceCode = bankToWalletDependency.getRequestedServiceCode()
        banktowalletSDK.serviceCode = bankToWalletDependency.getServiceCode()



        banktowalletSDK.receiverIdType = bankToWalletDependency.getIdType()
        banktowalletSDK.receiverIdValue = PlatformDataManager.getMoneyUserInfo().getUserMobileNumber()
        banktowalletSDK.receiverInstrumentId = ""
        banktowalletSDK.receiverInstrumentType = ""
        banktowalletSDK.receiverProductId = mobiquityUserWallet.getWalletTypeId()
    }
    /**
     * These three fields are set by the caller when a bank is chosen outside confirmedBankList.
     * They are read by setOtherConnectIPSDependency and cleared after a successful status screen.
     */
    var selectedBankId = ""
    var selectedBankRouteKey = ""
    var selectedBankName = ""

    var npsProcessId = "NPS_PROCESS_ID_PLACEHOLDER"

    /**
     * Sets the NPS process-id request. The merchant transaction id is the service request id from
     * banktowalletResponses, which must be non-null, while the other arguments are stored as
     * given.
     */
    fun setNPSProcessId(npsAmount:String,npsProcessIdMerchantName:String,npsProcessIdMerchantId:String,npsProcessIdAPIKey:String,npsProcessIdMerchantTxnId:String){
        getBtWtbSDK.npsAmount = npsAmount
        getBtWtbSDK.npsProcessIdAPIKey = npsProcessIdAPIKey
        getBtWtbSDK.npsProcessIdMerchantId = npsProcessIdMerchantId
        getBtWtbSDK.npsProcessIdMerchantTxnId = banktowalletResponses!!.serviceRequestId.toString()
        getBtWtbSDK.npsProcessIdMerchantName = npsProcessIdMerchantName

        // Signature is an HMAC over amount, merchant id, merchant name and service request id
        var output = npsAmount + npsProcessIdMerchantId + npsProcessIdMerchantName + banktowalletResponses!!.serviceRequestId
        // The HMAC key comes from bankToWalletDependency, not from the npsProcessIdAPIKey
        // argument. The parts are joined with no separator, so "100", "M1", "Shop" and 42 give
        // "100M1Shop42".
        var newStr = HMACSHAGenerator.calculateHMAC(output,bankToWalletDependency.getNpsProcessIdAPIKey())
        getBtWtbSDK.npsProcessIdSignature = newStr
    }

    /**
     * Stores the view model and the amount, configures banktowalletSDK, then requests fees. The
     * SDK is configured first so the request carries the current wallet and configuration values.
     */
    fun callBankToWalletApiGetFees(
        amount: String,
        bankid: String,
        accountNumber: String,
        remarks: String,
        banktowalletViewModel: BanktowalletViewModel
    ) {
        this.banktowalletViewModel = banktowalletViewModel
        setInputAmount(amount)
        setBankToWalletSdkDependency()
        banktowalletViewModel.getfees(this.amount, bankid, accountNumber, remarks)
    }
    /**
     * Adds one info button that leads back to the add-money screen. It also sets service code,
     * error code, wallet currency and product id on the model and turns the share view off; status
     * decides how the list is applied.
     */
    fun getTransactionStatusList(statusModel: TransactionstatusModel, status: TransactionStatusType, errorCode: String?, serviceCode: String?) {

        val infoObjList: MutableList<MobiquityTransactionStatusInfoModel> = ArrayList()

        val primaryButtonModal = MobiquityTransactionStatusInfoModel()
        primaryButtonModal.setButtonLabel(
            CoreSDK.getInstance().getContext().resources.getString(R.string.addmoney_primary_button_text)
        )


        primaryButtonModal.setButtonImageName(R.drawable.addmoney_background_icon)

        // The activity passed to the action is ignored; openAddmoneyScreen works through the
        // stored callbacks instead.
        primaryButtonModal.setButtonAction({ fActivity -> openAddmoneyScreen() })

        statusModel.setServiceCode(serviceCode)
        statusModel.setErrorCode(errorCode)
        statusModel.setCurrencyCode(mobiquityUserWallet.getWalletCurrencyCode())
        statusModel.setProductId(mobiquityUserWallet.getWalletTypeId())
        statusModel.setShowShareView(false)
        infoObjList.add(primaryButtonModal)
        statusModel.setTransactionStatusInfoDetailsList( infoObjList,status)

    }

    fun getFinishSelectbankCallBack(): SelectbankFinishActivityCallback? = selectbankFinishActivityCallback

    fun setFinishSelectbankCallBack(selectbankFinishActivityCallback: SelectbankFinishActivityCallback) {
        this.selectbankFinishActivityCallback = selectbankFinishActivityCallback
    }

    /**
     * Closes the status screen, the PIN screen and the select-bank screen, then emits true on
     * clearFieldSubject so observers can reset their input.
     */
    fun openAddmoneyScreen() {
        try {
            if (confirmationcoreSDK.transactionstatusFinishCallback != null)
                confirmationcoreSDK.transactionstatusFinishCallback.finishActivity()
            if(confirmationcoreSDK.transactionstatusFinishCallback!=null)
            confirmationcoreSDK.transactionstatusFinishCallback.finishActivity()
            confirmationcoreSDK.verifypinViewCallback.finishActivity()
            getFinishSelectbankCallBack()?.finishSelectBankActivity()
            clearFieldSubject.onNext(true)

        } catch (ex: Exception) {
    // If any step above throws, the catch still closes the select-bank screen and emits the reset
    // signal, so observers receive it on both paths.
    getFinishSelectbankCallBack()?.finishSelectBankActivity()
    clearFieldSubject.onNext(true)
}

    }
}
