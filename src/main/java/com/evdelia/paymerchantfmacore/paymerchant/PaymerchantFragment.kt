/*
 * The fragment is the screen where the user picks whom to pay: a phone contact, a scanned QR
 * number, or an entry in the favourites or recents lists. onActivityCreated registers the fragment
 * with PaymerchantRouter, builds the favourites/recents view through FormBuilder, and subscribes
 * to RxJava streams from several child view models. A favourites fetch, whatever its outcome,
 * refills the favourites adapter and then starts a recents fetch, whose outcome refills the
 * recents adapter. A picked contact or scanned number starts a user search; on success the payee
 * goes into PaymerchantRouter and the amount screen opens. A tapped favourite or recent skips the
 * search and writes its details straight into the router. The field selectedContact carries the
 * chosen number between these paths.
 */
package com.evdelia.paymerchantfmacore.paymerchant

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchErrorModel
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchUIModel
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
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteDetailsModel
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.paymerchantfmacore.PaymerchantRouter
import com.evdelia.paymerchantfmacore.R
import com.evdelia.paymerchantfmacore.paymerchantanimation.PaymerchantanimationFragment
import com.evdelia.paymerchantfmacore.paymerchantinput.PaymerchantinputViewModel
import com.evdelia.paymerchantfmacore.util.Utility
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.imageview.CustomImageview

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

/**
 * The router invokes this fragment through the three Paymerchant callback interfaces. The two
 * animation clicks are left empty, so they do nothing on this screen.
 */
class PaymerchantFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(),
    PaymerchantanimationFragment.AnimationClickListner,
    PaymerchantFavouritesCallback, PaymerchantRefreshCallback,
    PaymerchantViewCallback {

    companion object {
        /**
         * Passed as the same fifth argument to both adapters in setupFavorite, so the favourites
         * and recents rows get identical settings.
         */
        const val START_SHOWING_DOTS = 8
    }

    /**
     * One instance holds the child view models for user search, add, delete and fetch favourite,
     * and recents. getViewModel returns this same object, so the base fragment and this class work
     * on shared state.
     */
    private var paymerchantViewModel: PaymerchantinputViewModel = PaymerchantinputViewModel()
    private var dialogListener: AlertDialogListener? = null

    /**
     * Number of the payee chosen last. It is empty until the contact picker, a QR scan, or a
     * favourite or recent tap sets it. The user-search retry and the favourite check read it when
     * they run, not when the request started.
     */
    private var selectedContact: String = ""

    /**
     * Each showErrorDialog call overwrites this with a newly built dialog.
     */
    private var verifyUserErrordialog: MaterialDialog? = null


    override fun getViewModel(): MobiquityBaseViewModel {
        return paymerchantViewModel
    }

    override fun getLayoutId() = R.layout.paymerchant_fragment

    /**
     * Unlike fetchFavourites, this first clears FormBuilder. Both then rely on the fetch-favourite
     * streams in bindViewFavorite to refill the lists and chain the recents fetch.
     */
    override fun updateFavouritesList() {
        FormBuilder.clearFormBuilder()
        paymerchantViewModel.getFetchFavViewModel().fetchFromFavourite()
    }


    override fun fetchFavourites() {
        paymerchantViewModel.getFetchFavViewModel().fetchFromFavourite()
    }

    override fun onAnimationRecentsClick() {
    }

    override fun onAnimationFavouritesClick() {
    }

    /**
     * The order matters. Both adapters must exist before setupFavorite binds them, because they
     * are lateinit and would throw if read uninitialised. setupFavorite must also build
     * favouritesModel before any stream result reaches updateFavoiteAdapter or
     * setRecentMessageView, since both read it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        PaymerchantRouter.setPaymerchantViewCallBack(this)
        Utility.cameraPermission(this, fragmentManager!!, this)
        PaymerchantRouter.setPaymerchantFavouritesCallback(this)
        PaymerchantRouter.paymerchantDependency
            .paymerchantRefreshCallback = this
        // favToggleAdapter shows recents and favAdapter shows favourites, as set up in
        // setupFavorite.
        favToggleAdapter = FavouriteAdapter()
        favAdapter = FavouriteAdapter()
        setupFavorite()
        bindViewFavorite()
        bindViewRecent()
        bindView()
        setupUI()
    }

    /**
     * Every stream here subscribes on the computation scheduler and observes on the main thread,
     * so adapter and view changes happen on the UI thread. Success, error and throwable all end
     * with the layout switch. Failures show an empty recents list rather than a dialog.
     */
    private fun bindViewRecent() {
        compositeDisposable.add(
            paymerchantViewModel.getFetchRecentViewModel().successFetchRecentResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<List<FetchrecentsSuccessUiModel>> {
                    updateRecentAdapter(it)
                    setFavVisibilty()
                })
        )
        compositeDisposable.add(
            paymerchantViewModel.getFetchRecentViewModel().errorFetchRecentResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<FetchrecentsErrorUiModel> {
                    // An error replaces any earlier recents with an empty list, which also sets
                    // the empty-recents flag through setRecentMessageView.
                    updateRecentAdapter(ArrayList())
                    setFavVisibilty()
                })
        )
        compositeDisposable.add(
            paymerchantViewModel.getFetchRecentViewModel().throwableFetchRecentResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Throwable> {
                    setFavVisibilty()
                    updateRecentAdapter(ArrayList())
                })
        )

        // The user-search, add, delete and fetch-favourite view models drive the same
        // showLoading/hideLoading pair as this stream.
        compositeDisposable.add(
            paymerchantViewModel.getFetchRecentViewModel().getShowLoading()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Boolean> {
                    if (it)
                        showLoading()
                    else
                        hideLoading()
                })
        )
    }

    /**
     * Handles the user search started by the contact picker or a QR scan. A success moves on to
     * the amount screen. An error response shows a dialog, and a throwable goes to
     * MobiquityUtils.handleError.
     */
    private fun bindView() {
        compositeDisposable.add(
            paymerchantViewModel.getUserInfocoreViewModel().getShowLoading()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Boolean> {
                    if (it)
                        showLoading()
                    else
                        hideLoading()
                })
        )
        compositeDisposable.add(
            paymerchantViewModel.getUserInfocoreViewModel().throwableUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Throwable> {
                    // The retry lambda searches again with selectedContact as it is when the
                    // lambda runs.
                    MobiquityUtils.handleError(it, paymerchantViewModel, null) {
                        paymerchantViewModel.getUserInfocoreViewModel()
                            .onFetchUserSearchInfo(selectedContact)
                    }
                })
        )
        compositeDisposable.add(
            paymerchantViewModel.getUserInfocoreViewModel()
                .errorUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<UsersearchErrorModel> {
                    showErrorDialog(it.message)
                })
        )
        compositeDisposable.add(
            paymerchantViewModel.getUserInfocoreViewModel()
                .successUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<UsersearchUIModel> {
                    // The search result and the number are stored in the router before navigation.
                    // The favourite flag is computed from selectedContact, not from the search
                    // result.
                    PaymerchantRouter.saveData(selectedContact, it)
                    PaymerchantRouter.setUserFavorited(Utility.isUserFavorited(selectedContact))
                    PaymerchantRouter.moveToAmountScreen(requireContext())
                })
        )
    }

    /**
     * Wires the add, delete and fetch favourite view models. Add and delete error responses show
     * the message of the first error code in the list.
     */
    private fun bindViewFavorite() {
        compositeDisposable.add(
            paymerchantViewModel.getAddfavViewModel().errorAddfavouriteResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<AddfavouriteResponse> {
                    showErrorDialog((it.getErrorCodeDAOList()[0] as MobiquityErrorCodeDAO).getMessage())
                })
        )

        compositeDisposable.add(
            paymerchantViewModel.getAddfavViewModel().throwableAddfavouriteResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Throwable> {
                    MobiquityUtils.handleError(it, paymerchantViewModel, null) {
                        // The retry calls addToFavourite with no arguments, so it repeats with
                        // whatever that view model already holds.
                        paymerchantViewModel.getAddfavViewModel().addToFavourite()
                    }
                })
        )

        compositeDisposable.add(
            paymerchantViewModel.getAddfavViewModel().getShowLoading()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Boolean> {
                    if (it)
                        showLoading()
                    else
                        hideLoading()
                })
        )


        compositeDisposable.add(
            paymerchantViewModel.getDeleteFavourite()
                .getErrorDeletefavouriteResponse()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<DeletefavouriteResponse> {
                    showErrorDialog((it.getErrorCodeDAOList()[0] as MobiquityErrorCodeDAO).getMessage())
                })
        )

        compositeDisposable.add(
            paymerchantViewModel.getDeleteFavourite()
                .getThrowableDeletefavouriteResponse()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Throwable> {
                    MobiquityUtils.handleError(it, paymerchantViewModel, null) {
                        // As with add, the retry calls deleteFromFavourite with no arguments.
                        paymerchantViewModel.getDeleteFavourite().deleteFromFavourite()
                    }
                })
        )

        compositeDisposable.add(
            paymerchantViewModel.getDeleteFavourite().getShowLoading()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Boolean> {
                    if (it)
                        showLoading()
                    else
                        hideLoading()
                })
        )


        // Recents are fetched only after a favourites result arrives. Each of the three
        // fetch-favourite outcomes triggers fetchRecent once, so the recents list follows the
        // favourites list.
        compositeDisposable.add(
            paymerchantViewModel.getFetchFavViewModel()
                .successFetchfavouriteResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Array<FetchfavouriteDetails>> {
                    setFavVisibilty()
                    updateFavoiteAdapter(it)
                    paymerchantViewModel.getFetchRecentViewModel().fetchRecent()
                })
        )

        compositeDisposable.add(
            paymerchantViewModel.getFetchFavViewModel()
                .errorFetchfavouriteResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<FetchfavouriteDetails> {

                    // An error response is treated as zero favourites, which clears any list shown
                    // earlier and sets the empty-favourites flag.
                    updateFavoiteAdapter(emptyArray())
                    setFavVisibilty()
                    paymerchantViewModel.getFetchRecentViewModel().fetchRecent()

                })
        )

        compositeDisposable.add(
            paymerchantViewModel.getFetchFavViewModel()
                .throwableFetchfavouriteResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Throwable> {

                    updateFavoiteAdapter(emptyArray())
                    paymerchantViewModel.getFetchRecentViewModel().fetchRecent()
                    setFavVisibilty()

                })
        )

        compositeDisposable.add(
            paymerchantViewModel.getFetchFavViewModel().getShowLoading()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Boolean> {
                    if (it)
                        showLoading()
                    else
                        hideLoading()
                })
        )

    }

    /**
     * Initialize views, and setup listeners
     */
    private fun setupUI() {
        // The listener's OK and cancel callbacks are empty, so error dialogs built in
        // showErrorDialog trigger no follow-up action here.
        setupContactPickerUI()
        dialogListener = object : AlertDialogListener {
            override fun onCancelClick() {
            }

            override fun onOkClick() {
            }
        }
    }

    private fun setupContactPickerUI() {
        // Tapping the contact row opens the input screen for manual entry. The picker icon goes
        // through Utility.contactPermission before any contact can be picked.
        requireView().findViewById<RelativeLayout>(R.id.paymerchantContactLayout)
            .setOnClickListener { PaymerchantRouter.moveToInputScreen(requireContext()) }
        requireView().findViewById<CustomImageview>(R.id.paymerchantContactPickerImageView)
            .setOnClickListener { Utility.contactPermission(this) }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1 with RESULT_OK is handled; every other result is ignored. Inside, a
        // null intent, URI or cursor makes the !! operators throw.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val uri: Uri? = data!!.data
            val contentResolver: ContentResolver = activity!!.contentResolver
            // The query passes null projection, selection and sort order, so the cursor carries
            // every column of the picked contact row.
            val cursor: Cursor =
                contentResolver.query(uri!!, null, null, null, null)!!
            // The number is stored before the search starts, so the success handler and the retry
            // lambda in bindView both use it.
            selectedContact = Utility.fetchContactFromCursor(cursor, requireContext())
            cursor.close()
            paymerchantViewModel.getUserInfocoreViewModel()
                .onFetchUserSearchInfo(selectedContact)
        }
    }

    /**
     * Builds a fresh dialog for each error, shows it, and then applies a fixed title, icon,
     * centred text and styled OK button. Only the message changes between calls.
     */
    private fun showErrorDialog(message: String) {
        verifyUserErrordialog = MaterialDialog(dialogListener)
        verifyUserErrordialog!!.showDialog(requireActivity() as Activity)
        verifyUserErrordialog!!.showHideCloseIcon(false)
        verifyUserErrordialog!!.setTitle(resources.getString(R.string.paymerchant_verifymobile_error_title))
        verifyUserErrordialog!!.setMessage(message)
        verifyUserErrordialog!!.setDialogIcon(resources.getDrawable(R.drawable.paymerchant_error_icon))
        verifyUserErrordialog!!.setOkButtonText((resources.getString(R.string.paymerchant_verifymobile_ok)))
        verifyUserErrordialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        verifyUserErrordialog!!.setOkButtonBackgroundColor(
            Utils.getDrawableWithPrimaryColor(
                R.drawable.paymerchant_dialog_reenter_background, false, 0
            )
        )
        verifyUserErrordialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        verifyUserErrordialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }


    /**
     * Built in setupFavorite and shared with FormBuilder, which renders both lists.
     * setRecentMessageView updates its empty flags.
     */
    lateinit var favouritesModel: FavouriteBuilderModel
    /**
     * Replaced in setupFavorite by the router's favListModelPay object. updateFavoiteAdapter later
     * assigns a new model to the router but copies the list into this object instead, so
     * favAdapter keeps reading the same instance.
     */
    var favListModel1: FavouriteModel = FavouriteModel()
    lateinit var favAdapter: FavouriteAdapter

    /**
     * Like favListModel1, this points at the router's recent model from setupFavorite onward and
     * is refilled in place by updateRecentAdapter.
     */
    var recentListModel: FavouriteModel = FavouriteModel()
    lateinit var favToggleAdapter: FavouriteAdapter
    lateinit var formBuilderDependency: IFormBuilderDependency

    /**
     * selectedContact is set before the search so the success and retry handlers in bindView use
     * the scanned number.
     */
    override fun onScanQRSuccess(mobilenumber: String) {
        selectedContact = mobilenumber
        paymerchantViewModel.getUserInfocoreViewModel()
            .onFetchUserSearchInfo(mobilenumber)
    }

    /**
     * Empties the router's favourite and recent lists and binds each adapter to the router's own
     * model object. Both adapters get identical arguments except the second, which is true for
     * favourites and false for recents. The combined view is then built once and added to the
     * container layout.
     */
    private fun setupFavorite() {
        PaymerchantRouter.favListModelPay.setManagefavouriteList(ArrayList())
        favListModel1 = PaymerchantRouter.favListModelPay
        PaymerchantRouter.getRecentListModelPay().setManagefavouriteList(ArrayList())
        recentListModel =
            PaymerchantRouter.getRecentListModelPay()
        // favAdapter is given favListModel1 and the favourites tap handler; favToggleAdapter below
        // is given recentListModel and the recents tap handler.
        favAdapter.setFavouriteData(
            favListModel1, true, true, true,
            START_SHOWING_DOTS, false, getFavouritesServiceCallBack()
        )
        favToggleAdapter.setFavouriteData(
            recentListModel,
            false,
            true,
            true,
            START_SHOWING_DOTS,
            false,
            getRecentServiceCallBack()
        )
        favouritesModel = FavouriteBuilderModel()
        favouritesModel.adapter = favAdapter
        favouritesModel.toggleAdapter = favToggleAdapter
        favouritesModel.orientation = LinearLayout.HORIZONTAL
        favouritesModel.setEditTextVisible(false)
        (favouritesModel.adapter)?.notifyDataSetChanged()
        var message: String = getString(R.string.paymerchant_recent_discription)
        favouritesModel.setRecentEmptyMessage(message)
        message = getString(R.string.paymerchant_favourite_discription)
        favouritesModel.setFavEmptyMessage(message)
        setRecentMessageView()
        // A spacing value of 5 and the favourites model go into the dependency. The model read
        // back from it on the next line is what FormBuilder.build renders.
        formBuilderDependency =
            FormBuilderDependency(
                defaultSpacingValue = 5, favouriteRecentModel = favouritesModel
            )
        val favouritesBuilder: FavouriteBuilderModel =
            formBuilderDependency.recentFavouriteModel
        requireView().findViewById<LinearLayout>(R.id.paymerchantcontainerLayout).addView(
            FormBuilder.build(
                listOf(favouritesBuilder),
                activity ?: throw TypeCastException("null cannot be cast to non-null type android.content.Context"),
                object :
                    BuilderResponseListener {
                    // Field responses are ignored; selection works only through the adapters'
                    // ServiceClick callbacks.
                    override fun getResponse(mMap: HashMap<String, FormFieldDataModel>) {
                    }
                },
                formBuilderDependency,
                false
            )
        )
        FormBuilder.setScrollViewWrapLayout()
    }

    /**
     * Looks up the tapped name among the router's stored favourites by nickname. Every entry with
     * that nickname is processed, so the last match wins. Merchant code is cleared first so a
     * favourite without a user code does not inherit an earlier one. With no match,
     * selectedContact keeps its previous value and navigation still happens.
     */
    private fun getFavouritesServiceCallBack(): FavouriteAdapter.ServiceClick {

        return object : FavouriteAdapter.ServiceClick {
            override fun onServiceClick(service: String) {
                PaymerchantRouter.setMerchantCode("")
                for (i in PaymerchantRouter.getFavouritesListPay()!!.indices) {
                    if (service == PaymerchantRouter.getFavouritesListPay()!![i].getNickName()) {
                        // The nickname is split into a pair: the first part becomes the receiver's
                        // first name and the second the last name.
                        val firstLastName = MobiquityUtils.getFirstLastName(service)
                        PaymerchantRouter.setReciverUserLName(firstLastName.second)
                        PaymerchantRouter.setReciverUserFName(firstLastName.first)
                        selectedContact = (PaymerchantRouter.getFavouritesListPay()!![i].getAdditionalData()
                            .getMsisdn())
                        PaymerchantRouter.mobileNumber = (
                            PaymerchantRouter.getFavouritesListPay()!![i].getAdditionalData()
                                .getMsisdn()
                        )
                        PaymerchantRouter.setReciverUserName(
                            PaymerchantRouter.getFavouritesListPay()!![i].getNickName()
                        )
                        // Copies merchant code, amount, currency and product id for this entry
                        // into the router.
                        setUpAdditionalDetail(i)
                    }
                }


                PaymerchantRouter.setUserFavorited(Utility.isUserFavorited(selectedContact))
                PaymerchantRouter.moveToAmountScreen(requireContext())

            }
        }
    }

    /**
     * Same flow as the favourites handler, but matched by name in the router's recents list. A
     * null list skips the loop and still opens the amount screen. Recents set no merchant code
     * beyond the cleared one.
     */
    private fun getRecentServiceCallBack(): FavouriteAdapter.ServiceClick {
        return object : FavouriteAdapter.ServiceClick {
            override fun onServiceClick(service: String) {
                PaymerchantRouter.setMerchantCode("")
                val recentListPay = PaymerchantRouter.recentListPay
                if (recentListPay != null) {
                    for (i in recentListPay.indices) {
                        if (service == recentListPay[i].name) {
                            val firstLastName = MobiquityUtils.getFirstLastName(service)
                            PaymerchantRouter.setReciverUserLName(firstLastName.second)
                            PaymerchantRouter.setReciverUserFName(firstLastName.first)
                            selectedContact = recentListPay[i].msisdn
                            PaymerchantRouter.mobileNumber = (
                                recentListPay[i].msisdn
                            )
                            PaymerchantRouter.setReciverUserName(
                                recentListPay[i].name.toString()
                            )
                            saveAdditionalDetails(
                                recentListPay[i]
                            )
                        }
                    }
                }
                PaymerchantRouter.setUserFavorited(Utility.isUserFavorited(selectedContact))
                PaymerchantRouter.moveToAmountScreen(requireContext())


            }
        }
    }

    /**
     * Only non-empty values are copied; otherwise the router keeps what an earlier selection
     * stored. For example, a recent with amount "50" and an empty currency updates the amount but
     * leaves the previous currency in place.
     */
    private fun saveAdditionalDetails(fetchrecentsSuccessUiModel: FetchrecentsSuccessUiModel) {
        if (!fetchrecentsSuccessUiModel.amount.isNullOrEmpty()) {
            PaymerchantRouter.setAmount((fetchrecentsSuccessUiModel.amount))
        }

        if (!fetchrecentsSuccessUiModel.currency.isNullOrEmpty()) {
            PaymerchantRouter.setFavoritedCurrencyCode(fetchrecentsSuccessUiModel.currency)
        }
    }

    /**
     * Refills the router's shared favArrayList and stores the raw response for later lookups by
     * tap position. It installs a new router model, copies the list into favListModel1, recomputes
     * the empty flags and refreshes favAdapter. For example, two favourites give a list of two
     * entries and an empty-favourites flag of false; an empty array gives zero entries and a flag
     * of true.
     */
    fun updateFavoiteAdapter(fetchfavouriteResponse: Array<FetchfavouriteDetails>) {
        PaymerchantRouter.favArrayList.clear()
        PaymerchantRouter.setFavouritesListPay(fetchfavouriteResponse)
        val favModel = FavouriteModel()
        for (i in fetchfavouriteResponse.indices) {
            val favouriteDetailsModel =
                FavouriteDetailsModel()

            // Each row keeps the MSISDN, nickname, favourite id, user code and amount. The tap
            // handler still reads merchant code and currency from the stored response, not from
            // this row.
            favouriteDetailsModel.setMobilenumber(fetchfavouriteResponse[i].getAdditionalData().getMsisdn())
            favouriteDetailsModel.setName(fetchfavouriteResponse[i].getNickName())
            favouriteDetailsModel.setFavoriteid(fetchfavouriteResponse[i].getFavoriteId())
            favouriteDetailsModel.setUserCode(fetchfavouriteResponse[i].getAdditionalData().getUserCode())
            favouriteDetailsModel.setAmount(fetchfavouriteResponse[i].getAdditionalData().getAmount())
            PaymerchantRouter.favArrayList.add(favouriteDetailsModel)
        }
        favModel.setManagefavouriteList(PaymerchantRouter.favArrayList)
        PaymerchantRouter.favListModelPay = favModel
        favListModel1.setManagefavouriteList(PaymerchantRouter.favListModelPay.getManagefavouriteList())
        setRecentMessageView()
        favAdapter.notifyDataSetChanged()
    }

    /**
     * Unlike the favourites path, this builds a new list on every call and stores the raw response
     * in recentListPay for the tap handler.
     */
    fun updateRecentAdapter(fetchRecentResponse: List<FetchrecentsSuccessUiModel>) {
        PaymerchantRouter.recentListPay = fetchRecentResponse
        val recentModel =
            FavouriteModel()

        val recentFavouriteArrayList: ArrayList<FavouriteDetailsModel> =
            ArrayList()
        for (i in fetchRecentResponse.indices) {
            val favouriteDetailsModel =
                FavouriteDetailsModel()
            favouriteDetailsModel.setMobilenumber(fetchRecentResponse[i].msisdn)
            favouriteDetailsModel.setName(fetchRecentResponse[i].name)
            // The recent's service id is kept in the row's favourite-id slot; recent rows get no
            // user code.
            favouriteDetailsModel.setFavoriteid(fetchRecentResponse[i].serviceId)
            favouriteDetailsModel.setAmount(fetchRecentResponse[i].amount)

            recentFavouriteArrayList.add(favouriteDetailsModel)
        }
        recentModel.setManagefavouriteList(recentFavouriteArrayList)
        PaymerchantRouter.setRecentListModelPay(recentModel)
        recentListModel.setManagefavouriteList(PaymerchantRouter.getRecentListModelPay().getManagefavouriteList())
        setRecentMessageView()
        favToggleAdapter.notifyDataSetChanged()
    }

    /**
     * Both flags are derived from the list objects the adapters read. Each list update must call
     * this afterwards, or FormBuilder would keep showing a stale empty-state message.
     */
    private fun setRecentMessageView() {
        if (recentListModel.getManagefavouriteList().isEmpty()) {
            favouritesModel.setIsRecentListEmpty(true)
        } else {
            favouritesModel.setIsRecentListEmpty(false)
        }
        if (favListModel1.getManagefavouriteList().isEmpty()) {
            favouritesModel.setIsFavListEmpty(true)
        } else {
            favouritesModel.setIsFavListEmpty(false)
        }
    }

    /**
     * Copies the favourite's user code as the merchant code, and its amount, only when they are
     * non-empty. The product id is copied only when the currency code is non-empty, whatever the
     * product id itself holds.
     */
    private fun setUpAdditionalDetail(position: Int) {

        if (!PaymerchantRouter.getFavouritesListPay()!![position].getAdditionalData()
                .getUserCode().isNullOrEmpty()
        ) {
            PaymerchantRouter.setMerchantCode(
                PaymerchantRouter.getFavouritesListPay()!![position].getAdditionalData()
                    .getUserCode()
            )
        }
        if (!PaymerchantRouter.getFavouritesListPay()!![position].getAdditionalData()
                .getAmount().isNullOrEmpty()
        ) {
            PaymerchantRouter.setAmount(
                PaymerchantRouter.getFavouritesListPay()!![position].getAdditionalData()
                    .getAmount()
            )
        }
        if (!PaymerchantRouter.getFavouritesListPay()!![position].getAdditionalData()
                .getCurrencyCode().isNullOrEmpty()
        ) {

            PaymerchantRouter.setFavoritedCurrencyCode(
                PaymerchantRouter.getFavouritesListPay()!![position].getAdditionalData()
                    .getCurrencyCode()
            )

            PaymerchantRouter.setFavoritedProductId(
                PaymerchantRouter.getFavouritesListPay()!![position].getAdditionalData()
                    .getProductId()
            )
        }
    }

     /**
      * Runs on every fetch result. It hides payfavouriteLayout and shows paymerchantFavLayout, so
      * the switch happens once the first favourites or recents result arrives.
      */
     fun setFavVisibilty() {
         requireView().findViewById<RelativeLayout>(R.id.payfavouriteLayout).visibility = View.GONE
         requireView().findViewById<LinearLayout>(R.id.paymerchantFavLayout).visibility =
             View.VISIBLE
    }


}
