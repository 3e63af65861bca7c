/*
 * Builds and publishes the account-details screen as a flat list of row models. Its init wires up
 * three SDKs: user info, workflow management and KYC update. It also configures the upload-KYC
 * router. Their results arrive through the view models' subjects bound in
 * bindSubscriberUserResponse and bindWorkFlow, not through the empty SDK callbacks. A user-info
 * success clears detailsList, copies the profile into
 * AccountdetailsRouter.accountdetailsDependency, settles AccountdetailsRouter.KYCStatus, appends
 * personal and KYC rows, and emits the list. When a workflow lookup is needed, its handler appends
 * the KYC section to that same shared list later and emits it again.
 */
package com.evdelia.accountdetails.accountdetails

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.evdelia.accountdetails.AccountdetailsRouter
import com.evdelia.accountdetails.R
import com.evdelia.accountdetails.accountdetails.model.AccountdetailsKycButtonModel
import com.evdelia.accountdetails.accountdetails.model.AccountdetailsKycOptionsModel
import com.evdelia.accountdetails.accountdetails.model.AccountdetailsKycTitleModel
import com.evdelia.accountdetails.accountdetails.model.AccountdetailsListModel
import com.evdelia.accountdetails.accountdetails.model.AccountdetailsTitleModel
import com.evdelia.accountdetails.accountdetailsutil.Accountdetailsutility
import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.consumeruserinformacore.userinformacore.UserinformacoreFlowCallBack
import com.evdelia.consumeruserinformacore.userinformacore.UserinformacoreViewModel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoErrormodel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoUIModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityselfregistrationsdk.SelfregistrationSDK
import com.evdelia.mobiquityselfregistrationsdk.editemail.EditEmailFlowCallBack
import com.evdelia.mobiquityselfregistrationsdk.editemail.EditEmailModule
import com.evdelia.mobiquityselfregistrationsdk.editemail.model.EditEmailResponse
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.KycupdateFlowCallBack
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.KycupdateViewModel
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateErrorUiModel
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateSuccessUiModel
import com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.RegistrationdataResponse
import com.evdelia.mobiquityuploadkyccore.DocumentUploadOptions
import com.evdelia.mobiquityuploadkyccore.UploadkycDependency
import com.evdelia.mobiquityuploadkyccore.UploadkycRouter
import com.evdelia.mobiquityuploadkyccore.uploaddocument.UploaddocumentFlowCallBack
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseErrorModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityKYCAction
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityKYCDetails
import com.evdelia.moneyplatformsdk.selfregistrationmodel.KYCDetailsModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.workflowmanagementrma.WorkflowmanagementSDK
import com.evdelia.workflowmanagementrma.workflowmanagement.WorkflowmanagementFlowCallBack
import com.evdelia.workflowmanagementrma.workflowmanagement.WorkflowmanagementViewModel
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowmanagementErrorUiModel
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowmanagementSuccessUiModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Locale

open class AccountdetailsViewModel() : MobiquityBaseViewModel() {

    /**
     * Must be set through setAccountDetatilsNavigator before any click that uses it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: AccountdetailsNavigation
    /**
     * Each emission passes the same detailsList instance, not a copy, so later appends also change
     * a list the view already holds.
     */
    val displayListSubject = PublishSubject.create<List<Any>>()
    val displayFailureSubject = PublishSubject.create<String>()
    val errorSubject: PublishSubject<MobiquityBaseErrorModel> = PublishSubject.create()
    val nameDisplaySubject = PublishSubject.create<String>()
    /**
     * Shared row buffer: cleared on each user-info success, then filled in display order by the
     * add and set methods below. The workflow handler may append to it again afterwards.
     */
    val detailsList = mutableListOf<Any>()
    private lateinit var subscriberUserinfoSDK: UserinformacoreSDK
    private lateinit var subscriberUserinfoViewmodel: UserinformacoreViewModel
    private lateinit var workflowmanagementSDK: WorkflowmanagementSDK
    private lateinit var workflowmanagementViewModel: WorkflowmanagementViewModel
    private lateinit var registrationSDK: SelfregistrationSDK
    /**
     * Built in init from registrationSDK; getKyvUpdate sends the assembled KYC changes through it.
     */
    var kycupdateViewModel: KycupdateViewModel

