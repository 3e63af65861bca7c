/*
 * Fetches a user's details by mobile number from the data source, maps the response into a
 * UserinfoUIModel and reports the outcome both on the PublishSubjects and through the SDK's flow
 * callback. onFetchUserInfo starts the request, then success goes through handleSuccess and
 * mapToUiModel, and failure goes through handleFailure. Mapping also writes the KYC list and
 * regulatory profile into MoneyPlatformDataManager. The CoreSDK product name is global state that
 * is switched for the length of each request. The mapping helpers fill fields in place on the
 * model they are given.
 */
package com.evdelia.consumeruserinformacore.userinformacore

import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoErrormodel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoUIModel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinformacoreResponse
import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.selfregistrationmodel.KYCDetailsModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class UserinformacoreViewModel(
    private val userinformacoreSDK: UserinformacoreSDK,
    private val dataSource: UserinformacoreDataSource,

) : MobiquityBaseViewModel() {

    /**
     * PublishSubject only delivers to observers already subscribed when a result is emitted, so a
     * subscriber that attaches after a fetch completes misses that result; the same holds for the
     * two subjects below.
     */
    val successUserinfoResponse: PublishSubject<UserinfoUIModel> =
        PublishSubject.create()
    val errorUserinfoResponse: PublishSubject<UserinfoErrormodel> =
        PublishSubject.create()
    val throwableUserinfoResponse: PublishSubject<Throwable> =
        PublishSubject.create()

    fun onFetchUserInfo(mobileNum: String, validateMobileNumber: Boolean = true) {
        // The product name is switched to the temporary name once validation has passed, for the
        // request; doFinally restores the actual name on success, error or disposal.
        if (validateMobileNumber && !validateMobileNumber(mobileNum))
            // When the check fails, nothing else happens: no loading state, no product-name switch
            // and no request.
            return
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName;
        // The request runs on the computation scheduler and results are observed on the main
        // thread, so the subjects and callbacks fire there. The retry lambda passed to
        // handleFailure calls onFetchUserInfo with the default validateMobileNumber = true, so a
        // retry validates the number again.
        compositeDisposable.add(dataSource.fetchUserInfo(mobileNum)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setShowLoading(true) }
            .doFinally {
                // doFinally runs after the success or error handler has run, so loading is hidden
                // only after the subjects and callback have been notified.
                setShowLoading(false)
                CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName;
            }
            .subscribe(
                { handleSuccess(it) },
                { handleFailure(it) { onFetchUserInfo(mobileNum) } }
            ))
    }

    /**
     * Failures are split into two paths: structured response errors become a UserinfoErrormodel,
     * and anything else is treated as a Throwable and also passed on, with the retry action, to
     * MobiquityUtils.handleError.
     */
    open fun handleFailure(error: Any, action: () -> Unit) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorResponse = (error.error as MobiquityErrorCodeDAOList)

            var errorModel = UserinfoErrormodel()
            // Only the first entry of the error list is used, and first() throws if the list is
            // empty.
            errorModel.statusCode = errorResponse.errorCodeDAOList.first().code
            errorModel.message = errorResponse.errorCodeDAOList.first().message
            errorUserinfoResponse.onNext(errorModel)
            userinformacoreSDK!!.getUserinforFlowCallback()
                .onFetchUserinfoFailed(errorModel)
        } else {
            // The cast holds for errors coming from the Rx subscription, which are always
            // Throwables; any other non-ResponseError value would throw here.
            throwableUserinfoResponse.onNext(error as Throwable)
            userinformacoreSDK!!.getUserinforFlowCallback()
                .onFetchUserinfoThrowable(error)
            MobiquityUtils.handleError(error, this, null, action)
        }
    }

    /**
     * Mapping happens before either notification, so its writes to MoneyPlatformDataManager are
     * already in place when observers and the callback receive the model.
     */
    open fun handleSuccess(response: UserinformacoreResponse) {
        val userinforUIModel = mapToUiModel(response)
        successUserinfoResponse.onNext(userinforUIModel)
        userinformacoreSDK!!.getUserinforFlowCallback().onFetchUserinfoSuccess(userinforUIModel)
    }

    /**
     * Parts are joined in a fixed order: address1, address2, city, country, state, district,
     * region, postalCode. For example, address1 "12 Main" and city "Pune" with all other parts
     * null give "12 Main Pune".
     */
    private fun getAddress(response: UserinformacoreResponse): String {
        var address: String = ""
        response.userDetails.profileDetails.let { profileDetailsModel ->
            address = formAppendedString(profileDetailsModel.address1, address)
            address = formAppendedString(profileDetailsModel.address2, address)
            address = formAppendedString(profileDetailsModel.city, address)
            address = formAppendedString(profileDetailsModel.country, address)
            address = formAppendedString(profileDetailsModel.state, address)
            address = formAppendedString(profileDetailsModel.district, address)
            address = formAppendedString(profileDetailsModel.region, address)
            address = formAppendedString(profileDetailsModel.postalCode, address)
        }
        return address
    }

    /**
     * Null or empty values are skipped, and a space is added only between two non-empty parts. For
     * example, ("B", "A") gives "A B", ("", "A") gives "A" and ("B", "") gives "B".
     */
    private fun formAppendedString(value: String?, appendedStr: String): String {
        var returnStr = appendedStr
        if (value != null && value.isNotEmpty()) {
            if (appendedStr.isNotEmpty())
                returnStr += " "
            returnStr += value
        }
        return returnStr
    }

    fun mapToUiModel(response: UserinformacoreResponse): UserinfoUIModel {
        val userinforUIModel = UserinfoUIModel()
        val dataList = ArrayList<KYCDetailsModel>()
        dataList.clear()
        userinforUIModel.statusCode = response.status
        userinforUIModel.message = ""
        userinforUIModel.firstName = response.userDetails.profileDetails.firstName
        userinforUIModel.mobileNo = response.userDetails.mobileNumber
        userinforUIModel.userID = response.userDetails.userId
        // Optional profile fields overwrite the model's defaults only when they are non-null; this
        // applies here and in setDetails.
        response.userDetails.profileDetails.lastName?.let {
            userinforUIModel.lastName = it
        }

        var paymentHandles = response.userDetails.paymentHandles
        if (paymentHandles.isNotEmpty()) {
            // The handle type is compared ignoring case, and only the first matching handle is
            // used.
            paymentHandles.firstOrNull { it.paymentHandleType.equals("MERCHANT_CODE", true) }?.let {
                userinforUIModel.merchantCode = it.paymentHandleValue
            }
        }
        getAgentCode(userinforUIModel, response)
        userinforUIModel.userLanguage = response.userDetails.profileDetails.preferredLanguage
        // workspaceId fills both userType and domainCode.
        userinforUIModel.userType = response.userDetails.profileDetails.workspaceId
        userinforUIModel.domainCode = response.userDetails.profileDetails.workspaceId
        userinforUIModel.categoryCode = response.userDetails.profileDetails.categoryId
        userinforUIModel.ownerID = ""
        response.userDetails.profileDetails.dateOfBirth?.let {
            userinforUIModel.dob = it
        }
        response.userDetails.profileDetails.gender?.let {
            userinforUIModel.gender = it
        }
        response.userDetails.profileDetails.email?.let {
            userinforUIModel.email = it
        }
        setDetails(response, userinforUIModel)
        userinforUIModel.address = getAddress(response)
        response.userDetails.profileDetails.middleName?.let {
            userinforUIModel.middleName = it
        }

        // The currency code fills both defaultCurrency and defaultProviderName.
        response.accountDetails.defaultCurrencyCode?.let {
            userinforUIModel.defaultCurrency = it
            userinforUIModel.defaultProviderName = it
        }

        // authenticationDetails may be null. Each field is copied only when both it and its parent
        // are present.
        response.authenticationDetails?.isAuthenticationBlocked?.let {
            userinforUIModel.isAuthenticationBlocked = it
        }
        response.authenticationDetails?.identifierType?.let {
            userinforUIModel.identifierType = it
        }
        response.authenticationDetails?.identifierValue?.let {
            userinforUIModel.identifierValue = it
        }
        val walletDetailsModel =
            response.accountDetails.walletDetails
        // Only the first wallet of the normal wallet type is mapped
        walletDetailsModel.filter { it.walletType == CoreSDK.getInstance().normalWalletTypeId }
            .takeIf { it.isNotEmpty() }?.first()?.let {
                // gradeName fills both grade fields, mfsProvider fills three provider fields, and
                // walletType fills both paymentInstrumentID and walletType.
                userinforUIModel.gradeCode = it.gradeName
                userinforUIModel.gradeName = it.gradeName
                userinforUIModel.providerID = it.mfsProvider
                userinforUIModel.defaultProviderID = it.mfsProvider
                userinforUIModel.paymentInstrumentID = it.walletType
                userinforUIModel.walletType = it.walletType
                userinforUIModel.mfsProvider = it.mfsProvider
            }
        getKycDetails(response, userinforUIModel)
        userinforUIModel.userStatus = response.userDetails.userStatus
        userinforUIModel.accountNumber = response.userDetails.defaultAccountNumber
        // Every KYC entry becomes one KYCDetailsModel, and the response order is kept.
        response.userDetails.kycs.forEach {
            val item = KYCDetailsModel()
            item.documentID = it.kycIdValue
            item.documentType = it.kycIdType
            item.expiryDate = it.kycIdValidTo
            item.url = it.kycImageUrl
            dataList.add(item)

        }
        // Because of this and the next call, mapToUiModel writes shared data every time it runs,
        // even when it is used only to build a model.
        MoneyPlatformDataManager.setKycs(dataList)
        MoneyPlatformDataManager.setRegulatoryProfile(
            response.accountDetails.regulatoryProfileCode)
        return userinforUIModel
    }

    private fun setDetails(response: UserinformacoreResponse, userinforUIModel: UserinfoUIModel) {

        response.userDetails.profileDetails.religion?.let {
            userinforUIModel.religion = it
        }
        response.userDetails.profileDetails.title?.let {
            userinforUIModel.title = it
        }
        response.userDetails.profileDetails.maritalStatus?.let {
            userinforUIModel.maritalStatus = it
        }
        response.userDetails.profileDetails.profilePhotoURI?.let {
            userinforUIModel.profilePhotoURI = it
        }
    }

     /**
      * Works like the merchant-code lookup in mapToUiModel: the first handle whose type matches
      * AGENT_CODE, ignoring case, sets agentCode. Unlike the other helpers it is public.
      */
     fun getAgentCode(
        userinforUIModel: UserinfoUIModel,
        response: UserinformacoreResponse
    ) {
        val paymentHandles = response.userDetails.paymentHandles
        if (paymentHandles.isNotEmpty()) {
            paymentHandles.firstOrNull { it.paymentHandleType.equals("AGENT_CODE", true) }?.let {
                userinforUIModel.agentCode = it.paymentHandleValue
            }
        }
    }

    /**
     * Only the first KYC entry is read, and each field is set only when it is non-null. For
     * example, a first entry with a value but a null type sets idNumber and leaves kycIdType
     * unchanged.
     */
    private fun getKycDetails(
        response: UserinformacoreResponse,
        userinforUIModel: UserinfoUIModel
    ) {
        if (response.userDetails.kycs.isNotEmpty())
            response.userDetails.kycs.first().let {
                if (it.kycIdValue != null)
                    userinforUIModel.idNumber = response.userDetails.kycs.first().kycIdValue
                if (it.kycIdType != null)
                    userinforUIModel.kycIdType = response.userDetails.kycs.first().kycIdType
            }
    }
}
