/*
 * Lets the user pick whom to request money from: a typed number, a picked phone contact, a scanned
 * QR code, or a tap on a favourite or recent entry. Picked contacts and scanned numbers are first
 * checked with a user-info lookup; on success the name and number go onto RequestmoneycoreRouter
 * and the amount screen opens. Taps on favourites or recents skip that lookup and copy the stored
 * entry's details straight to the router. onActivityCreated registers the fragment with the
 * router, builds two FavouriteAdapter strips through FormBuilder, and subscribes to the view
 * model's streams. A favourites fetch, whatever its outcome, always chains into a recents fetch,
 * and each answer refills the matching adapter.
 */
package com.evdelia.mobiquityrequestmoneycore.requestmoneycore

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoErrormodel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoUIModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.formbuildercore.formbuilder.BuilderResponseListener
import com.evdelia.formbuildercore.formbuilder.FormBuilder
import com.evdelia.formbuildercore.formbuilder.FormBuilderDependency
import com.evdelia.formbuildercore.formbuilder.IFormBuilderDependency
import com.evdelia.formbuildercore.model.FavouriteBuilderModel
import com.evdelia.formbuildercore.model.FormFieldDataModel
import com.evdelia.formbuildercore.recentfavview.FavouriteAdapter
import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteResponse
import com.evdelia.mobiquityfavouritesdk.deletefavourite.model.DeletefavouriteResponse
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.model.FetchfavouriteDetails
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsErrorUiModel
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.mobiquityrequestmoneycore.R
import com.evdelia.mobiquityrequestmoneycore.RequestmoneycoreRouter
import com.evdelia.mobiquityrequestmoneycore.requestmoneyanimation.RequestmoneyanimationFragment
import com.evdelia.mobiquityrequestmoneycore.requestmoneyinput.RequestmoneyinputViewModel
import com.evdelia.mobiquityrequestmoneycore.util.Utility
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteDetailsModel
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.imageview.CustomImageview

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RequestmoneycoreFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), RequestmoneyanimationFragment.AnimationClickListner,
    RequestmoneycoreRefreshCallback, RequestmoneycoreFetchFavouritesCallback,RequestmoneycoreViewCallback {
    /**
     * Created with the fragment and returned by getViewModel. Every sub-view-model used here hangs
     * off this one object (user-info check, add, delete, fetch favourites, fetch recents).
     */
    private var requestmoneyinputViewModel = RequestmoneyinputViewModel()
    private var dialog: MaterialDialog? = null
    private var dialogListener: AlertDialogListener? = null
    /**
     * Number currently being acted on. The QR callback, the contact picker and both tap callbacks
     * write it. The user-info success handler, the retry lambda and the favourited check all read
     * it, so they refer to the same number.
     */
    private var selectedContact: String = ""
    /**
     * Assigned only in setupFavorite. listEmptyCheck reads it, so any adapter update that runs
     * before setupFavorite would throw UninitializedPropertyAccessException.
     */
    lateinit var favouritesModel: FavouriteBuilderModel
    lateinit var formBuilderDependency: IFormBuilderDependency
    /**
     * favAdapter shows favourites and favToggleAdapter shows recents. Both are created in
     * onActivityCreated before setupFavorite hands them to favouritesModel.
     */
    lateinit var favAdapter: FavouriteAdapter
    lateinit var favToggleAdapter: FavouriteAdapter
    /**
     * setupFavorite replaces these two with the router's model instances. Each adapter keeps
     * whichever instance it was given there, so later updates must change the list inside these
     * objects rather than reassign the fields.
     */
    var favListModel1 = FavouriteModel()
    var recentListModel = FavouriteModel()

    /**
     * Handles a number from a QR scan the same way as a picked contact. The user-info lookup runs,
     * and only its success handler in bindView moves on to the amount screen.
     */
    override fun onScanQRSuccess(mobilenumber: String) {
        selectedContact = mobilenumber
        requestmoneyinputViewModel.mobileNumberVerifyViewModel.onFetchUserInfo(selectedContact)
    }

    /**
     * Starts the favourites fetch. The success, error and throwable handlers in bindView each
     * start the recents fetch afterwards, so one call refreshes both strips.
     */
    override fun fetchFavourites() {
        requestmoneyinputViewModel.fetchFavViewModel.fetchFromFavourite()
    }

    /**
     * Clears the form builder's state, then fetches favourites again through the same chain as
     * fetchFavourites.
     */
    override fun updateFavouritesList() {
        FormBuilder.clearFormBuilder()
        requestmoneyinputViewModel.fetchFavViewModel.fetchFromFavourite()
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return requestmoneyinputViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.requestmoneycore_fragment
    }

    override fun onAnimationFavouritesClick() {

    }

    private var isNonregFlow = false
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // fragmentManager!! throws if the fragment has no manager when the activity is created.
        Utility.cameraPermission(this,fragmentManager!!,this)
        setupUI()
        // Registers this fragment as the router's view, refresh and fetch-favourites callback, so
        // the router can call the overrides above.
        RequestmoneycoreRouter.setRequestmoneycoreViewCallback(this)
        RequestmoneycoreRouter.requestmoneycoreDependency.requestmoneycoreRefreshCallback = this
        RequestmoneycoreRouter.setRequestmoneycoreFetchFavouritesCallback(this)
        favToggleAdapter= FavouriteAdapter()
        favAdapter= FavouriteAdapter()
        // Order matters here. The adapters must exist before setupFavorite, and setupFavorite must
        // set favouritesModel before any subscription below can deliver a result that reaches
        // listEmptyCheck.
        setupFavorite() // method to initialize favourites UI
        bindView() // binds the view to viewModel
        bindViewRecent()
    }

    private fun bindViewRecent() {

        // Like every stream in this file, it is subscribed on the computation scheduler and
        // observed on the main thread, because the handlers touch views and adapters. Each
        // disposable goes into compositeDisposable.
        compositeDisposable.add(requestmoneyinputViewModel.fetchRecentViewModel.successFetchRecentResponse.subscribeOn(
            Schedulers.computation()
        ).observeOn(
            AndroidSchedulers.mainThread()).subscribe { list: List<FetchrecentsSuccessUiModel> ->
            updateRecentAdapter(list)
            // Recents arrived: the toggle adapter gets the new list, then the favourites container
            // is made visible.
            setFavVisibilty()
        })
        compositeDisposable.add(requestmoneyinputViewModel.fetchRecentViewModel.errorFetchRecentResponse.subscribeOn(
            Schedulers.computation()
        ).observeOn(
            AndroidSchedulers.mainThread()).subscribe { model: FetchrecentsErrorUiModel? ->
            updateRecentAdapter(ArrayList())
            setFavVisibilty()
        })
        compositeDisposable.add(requestmoneyinputViewModel.fetchRecentViewModel.throwableFetchRecentResponse
                .subscribeOn(Schedulers.computation()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { e: Throwable? ->
                    setFavVisibilty()
                    updateRecentAdapter(ArrayList())})
        compositeDisposable.add(requestmoneyinputViewModel.fetchRecentViewModel.getShowLoading()
                .subscribeOn(Schedulers.computation()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { b: Boolean? -> if (java.lang.Boolean.TRUE == b) {
                    showLoading()
                } else {
                    hideLoading()
                }})

    }

    private fun bindView() {
        // An exception from the user-info lookup goes to MobiquityUtils.handleError. The lambda
        // passed with it repeats onFetchUserInfo for the current selectedContact.
        compositeDisposable.add(requestmoneyinputViewModel.mobileNumberVerifyViewModel.throwableUserinfoResponse
                .subscribeOn(Schedulers.computation()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { e: Throwable ->
                    MobiquityUtils.handleError(e, requestmoneyinputViewModel, null) { requestmoneyinputViewModel.mobileNumberVerifyViewModel.onFetchUserInfo(selectedContact)
                    }})
        // A server-side rejection of the number is shown as an error dialog with the model's
        // message.
        compositeDisposable.add(requestmoneyinputViewModel.mobileNumberVerifyViewModel.errorUserinfoResponse
                .subscribeOn(Schedulers.computation()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { errormodel: UserinfoErrormodel? ->
                    handleVerifyNumberFailed(
                        errormodel!!
                    )
                })

        // The number is verified. The router receives the number, the receiver's first and last
        // names and the favourited flag, then the amount screen opens. The router fields are set
        // before moveToAmountScreen so that screen can read them.
        compositeDisposable.add(requestmoneyinputViewModel.mobileNumberVerifyViewModel.successUserinfoResponse
                .subscribeOn(Schedulers.computation()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { model: UserinfoUIModel ->
                    RequestmoneycoreRouter.setMobileNumber(selectedContact)
                    RequestmoneycoreRouter.reciverUserLName = model.lastName
                    RequestmoneycoreRouter.reciverUserFName = model.firstName
                    RequestmoneycoreRouter.setUserFavorited(Utility.isUserFavorited(selectedContact))
                    RequestmoneycoreRouter.moveToAmountScreen(requireContext())
                })
        compositeDisposable.add(requestmoneyinputViewModel.mobileNumberVerifyViewModel.getShowLoading()
                .subscribeOn(Schedulers.computation()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { b: Boolean? -> if (java.lang.Boolean.TRUE == b) {
                    showLoading()
                } else {
                    hideLoading()
                }})
        // Add-favourite failure: the dialog shows the message of the first entry in the response's
        // error list.
        compositeDisposable.add(requestmoneyinputViewModel.addfavViewModel.errorAddfavouriteResponse
                .subscribeOn(Schedulers.computation()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { response: AddfavouriteResponse ->
                    val message =
                        response.getErrorCodeDAOList().get(
                            0
                        ).getMessage()
                    showErrorDialog(message)
                })
        // The lambda given to handleError calls addToFavourite again with no arguments, so it
        // relies on whatever the add view model still holds.
        compositeDisposable.add(requestmoneyinputViewModel.addfavViewModel.throwableAddfavouriteResponse
                .subscribeOn(Schedulers.computation()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { e: Throwable ->
                    MobiquityUtils.handleError(e, requestmoneyinputViewModel, null) { requestmoneyinputViewModel.addfavViewModel.addToFavourite()
                    }})
        compositeDisposable.add(requestmoneyinputViewModel.addfavViewModel.getShowLoading()
                .subscribeOn(Schedulers.computation()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { b: Boolean? -> if (java.lang.Boolean.TRUE == b) {
                    showLoading()
                } else {
                    hideLoading()
                }})
        // Delete-favourite failure: it shows the first error message, like the add path.
        compositeDisposable.add(requestmoneyinputViewModel.deleteFavourite.getErrorDeletefavouriteResponse()
                .subscribeOn(Schedulers.computation()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { response: DeletefavouriteResponse? ->
                    val message =
                        response!!.getErrorCodeDAOList().get(
                            0
                        ).getMessage()
                    showErrorDialog(message)
                })
        compositeDisposable.add(requestmoneyinputViewModel.deleteFavourite.getThrowableDeletefavouriteResponse()
                .subscribeOn(Schedulers.computation()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { e: Throwable ->
                    MobiquityUtils.handleError(e, requestmoneyinputViewModel, null) { requestmoneyinputViewModel.deleteFavourite.deleteFromFavourite()
                    }})
        compositeDisposable.add(requestmoneyinputViewModel.deleteFavourite.getShowLoading()
                .subscribeOn(Schedulers.computation()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { b: Boolean? -> if (java.lang.Boolean.TRUE == b) {
                    showLoading()
                } else {
                    hideLoading()
                }})
        // All three favourites outcomes end by starting fetchRecent, so the recents request is
        // issued only after favourites have answered. Here the received array refills the
        // favourites adapter.
        compositeDisposable.add(requestmoneyinputViewModel.fetchFavViewModel.successFetchfavouriteResponse
                .subscribeOn(Schedulers.computation()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { detailss: Array<FetchfavouriteDetails> ->
                    setFavVisibilty()
                    updateFavoiteAdapter(detailss)
                    requestmoneyinputViewModel.fetchRecentViewModel.fetchRecent()
                })
        // A favourites error or exception clears the strip with an empty array. The recents fetch
        // still follows.
        compositeDisposable.add(requestmoneyinputViewModel.fetchFavViewModel.errorFetchfavouriteResponse
                .subscribeOn(Schedulers.computation()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { details: FetchfavouriteDetails? ->
                    updateFavoiteAdapter(arrayOf())
                    setFavVisibilty()
                    requestmoneyinputViewModel.fetchRecentViewModel.fetchRecent()
                })
        compositeDisposable.add(requestmoneyinputViewModel.fetchFavViewModel.throwableFetchfavouriteResponse
                .subscribeOn(Schedulers.computation()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { e: Throwable? -> updateFavoiteAdapter(arrayOf())
                    requestmoneyinputViewModel.fetchRecentViewModel.fetchRecent()
                    setFavVisibilty()
                })
        compositeDisposable.add(requestmoneyinputViewModel.fetchFavViewModel.getShowLoading()
                .subscribeOn(Schedulers.computation()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { b: Boolean? -> if (java.lang.Boolean.TRUE == b) {
                    showLoading()
                } else {
                    hideLoading()
                }})
    }


    /**
     * Shows the message from the user-info error model in the shared error dialog.
     */
    private fun handleVerifyNumberFailed(response: UserinfoErrormodel) {
        showErrorDialog(response.message)
    }

    override fun onAnimationRecentsClick() {}
    private fun setupUI() {
        setupContactPickerUI()
        // Both dialog buttons run empty handlers, so closing the error dialog triggers nothing
        // further in this fragment.
        dialogListener = object : AlertDialogListener {
            override fun onOkClick() {}
            override fun onCancelClick() {}
        }
    }

    companion object {
        /**
         * Passed as the same fifth argument to setFavouriteData for both the favourites and the
         * recents adapter.
         */
        const val START_SHOWING_DOTS = 8
    }

    private fun setupContactPickerUI() {
        // Tapping the contact row opens the typed-number input screen. Tapping the picker icon
        // goes through Utility.contactPermission instead.
        requireView().findViewById<RelativeLayout>(R.id.requestmoneyContactLayout)
            .setOnClickListener {
                RequestmoneycoreRouter.moveToInputScreen(
                    requireContext()
                )
            }
        requireView().findViewById<CustomImageview>(R.id.requestmoneyContactPickerImageView)
            .setOnClickListener { Utility.contactPermission(this) }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled. Cancelled picks and other request codes
        // fall through with no effect.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val contactData = data!!.data
            // A null projection asks the content resolver for all columns. The cursor is closed
            // right after Utility reads the number, and !! throws if the resolver returns no
            // cursor.
            val c = activity!!.contentResolver.query(contactData!!, null, null, null, null)!!
            selectedContact = Utility.fetchContactFromCursor(c,  requireContext())
            c.close()
            // A request to one's own number is refused with a toast and no lookup. Any other
            // number goes through the same user-info check as a QR scan.
            if (selectedContact == PlatformDataManager.getUserDataModel().getMobileNo()) {
                Toast.makeText(
                    requireContext(),
                    CoreSDK.getInstance().getContext()
                        .resources.getString(R.string.requestmoney_contactpicker_error_text),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                requestmoneyinputViewModel.mobileNumberVerifyViewModel.onFetchUserInfo(selectedContact)
            }
        }
    }

    /**
     * A new MaterialDialog is built on every call and replaces the dialog field. The dialog is
     * shown first and then configured with the title, the message, the icon, centred text and a
     * primary-coloured OK button.
     */
    private fun showErrorDialog(message: String) {
        dialog = MaterialDialog(dialogListener)
        dialog!!.showDialog(requireActivity())
        dialog!!.showHideCloseIcon(false)
        dialog!!.setTitle(resources.getString(R.string.requestmoney_verifymobile_error_title))
        dialog!!.setMessage(message)
        dialog!!.setDialogIcon(resources.getDrawable(R.drawable.requestmoney_error_icon))
        dialog!!.setOkButtonText(resources.getString(R.string.requestmoney_verifymobile_ok))
        dialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        dialog!!.setOkButtonBackgroundColor(
            Utils.getDrawableWithPrimaryColor(
                R.drawable.requestmoney_dialog_reenter_background,
                false,
                0
            )
        )
        dialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        dialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    /**
     * The router's favArrayList is emptied first, so repeated fetches never pile up entries. Each
     * FetchfavouriteDetails becomes one FavouriteDetailsModel. For example, a two-item array gives
     * a list of size 2 and isFavListEmpty = false.
     */
    fun updateFavoiteAdapter(fetchfavouriteResponse: Array<FetchfavouriteDetails>) {
        RequestmoneycoreRouter.favArrayList.clear()
        // The raw array is kept on the router because the favourites tap handler looks entries up
        // by nickname in it.
        RequestmoneycoreRouter.setFavouritesListPay(fetchfavouriteResponse)
        var model = FavouriteModel()
        for (i in fetchfavouriteResponse.indices) {
            var model1 = FavouriteDetailsModel()
            model1.setMobilenumber(fetchfavouriteResponse[i].getAdditionalData().getMsisdn())
            model1.setName(fetchfavouriteResponse[i].getNickName())
            model1.setFavoriteid(fetchfavouriteResponse[i].getFavoriteId())
            model1.setUserCode(fetchfavouriteResponse[i].getAdditionalData().getUserCode())
            model1.setAmount(fetchfavouriteResponse[i].getAdditionalData().getAmount())
            RequestmoneycoreRouter.favArrayList.add(model1)
        }
        model.setManagefavouriteList(RequestmoneycoreRouter.favArrayList)
        // The router now holds a brand-new FavouriteModel. favListModel1 is still the instance the
        // adapter received in setupFavorite, so the list is copied into it before
        // notifyDataSetChanged.
        RequestmoneycoreRouter.favListModelPay = model
        favListModel1.setManagefavouriteList(RequestmoneycoreRouter.favListModelPay.getManagefavouriteList())
        listEmptyCheck()
        favAdapter.notifyDataSetChanged()
    }

    fun updateRecentAdapter(fetchRecentResponse: List<FetchrecentsSuccessUiModel>) {
        // The raw recents list is kept on the router for lookup by name when a recent entry is
        // tapped.
        RequestmoneycoreRouter.recentListPay = fetchRecentResponse
        var model = FavouriteModel()
        val list = ArrayList<FavouriteDetailsModel>()
        for (i in fetchRecentResponse.indices) {
            val model1 = FavouriteDetailsModel()
            model1.setMobilenumber(fetchRecentResponse[i].msisdn)
            model1.setName(fetchRecentResponse[i].name)
            // For recents, serviceId fills the favourite-id slot. Recents carry no user code, so
            // none is set.
            model1.setFavoriteid(fetchRecentResponse[i].serviceId)
            model1.setAmount(fetchRecentResponse[i].amount)
            list.add(model1)
        }
        model.setManagefavouriteList(list)
        RequestmoneycoreRouter.setRecentListModelPay(model)
        // As with favourites, the router's model is replaced, and the list is passed into
        // recentListModel, the object that favToggleAdapter actually holds.
        recentListModel.setManagefavouriteList(RequestmoneycoreRouter.getRecentListModelPay().getManagefavouriteList())
        listEmptyCheck()
        favToggleAdapter.notifyDataSetChanged()
    }


    /**
     * The router's favourites and recents models are first reset to empty lists and then adopted
     * as this fragment's models. Adapters and router share the same objects until the first update
     * gives the router new ones.
     */
    private fun setupFavorite() {
        RequestmoneycoreRouter.favListModelPay.setManagefavouriteList(ArrayList())
        favListModel1=(RequestmoneycoreRouter.favListModelPay)
        RequestmoneycoreRouter.getRecentListModelPay().setManagefavouriteList(ArrayList())
        recentListModel=(RequestmoneycoreRouter.getRecentListModelPay())

        // Both adapters get the same settings except the second argument, true for favourites and
        // false for recents, and each gets its own tap callback.
        favAdapter.setFavouriteData(favListModel1, true, true, true, START_SHOWING_DOTS,false,getFavouritesServiceCallBack())
        favToggleAdapter.setFavouriteData(recentListModel, false, true, true, START_SHOWING_DOTS,false,getRecentServiceCallBack())

        favouritesModel = FavouriteBuilderModel()
        favouritesModel.adapter = (favAdapter)
        favouritesModel.toggleAdapter = (favToggleAdapter)
        favouritesModel.orientation = (LinearLayout.HORIZONTAL)
        favouritesModel.setEditTextVisible(false)
        favouritesModel.adapter?.notifyDataSetChanged()
        var recentMsg=getString(R.string.requestmoney_recent_discription)
        favouritesModel.setRecentEmptyMessage((recentMsg))
        var favMsg=getString(R.string.requestmoney_favourite_discription)
        favouritesModel.setFavEmptyMessage((favMsg))
        listEmptyCheck()
        // The builder model is wrapped in a FormBuilderDependency with a spacing of 5. The model
        // read back from the dependency is what FormBuilder turns into a view inside
        // requestMoneyContainerLayout.
        formBuilderDependency = FormBuilderDependency(
                defaultSpacingValue = 5, favouriteRecentModel = favouritesModel)
        val recentFavouriteModel: FavouriteBuilderModel = formBuilderDependency.recentFavouriteModel
        val layout = requireView().findViewById<LinearLayout>(R.id.requestMoneyContainerLayout)
        layout.addView(
                FormBuilder.build(
                        listOf(recentFavouriteModel),
                        activity as Context,
                        object : BuilderResponseListener {
                            // No form fields are collected on this screen, so the builder's
                            // response callback does nothing.
                            override fun getResponse(mMap: HashMap<String, FormFieldDataModel>) {

                            }
                        },
                        formBuilderDependency, false
                )
        )
        FormBuilder.setScrollViewWrapLayout()
    }
    /**
     * The two empty flags mirror the current lists and are refreshed after each adapter update.
     * For example, zero recents and three favourites give isRecentListEmpty = true and
     * isFavListEmpty = false.
     */
    private fun listEmptyCheck() {
        if (recentListModel.getManagefavouriteList().isEmpty()) {
            favouritesModel.isRecentListEmpty=(true)
        } else {
            favouritesModel.isRecentListEmpty=(false)
        }
        if (favListModel1.getManagefavouriteList().isEmpty()) {
            favouritesModel.isFavListEmpty=(true)
        } else {
            favouritesModel.isFavListEmpty=(false)
        }

    }
    /**
     * The service argument is the tapped entry's name, matched against each favourite's nickname.
     * If several favourites share that nickname, every match overwrites the router fields and the
     * last one wins. The router is then marked favourited and the amount screen opens, without a
     * user-info lookup.
     */
    private fun getFavouritesServiceCallBack() : FavouriteAdapter.ServiceClick {
        return object : FavouriteAdapter.ServiceClick {
            override fun onServiceClick(service: String) {

                for (x in 0 until RequestmoneycoreRouter.getFavouritesListPay()!!
                        .size) {
                    if (RequestmoneycoreRouter.getFavouritesListPay()!![x].getNickName() == service) {
                        // The nickname is split into a pair: first goes to the receiver's first
                        // name and second to the last name.
                        val fl = MobiquityUtils.getFirstLastName(service)
                        RequestmoneycoreRouter.reciverUserLName = fl.second
                        RequestmoneycoreRouter.reciverUserFName = fl.first
                        selectedContact = (RequestmoneycoreRouter.getFavouritesListPay()!![x].getAdditionalData().getMsisdn())
                        RequestmoneycoreRouter.setMobileNumber(RequestmoneycoreRouter.getFavouritesListPay()!![x].getAdditionalData().getMsisdn())
                        RequestmoneycoreRouter.setReciverUserName(RequestmoneycoreRouter.getFavouritesListPay()!![x].getNickName())
                        // Agent code, amount, currency and product id are copied only when
                        // present, so empty fields keep whatever the router already held.
                        setUpAdditionalDetail(x)
                    }
                }
                RequestmoneycoreRouter.setUserFavorited(Utility.isUserFavorited(selectedContact))
                RequestmoneycoreRouter.moveToAmountScreen(requireContext())
            }

        }
    }
    /**
     * The agent code is cleared first because recent entries never set one. A value left by an
     * earlier favourite tap would otherwise go along with this request.
     */
    private fun getRecentServiceCallBack() : FavouriteAdapter.ServiceClick {
        return object : FavouriteAdapter.ServiceClick {
            override fun onServiceClick(service: String) {
                RequestmoneycoreRouter.setAgentCode("")
                val recentListPay = RequestmoneycoreRouter.recentListPay
                // If no recents list was stored, the loop is skipped, but the favourited check and
                // navigation still run with the current selectedContact.
                if (recentListPay != null) {
                    for (x in recentListPay.indices) {
                        if (service == recentListPay[x].name) {
                            val fl = MobiquityUtils.getFirstLastName(service)
                            RequestmoneycoreRouter.reciverUserLName = fl.second
                            RequestmoneycoreRouter.reciverUserFName = fl.first
                            selectedContact = (recentListPay[x].msisdn)
                            RequestmoneycoreRouter.setMobileNumber(recentListPay[x].msisdn)
                            RequestmoneycoreRouter.setReciverUserName(
                                java.lang.String.valueOf(recentListPay[x].name)
                            )
                            saveAdditionalDetails(recentListPay[x])
                        }
                    }
                }


                RequestmoneycoreRouter.setUserFavorited(Utility.isUserFavorited(selectedContact))
                RequestmoneycoreRouter.moveToAmountScreen(requireContext())
            }
        }
    }

    /**
     * The amount and currency overwrite the router only when non-null and non-empty. A recent
     * entry with a blank amount leaves any earlier amount in place.
     */
    private fun saveAdditionalDetails(model: FetchrecentsSuccessUiModel) {


        if (model.amount != null && model.amount!!.isNotEmpty()) {
            RequestmoneycoreRouter.amount = model.amount!!
        }
        if (model.currency != null && model.currency!!.isNotEmpty()) {
            RequestmoneycoreRouter.favoritedCurrencyCode = model.currency!!
        }
    }

    /**
     * Copies agent code, amount, currency code and product id of a favourite to the router
     *
     * @param x position of the favourite in the favourites list
     */
    private fun setUpAdditionalDetail(x: Int) {
        // Each field is checked for null and emptiness before it is copied. The product id is set
        // only inside the currency branch, so a favourite without a currency code updates neither.
        if (RequestmoneycoreRouter.getFavouritesListPay()!![x].getAdditionalData().getUserCode() != null && RequestmoneycoreRouter.getFavouritesListPay()!![x].getAdditionalData().getUserCode()!!.isNotEmpty()) {
            var user = RequestmoneycoreRouter.getFavouritesListPay()!![x].getAdditionalData().getUserCode()
            RequestmoneycoreRouter.setAgentCode(user!!)
        }
        if (RequestmoneycoreRouter.getFavouritesListPay()!![x].getAdditionalData().getAmount() != null && RequestmoneycoreRouter.getFavouritesListPay()!![x].getAdditionalData().getAmount()!!.isNotEmpty()) {
            RequestmoneycoreRouter.amount = RequestmoneycoreRouter.getFavouritesListPay()!![x].getAdditionalData().getAmount()!!
        }
        if (RequestmoneycoreRouter.getFavouritesListPay()!![x].getAdditionalData().getCurrencyCode() != null && RequestmoneycoreRouter.getFavouritesListPay()!![x].getAdditionalData().getCurrencyCode()!!.isNotEmpty()) {
            RequestmoneycoreRouter.favoritedCurrencyCode = RequestmoneycoreRouter.getFavouritesListPay()!![x].getAdditionalData().getCurrencyCode()!!

            RequestmoneycoreRouter.setFavoritedProductId(RequestmoneycoreRouter.getFavouritesListPay()!![x].getAdditionalData().getProductId()!!)
        }
    }
    /**
     * Hides favouriteLayout and shows requestMoneyFavLayout. Every favourites and recents outcome
     * calls it, and repeat calls leave the same state.
     */
    public fun setFavVisibilty()
    {
        val l =
            requireView().findViewById<RelativeLayout>(R.id.favouriteLayout)
        l.visibility = View.GONE
        val layout = requireView().findViewById<LinearLayout>(R.id.requestMoneyFavLayout)
        layout.visibility = View.VISIBLE
    }
}
