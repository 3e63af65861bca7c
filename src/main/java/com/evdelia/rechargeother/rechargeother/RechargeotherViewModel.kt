/*
 * Runs the screen for recharging another mobile number. It loads operators and browse plans,
 * fetches favourites and then recents, and maps both into FavouriteDetailsModel lists that it
 * emits through PublishSubjects. When a favourite, recent or typed number is picked, it builds a
 * fresh Rechargeothermodel, stores it in RechargeotherdataManager.rechargeUiModel and then starts
 * the details activity. The subscriptions from callFavourites and bindRecentView must exist before
 * fetchFavourites runs, because any favourites outcome triggers the recents fetch. Balance
 * callbacks from MoneyUtils lead through onSufficientBalance to the fees request, which reads the
 * amount and remarks fields set beforehand.
 */
package com.evdelia.rechargeother.rechargeother

import android.content.Intent
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteModule
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.model.FetchfavouriteDetails
import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsModule
import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsViewModel
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.mobiquitymanagefavouritecore.ManagefavouriteDependency
import com.evdelia.mobiquitymanagefavouritecore.managefavourite.ManagefavouriteFinishCallback
import com.evdelia.mobiquitymanagefavouritecore.managefavourite.ManagefavouriteFlowCallback
import com.evdelia.mobiquitymanagefavouritecore.managefavourite.model.ManagefavouriteDetailsModel
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteDetailsModel
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.moneyplatformsdk.utils.MoneyUtils
import com.evdelia.moneyplatformsdk.utils.moneycallback.MoneycallbackAmount
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.recharge.recharge.RechargeCallBack
import com.evdelia.recharge.recharge.RechargeModule
import com.evdelia.recharge.recharge.RechargeViewModel
import com.evdelia.recharge.recharge.model.RechargeErrorUiModel
import com.evdelia.recharge.recharge.model.RechargefeesResponse
import com.evdelia.rechargeother.RechargeotherRouter
import com.evdelia.rechargeother.rechargeother.searchlist.RechargeotherOperatorModel
import com.evdelia.rechargeother.rechargeotherdata.RechargeotherdataManager
import com.evdelia.rechargeother.rechargeothermodel.Rechargeothermodel
import com.evdelia.rechargeother.util.Utility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.HashMap

