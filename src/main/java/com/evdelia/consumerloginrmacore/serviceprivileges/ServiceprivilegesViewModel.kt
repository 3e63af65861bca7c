/*
 * Loads service privileges from the data source on a computation thread, delivers the result on
 * the Android main thread and turns it into a list of service name and code pairs. For the
 * duration of the request the CoreSDK product name is switched to the temporary name, and it is
 * switched back to the actual name when the stream ends. Each outcome (success list, server error
 * model or other throwable) is pushed to its own PublishSubject and also passed to the navigator.
 * A successful list is also stored in MoneyPlatformDataManager. Throwables that are not server
 * responses also go to MobiquityUtils.handleError, with a retry that runs the whole fetch again.
 */
package com.evdelia.consumerloginrmacore.serviceprivileges

import com.evdelia.consumerloginrmacore.ConsumerloginrmacoreSDK
import com.evdelia.consumerloginrmacore.data.ConsumerloginrmacoreEndpointConstants
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaErrorUIModel
import com.evdelia.consumerloginrmacore.serviceprivileges.model.ServiceprivilegesModuleDetails
import com.evdelia.consumerloginrmacore.serviceprivileges.model.ServiceprivilegesPrivileges
import com.evdelia.consumerloginrmacore.serviceprivileges.model.ServiceprivilegesResponse
import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityServiceCodeDao
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class ServiceprivilegesViewModel(private val navigator: ServiceprivilegesNavigator,
                                 private val dataSource: ServiceprivilegesDataSource,
                                 private val loginrmacoreSDK: ConsumerloginrmacoreSDK) : MobiquityBaseViewModel() {
    /**
     * PublishSubjects do not replay, so only observers that are subscribed when a value is emitted
     * receive it.
     */
    val successServiceprivilegesResponse: PublishSubject<List<MobiquityServiceCodeDao>> = PublishSubject.create()
    val errorServiceprivilegesResponse: PublishSubject<LoginrmaErrorUIModel> = PublishSubject.create()
    val throwableServiceprivilegesResponse: PublishSubject<Throwable> = PublishSubject.create()

    fun fetchServicePrivileges() {
        // This switch is undone in doFinally, which runs after success, after error and on
        // dispose.
        CoreSDK.getInstance().setProductName(CoreSDK.getInstance().getTempName())
        compositeDisposable.add(dataSource.getServicePrivileges()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The loading flag is raised when subscription starts and is always cleared in
                    // doFinally.
                    setShowLoading(true)
                }
                .doFinally { setShowLoading(false)
                    CoreSDK.getInstance().setProductName(CoreSDK.getInstance().getActualName())
                }
                .subscribe({
                    handleSuccess(it)
                }, {
                    handleFailure(it)
                })

        )
    }

    open fun handleFailure(error: Throwable) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            // Only the first entry of the server's error list supplies the code and message shown
            // to the UI.
            val errorResponse = error.getError() as MobiquityErrorCodeDAOList
            val errorUIModel = LoginrmaErrorUIModel(
                    errorResponse.getErrorCodeDAOList()[0].getCode(),
                    errorResponse.getErrorCodeDAOList()[0].getMessage())

            errorServiceprivilegesResponse.onNext(errorUIModel)
            navigator.onServiceprivilegesFailure(errorUIModel)
        } else {
            throwableServiceprivilegesResponse.onNext(error)
            navigator.onServiceprivilegesError(error)

            // The retry lambda calls fetchServicePrivileges again, so the product-name swap and
            // the loading indicator repeat as well.
            MobiquityUtils.handleError(error, this, null) {
                fetchServicePrivileges()
            }
        }
    }

    /**
     * An empty list is published when there are no modules or no matching module, so subscribers,
     * the navigator and the stored role list are updated on every success.
     */
    open fun handleSuccess(response : ServiceprivilegesResponse) {
        if (response.getModules().isNotEmpty()){
            // Only modules whose name equals privilegeServiceNameTag are kept; for modules named
            // [X, tag], only the tag module is mapped.
            val list = response.getModules().filter { it.getName().equals(ConsumerloginrmacoreEndpointConstants.privilegeServiceNameTag) }
            if (list.isNotEmpty()){
                mapSuccessResponseToUiPojo(list)
            }else {
                onSuccessParse(emptyList())
            }
        }else {
            onSuccessParse(emptyList())
        }
    }
    private fun mapSuccessResponseToUiPojo(serviceList: List<ServiceprivilegesModuleDetails>) {
        val list = arrayListOf<MobiquityServiceCodeDao>()
        for (serviceitem: ServiceprivilegesModuleDetails in serviceList){
            for (privileges : ServiceprivilegesPrivileges in serviceitem.getPrivileges()) {
                // A privilege is kept only if its gateway types include the current CoreSDK
                // source. Matches from several modules are all appended, so duplicates are kept.
                if(privileges.getGatewayTypes().contains(CoreSDK.getInstance().getSource())){
                    list.add(MobiquityServiceCodeDao().apply {
                        setName(privileges.getName())
                        setCode(privileges.getCode())
                    })
                }
            }
        }
        onSuccessParse(list)
    }

    private fun onSuccessParse(listOfServices: List<MobiquityServiceCodeDao>) {
        // The list is stored before the subject and the navigator are notified.
        MoneyPlatformDataManager.setMobiquityUserRoleCodeList(listOfServices)
        successServiceprivilegesResponse.onNext(listOfServices)
        navigator.onServiceprivilegesSuccess(listOfServices)
    }
}
