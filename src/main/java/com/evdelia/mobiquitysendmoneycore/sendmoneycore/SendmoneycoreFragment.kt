/*
 * Runs the entry screen for sending money. A recipient can come from the contact picker, a QR
 * scan, a tapped favourite or recent, or the separate input screen. Each number is checked through
 * the user-info view model. On success the recipient's details are stored on SendmoneyRouter and
 * the amount screen opens. onActivityCreated sets things up in a fixed order: permissions, click
 * and dialog listeners, router callbacks, adapters, the FormBuilder favourites and recents view,
 * then the Rx subscriptions. Every outcome of the favourites fetch starts the recents fetch, and
 * both lists are mirrored into SendmoneyRouter. selectedContact and isNonregFlow are shared by the
 * retry lambdas, the dialogs and the item clicks.
 */
package com.evdelia.mobiquitysendmoneycore.sendmoneycore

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
import com.evdelia.formbuildercore.recentfavview.FavRecentsClickListner
import com.evdelia.formbuildercore.recentfavview.FavouriteAdapter
import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteResponse
import com.evdelia.mobiquityfavouritesdk.deletefavourite.model.DeletefavouriteResponse
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.model.FetchfavouriteDetails
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsErrorUiModel
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.mobiquitysendmoneycore.R
import com.evdelia.mobiquitysendmoneycore.SendmoneyConstant
import com.evdelia.mobiquitysendmoneycore.SendmoneyRouter
import com.evdelia.mobiquitysendmoneycore.sendmoneyanimation.SendmoneyanimationFragment
import com.evdelia.mobiquitysendmoneycore.sendmoneyinput.SendmoneyinputViewModel
import com.evdelia.mobiquitysendmoneycore.util.Utility
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteDetailsModel
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.uisdk.imageview.CustomImageview

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Implements the router-facing callbacks, so the router and the animation screen can call back
 * into this fragment to start a QR verification, refresh the favourites or report clicks.
 */
class SendmoneycoreFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), SendmoneyanimationFragment.AnimationClickListner,
        SendmoneycoreRefreshCallback, SendmoneycoreFetchFavouritesCallback,
        SendmoneycoreViewCallback {

    /**
     * Holds whichever dialog was built last; showErrorDialog and showUnRegErrorDialog each replace
     * it with a new instance.
     */
    private var dialog: MaterialDialog? = null
    /**
     * Both dialogs share this listener, and it is passed to MaterialDialog when the dialog is
     * built. setupUI assigns it before any subscription can open a dialog; a dialog built before
     * that would receive null.
     */
    private var dialogListener: AlertDialogListener? = null
    /**
     * Displays the favourites; it is bound to favListModel1 in setupFavorite.
     */
    lateinit var favAdapter: FavouriteAdapter
    /**
     * Displays the recents; it is bound to recentListModel in setupFavorite.
     */
    lateinit var favToggleAdapter: FavouriteAdapter
    /**
     * Assigned in setupFavorite. Both empty-list checks write to it, so neither update method may
     * run before setupFavorite has finished.
     */
    lateinit var favouritesModel: FavouriteBuilderModel
    lateinit var formBuilderDependency: IFormBuilderDependency
    /**
     * Set by handleVerifyNumberFailed and cleared by showErrorDialog. The dialog OK action reads
     * it to tell the router which flow to take.
     */
    private var isNonregFlow: Boolean = false
    /**
     * Groups the sub view models for user-info lookup, favourites, recents and favourite add and
     * delete; getViewModel returns it to the base class.
     */
    internal var sendmoneyViewModel = SendmoneyinputViewModel()
    /**
     * The number currently being sent to. The retry lambda and the dialog OK action both read it,
     * so it must be set before every lookup.
     */
    var selectedContact = ""
    /**
     * variable for favourite model
     */
    var favListModel1 = FavouriteModel()
    /**
     * variable for recent  model
     */
    var recentListModel = FavouriteModel()

    /**
     * A scanned number takes the same path as a picked contact: it is stored, then verified
     * through onFetchUserInfo.
     */
    override fun onScanQRSuccess(mobilenumber: String) {
        selectedContact = mobilenumber
        sendmoneyViewModel.mobileNumberVerifyViewModel.onFetchUserInfo(selectedContact)
    }
    override fun fetchFavourites() {
        sendmoneyViewModel.fetchFavViewModel.fetchFromFavourite()
    }

    /**
     * Unlike fetchFavourites, this clears the FormBuilder state before fetching the favourites
     * again.
     */
    override fun updateFavouritesList() {
        FormBuilder.clearFormBuilder()
        sendmoneyViewModel.fetchFavViewModel.fetchFromFavourite()
    }

    override fun getViewModel(): MobiquityBaseViewModel
        = sendmoneyViewModel

    override fun getLayoutId(): Int
        = R.layout.sendmoneycore_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses fragmentManager!!, so this only works while the fragment is attached.
        Utility.cameraPermission(this, fragmentManager!!, this)
        setupUI()
        // Registers this fragment with the router for all three callback types, so the router can
        // start fetches and refreshes on it.
        SendmoneyRouter.setSendmoneycoreViewCallback(this)
        SendmoneyRouter.sendmoneyDependency.setSendMoneyRefreshCallback(this)
        SendmoneyRouter.setSendmoneyFetchFavouritesCallback(this)
        // Both adapters must exist before setupFavorite, which hands them data, click listeners
        // and the FormBuilder model.
        favToggleAdapter = FavouriteAdapter()
        favAdapter = FavouriteAdapter()

        setupFavorite()

        // The favourites and verification subscriptions are made before the recents ones; all of
        // them go into the base class's compositeDisposable.
        bindView()
        bindViewRecent()
    }

    private fun bindViewRecent() {

        // On recents success the adapter is refilled and the favourites container is made visible.
        compositeDisposable.add(sendmoneyViewModel.fetchRecentViewModel.successFetchRecentResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { fetchrecentsSuccessUiModels: List<FetchrecentsSuccessUiModel> ->
                    updateRecentAdapter(fetchrecentsSuccessUiModels)
                    setFavVisibilty()
                }))
        // A service error shows an empty recents list, so entries from an earlier fetch do not
        // stay on screen.
        compositeDisposable.add(sendmoneyViewModel.fetchRecentViewModel.errorFetchRecentResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { fetchrecentsErrorUiModel: FetchrecentsErrorUiModel ->
                    updateRecentAdapter(ArrayList())
                    setFavVisibilty()
                }))
        // A thrown error is treated like a service error: an empty recents list and the container
        // shown.
        compositeDisposable.add(sendmoneyViewModel.fetchRecentViewModel.throwableFetchRecentResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    setFavVisibilty()
                    updateRecentAdapter(ArrayList())
                }))
        // Every sub view model's showLoading stream drives the same base-class loader. A false
        // from any one of them hides the loader, even while another request is still running.
        compositeDisposable.add(sendmoneyViewModel.fetchRecentViewModel.showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { showLoading: Boolean ->
                    if (showLoading) {
                        this.showLoading()
                    } else {
                        hideLoading()
                    }
                }))
    }

    private fun bindView() {
        // Network or unexpected errors go to MobiquityUtils.handleError. Its retry lambda verifies
        // selectedContact again, using whatever value it holds when the retry runs.
        compositeDisposable.add(sendmoneyViewModel.mobileNumberVerifyViewModel.throwableUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { throwable: Throwable ->
                    MobiquityUtils.handleError(throwable, sendmoneyViewModel, null) {
                        sendmoneyViewModel.mobileNumberVerifyViewModel.onFetchUserInfo(selectedContact)
                    }
                }))
        // A business error from the lookup is sorted into the unregistered flow or a plain error
        // by handleVerifyNumberFailed.
        compositeDisposable.add(sendmoneyViewModel.mobileNumberVerifyViewModel.errorUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { userinfoErrormodel: UserinfoErrormodel ->
                    handleVerifyNumberFailed(userinfoErrormodel)
                }))
        // A number that verifies is still rejected if it is the user's own. For example, if
        // selectedContact and userMobileNumber are the same string, the error dialog opens and the
        // router is left unchanged.
        compositeDisposable.add(sendmoneyViewModel.mobileNumberVerifyViewModel.successUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { userinfoUIModel: UserinfoUIModel? ->
                    if (selectedContact == PlatformDataManager.getMoneyUserInfo().userMobileNumber) {
                        showErrorDialog(getString(R.string.sendmoney_contactpicker_error_text))
                    } else {
                        // The number, names and favourite flag are stored on the router before
                        // navigating, because the amount screen reads them from there.
                        SendmoneyRouter.mobileNumber = selectedContact
                        SendmoneyRouter.reciverUserLName = userinfoUIModel!!.lastName
                        SendmoneyRouter.reciverUserFName = userinfoUIModel.firstName
                        // The favourite flag is recomputed from selectedContact on every
                        // successful lookup.
                        SendmoneyRouter.setUserFavorited(Utility.isUserFavorited(selectedContact))
                        SendmoneyRouter.moveToAmountScreen(requireContext())
                    }
                }))
        compositeDisposable.add(sendmoneyViewModel.mobileNumberVerifyViewModel.showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { showLoading: Boolean ->
                    if (showLoading) {
                        this.showLoading()
                    } else {
                        hideLoading()
                    }
                }))
        // Shows only the first message in the error list of the add-favourite response.
        compositeDisposable.add(sendmoneyViewModel.addfavViewModel.errorAddfavouriteResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { addfavouriteResponse: AddfavouriteResponse ->
                    val errorMessage = addfavouriteResponse.errorCodeDAOList[0].message
                    showErrorDialog(errorMessage)
                }))
        // The retry calls addToFavourite again, with no arguments, on the same view model.
        compositeDisposable.add(sendmoneyViewModel.addfavViewModel.throwableAddfavouriteResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { throwable: Throwable ->
                    MobiquityUtils.handleError(throwable, sendmoneyViewModel, null) {
                        sendmoneyViewModel.addfavViewModel.addToFavourite()
                    }
                }))
        compositeDisposable.add(sendmoneyViewModel.addfavViewModel.showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { showLoading: Boolean ->
                    if (showLoading) {
                        this.showLoading()
                    } else {
                        hideLoading()
                    }
                }))

        // Reports a delete-favourite error the same way as an add error, using the first message
        // in the list.
        compositeDisposable.add(sendmoneyViewModel.deleteFavourite.getErrorDeletefavouriteResponse()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { deletefavouriteResponse: DeletefavouriteResponse ->
                    val errorMessage = deletefavouriteResponse.errorCodeDAOList[0].message
                    showErrorDialog(errorMessage)
                }))
        // The retry calls deleteFromFavourite again on the same view model.
        compositeDisposable.add(sendmoneyViewModel.deleteFavourite.getThrowableDeletefavouriteResponse()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { throwable: Throwable ->
                    MobiquityUtils.handleError(throwable, sendmoneyViewModel, null) {
                        sendmoneyViewModel.deleteFavourite.deleteFromFavourite()
                    }
                }))
        compositeDisposable.add(sendmoneyViewModel.deleteFavourite.showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { showLoading: Boolean ->
                    if (showLoading) {
                        this.showLoading()
                    } else {
                        hideLoading()
                    }
                }))
        // After favourites arrive, the recents are fetched. Success, error and thrown errors all
        // chain to fetchRecent, so the recents load after each favourites attempt.
        compositeDisposable.add(sendmoneyViewModel.fetchFavViewModel.successFetchfavouriteResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { fetchfavouriteResponse: Array<FetchfavouriteDetails> ->
                    setFavVisibilty()
                    updateFavoiteAdapter(fetchfavouriteResponse)
                    sendmoneyViewModel.fetchRecentViewModel.fetchRecent()
                }))
        // A favourites error leaves an empty favourites list, but the recents are still fetched.
        compositeDisposable.add(sendmoneyViewModel.fetchFavViewModel.errorFetchfavouriteResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { fetchfavouriteResponse: FetchfavouriteDetails? ->
                    updateFavoiteAdapter(arrayOf())
                    setFavVisibilty()
                    sendmoneyViewModel.fetchRecentViewModel.fetchRecent()
                }))
        // A thrown error behaves like a favourites error: empty favourites, then the recents
        // fetch.
        compositeDisposable.add(sendmoneyViewModel.fetchFavViewModel.throwableFetchfavouriteResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    updateFavoiteAdapter(arrayOf())
                    sendmoneyViewModel.fetchRecentViewModel.fetchRecent()
                    setFavVisibilty()
                }))
        compositeDisposable.add(sendmoneyViewModel.fetchFavViewModel.showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { showLoading: Boolean ->
                    if (showLoading) {
                        this.showLoading()
                    } else {
                        hideLoading()
                    }
                }))

    }


    /**
     * Chooses between the unregistered-recipient dialog and a plain error dialog. For example, a
     * statusCode equal to unRegErrorCode leads to the unregistered dialog only if
     * handleServiceCodeDisplay calls its first callback. Any other status code goes straight to
     * the error dialog with the response message.
     */
    private fun handleVerifyNumberFailed(response: UserinfoErrormodel) {

        if (response.statusCode.equals(SendmoneyRouter.sendmoneyDependency.unRegErrorCode)) {
            // Of the three callbacks, only the first sets isNonregFlow to true; the other two set
            // it to false.
            Utility.handleServiceCodeDisplay(SendmoneyConstant.p2pUnReg,
                    { isNonregFlow = true },
                    { isNonregFlow = false },
                    { isNonregFlow = false })
        } else {
            isNonregFlow = false
        }
        // Reads isNonregFlow straight after handleServiceCodeDisplay returns, so it sees whatever
        // value that call left.
        if (isNonregFlow) {
            showUnRegErrorDialog()
        } else {
            showErrorDialog(response.message)
        }
    }

    /**
     * Shows a warning with both an OK and a Cancel button. OK runs dialogListener while
     * isNonregFlow is still true.
     */
    private fun showUnRegErrorDialog() {
        dialog = MaterialDialog(dialogListener)
        dialog!!.showDialog(requireActivity())
        dialog!!.showHideCloseIcon(false)
        dialog!!.setTitle(resources
                .getString(R.string.sendmoney_unregistered_warning_label))
        dialog!!.setMessage(resources
                .getString(R.string.sendmoney_unregistered_warning_message))
        dialog!!.setDialogIcon(resources
                .getDrawable(R.drawable.sendmoney_warning_icon))
        dialog!!.setOkButtonText(resources
                .getString(R.string.sendmoney_unregistered_continue_text))
        dialog!!.setCancelButtonText(resources
                .getString(R.string.sendmoney_unregistered_cancel_text))
        dialog!!.setTitleTextAlignment(Utils.CENTER)
        dialog!!.setMessageTextAlignment(Utils.CENTER)
        dialog!!.setTitleImageAlignment(Utils.CENTER)

    }

    private fun setupUI() {
        setupContactPickerUI()

        dialogListener = object : AlertDialogListener {
            override fun onOkClick() {
                // Passes the current selectedContact and isNonregFlow to the router. From the
                // error dialog this is always false, because showErrorDialog resets the flag.
                SendmoneyRouter.nonRegFlow(selectedContact, requireContext(), isNonregFlow)
            }

            override fun onCancelClick() {
            }
        }
    }

    private fun setupContactPickerUI() {

        // Tapping the contact row opens the manual input screen, not the picker.
        requireView().findViewById<RelativeLayout>(R.id.sendmoneyContactLayout)
                .setOnClickListener { view ->
                    SendmoneyRouter.moveToInputScreen(requireContext())
                }

        // The picker icon goes through the contact permission helper first.
        requireView().findViewById<CustomImageview>(R.id.sendmoneyContactPickerImageView)
                .setOnClickListener { view ->
                    Utility.contactPermission(this@SendmoneycoreFragment)
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 1 and RESULT_OK are handled here; anything else gets only
        // the base-class handling.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val contactUri = data!!.data
            // query the picked contact
            val cursor = activity!!.contentResolver.query(contactUri!!, null, null, null, null)!!
            // Reads the picked number from the cursor; the cursor is closed right after, before
            // any further work.
            selectedContact = Utility.fetchContactFromCursor(cursor, requireContext())
            cursor.close()
            // Picking your own number shows a toast and makes no lookup, unlike the verification
            // path, which shows a dialog.
            if (selectedContact == PlatformDataManager.getMoneyUserInfo().userMobileNumber) {
                Toast.makeText(requireContext(), CoreSDK.getInstance().context
                        .resources.getString(R.string.sendmoney_contactpicker_error_text), Toast.LENGTH_LONG).show()
            } else {
                sendmoneyViewModel.mobileNumberVerifyViewModel.onFetchUserInfo(selectedContact)
            }

        }
    }

    private fun showErrorDialog(message: String?) {
        // Clears isNonregFlow before building the dialog, so OK on a plain error never starts the
        // unregistered flow.
        isNonregFlow = false
        dialog = MaterialDialog(dialogListener)
        dialog!!.showDialog(requireActivity())
        dialog!!.showHideCloseIcon(false)
        dialog!!.setTitle(resources
                .getString(R.string.sendmoney_verifymobile_error_title))
        dialog!!.setMessage(message)
        dialog!!.setDialogIcon(resources
                .getDrawable(R.drawable.sendmoney_error_icon))
        dialog!!.setOkButtonText(resources
                .getString(R.string.sendmoney_verifymobile_ok))
        dialog!!.setTitleTextAlignment(Utils.CENTER)
        dialog!!.setMessageTextAlignment(Utils.CENTER)
    }

    /**
     * Rebuilds the favourites from the response. The raw array goes to favouritesListPay for click
     * handling, and each entry is mapped to a FavouriteDetailsModel in
     * SendmoneyRouter.favArrayList. For example, two entries give a list of two models, in the
     * same order as the array.
     */
    fun updateFavoiteAdapter(fetchfavouriteResponse: Array<FetchfavouriteDetails>) {
        // The shared router list is cleared first, so a refetch replaces the old entries instead
        // of adding to them.
        SendmoneyRouter.favArrayList.clear()
        SendmoneyRouter.favouritesListPay = fetchfavouriteResponse
        val favouriteModelPay = FavouriteModel()
        for (i in fetchfavouriteResponse.indices) {
            val favouriteDetailsModel = FavouriteDetailsModel()
            favouriteDetailsModel.mobilenumber = fetchfavouriteResponse[i].additionalData.msisdn
            favouriteDetailsModel.name = fetchfavouriteResponse[i].nickName
            favouriteDetailsModel.favoriteid = fetchfavouriteResponse[i].favoriteId
            favouriteDetailsModel.userCode = fetchfavouriteResponse[i].additionalData.userCode
            favouriteDetailsModel.amount = fetchfavouriteResponse[i].additionalData.amount
            SendmoneyRouter.favArrayList.add(favouriteDetailsModel)
        }
        favouriteModelPay.managefavouriteList = SendmoneyRouter.favArrayList
        SendmoneyRouter.favListModelPay = favouriteModelPay
        // favListModel1 is the object favAdapter was bound to in setupFavorite, so only its list
        // is swapped and notifyDataSetChanged can show the new data.
        favListModel1.managefavouriteList = SendmoneyRouter.favListModelPay.managefavouriteList
        favEmptyListCheck()
        favAdapter.notifyDataSetChanged()
    }

    /**
     * Works like updateFavoiteAdapter, but for recents. serviceId is stored in the favoriteid
     * field, no userCode is copied, and a new list is built each time.
     */
    fun updateRecentAdapter(fetchRecentResponse: List<FetchrecentsSuccessUiModel>) {
        SendmoneyRouter.recentListPay = fetchRecentResponse
        val favouriteModelPay = FavouriteModel()
        val fetchrecentsSuccessUiModelList = ArrayList<FavouriteDetailsModel>()
        for (i in fetchRecentResponse.indices) {
            val favouriteDetailsModel = FavouriteDetailsModel()
            favouriteDetailsModel.mobilenumber = fetchRecentResponse[i].msisdn
            favouriteDetailsModel.name = fetchRecentResponse[i].name
            favouriteDetailsModel.favoriteid = fetchRecentResponse[i].serviceId
            favouriteDetailsModel.amount = fetchRecentResponse[i].amount
            fetchrecentsSuccessUiModelList.add(favouriteDetailsModel)
        }
        favouriteModelPay.managefavouriteList = fetchrecentsSuccessUiModelList
        SendmoneyRouter.recentListModelPay = favouriteModelPay
        // recentListModel is the model favToggleAdapter was bound to, so only its list is replaced
        // before the notify.
        recentListModel.managefavouriteList = SendmoneyRouter.recentListModelPay.managefavouriteList
        recentEmptyListCheck()
        favToggleAdapter.notifyDataSetChanged()
    }



    /**
     * Starts both lists empty. favListModel1 and recentListModel are made the router's own model
     * instances, so the adapters and the router share them until the next update replaces the
     * router's model.
     */
    private fun setupFavorite() {
        /**
         * Setup favourites with empty model
         */
        SendmoneyRouter.favListModelPay.managefavouriteList = ArrayList()
        favListModel1 = SendmoneyRouter.favListModelPay
        SendmoneyRouter.recentListModelPay.managefavouriteList = ArrayList()
        recentListModel = SendmoneyRouter.recentListModelPay

        // Both adapters are given the same START_SHOWING_DOTS value. The first boolean is true for
        // favourites and false for recents.
        favAdapter.setFavouriteData(favListModel1, true, true, true, START_SHOWING_DOTS, false, getFavouritesServiceCallBack())
        favToggleAdapter.setFavouriteData(recentListModel, false, true, true, START_SHOWING_DOTS, false, getRecentServiceCallBack())

        // Click listeners are attached here, after the adapters have their data models.
        setupClickOfItems()

        favouritesModel = FavouriteBuilderModel()

        favouritesModel.adapter = favAdapter
        favouritesModel.toggleAdapter = favToggleAdapter
        favouritesModel.orientation = LinearLayout.HORIZONTAL
        favouritesModel.setEditTextVisible(false)

        // The adapter was assigned just above, so this check always passes at this point.
        if (favouritesModel.adapter != null) {
            favouritesModel.adapter?.notifyDataSetChanged()
        }
        favouritesModel.setRecentEmptyMessage(getString(R.string.sendmoney_recent_discription))

        favouritesModel.setFavEmptyMessage(getString(R.string.sendmoney_favourite_discription))
        // Both lists are still empty here, so these checks mark both as empty and hide the
        // favourites and recents view until a fetch fills one.
        favEmptyListCheck()
        recentEmptyListCheck()
        /**
         * Setting Formbuilder Dependency with Recents and Favourites
         */
        formBuilderDependency = FormBuilderDependency(defaultSpacingValue = 5,
                favouriteRecentModel = favouritesModel)

        /**
         * FormBuilder builds the favourites and recents view into the container layout
         */
        val recentFavouriteModel = formBuilderDependency.recentFavouriteModel
        // Builds the favourites and recents view from the single recentFavouriteModel and adds it
        // to sendMoneyContainerLayout. The response listener ignores form values, because this
        // view collects no input.
        FormBuilder.build(listOf(recentFavouriteModel), activity as Context,
                object : BuilderResponseListener {
                    override fun getResponse(mMap: HashMap<String, FormFieldDataModel>) {
                    }
                }, formBuilderDependency, false).apply {
            requireView().findViewById<LinearLayout>(R.id.sendMoneyContainerLayout).addView(this)
        }
        FormBuilder.setScrollViewWrapLayout()

    }

    /**
     * This check and recentEmptyListCheck drive the same FormBuilder show and hide calls; each
     * hides only when the other list is empty too, so whichever runs last, the view stays shown
     * while either list has entries.
     */
    private fun favEmptyListCheck() {
        if (favListModel1.managefavouriteList.isEmpty()) {
            favouritesModel.setIsFavListEmpty(true)
            if (recentListModel.managefavouriteList.isEmpty()) {
                FormBuilder.hideFavRecentAdapter()
            }
        } else {
            favouritesModel.setIsFavListEmpty(false)
            FormBuilder.showFavRecentAdapter()
        }
    }

    private fun recentEmptyListCheck() {
        if (recentListModel.managefavouriteList.isEmpty()) {
            favouritesModel.setIsRecentListEmpty(true)
            if (favListModel1.managefavouriteList.isEmpty()) {
                FormBuilder.hideFavRecentAdapter()
            }
        } else {
            favouritesModel.setIsRecentListEmpty(false)
            FormBuilder.showFavRecentAdapter()
        }
    }
    private fun getFavouritesServiceCallBack(): FavouriteAdapter.ServiceClick {
        return object : FavouriteAdapter.ServiceClick {
            override fun onServiceClick(service: String) {
            }
        }
    }

    private fun getRecentServiceCallBack(): FavouriteAdapter.ServiceClick {
        return object : FavouriteAdapter.ServiceClick {
            override fun onServiceClick(service: String) {
            }
        }
    }

    companion object {

        const val START_SHOWING_DOTS = 8
    }

    override fun onAnimationFavouritesClick() {
        // called when favourites is clicked in animation screen
    }

    override fun onAnimationRecentsClick() {
        // called when recent icon is clicked in animation screen
    }

    /**
     * A click position indexes the raw router arrays, favouritesListPay and recentListPay. The
     * update methods build the adapter models in the same order as those arrays, so each position
     * matches one entry.
     */
    fun setupClickOfItems() {
        favToggleAdapter.setItemClickListner(object : FavRecentsClickListner {
            override fun onItemCLickListner(postion: Int) {
                /** When a recent is clicked the agent code is set to empty  **/
                SendmoneyRouter.agentCode = ""
                // If recentListPay is null, the recipient fields are not updated, and the lookup
                // below runs with the previous selectedContact.
                val recentListModel = SendmoneyRouter.recentListPay?.get(postion)
                if (recentListModel != null) {
                    // getFirstLastName returns a pair: first is stored as the first name and
                    // second as the last name.
                    val nameArray = MobiquityUtils.getFirstLastName(recentListModel.name!!)
                    SendmoneyRouter.reciverUserLName = nameArray.second
                    SendmoneyRouter.reciverUserFName = nameArray.first
                    selectedContact = recentListModel.msisdn
                    SendmoneyRouter.mobileNumber = recentListModel.msisdn
                    SendmoneyRouter.reciverUserName = recentListModel.name!!

                    saveAdditionalDetails(recentListModel)
                }

                SendmoneyRouter.setUserFavorited(Utility.isUserFavorited(selectedContact))
                // Starts verification for the tapped recent; on success the amount screen opens
                // with the router fields set here.
                sendmoneyViewModel.mobileNumberVerifyViewModel.onFetchUserInfo(selectedContact, false)
            }
        })
        favAdapter.setItemClickListner(object : FavRecentsClickListner {
            override fun onItemCLickListner(postion: Int) {
                // A favourite click sets the recipient from the nickname and msisdn, copies the
                // optional details and verifies the number, all only when the entry exists.
                val favouritesListModel = SendmoneyRouter.favouritesListPay?.get(postion)
                if (favouritesListModel != null) {
                    val nameArray = MobiquityUtils.getFirstLastName(favouritesListModel.nickName)
                    SendmoneyRouter.reciverUserLName = nameArray.second
                    SendmoneyRouter.reciverUserFName = nameArray.first
                    selectedContact = favouritesListModel.additionalData.msisdn
                    SendmoneyRouter.mobileNumber = favouritesListModel.additionalData.msisdn
                    SendmoneyRouter.reciverUserName = favouritesListModel.nickName
                    setUpAdditionalDetail(postion)
                    SendmoneyRouter.setUserFavorited(Utility.isUserFavorited(selectedContact))
                    sendmoneyViewModel.mobileNumberVerifyViewModel.onFetchUserInfo(selectedContact, false)
                }
            }
        })
    }

    /**
     * Only non-empty values overwrite the router. For example, a recent with amount "" leaves the
     * amount from an earlier selection in place.
     */
    private fun saveAdditionalDetails(recentListModel: FetchrecentsSuccessUiModel) {
        if (!recentListModel.amount.isNullOrEmpty()) {
            SendmoneyRouter.amount = recentListModel.amount
        }
        if (!recentListModel.currency.isNullOrEmpty()) {

            SendmoneyRouter.favoritedCurrencyCode = recentListModel.currency
        }
    }

    /**
     *setUpAdditionalDetails from FetchfavouritesDetail clicked item
     * on callback postion
     */
    private fun setUpAdditionalDetail(postion: Int) {
        // Each optional favourite field is copied only when it is non-empty, so blank values keep
        // the router's existing agent code, amount or currency.
        if (!SendmoneyRouter.favouritesListPay!![postion].additionalData.userCode.isNullOrEmpty()) {
            SendmoneyRouter.agentCode = SendmoneyRouter.favouritesListPay!![postion].additionalData.userCode
        }
        if (!SendmoneyRouter.favouritesListPay!![postion].additionalData.amount.isNullOrEmpty()) {
            SendmoneyRouter.amount = SendmoneyRouter.favouritesListPay!![postion].additionalData.amount
        }
        // productId is copied only when currencyCode is present, whatever productId itself holds.
        if (!SendmoneyRouter.favouritesListPay!![postion].additionalData.currencyCode.isNullOrEmpty()) {
            SendmoneyRouter.favoritedCurrencyCode = SendmoneyRouter.favouritesListPay!![postion].additionalData.currencyCode
            SendmoneyRouter.favoritedProductId = SendmoneyRouter.favouritesListPay!![postion].additionalData.productId
        }
    }

    /**
     * Called after every favourites or recents outcome. It hides favouriteLayout and shows
     * sendMoneyFavLayout, so the container appears once any fetch has finished.
     */
    fun setFavVisibilty() {
        requireView().findViewById<RelativeLayout>(R.id.favouriteLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.sendMoneyFavLayout).visibility = View.VISIBLE
    }
}