open class RechargeotherViewModel : MobiquityBaseViewModel(), RechargeotherFetchFavouritesCallback,
    MoneycallbackAmount {
    /**
     * Receives the filtered recents from updateRecentAdapter. As a PublishSubject it replays
     * nothing, so observers must subscribe before bindRecentView's results arrive.
     */
    var recentListSubject: PublishSubject<List<FavouriteDetailsModel>> =
        PublishSubject.create()
    /**
     * Carries true when favourites are empty or fail and false when they load. Every recents
     * outcome then emits false, so the last value after a full load is always false.
     */
    var hideFavoriteListSubject: PublishSubject<Boolean> = PublishSubject.create()
    var showErrorDialogSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Holds the mobile number of the last favourite or recent the user tapped. It is also the
     * number checked against the favourites list.
     */
    var selectedContact: String = ""
    /**
     * Amount and remarks entered for the payment. They must be set before onSufficientBalance or
     * callGetFees, which copy them into rechargeUIModel and send them with the fees request.
     */
    var amount: String = ""
    var remarks: String = ""
    /**
     * Replaced in init by the shared model in RechargeotherdataManager, so edits here and on other
     * screens affect the same object until a selection method swaps in a new one.
     */
    var rechargeUIModel: Rechargeothermodel = Rechargeothermodel()
    lateinit var managefavouriteDependency: ManagefavouriteDependency
    /**
     * Index into manageFavouriteList, written by the edit callback and read by
     * onManageFavoriteRefreshed. It stays 0 until an edit happens.
     */
    var selectedFavouritePosition: Int = 0
    /**
     * Kept in step with favouriteDetailsModelList: both are rebuilt together, so index i in each
     * describes the same favourite.
     */
    val manageFavouriteList = ArrayList<ManagefavouriteDetailsModel>()
    val rechargeViewModel: RechargeViewModel = RechargeModule.rechargeViewModel()

    /**
     * Registers this instance as the router's favourites callback and as the MoneyUtils amount
     * callback. Kotlin runs initializers in textual order, so fetchFavViewModel and
     * fetchFavRecentViewModel below are still unset while this block runs.
     */
    init {
        RechargeotherRouter.rechargeotherFetchFavouritesCallback = this
        rechargeUIModel = RechargeotherdataManager.rechargeUiModel
        MoneyUtils.moneycallbackAmount = this
    }

    val fetchFavViewModel: FetchfavouriteViewModel =
        FetchfavouriteModule.createFetchfavouriteViewModel()
    private val fetchFavRecentViewModel: FetchrecentsViewModel =
        FetchrecentsModule.createFetchrecentsViewModel()

    companion object {
        // Map keys for the extra parameters fetchFavourites hands to the favourite dependency.
        const val SERVICEID_KEY = "serviceId"
        const val USERID_KEY = "userId"
    }

    var favoriteListSubject: PublishSubject<List<FavouriteDetailsModel>> = PublishSubject.create()
    var favouriteDetailsModelList = mutableListOf<FavouriteDetailsModel>()
    var recentDetailsModelList = mutableListOf<FavouriteDetailsModel>()
    /**
     * Requests operators only while the cached list is empty, so repeated calls after a successful
     * load cost nothing.
     */
    fun fetchOperators() {
        if (RechargeotherdataManager.operators.isEmpty()) {
            RechargeotherRouter.callFetchOperatorsApi()
        }
    }

    fun getFetchRecentViewModel(): FetchrecentsViewModel {
        return fetchFavRecentViewModel
    }

    /**
     * When browse plans are enabled, it subscribes to loading and success first and only then
     * starts the request, so no emission is missed. The success result is cached in plansData,
     * which isBrowsePlanVisible reads.
     */
    fun fetchBrowsePlan() {
        if (RechargeotherRouter.enableBrowsePlan) {
            compositeDisposable.add(
                rechargeViewModel.showLoading.subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe { status ->
                        setShowLoading(status)
                    })
            compositeDisposable.add(rechargeViewModel.getBrowsePlanSuccessSubject().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    setShowLoading(false)
                    RechargeotherdataManager.plansData = it
                })
            RechargeotherRouter.setBrowsePlanDependency()
            setShowLoading(true)
            rechargeViewModel.getBrowseplans()
        }
    }

    /**
     * matches() must cover the whole string, so this accepts exactly ten digits. For example,
     * "9812345678" gives true, while "+9779812345678" or a nine-digit number gives false.
     */
    override fun validateMobileNumber(mobileNumber: String): Boolean {
        val pattern = Regex("\\d{10}$")
        return pattern.matches(mobileNumber)

    }

    /**
     * Tries the Ncell pattern before the NT pattern, so a number matching both maps to
     * operators[1]. Both branches index the cached list directly and need at least two operators
     * loaded in that order.
     */
    fun autoSelectOperator(
        mobileNumber: String, edittextId: EdittextFloatingLabels
    ): RechargeotherOperatorModel? {
        val regexForNcellOperator = RechargeotherRouter.regexForNcellOperator
        if (Regex(regexForNcellOperator).matches(mobileNumber)) {
            edittextId.setErrorText("")
            edittextId.hideErrorText()
            return RechargeotherdataManager.operators[1]
        }
        val regexForNTOperator = RechargeotherRouter.regexForNTOperator
        if (Regex(regexForNTOperator).matches(mobileNumber)) {
            edittextId.setErrorText("")
            edittextId.hideErrorText()
            return RechargeotherdataManager.operators[0]
        } else {
            // No pattern matched, so the field shows an error and the caller gets null instead of
            // an operator.
            edittextId.setErrorText("Invalid Number")
            edittextId.showErrorText()
            return null
        }
    }

    /**
     * In the self flow an empty mobile number is sent. Otherwise the number comes from the current
     * rechargeUIModel, together with its operator code.
     */
    fun callGetFeesApi(amount: String, remarks: String) {
        val mobileNumber =
            if (RechargeotherRouter.isRechargeSelfFlow.not()) rechargeUIModel.mobileNumber
            else ""
        // Fee details are initiated and the callback assigned on the recharge SDK before getfees
        // is called.
        RechargeotherRouter.initiateGetFeesDetails()
        RechargeotherRouter.rechargeSDK
            .getBillFeesFlowCallBack = object : RechargeCallBack {
                override fun onGetFeesSuccess(getFeesResponse: RechargefeesResponse) {

                }

                override fun onGetFeesFailure(getFeesResponse: RechargeErrorUiModel) {

                }

                override fun onGetFeesError(throwable: Throwable) {

                }


            }
        // The arguments are, in order: amount, an empty second value, remarks, mobile number and
        // operator code.
        rechargeViewModel.getfees(
            amount, "", remarks, mobileNumber, rechargeUIModel.operatorCode
        )
    }

    fun checkFavouriteToBeShown(): Boolean {
        return RechargeotherRouter.rechargeDependency.isShowFavorites
    }

    /**
     * Every favourites outcome (success, error or throwable) starts fetchRecent. Recents are
     * therefore requested only after favourites answer, and bindRecentView must already be
     * subscribed to see them.
     */
    fun callFavourites() {
        compositeDisposable.add(fetchFavViewModel.successFetchfavouriteResponse.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            fetchFavRecentViewModel.fetchRecent()
            // An empty favourites array hides the favourites section and skips the adapter update,
            // so the previous lists are left as they were.
            if (it.isNotEmpty()) {
                hideFavoriteListSubject.onNext(false)
                updateFavoiteAdapter(it)

            } else {
                hideFavoriteListSubject.onNext(true)

            }
        })
        compositeDisposable.add(fetchFavViewModel.errorFetchfavouriteResponse.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            fetchFavRecentViewModel.fetchRecent()
            hideFavoriteListSubject.onNext(true)
        })
        compositeDisposable.add(fetchFavViewModel.throwableFetchfavouriteResponse.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            fetchFavRecentViewModel.fetchRecent()
            hideFavoriteListSubject.onNext(true)
        })

        compositeDisposable.add(
            fetchFavViewModel.showLoading.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { status ->
                    setShowLoading(status)
                },
        )
    }

    /**
     * Error and throwable are both turned into an empty recents update. The recent list is cleared
     * rather than left stale, and the section is still shown.
     */
    fun bindRecentView() {
        compositeDisposable.add(fetchFavRecentViewModel.successFetchRecentResponse.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            updateRecentAdapter(it)
            hideFavoriteListSubject.onNext(false)
        })
        compositeDisposable.add(fetchFavRecentViewModel.errorFetchRecentResponse.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            updateRecentAdapter(arrayListOf<FetchrecentsSuccessUiModel>())
            hideFavoriteListSubject.onNext(false)
        })
        compositeDisposable.add(fetchFavRecentViewModel.throwableFetchRecentResponse.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            hideFavoriteListSubject.onNext(false)
            updateRecentAdapter(arrayListOf<FetchrecentsSuccessUiModel>())
        })
        compositeDisposable.add(
            fetchFavRecentViewModel.showLoading.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { status ->
                    setShowLoading(status)
                },
        )
    }

    /**
     * Clears both lists and keeps only entries whose serviceId equals the configured favourite
     * service code, then fills the two lists in parallel. For example, three favourites with two
     * matching give two entries in each list, and position 1 means the second matching favourite
     * in both.
     */
    fun updateFavoiteAdapter(fetchfavouriteResponse: Array<FetchfavouriteDetails>) {
        favouriteDetailsModelList.clear()
        manageFavouriteList.clear()
        val listFav = fetchfavouriteResponse.filter {
            it.serviceId == RechargeotherRouter.rechargeDependency.favouriteServiceCode
        }
        val favouriteModel = FavouriteModel()
        for (count in listFav.indices) {
            val favouriteDetailsModel = FavouriteDetailsModel()
            val manageDetailsModelElement = ManagefavouriteDetailsModel()
            favouriteDetailsModel.mobilenumber = listFav[count].additionalData.msisdn
            favouriteDetailsModel.name = listFav[count].nickName
            favouriteDetailsModel.favoriteid = listFav[count].favoriteId
            favouriteDetailsModel.userCode = listFav[count].additionalData.userCode
            favouriteDetailsModel.amount = listFav[count].additionalData.amount
            favouriteDetailsModel.operatorName = listFav[count].additionalData.operatorName
            favouriteDetailsModel.operatorId = listFav[count].additionalData.operatorId
            favouriteDetailsModel.operatorImageUrl = listFav[count].additionalData.operatorImageUrl
            favouriteDetailsModel.currencyCode = listFav[count].additionalData.currencyCode
            favouriteDetailsModel.productId = listFav[count].additionalData.productId
            favouriteDetailsModelList.add(favouriteDetailsModel)
            manageDetailsModelElement.setDescription1(listFav[count].nickName)
            manageDetailsModelElement.setDescription2(listFav[count].additionalData.msisdn)
            manageDetailsModelElement.description3 = listFav[count].additionalData.operatorName
            manageDetailsModelElement.description4 = listFav[count].additionalData.amount
            // favoriteId may be null. In that case the manage model keeps its default id.
            listFav[count].favoriteId?.let { manageDetailsModelElement.setFavId(it) }
            manageDetailsModelElement.setUserId(listFav[count].userId)
            manageDetailsModelElement.favIcon = listFav[count].additionalData.operatorImageUrl
            manageFavouriteList.add(manageDetailsModelElement)
        }
        // The same filtered list is handed on, so positions reported by the manage screen line up
        // with listFav, favouriteDetailsModelList and manageFavouriteList.
        initiateMangeFavorite(listFav)
        favouriteModel.managefavouriteList = favouriteDetailsModelList
        // Emits the favouriteDetailsModelList instance itself. The next update clears and refills
        // the list a subscriber already holds.
        favoriteListSubject.onNext(favouriteModel.managefavouriteList)
    }

    fun updateRecentAdapter(fetchrecentsSuccessUiModel: List<FetchrecentsSuccessUiModel>) {
        // The router receives the unfiltered recents before filtering, so it still sees entries
        // for other services.
        RechargeotherRouter.recentListPay = fetchrecentsSuccessUiModel
        recentDetailsModelList.clear()
        val listFav = fetchrecentsSuccessUiModel.filter {
            it.serviceId == RechargeotherRouter.rechargeDependency.favouriteServiceCode
        }
        for (count in listFav.indices) {
            val favouriteDetailsModel = FavouriteDetailsModel()
            favouriteDetailsModel.mobilenumber = listFav[count].msisdn
            favouriteDetailsModel.name = listFav[count].name
            // serviceId is written into favoriteid for recents.
            favouriteDetailsModel.favoriteid = listFav[count].serviceId
            favouriteDetailsModel.amount = listFav[count].amount
            favouriteDetailsModel.currencyCode = listFav[count].currency
            // operatorId is set only when the recent carries one, leaving the model default
            // otherwise.
            listFav[count].operatorID?.let { favouriteDetailsModel.operatorId = it }
            recentDetailsModelList.add(favouriteDetailsModel)
        }
        recentListSubject.onNext(recentDetailsModelList)
    }

    /**
     * Adds the signed-in user's id and the favourite service code to the dependency's parameters
     * before fetching, so the request is scoped to this user and service.
     */
    override fun fetchFavourites() {
        val additionalParam = HashMap<String, Any>()
        val userInfo =
            PlatformDataManager.getMoneyUserInfo()
        additionalParam[USERID_KEY] = userInfo.userID
        additionalParam[SERVICEID_KEY] = RechargeotherRouter.rechargeDependency.favouriteServiceCode
        RechargeotherRouter.favouriteDependency.setFavAdditionalParams(additionalParam)
        fetchFavViewModel.fetchFromFavourite()
    }


    override fun onOkClicked() {
        // The MoneyUtils OK action for insufficient balance is forwarded to the router's
        // configured action.
        RechargeotherRouter.actionOnInsufficientBalance.invoke()
    }

    override fun onCancelClicked() {
    }

    /**
     * Typed-number path. Operator details come from the caller. In the self flow the signed-in
     * user's number replaces the typed one.
     */
    fun onNextClicked(
        operatorName: String, operatorCode: String, mobilneNumber: String, operatorImg: String
    ) {
        val rechargeothermodel = Rechargeothermodel()
        rechargeothermodel.operatorCode = operatorCode
        rechargeothermodel.operatorName = operatorName
        rechargeothermodel.operatorImage = operatorImg
        // This false is overwritten a few lines below by the Utility lookup against the loaded
        // favourites.
        rechargeothermodel.isFavorited = false
        if (RechargeotherRouter.isRechargeSelfFlow) {
            val userIfo =
                PlatformDataManager.getMoneyUserInfo()
            rechargeothermodel.mobileNumber = userIfo.userMobileNumber
        } else {
            rechargeothermodel.mobileNumber = mobilneNumber
        }
        rechargeothermodel.isFavorited = Utility.isUserFavorited(
                mobilneNumber, favouriteDetailsModelList, rechargeothermodel
            )
        // As the favourite and recent paths do, the plans are looked up for this operator.
        RechargeotherRouter.browseplancoreDependency.selectedOperatorId = operatorCode
        // The model is stored before the activity starts so that the details screen reads this
        // selection.
        RechargeotherdataManager.rechargeUiModel = rechargeothermodel
        RechargeotherRouter.startRechargedetailsActivity()
    }

    /**
     * Builds the model from the tapped favourite and splits its nickname into first and last name.
     * Optional fields are copied only when non-null, so missing ones keep Rechargeothermodel
     * defaults. An index outside the list throws from get().
     */
    fun onFavouriteSelected(position: Int) {
        val favouriteDetailsModel = favouriteDetailsModelList.get(position) ?: return
        val rechargeotherModel = Rechargeothermodel()
        val names = MobiquityUtils.getFirstLastName(favouriteDetailsModel.name)
        rechargeotherModel.firstName = names.first
        rechargeotherModel.lastName = names.second
        selectedContact = favouriteDetailsModel.mobilenumber
        rechargeotherModel.mobileNumber = selectedContact
        favouriteDetailsModel.amount?.let { rechargeotherModel.amount = it }
        rechargeotherModel.isFavorited = true
        favouriteDetailsModel.operatorId?.let { rechargeotherModel.operatorCode = it }
        favouriteDetailsModel.operatorImageUrl?.let {
            rechargeotherModel.operatorImage = it
        }
        favouriteDetailsModel.operatorName?.let {
            rechargeotherModel.operatorName = it
        }
        favouriteDetailsModel.favoriteid?.let {
            rechargeotherModel.favouriteId = it
        }
        favouriteDetailsModel.currencyCode?.let {
            rechargeotherModel.favoritedCurrencyCode = it
        }
        favouriteDetailsModel.productId?.let {
            rechargeotherModel.favoritedProductId = it
        }
        // Sets selectedOperatorId so that browse-plan lookups and isBrowsePlanVisible refer to
        // this favourite's operator.
        RechargeotherRouter.browseplancoreDependency.selectedOperatorId = rechargeotherModel.operatorCode
        // Replaces the true set above with the result of checking selectedContact against the
        // current favourites.
        rechargeotherModel.isFavorited = Utility.isUserFavorited(
                selectedContact, favouriteDetailsModelList, rechargeotherModel
            )
        RechargeotherdataManager.rechargeUiModel = rechargeotherModel
        RechargeotherRouter.startRechargedetailsActivity()
    }

    /**
     * Like onFavouriteSelected, but recents carry no operator name or image. These are looked up
     * by code in the cached operators. If no operator matches, name and image keep their defaults
     * while the code is still set.
     */
    fun onRecentSelected(position: Int) {
        val favouriteDetailsModel = recentDetailsModelList.get(position) ?: return
        val rechargeotherModel = Rechargeothermodel()
        val names = MobiquityUtils.getFirstLastName(favouriteDetailsModel.name)
        rechargeotherModel.firstName = names.first
        rechargeotherModel.lastName = names.second
        selectedContact = favouriteDetailsModel.mobilenumber
        rechargeotherModel.mobileNumber = selectedContact
        rechargeotherModel.amount = favouriteDetailsModel.amount
        rechargeotherModel.isFavorited = true
        favouriteDetailsModel.operatorId?.let {
            val operatorModel =
                RechargeotherdataManager.operators.firstOrNull { it.operatorCode == favouriteDetailsModel.operatorId }
            operatorModel?.let {
                rechargeotherModel.operatorName = it.operatorName
                rechargeotherModel.operatorImage = it.operatorIcon
            }
            rechargeotherModel.operatorCode = it
        }
        rechargeotherModel.favoritedCurrencyCode = favouriteDetailsModel.currencyCode
        RechargeotherRouter.browseplancoreDependency.selectedOperatorId = rechargeotherModel.operatorCode
        rechargeotherModel.isFavorited = Utility.isUserFavorited(
                selectedContact, favouriteDetailsModelList, rechargeotherModel
            )
        RechargeotherdataManager.rechargeUiModel = rechargeotherModel
        RechargeotherRouter.startRechargedetailsActivity()

    }

    override fun onSufficientBalance() {
        // Order matters here: the balance is taken from the model's previous amount before the new
        // amount overwrites it. For example, a previous amount of "500" and a new amount of "200"
        // give balanceAmount 300.0.
        getBalanceDueAmount(rechargeUIModel.amount, amount)
        rechargeUIModel.amount = amount
        rechargeUIModel.remarksText = remarks
        callGetFeesApi(amount, remarks)
    }

    /**
     * Does the same work as onSufficientBalance, for callers that trigger fees without the balance
     * callback.
     */
    fun callGetFees() {
        getBalanceDueAmount(rechargeUIModel.amount, amount)
        rechargeUIModel.amount = amount
        rechargeUIModel.remarksText = remarks
        callGetFeesApi(amount, remarks)
    }

    private fun getBalanceDueAmount(actualAmount: String, payingAmount: String) {
        if ((actualAmount.isNotEmpty()) && (payingAmount.isNotEmpty())) {
            rechargeUIModel.balanceAmount = actualAmount.toDouble() - payingAmount.toDouble()
        }
    }

    /**
     * Creates a new dependency on each favourites update and gives it manageFavouriteList. The
     * edit callback indexes both favouriteDetailsList and manageFavouriteList by the same
     * position, which works because updateFavoiteAdapter builds them in the same order.
     */
    fun initiateMangeFavorite(favouriteDetailsList: List<FetchfavouriteDetails>) {
        managefavouriteDependency = ManagefavouriteDependency()
        managefavouriteDependency.setShowClass(RechargeotherActivity::class.java)
        managefavouriteDependency.setManagefavouriteActivityFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        managefavouriteDependency.getManagefavouriteModel().setShowEdit(true)
        managefavouriteDependency.getManagefavouriteModel()
            .setBottomSheetDescriptionText("description1")
        managefavouriteDependency.getManagefavouriteModel().setManagefavouriteList(manageFavouriteList)
        managefavouriteDependency.managefavouriteFlowCallback = object :
            ManagefavouriteFlowCallback {
            override fun editFavourites(position: Int) {
                val referenceId = favouriteDetailsList[position].referenceId
                // The edit is forwarded only when the entry has both a referenceId and a
                // serviceId. The position is recorded either way.
                if (null != referenceId) {
                    val serviceId = favouriteDetailsList[position].serviceId
                    if (null != serviceId) {
                        RechargeotherRouter.rechargeDependency
                            .rechargeotherEditFlowBack
                            .onEditFavClick(manageFavouriteList[position], referenceId, serviceId)
                    }
                }
                selectedFavouritePosition = position
            }
        }
        managefavouriteDependency.managefavouriteFinishCallback = object :
            ManagefavouriteFinishCallback {
            // When the manage screen finishes, the router's refresh callback is asked to reload
            // favourites.
            override fun refreshRecentFavourites() {
                RechargeotherRouter.rechargeDependency.rechargeotherRefreshCallback
                    .updateFavouritesList()
            }
        }
    }

    /**
     * Renames the entry at selectedFavouritePosition and pushes the list back to the manage
     * screen. It needs initiateMangeFavorite to have run, since reading the lateinit dependency
     * earlier throws UninitializedPropertyAccessException. Without a prior edit, it renames entry
     * 0.
     */
    fun onManageFavoriteRefreshed(nickName: String) {
        manageFavouriteList[selectedFavouritePosition].setDescription1(nickName)
        managefavouriteDependency.getManagefavouriteModel()
            .setManagefavouriteList(manageFavouriteList)
        managefavouriteDependency.managefavouriteEditCallback
            .editFavourites(managefavouriteDependency.getManagefavouriteModel())
    }

    /**
     * True only when the cached plans include an entry for the currently selected operator id. It
     * depends on fetchBrowsePlan having succeeded and on a selection method having set the id.
     */
    fun isBrowsePlanVisible(): Boolean {
        return RechargeotherdataManager.plansData.additionalProperties[RechargeotherRouter.browseplancoreDependency.selectedOperatorId] != null
    }

    /**
     * Joins first and last name with one space, so a missing last name still leaves a trailing
     * space.
     */
    fun getUserName(): String {
        return PlatformDataManager.getMoneyUserInfo().userFirstName + " " + PlatformDataManager.getMoneyUserInfo().userLastName
    }

    /**
     * In the self flow with favourites hidden, any input, even "", is accepted. Otherwise the
     * ten-digit check applies.
     */
    fun isValidateMobileNumber(validateString: String): Boolean {
        return if (RechargeotherRouter.isRechargeSelfFlow && !RechargeotherRouter.rechargeDependency
                .isShowFavorites
        ) {
            true
        } else {
            validateMobileNumber(validateString)
        }
    }
}