    /**
     * The order matters: each SDK view model is fetched and its streams bound before any fetch can
     * be triggered. initUPloadKyc runs last so the upload flow's Next callback can reach
     * getKyvUpdate.
     */
    init {

        //get userinfo response
        subscriberUserinfoSDK = UserinformacoreSDK()
        subscriberUserinfoViewmodel = subscriberUserinfoSDK.getUserinformaViewModel()

        subscriberUserinfoSDK.initWithoutLaunch()
        subscriberUserinfoSDK.setUserinforFlowCallback(object :
            UserinformacoreFlowCallBack {
            override fun onFetchUserinfoSuccess(successResponse: UserinfoUIModel) {

            }

            override fun onFetchUserinfoFailed(errormodel: UserinfoErrormodel) {

            }

            override fun onFetchUserinfoThrowable(error: Throwable) {

            }

        })

        // Subscribes to the user-info view model's subjects; the success stream drives the whole
        // list build.
        bindSubscriberUserResponse()

        //get workflowstatus response
        workflowmanagementSDK = WorkflowmanagementSDK()
         workflowmanagementViewModel = workflowmanagementSDK.getWorkflowmanagementViewModel()

        workflowmanagementSDK.initWorkflowmanagementModule()
        workflowmanagementSDK.setWorkflowmanagementFlowCallBack(object :
            WorkflowmanagementFlowCallBack {
            override fun onWorkflowmanagementApiSuccess(
                workflowmanagementSuccessUiModel: WorkflowmanagementSuccessUiModel
            ) {

            }

            override fun onWorkflowmanagementApiFailed(
                workflowmanagementErrorUiModel: WorkflowmanagementErrorUiModel
            ) {

            }

            override fun onWorkflowmanagementThrowable(error: Throwable) {

            }

        })

        // Binds the workflow streams that checkForFUllKyc may trigger for a user whose KYC is
        // neither complete nor empty.
        bindWorkFlow()

        registrationSDK = SelfregistrationSDK()
        kycupdateViewModel = registrationSDK.getKycupdateViewModel()

        // The KYC update callbacks below are left empty; nothing in this class reacts to their
        // outcome.
        registrationSDK.initWithoutLaunchingSendKcDetails()
        registrationSDK.sendKycDetailsFlowCallBack = (object : KycupdateFlowCallBack {
            override fun onKYCUpdateSuccess(response: KYCUpdateSuccessUiModel) {

            }

            override fun onKYCUpdateFailure(response: KYCUpdateErrorUiModel) {

            }

            override fun onKYCUpdateThrowable(error: Throwable) {

            }

        })

        initUPloadKyc()

    }

    /**
     * Has to run before onClickOfContactSupport, onProfilePicUpdated or the view-benefits row's
     * click, all of which dereference navigator.
     */
    fun setAccountDetatilsNavigator(accountdetailsNavigator: AccountdetailsNavigation) {
        this.navigator = accountdetailsNavigator
    }

    /**
     * Requests user info for the configured msisdn. A success later overwrites that same msisdn
     * with the mobile number from the response.
     */
    fun getAccountDetailsList() {
        subscriberUserinfoViewmodel.onFetchUserInfo(AccountdetailsRouter.accountdetailsDependency.msisdn)
    }

    //bind view to view model
    fun bindSubscriberUserResponse() {

        // Work is subscribed on the computation scheduler, but every handler is observed on the
        // Android main thread, so detailsList is only touched from the main thread.
        compositeDisposable.add(subscriberUserinfoViewmodel.successUserinfoResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Clearing first means a repeated fetch rebuilds the list instead of duplicating
                // rows.
                detailsList.clear()
                nameDisplaySubject.onNext(
                    MobiquityUtils.getNameInitials(
                        it.firstName,
                        it.lastName
                    )
                )
                // Fills the shared dependency fields before the add methods read them.
                formlistToSubscriberDiplay(it)
                // When the KYC flow is off, KYCStatus is left untouched and no KYC section is
                // built here.
                if (AccountdetailsRouter.accountdetailsDependency.isKycFlowRequired) {
                    // Must run before formPersonalDetailsForSubscriber, which reads the KYCStatus
                    // this sets. If it starts a workflow request instead, that reply is handled on
                    // a later main-thread pass, after this list has been emitted.
                    checkForFUllKyc()
                }
                formPersonalDetailsForSubscriber()
                displayListSubject.onNext(detailsList)
            })

