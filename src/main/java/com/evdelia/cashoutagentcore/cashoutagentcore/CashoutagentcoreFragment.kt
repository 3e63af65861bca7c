/*
 * Shows a cash-out agent's favourite and recent contacts, and sends the chosen contact on to the
 * amount screen. onViewCreated creates the two adapters and builds the favourites/recents widget
 * through FormBuilder. It then subscribes to three streams on the view model: favourites, recents
 * and mobile-number verification. Every favourites outcome fills the favourites adapter and then
 * starts the recents fetch, so the two loads run one after the other. A tap on a favourite or
 * recent, or a successful verification, writes receiver details into CashoutagentcoreRouter's
 * shared fields before navigating. The fragment also registers itself on the router as the refresh
 * and fetch-favourites callback.
 */
package com.evdelia.cashoutagentcore.cashoutagentcore

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.evdelia.cashoutagentcore.CashoutagentcoreRouter
import com.evdelia.cashoutagentcore.R
import com.evdelia.cashoutagentcore.cashoutagentanimation.CashoutagentanimationFragment
import com.evdelia.cashoutagentcore.util.Utility
import com.evdelia.formbuildercore.formbuilder.BuilderResponseListener
import com.evdelia.formbuildercore.formbuilder.FormBuilder
import com.evdelia.formbuildercore.formbuilder.FormBuilderDependency
import com.evdelia.formbuildercore.formbuilder.IFormBuilderDependency
import com.evdelia.formbuildercore.model.FavouriteBuilderModel
import com.evdelia.formbuildercore.model.FormFieldDataModel
import com.evdelia.formbuildercore.recentfavview.FavouriteAdapter
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.model.FetchfavouriteDetails
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteDetailsModel
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Implements the animation click listener with empty handlers, plus the two callbacks the router
 * holds, so that router code can ask this fragment to reload favourites.
 */
class CashoutagentcoreFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), CashoutagentanimationFragment.AnimationClickListner,
        CashoutagentcoreRefreshCallback, CashoutagentcoreFetchFavouritesCallback {
    /**
     * Replaced by a new dialog each time showErrorDialog runs.
     */
    private var verifyUserErrordialog: MaterialDialog? = null
    private var dialogListener: AlertDialogListener? = null
    /**
     * Backs favAdapter. setupFavorite points it at the router's model, and later updates only
     * change its list, so the adapter keeps reading this same object.
     */
    var favListModel1 = FavouriteModel()
    /**
     * Backs favToggleAdapter for recents and is kept the same way as favListModel1.
     */
    var recentListModel = FavouriteModel()
    /**
     * One view model holding the favourites, recents and number-verification sub-models;
     * getViewModel hands it to the base fragment.
     */
    internal var cashoutAgentViewModel = CashoutagentcoreViewModel()
    /**
     * Mobile number last chosen by QR scan or list tap. The verification retry, the favourited
     * check and the router all read it.
     */
    internal var selectedContact: String = ""
    /**
     * The lateinit fields are set in onViewCreated and setupFavorite. listEmptyCheck reads
     * favouritesModel, so the update methods must not run before setupFavorite.
     */
    lateinit var favouritesModel: FavouriteBuilderModel
    lateinit var favToggleAdapter: FavouriteAdapter
    lateinit var favAdapter: FavouriteAdapter
    lateinit var formBuilderDependency: IFormBuilderDependency

    override fun getViewModel(): MobiquityBaseViewModel {
        return cashoutAgentViewModel
    }

    /**
     * Only starts the favourites fetch; bindView's subscribers then chain the recents fetch.
     */
    override fun fetchFavourites() {
        cashoutAgentViewModel.fetchFavViewModel.fetchFromFavourite()
    }

    /**
     * Clears FormBuilder's shared state before fetching favourites again.
     */
    override fun updateFavouritesList() {
        FormBuilder.clearFormBuilder()
        cashoutAgentViewModel.fetchFavViewModel.fetchFromFavourite()
    }

    override fun getLayoutId(): Int {
        return R.layout.cashoutagentcore_fragment
    }

    companion object {
        /**
         * Passed as the same numeric argument to both adapters in setupFavorite.
         */
        const val START_SHOWING_DOTS = 8
    }

    /**
     * Every recents outcome ends with the favourites panel shown. Error and throwable render an
     * empty list, so the recents empty message appears instead of stale rows. Each stream is
     * observed on the main thread because its handler touches views.
     */
    private fun bindViewRecent() {

        compositeDisposable.add(
                cashoutAgentViewModel.fetchRecentViewModel.successFetchRecentResponse
                        .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe { recentListModel ->
                            updateRecentAdapter(recentListModel)
                            setFavVisibilty()
                        })

        compositeDisposable.add(
                cashoutAgentViewModel.fetchRecentViewModel.errorFetchRecentResponse
                        .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            updateRecentAdapter(ArrayList())
                            setFavVisibilty()
                        })
        compositeDisposable.add(
                cashoutAgentViewModel.fetchRecentViewModel.throwableFetchRecentResponse
                        .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            setFavVisibilty()
                            updateRecentAdapter(ArrayList())
                        })
        // All three sub-view-models drive the same loading indicator.
        compositeDisposable.add(
                cashoutAgentViewModel.fetchRecentViewModel.getShowLoading()
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { loading ->
                            if (loading)
                                showLoading()
                            else
                                hideLoading()
                        })
    }

    /**
     * The number is stored before the lookup so the retry and success handlers below use the
     * scanned value.
     */
    fun onScanQRSuccess(mobilenumber: String) {
        selectedContact = mobilenumber;
        cashoutAgentViewModel.mobileNumberVerifyViewModel.onFetchUserSearchInfo(mobilenumber)
    }
    /**
     * Success, error and throwable for favourites all call fetchRecent after updating, so recents
     * load only after favourites have settled. Failures pass an empty array, which also sets
     * favouritesListPay to a non-null value for the tap handler.
     */
    private fun bindView() {
        compositeDisposable.add(
            cashoutAgentViewModel.fetchFavViewModel.successFetchfavouriteResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { favListResponse ->
                    setFavVisibilty()
                    updateFavouriteAdapter(favListResponse)
                    cashoutAgentViewModel.fetchRecentViewModel.fetchRecent()
                }
        )
        compositeDisposable.add(
            cashoutAgentViewModel.fetchFavViewModel.errorFetchfavouriteResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateFavouriteAdapter(emptyArray<FetchfavouriteDetails>())
                    setFavVisibilty()
                    cashoutAgentViewModel.fetchRecentViewModel.fetchRecent()
                })
        compositeDisposable.add(
            cashoutAgentViewModel.fetchFavViewModel.throwableFetchfavouriteResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateFavouriteAdapter(emptyArray<FetchfavouriteDetails>())
                    setFavVisibilty()
                    cashoutAgentViewModel.fetchRecentViewModel.fetchRecent()
                })
        compositeDisposable.add(
            cashoutAgentViewModel.fetchFavViewModel.getShowLoading()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loading ->
                    if (loading)
                        showLoading()
                    else
                        hideLoading()
                })
    }

    /**
     * Handles the result of onFetchUserSearchInfo. On success it saves the found user and
     * navigates; on a server error it shows a dialog.
     */
    private fun bindViewVerify() {
        compositeDisposable.add(
                cashoutAgentViewModel.mobileNumberVerifyViewModel.throwableUserinfoResponse
                        .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe { t ->
                            MobiquityUtils.handleError(t, cashoutAgentViewModel, null) {
                                cashoutAgentViewModel.mobileNumberVerifyViewModel.onFetchUserSearchInfo(selectedContact)
                            }
                        })

        compositeDisposable.add(
                cashoutAgentViewModel.mobileNumberVerifyViewModel.errorUserinfoResponse
                        .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe { errorDetails ->
                            showErrorDialog(errorDetails.message)
                        })

        compositeDisposable.add(
                cashoutAgentViewModel.mobileNumberVerifyViewModel.successUserinfoResponse
                        .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe { userSearchInfoModel ->
                            CashoutagentcoreRouter.saveData(userSearchInfoModel,Utility.isUserFavorited(selectedContact))
                            CashoutagentcoreRouter.moveToAmountScreen(this@CashoutagentcoreFragment.requireContext())
                        })

        compositeDisposable.add(
            cashoutAgentViewModel.mobileNumberVerifyViewModel.getShowLoading()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loading ->
                    if (loading)
                        showLoading()
                    else
                        hideLoading()
                })
    }

    /**
     * Order matters here. The adapters must exist before setupFavorite calls setFavouriteData on
     * them, and the widget is built before any subscription can deliver data into it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // fragmentManager!! throws if the fragment has no manager at this point.
        Utility.cameraPermission(this, fragmentManager!!,this)
        // Registers this fragment on the router so router code can call refresh and fetch here.
        CashoutagentcoreRouter.coutagentcoreDependency.cashoutAgentRefreshCallback = this
        CashoutagentcoreRouter.cashoutagentFetchFavouritesCallback = this
        favToggleAdapter = FavouriteAdapter()
        favAdapter = FavouriteAdapter()
        setupFavorite()
        bindViewRecent()
        bindView()
        bindViewVerify()

        // Tapping the contact row opens the manual input screen instead of the lists.
        view.findViewById<RelativeLayout>(R.id.cashoutagentContactLayout).setOnClickListener(
            {
                CashoutagentcoreRouter.moveToInputScreen(this@CashoutagentcoreFragment.requireContext())
            }
        )

        // Both dialog handlers are empty, so pressing OK runs no code in this fragment.
        this.dialogListener = object : AlertDialogListener {
            override fun onOkClick() {

            }

            override fun onCancelClick() {

            }
        }
    }

    /**
     * Builds a centred error dialog that shows the server's error message. The close icon is
     * hidden, which leaves OK as the only button.
     */
    private fun showErrorDialog(message: String) {
        verifyUserErrordialog = MaterialDialog(dialogListener)
        verifyUserErrordialog!!.showDialog(requireActivity())
        verifyUserErrordialog!!.showHideCloseIcon(false)
        verifyUserErrordialog!!.setTitle(resources.getString(R.string.cashoutagent_verifymobile_error_title))
        verifyUserErrordialog!!.setMessage(message)
        verifyUserErrordialog!!.setDialogIcon(resources.getDrawable(R.drawable.cashoutagent_error_icon))
        verifyUserErrordialog!!.setOkButtonText(resources.getString(R.string.cashoutagent_verifymobile_ok))
        verifyUserErrordialog!!.setTitleTextAlignment(Utils.CENTER)
        verifyUserErrordialog!!.setMessageTextAlignment(Utils.CENTER)
    }

    /**
     * Both animation callbacks are left empty.
     */
    override fun onAnimationFavouritesClick() {

    }

    override fun onAnimationRecentsClick() {

    }

    /**
     * Maps each favourite to a FavouriteDetailsModel with number, nickname, id, user code and
     * amount. For example, two favourites give a two-item list, and listEmptyCheck then sets the
     * favourites-empty flag to false. The raw array is kept in favouritesListPay so tap lookups
     * can reach the extra data.
     */
    fun updateFavouriteAdapter(fetchfavouriteResponse: Array<FetchfavouriteDetails>) {

        // The shared list is cleared first so that repeated fetches replace entries rather than
        // append to them.
        CashoutagentcoreRouter.favArrayList.clear()
        CashoutagentcoreRouter.favouritesListPay = fetchfavouriteResponse
        val favouriteModel = FavouriteModel()
        for (i in fetchfavouriteResponse.indices) {
            val modelObj = FavouriteDetailsModel()
            modelObj.setMobilenumber(fetchfavouriteResponse[i].additionalData.msisdn)
            modelObj.setName(fetchfavouriteResponse[i].nickName)
            modelObj.setFavoriteid(fetchfavouriteResponse[i].favoriteId)
            modelObj.setUserCode(fetchfavouriteResponse[i].additionalData.userCode)
            modelObj.setAmount(fetchfavouriteResponse[i].additionalData.amount)
            CashoutagentcoreRouter.favArrayList.add(modelObj)
        }

        favouriteModel.managefavouriteList = CashoutagentcoreRouter.favArrayList
        CashoutagentcoreRouter.favListModelPay = favouriteModel
        // Only the list on the adapter's existing object changes, because the router's model was
        // replaced by a new object just above.
        favListModel1.managefavouriteList = CashoutagentcoreRouter.favListModelPay.managefavouriteList
        listEmptyCheck()
        favAdapter.notifyDataSetChanged()
    }

    /**
     * Resets both router models to empty lists and binds the adapters to those same objects. The
     * first flag differs between the two adapters (true for favourites, false for recents), and
     * each adapter gets its own tap handler.
     */
    private fun setupFavorite() {
        CashoutagentcoreRouter.favListModelPay.managefavouriteList = ArrayList()
        favListModel1 = CashoutagentcoreRouter.favListModelPay

        CashoutagentcoreRouter.recentListModelPay.managefavouriteList = ArrayList()
        recentListModel = CashoutagentcoreRouter.recentListModelPay

        favAdapter.setFavouriteData(favListModel1, true, true, true, START_SHOWING_DOTS, false, getFavouritesServiceCallBack())
        favToggleAdapter.setFavouriteData(recentListModel, false, true, true, START_SHOWING_DOTS, false, getRecentServiceCallBack())

        favouritesModel = FavouriteBuilderModel()
        favouritesModel.adapter = favAdapter
        favouritesModel.toggleAdapter = favToggleAdapter
        // 0 = horizontal
        favouritesModel.orientation = 0
        favouritesModel.setEditTextVisible(false)
        favouritesModel.adapter?.notifyDataSetChanged()

        favouritesModel.setRecentEmptyMessage(getString(R.string.cashoutagent_recent_discription))
        favouritesModel.setFavEmptyMessage(getString(R.string.cashoutagent_favourite_discription))
        listEmptyCheck()
        // FormBuilderDependency carries favouritesModel, and its recentFavouriteModel is the only
        // entry passed to FormBuilder.build.
        formBuilderDependency = FormBuilderDependency(null, defaultSpacingValue = 5, favouriteRecentModel = favouritesModel,
            textImageViewCompositeModel = null)
        val builderListDataModel = formBuilderDependency.recentFavouriteModel
        val parentLayout = requireView().findViewById<LinearLayout>(R.id.cashoutagentcontainerLayout)
        // The built view is added to the container layout. The response listener is empty because
        // the selection comes through the adapter tap handlers.
        parentLayout.addView(FormBuilder.build(
            listOf(builderListDataModel), activity as Context, object : BuilderResponseListener {
                override fun getResponse(mMap: HashMap<String, FormFieldDataModel>) {

                }
            }, formBuilderDependency, false
        ))
        FormBuilder.setScrollViewWrapLayout()
    }

    /**
     * Builds a new list on every call instead of reusing a shared one. serviceId fills the
     * favourite id slot, and no user code is set for recents.
     */
    fun updateRecentAdapter(fetchRecentResponse: List<FetchrecentsSuccessUiModel>) {
        CashoutagentcoreRouter.recentListPay = fetchRecentResponse
        val favouriteModel = FavouriteModel()
        val arrFavouritelst = ArrayList<FavouriteDetailsModel>()
        for (i in fetchRecentResponse.indices) {
            val modelObj = FavouriteDetailsModel()
            modelObj.setMobilenumber(fetchRecentResponse[i].msisdn)
            modelObj.setName(fetchRecentResponse[i].name)
            modelObj.setFavoriteid(fetchRecentResponse[i].serviceId)
            modelObj.setAmount(fetchRecentResponse[i].amount)
            arrFavouritelst.add(modelObj)
        }
        favouriteModel.managefavouriteList = arrFavouritelst
        CashoutagentcoreRouter.recentListModelPay = favouriteModel
        recentListModel.managefavouriteList = CashoutagentcoreRouter.recentListModelPay.managefavouriteList
        listEmptyCheck()
        favToggleAdapter.notifyDataSetChanged()
    }

    /**
     * Scans favouritesListPay for entries whose nickname equals the tapped name. Each match
     * overwrites the router fields, so with duplicate nicknames the last one wins. With no match,
     * the earlier selectedContact is kept and navigation still happens. The !! requires
     * favouritesListPay to be set; updateFavouriteAdapter sets it on every favourites outcome.
     */
    private fun getFavouritesServiceCallBack(): FavouriteAdapter.ServiceClick {
        return object : FavouriteAdapter.ServiceClick {
            override fun onServiceClick(service: String) {
                var i = 0
                while (i < CashoutagentcoreRouter.favouritesListPay!!.size) {
                    if (service == CashoutagentcoreRouter.favouritesListPay!![i].nickName) {
                        // getFirstLastName returns a pair, and its first and second parts become
                        // the receiver's first and last name.
                        val favoriteFirstNameLastName = MobiquityUtils.getFirstLastName(service)
                        CashoutagentcoreRouter.reciverUserLName = favoriteFirstNameLastName.second
                        CashoutagentcoreRouter.reciverUserFName = favoriteFirstNameLastName.first
                        selectedContact = CashoutagentcoreRouter.favouritesListPay!![i].additionalData.msisdn
                        CashoutagentcoreRouter.mobileNumber = CashoutagentcoreRouter.favouritesListPay!![i].additionalData.msisdn
                        CashoutagentcoreRouter.reciverUserName = CashoutagentcoreRouter.favouritesListPay!![i].nickName
                        setUpAdditionDetail(i)
                    }
                    i++
                }
                // Favourite taps go straight to the amount screen, without the verification lookup
                // that QR scans use.
                CashoutagentcoreRouter.isUserFavorited = Utility.isUserFavorited(selectedContact)
                CashoutagentcoreRouter.moveToAmountScreen(this@CashoutagentcoreFragment.requireContext())
            }
        }
    }

    /**
     * Same matching as the favourites handler, but against recents by name, and a null recents
     * list skips the scan. The last match wins, and navigation happens even when nothing matched.
     */
    private fun getRecentServiceCallBack(): FavouriteAdapter.ServiceClick {
        return object : FavouriteAdapter.ServiceClick {
            override fun onServiceClick(service: String) {
                if (CashoutagentcoreRouter.recentListPay != null)
                    for (i in CashoutagentcoreRouter.recentListPay!!.indices) {
                        if (service == CashoutagentcoreRouter.recentListPay!![i].name) {
                            val favoriteFirstNameLastName = MobiquityUtils.getFirstLastName(service)
                            CashoutagentcoreRouter.reciverUserLName = favoriteFirstNameLastName.second
                            CashoutagentcoreRouter.reciverUserFName = favoriteFirstNameLastName.first
                            selectedContact = CashoutagentcoreRouter.recentListPay!![i].msisdn
                            CashoutagentcoreRouter.mobileNumber = CashoutagentcoreRouter.recentListPay!![i].msisdn
                            CashoutagentcoreRouter.reciverUserName = CashoutagentcoreRouter.recentListPay!![i].name.toString()
                            saveAdditionalDetails(CashoutagentcoreRouter.recentListPay!![i])
                        }
                    }
                CashoutagentcoreRouter.isUserFavorited = Utility.isUserFavorited(selectedContact)
                CashoutagentcoreRouter.moveToAmountScreen(this@CashoutagentcoreFragment.requireContext())
            }
        }
    }

    /**
     * Copies amount and currency only when they are non-empty, so values already in the router
     * stay otherwise.
     */
    private fun saveAdditionalDetails(fetchrecentsSuccessUiModel: FetchrecentsSuccessUiModel) {
        if (!fetchrecentsSuccessUiModel.amount.isNullOrEmpty()) {
            CashoutagentcoreRouter.amount = fetchrecentsSuccessUiModel.amount
        }
        if (!fetchrecentsSuccessUiModel.currency.isNullOrEmpty()) {
            CashoutagentcoreRouter.favoritedCurrencyCode = fetchrecentsSuccessUiModel.currency
        }
    }

    /**
     * Sets the empty flags that decide whether the widget shows each list or its empty message.
     * Both list update methods call it.
     */
    private fun listEmptyCheck() {
        if (recentListModel.managefavouriteList.isEmpty())
            favouritesModel.setIsRecentListEmpty(true)
        else
            favouritesModel.setIsRecentListEmpty(false)

        if (favListModel1.managefavouriteList.isEmpty())
            favouritesModel.setIsFavListEmpty(true)
        else
            favouritesModel.setIsFavListEmpty(false)
    }

    /**
     * Copies user code, amount and currency only when each is non-empty. The product id is copied
     * only together with a non-empty currency code.
     */
    private fun setUpAdditionDetail(position: Int) {
        if (!CashoutagentcoreRouter.favouritesListPay!![position].additionalData.userCode.isNullOrEmpty()) {
            CashoutagentcoreRouter.agentCode = CashoutagentcoreRouter.favouritesListPay!![position].additionalData.userCode
        }
        if (!CashoutagentcoreRouter.favouritesListPay!![position].additionalData.amount.isNullOrEmpty()) {
            CashoutagentcoreRouter.amount = CashoutagentcoreRouter.favouritesListPay!![position].additionalData.amount
        }
        if (!CashoutagentcoreRouter.favouritesListPay!![position].additionalData.currencyCode.isNullOrEmpty()) {
            CashoutagentcoreRouter.favoritedCurrencyCode = CashoutagentcoreRouter.favouritesListPay!![position].additionalData.currencyCode
            CashoutagentcoreRouter.favoritedProductId = CashoutagentcoreRouter.favouritesListPay!![position].additionalData.productId
        }
    }

    /**
     * Hides cashoutagentLayout and shows the favourites layout. Every fetch outcome calls it, so
     * the panel appears even when a fetch fails.
     */
    fun setFavVisibilty() {
        requireView().findViewById<RelativeLayout>(R.id.cashoutagentLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.cashoutagentFavLayout).visibility = View.VISIBLE
    }
}