        // A failure publishes only the message text for the view to show; detailsList is left as
        // it was.
        compositeDisposable.add(subscriberUserinfoViewmodel.errorUserinfoResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { displayFailureSubject.onNext(it.message) })

        compositeDisposable.add(subscriberUserinfoViewmodel.showMobiquityError
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { errorSubject.onNext(it) })

        compositeDisposable.add(subscriberUserinfoViewmodel.showLoading
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setShowLoading(it) })

    }

    /**
     * Returns true only for REJECTED, EXPIRED or FAILED; any other status, including an empty
     * string, gives false.
     */
    fun checkState(workflowSuccessResponse: WorkflowmanagementSuccessUiModel): Boolean {
        if (workflowSuccessResponse.workFlowStatus == "REJECTED"
            || workflowSuccessResponse.workFlowStatus == "EXPIRED"
            || workflowSuccessResponse.workFlowStatus == "FAILED"
        ) {
            return true
        } else return false

    }

    fun bindWorkFlow() {
        compositeDisposable.add(workflowmanagementViewModel.successWorkflowmanagementResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Rebuilds the stored KYC documents from the workflow reply. Entries with action
                // DELETE are dropped, and null fields become empty strings.
                val list = mutableListOf<KYCDetailsModel>()
                list.clear()
                for (details in it.kycdetails) {
                    if (details.action != "DELETE") {
                        val model = KYCDetailsModel()
                        model.documentID = details.kycIdValue ?: ""
                        model.documentType = details.kycIdType ?: ""
                        model.expiryDate = details.kycIdValidTo ?: ""
                        model.url = details.kycImageUrl ?: ""
                        list.add(model)
                    }
                }

                // Replaces the stored KYC list before the set*UI methods below iterate it, so the
                // rows show this reply's documents.
                MoneyPlatformDataManager.setKycs(list)

                // ROUTED and CANCELLED are treated the same as the checkState statuses: all five
                // produce the rejected section with the workflow comment as its subtitle. Any
                // other status becomes IN_PROGRESS.
                if (it.workFlowStatus == "ROUTED" || it.workFlowStatus == "CANCELLED") {
                    AccountdetailsRouter.KYCStatus = "REJECTED"

                    setKYCRejectedUI(it.workFlowComment)
                } else {
                    if (checkState(it)) {
                        AccountdetailsRouter.KYCStatus = "REJECTED"
                        setKYCRejectedUI(it.workFlowComment)
                    } else {
                        AccountdetailsRouter.KYCStatus = "IN_PROGRESS"
                        setKYCInProcessUI()

                    }
                }
                // Re-emits the same list, which already holds the personal rows from the user-info
                // pass, so the KYC section appears after them.
                displayListSubject.onNext(detailsList)
            })

        compositeDisposable.add(workflowmanagementViewModel.errorWorkflowmanagementResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only this one status code is treated as "no workflow": KYC becomes PENDING and
                // the pending section is appended. Any other error code just publishes its status
                // message.
                if (it.statusCode == "WF000042") {
                    AccountdetailsRouter.KYCStatus = "PENDING"
                    setKYCPendingUI()
                    displayListSubject.onNext(detailsList)
                } else {
                    displayFailureSubject.onNext(it.statusMessage)
                }
            })

        compositeDisposable.add(workflowmanagementViewModel.showMobiquityError
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { errorSubject.onNext(it) })

        compositeDisposable.add(workflowmanagementViewModel.showLoading
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setShowLoading(it) })

    }

    fun getWorkFlowStatus() {
        workflowmanagementViewModel.getWorkFlowStatus()
    }

    /**
     * Copies the user-info response into the shared dependency, replacing nulls with empty strings
     * so the add methods can test length instead of null. Gender is stored as a display word; see
     * getGender.
     */
    fun formlistToSubscriberDiplay(response: UserinfoUIModel) {
        AccountdetailsRouter.accountdetailsDependency.gender = getGender(checkForNotNull(response.gender))
        AccountdetailsRouter.accountdetailsDependency.dob = checkForNotNull(response.dob)
        AccountdetailsRouter.accountdetailsDependency.agentCode = checkForNotNull(response.agentCode)
        AccountdetailsRouter.accountdetailsDependency.merchantCode = checkForNotNull(response.merchantCode)
        AccountdetailsRouter.accountdetailsDependency.email = checkForNotNull(response.email)
        AccountdetailsRouter.accountdetailsDependency.idNumber = checkForNotNull(response.idNumber)
        AccountdetailsRouter.accountdetailsDependency.msisdn = checkForNotNull(response.mobileNo)
        // The two parts are joined before the null check, so the result always has at least one
        // character (" " when both parts are empty). This means addfullName always adds a row.
        AccountdetailsRouter.accountdetailsDependency.name = checkForNotNull(response.firstName + " " + response.lastName)
        AccountdetailsRouter.accountdetailsDependency.address = checkForNotNull(response.address)
        AccountdetailsRouter.accountdetailsDependency.userType = checkForNotNull(response.userType)

    }

    /**
     * Maps the raw code against the three codes configured in the dependency. An unmatched or
     * empty code returns "", and addGender then skips the row.
     */
    private fun getGender(genderCode: String): String {
        if (genderCode == AccountdetailsRouter.accountdetailsDependency.genderMale) {
            return "Male"
        } else if (genderCode == AccountdetailsRouter.accountdetailsDependency.genderFemale) {
            return "Female"

        } else if (genderCode == AccountdetailsRouter.accountdetailsDependency.genderOther) {
            return "Other"
        } else
            return ""
    }

    /**
     * Each add method appends one label/value row when its value is non-empty. The label comes
     * from string resources through CoreSDK's context, and the !! throws if that context is null.
     */
    fun addfullName() {
        if (AccountdetailsRouter.accountdetailsDependency.name.length > 0) {
            detailsList.add(
                AccountdetailsListModel(
                    CoreSDK.getInstance().getContext()!!.getString(R.string.accoutdetails_fullname_details),
                    AccountdetailsRouter.accountdetailsDependency.name
                )
            )
        }
    }

    /**
     * The stored dob is in the response format; it is converted for display by getFormatedDate.
     */
    fun addDOB() {
        if (AccountdetailsRouter.accountdetailsDependency.dob.length > 0) {
            detailsList.add(
                AccountdetailsListModel(
                    CoreSDK.getInstance().getContext()!!.getString(R.string.accoutdetails_dob_details),
                    getFormatedDate(AccountdetailsRouter.accountdetailsDependency.dob)
                )
            )
        }
    }

    fun addGender() {
        if (AccountdetailsRouter.accountdetailsDependency.gender.length > 0) {
            detailsList.add(
                AccountdetailsListModel(
                    CoreSDK.getInstance().getContext()!!.getString(R.string.accoutdetails_gender_details),
                    AccountdetailsRouter.accountdetailsDependency.gender
                )
            )
        }
    }

    fun addAddress() {
        if (AccountdetailsRouter.accountdetailsDependency.address.length > 0) {
            detailsList.add(
                AccountdetailsListModel(
                    CoreSDK.getInstance().getContext()!!.getString(R.string.accoutdetails_address_details),
                    AccountdetailsRouter.accountdetailsDependency.address
                )
            )
        }
    }

    /**
     * Unlike most neighbours, this adds the row even when the email is empty.
     */
    fun addEmail() {
        detailsList.add(
            AccountdetailsListModel(
                CoreSDK.getInstance().getContext()!!.getString(R.string.accoutdetails_emailid_details),
                AccountdetailsRouter.accountdetailsDependency.email
            )
        )
    }

    /**
     * Also added unconditionally, so a user with no mobile number still gets a mobile-number row
     * with an empty value.
     */
    fun addmsisdn() {
        detailsList.add(
            AccountdetailsListModel(
                CoreSDK.getInstance()
                    .getContext()!!.getString(R.string.accountdetails_mobilenumber_label),
                AccountdetailsRouter.accountdetailsDependency.msisdn
            )
        )
    }

    fun addAgentCode() {
        if (AccountdetailsRouter.accountdetailsDependency.agentCode.length > 0) {
            detailsList.add(
                AccountdetailsListModel(
                    CoreSDK.getInstance()
                        .getContext()!!.getString(R.string.accountdetails_agentcode_label),
                    AccountdetailsRouter.accountdetailsDependency.agentCode
                )
            )
        }
    }

    fun addMerchantCode() {
        if (AccountdetailsRouter.accountdetailsDependency.merchantCode.length > 0) {
            detailsList.add(
                AccountdetailsListModel(
                    CoreSDK.getInstance()
                        .getContext()!!.getString(R.string.accountdetails_merchantcode_label),
                    AccountdetailsRouter.accountdetailsDependency.merchantCode
                )
            )
        }
    }

    fun addIdNumber() {
        if (AccountdetailsRouter.accountdetailsDependency.idNumber.length > 0) {
            detailsList.add(
                AccountdetailsListModel(
                    CoreSDK.getInstance()
                        .getContext()!!.getString(R.string.accountdetails_idnumber_label),
                    AccountdetailsRouter.accountdetailsDependency.idNumber
                )
            )
        }
    }

    /**
     * Row order is: section title, name, mobile, email, date of birth, gender, address. The three
     * code rows follow for any userType other than exactly "SUBSCRIBER".
     */
    fun formPersonalDetailsForSubscriber() {
        detailsList.add(
            AccountdetailsTitleModel(
                CoreSDK.getInstance()
                    .getContext()!!.getString(R.string.accountdetails_personaldetails_label)
            )
        )
        addfullName()
        addmsisdn()
        addEmail()
        addDOB()
        addGender()
        addAddress()
        if (AccountdetailsRouter.accountdetailsDependency.userType != "SUBSCRIBER") {
            addAgentCode()
            addMerchantCode()
            addIdNumber()
        }

        // Only COMPLETE (with a non-empty stored KYC list) and PENDING are drawn here. REJECTED
        // and IN_PROGRESS sections come from the workflow handler instead.
        if (AccountdetailsRouter.accountdetailsDependency.isKycFlowRequired) {
            if (AccountdetailsRouter.KYCStatus.equals("COMPLETE")) {
                val kycList = MoneyPlatformDataManager.getKycs()
                if (kycList != null && !kycList.isEmpty()) {
                    setKYCCompletedUI()
                }
            }

            if (AccountdetailsRouter.KYCStatus.equals("PENDING")) {
                setKYCPendingUI()
            }
        }
    }

    /**
     * Decides KYCStatus from the regulatory profile and the stored KYC list. For example, FULL_KYC
     * with two stored documents gives COMPLETE. A null or empty list gives PENDING whatever the
     * profile. Any other profile with one document leaves KYCStatus unchanged and asks the
     * workflow service.
     */
    private fun checkForFUllKyc() {
        val fullKYC: Boolean

        fullKYC = MoneyPlatformDataManager.getRegulatoryProfile()== "FULL_KYC";

        if (fullKYC && (MoneyPlatformDataManager.getKycs() != null) && !MoneyPlatformDataManager.getKycs().isEmpty() ) {
            AccountdetailsRouter.KYCStatus = "COMPLETE"
        }else if (MoneyPlatformDataManager.getKycs() == null || MoneyPlatformDataManager.getKycs().isEmpty()) {
            AccountdetailsRouter.KYCStatus = "PENDING"
        }else {
            getWorkFlowStatus()
        }
    }

    /**
     * Completed section: KYC title, verified header with empty subtitle, one row per stored
     * document, then a view-benefits row. Its only caller checks first that the stored list is
     * non-empty.
     */
    fun setKYCCompletedUI() {
        displayKYCTitle()
        detailsList.add(
            AccountdetailsKycTitleModel(
                CoreSDK.getInstance().getContext()!!.getResources()
                    .getDrawable(R.drawable.accountdetails_kyc_confirmed_icon),
                CoreSDK.getInstance().getContext()!!.getResources()
                    .getString(R.string.accountdetails_kyc_verified),
                ""
            )
        )
        val kycList = MoneyPlatformDataManager.getKycs()
        for (model in kycList) {
            var documentType = model.documentType
            // Replaces the stored type code with the display text from Accountdetailsutility
            // before it is shown.
            documentType = Accountdetailsutility.getDocumentIdFromCode(documentType)
            detailsList.add(
                AccountdetailsKycOptionsModel(
                    model, documentType,
                    CoreSDK.getInstance().getContext()!!.getResources()
                        .getColor(R.color.accountdetails_listvalue_text))
                    {
                        // Every document row opens the same KYC account-details screen, whichever
                        // document was tapped.
                        AccountdetailsRouter.startKycAccountDetails(
                            CoreSDK.getInstance().getContext()!!)
                    })
        }
        // An empty KYCDetailsModel only fills the model slot so the options row can be reused as a
        // plain link to the benefits screen.
        val model = KYCDetailsModel()
        detailsList.add(
            AccountdetailsKycOptionsModel(model,
                CoreSDK.getInstance().getContext()!!.getResources()
                    .getString(R.string.accountdetails_kyc_view_benefits),
                CoreSDK.getInstance().getContext()!!.getResources()
                    .getColor(R.color.accountdetails_button_color))
            {
                navigator.onClickOfViewBenfits()
            })

    }

    /**
     * Pending section: title, header with subtitle and an update button, with no document rows,
     * since this state is reached when no documents are on record or the workflow reports none.
     */
    fun setKYCPendingUI() {
        displayKYCTitle()
        detailsList.add(
            AccountdetailsKycTitleModel(
                CoreSDK.getInstance().getContext()!!.getResources()
                    .getDrawable(R.drawable.accountdetails_kyc_inprocess_icon),
                CoreSDK.getInstance().getContext()!!.getString(R.string.accountdetails_kyc_pending),
                CoreSDK.getInstance().getContext()!!.getString(R.string.accountdetails_kyc_pending_subtitle)
            )
        )
        detailsList.add(
            AccountdetailsKycButtonModel(
                CoreSDK.getInstance()
                    .getContext()!!.getString(R.string.accountdetails_kyc_update_text)
            )
        )
    }

    /**
     * Rejected section: the header's subtitle is the workflow comment. It is followed by the
     * stored documents and a re-upload button.
     */
    fun setKYCRejectedUI(workFlowComment: String) {
        displayKYCTitle()
        detailsList.add(
            AccountdetailsKycTitleModel(
                CoreSDK.getInstance().getContext()!!.getResources()
                    .getDrawable(R.drawable.accountdetails_kyc_rejeted_icon),
                CoreSDK.getInstance()
                    .getContext()!!.getString(R.string.accountdetails_kyc_rejected_title),
                workFlowComment
            )
        )

        val kycList = MoneyPlatformDataManager.getKycs()
        for (model in kycList) {
            var documentType = model.documentType
            documentType = Accountdetailsutility.getDocumentIdFromCode(documentType)
            detailsList.add(
                AccountdetailsKycOptionsModel(
                    model,
                    documentType,
                    CoreSDK.getInstance().getContext()!!.getResources().getColor(R.color.accountdetails_listvalue_text),
                    {
                    AccountdetailsRouter.startKycAccountDetails(CoreSDK.getInstance().getContext()!!)
                }
                )
            )
        }
        detailsList.add(
            AccountdetailsKycButtonModel(
                CoreSDK.getInstance()
                    .getContext()!!.getResources().getString(R.string.accountdetails_kyc_re_upload_text)
            )
        )
    }

    /**
     * In-process section: documents are listed but there is no action button, so the user cannot
     * re-submit while a workflow is running.
     */
    fun setKYCInProcessUI() {
        displayKYCTitle()
        detailsList.add(
            AccountdetailsKycTitleModel(
                CoreSDK.getInstance().getContext()!!.getResources()
                    .getDrawable(R.drawable.accountdetails_kyc_inprocess_icon),
                CoreSDK.getInstance().getContext()!!.getString(R.string.accountdetails_kyc_in_process),
                ""
            )
        )
        val kycList = MoneyPlatformDataManager.getKycs()
        for (model in kycList) {
            var documentType = model.documentType
            documentType = Accountdetailsutility.getDocumentIdFromCode(documentType)
            detailsList.add(
                AccountdetailsKycOptionsModel(
                    model,
                    documentType,
                    CoreSDK.getInstance()
                        .getContext()!!.getResources()
                        .getColor(R.color.accountdetails_listvalue_text),
                    {
                        AccountdetailsRouter.startKycAccountDetails(
                            CoreSDK.getInstance().getContext()!!
                        )
                    })
            )
        }
    }

    /**
     * Appended first by every KYC section builder, so each section starts with the same heading
     * row.
     */
    fun displayKYCTitle() {
        detailsList.add(
            AccountdetailsTitleModel(
                CoreSDK.getInstance()
                    .getContext()!!.getResources().getString(R.string.accountdetails_kyc_title_text)
            )
        )
    }

    /**
     * Parses with the response pattern and re-formats with the UI pattern, both in Locale.ENGLISH
     * so month names do not depend on the device language. For example, with "yyyy-MM-dd" and "dd
     * MMM yyyy", "1990-03-05" becomes "05 Mar 1990". An empty input returns "". Text that does not
     * match the response pattern makes parse throw ParseException.
     */
    fun getFormatedDate(date: String): String {

        val format = SimpleDateFormat(
            AccountdetailsRouter.accountdetailsDependency.dateFormatResponse,
            Locale.ENGLISH
        )

        val uiFormat = SimpleDateFormat(
            AccountdetailsRouter.accountdetailsDependency.dateFormatUi,
            Locale.ENGLISH
        )

        if (date.length > 0) {
            val reqDate = format.parse(date)
            return uiFormat.format(reqDate!!)
        }
        return ""

    }

    /**
     * Configures the upload-KYC router once per view model, from the money user info and the size
     * limits in the dependency.
     */
    fun initUPloadKyc() {

        val dependency = UploadkycDependency()

        val moneyUserInfo = PlatformDataManager.getMoneyUserInfo()

        dependency.mobileNumberSelfReg = checkForNotNull(moneyUserInfo.userMobileNumber)
        dependency.documentTypeMaxLength = AccountdetailsRouter.accountdetailsDependency.documentTypeMaxLength;
        dependency.documentIdMaxLength = AccountdetailsRouter.accountdetailsDependency.documentIdMaxLength;
        dependency.kycDetailsButtonText = CoreSDK.getInstance().getContext()!!.getResources()
            .getString(R.string.accountdetails_kyc_button_text);

        // Pressing Next in the upload flow hands its document map to getKyvUpdate, which turns it
        // into add/update/delete requests.
        dependency.uploaddocumentFlowCallBack = (object : UploaddocumentFlowCallBack {
            override fun onUploadDocumentNextButtonClick(
                activity: FragmentActivity?, kycDetailMap: HashMap<String, KYCDetailsModel>
            ) {
                getKyvUpdate(kycDetailMap)
            }

        })

        // Uploading a document is set as mandatory for this flow.
        dependency.documentUploadOption = DocumentUploadOptions.MANDATORY

        // The update-flow flag is the inverse of isStartUpdateKyc.
        UploadkycRouter.isUpdateKycFlow = !AccountdetailsRouter.accountdetailsDependency.isStartUpdateKyc

        // Called last so the router receives the fully populated dependency.
        UploadkycRouter.init(dependency)
    }

    fun getKyvUpdate(detailMap: HashMap<String, KYCDetailsModel>) {
        kycupdateViewModel.sendKycDetail(getKycList(detailMap))
    }

    /**
     * Compares the submitted documents with the stored ones by documentType. For example, stored
     * [A, B] and submitted {A, C} give A as UPDATE, C as ADD, then B as DELETE from
     * getRemovedKycs.
     */
    private fun getKycList(detailMap: HashMap<String, KYCDetailsModel>): ArrayList<MobiquityKYCDetails> {

        val list = ArrayList<MobiquityKYCDetails>()
        // Ensures exactly one submitted entry is flagged primary "Y": whichever comes first.
        // HashMap iteration order is not defined, so which document that is cannot be predicted
        // from insertion order.
        var primaryStatus = false
        for (model in detailMap.values) {
            val kycDAO = MobiquityKYCDetails()

            val kycList = MoneyPlatformDataManager.getKycs()
            //check if current Id is present in kyc DAo or not
            val exists = kycList?.any { it.documentType == model.documentType } == true

            if (!exists) {
                kycDAO.kycIdType = model.documentType;
                kycDAO.kycIdValue = model.documentID
                kycDAO.kycIdValidTo = model.expiryDate
                if (!primaryStatus) {
                    kycDAO.isPrimaryKYCId = "Y"
                    primaryStatus = true
                } else {
                    kycDAO.isPrimaryKYCId = "N"
                }
                kycDAO.kycImageUrl = model.url
                kycDAO.action = MobiquityKYCAction.ADD.name
                list.add(kycDAO)
            } else {
                kycDAO.kycIdType = model.documentType
                kycDAO.kycIdValue = model.documentID
                kycDAO.kycIdValidTo = model.expiryDate

                if (!primaryStatus) {
                    kycDAO.isPrimaryKYCId = "Y"
                    primaryStatus = true
                } else {
                    kycDAO.isPrimaryKYCId = "N"
                }

                kycDAO.kycImageUrl = model.url
                kycDAO.action =  MobiquityKYCAction.UPDATE.name
                list.add(kycDAO)
            }
        }

        // Deletions are appended after all adds and updates.
        list.addAll(getRemovedKycs(detailMap))
        return list
    }

    /**
     * Returns a DELETE entry for each stored document whose type is absent from the submission.
     * These entries never set isPrimaryKYCId. A null stored list yields an empty result.
     */
    private fun getRemovedKycs(detailMap: HashMap<String, KYCDetailsModel>): List<MobiquityKYCDetails> {

        var removedKycs = mutableListOf<MobiquityKYCDetails>()
        var myKycs = MoneyPlatformDataManager.getKycs()
        var tobeRemovedKyc = mutableListOf<KYCDetailsModel>()

        for (model in myKycs ?: emptyList<KYCDetailsModel>()) {
            if (!detailMap.values.any { it.documentType == model.documentType }) {
                tobeRemovedKyc.add(model)
            }
        }

        for (model in tobeRemovedKyc) {
            val details = MobiquityKYCDetails()
            details.kycIdType = model.documentType
            details.kycIdValue = model.documentID
            details.kycIdValidTo = model.expiryDate
            details.kycImageUrl = model.url
            details.action = MobiquityKYCAction.DELETE.name
            removedKycs.add(details)
        }
        return removedKycs
    }

    fun onClickOfContactSupport() {
        navigator.onClickOfContactSupport()
    }

    fun onProfilePicUpdated(profilePicUri: String) {
        navigator.onProfilePicUpdated(profilePicUri)
    }

    /**
     * Each call builds a fresh SelfregistrationSDK. The old and new addresses are set before
     * initWithoutLaunchingEditEmail so the edit-email module is initialised with them.
     */
    fun editEmailsApiCall(oldEmails: String, newEmail: String) {
        val sdk = SelfregistrationSDK()
        sdk.newEmailId = newEmail
        sdk.oldEmailId = oldEmails
        sdk.initWithoutLaunchingEditEmail()
        sdk.editEmailFlowCallBack = (object : EditEmailFlowCallBack {


            override fun onEditEmailSuccess(response: EditEmailResponse) {
                Toast.makeText(CoreSDK.getInstance().getContext(), response.message, Toast.LENGTH_LONG).show()
            }

            // Shows the message of the first error in errorCodeDAOList, so the failure response is
            // expected to carry at least one error entry.
            override fun onEditEmailFailure(response: RegistrationdataResponse) {
                Toast.makeText(
                    CoreSDK.getInstance().getContext(),
                    (response.errorCodeDAOList[0] as MobiquityErrorCodeDAO).message,
                    Toast.LENGTH_LONG
                ).show()
            }

            override fun onEditEmailThrowable(error: Throwable) {
                Toast.makeText(
                    CoreSDK.getInstance().getContext(),
                    "Error throw",
                    Toast.LENGTH_LONG
                ).show()
            }

        })

        // The loading stream of this view model is forwarded to the screen's loader before
        // getEditEmails starts the request.
        val model = EditEmailModule.createEditEmailViewModel()

        compositeDisposable.add(model.showLoading
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t -> setShowLoading(t) })

        model.getEditEmails()
    }

    /**
     * Turns null into "", so downstream length checks treat missing and empty values the same.
     */
    fun checkForNotNull(s: String?): String {
        return s ?: ""
    }

}
