/*
 * Drives the bill-payment home screen. It lists the user's favourite and recent bill payments in a
 * FormBuilder strip, opens a biller-specific flow when a tile or list item is tapped, and looks up
 * a contact picked from the phone book before opening the amount screen. Every result arrives as
 * an Rx stream on sub-models of one PaymerchantinputViewModel, and the fragment subscribes to each
 * one on the main thread. Any favourites outcome (success, error or throwable) starts the recents
 * fetch, so recents load only after favourites settle. Selections are written into BillPayRouter
 * fields, and the router also holds the list models the adapters show, so adapter positions and
 * the router's raw lists must stay aligned.
 */
package com.evdelia.billpayfmacore.billPayHome

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.evdelia.billpayfmacore.BillPayConstant
import com.evdelia.billpayfmacore.BillPayRouter
import com.evdelia.billpayfmacore.R
import com.evdelia.billpayfmacore.billPayHomeAnimation.BillPayhomeanimationFragment
import com.evdelia.billpayfmacore.paymerchantinput.PaymerchantinputViewModel
import com.evdelia.billpayfmacore.util.Utility
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchErrorModel
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchUIModel
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.formbuildercore.formbuilder.BuilderResponseListener
import com.evdelia.formbuildercore.formbuilder.FormBuilder
import com.evdelia.formbuildercore.formbuilder.FormBuilderDependency
import com.evdelia.formbuildercore.formbuilder.IFormBuilderDependency
import com.evdelia.formbuildercore.model.FavouriteBuilderModel
import com.evdelia.formbuildercore.model.FormFieldDataModel
import com.evdelia.formbuildercore.recentfavview.FavRecentsClickListner
import com.evdelia.formbuildercore.recentfavview.FavouriteAdapter
import com.evdelia.irecharge.data.RechargeEndpointConstants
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
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.imageview.CustomImageview
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import kotlin.collections.listOf

/**
 * Serves as the animation-click listener and as the favourites and refresh callbacks that
 * onActivityCreated registers on BillPayRouter. Through these callbacks, updateFavouritesList or
 * fetchFavourites can be invoked from elsewhere to reload favourites here.
 */
class BillPayHomeFragment: MobiquityBaseFragment<MobiquityBaseViewModel>(),
        BillPayhomeanimationFragment.AnimationClickListner, BillPayHomeFavouritesCallback, BillPayHomeRefreshCallback {


      /**
       * Set in setupFavorite, where it carries favouritesModel into FormBuilder.build. Like the
       * other lateinit fields, reading it before onActivityCreated has run throws
       * UninitializedPropertyAccessException.
       */
      lateinit var formBuilderDependency: IFormBuilderDependency
     /**
      * Describes the favourites/recents strip: both adapters, the empty-list messages, and the
      * empty flags that setRecentMessageView updates.
      */
     lateinit var favouritesModel: FavouriteBuilderModel
    /**
     * Set as the strip's toggleAdapter. It is created in onActivityCreated before setupFavorite,
     * which gives it a model and listeners.
     */
    lateinit var recentTxnAdapter: FavouriteAdapter
    lateinit var favAdapter: FavouriteAdapter

    /**
     * Created by the fragment itself and returned as its view model. Its sub-models (fetch
     * favourites, fetch recents, add and delete favourite, user info) supply every stream this
     * fragment subscribes to.
     */
    internal var paymerchantViewModel = PaymerchantinputViewModel()
    /**
     * Contact number of the current selection. It is set from the contact picker or from a
     * favourite or recent service tap, and both the user lookup and its retry read it.
     */
    internal var selectedContact = "";

    /**
     * After setupFavorite this is the same object as BillPayRouter.favListModelPay at that moment.
     * Later refreshes give the router a new model but copy the list into this instance, which is
     * the one handed to favAdapter.
     */
    var favListModel1: FavouriteModel = FavouriteModel()
    /**
     * Recent counterpart of favListModel1, backing recentTxnAdapter in the same way.
     */
    var recentListModel: FavouriteModel = FavouriteModel()
    /**
     * Raw entry of the last favourite clicked. It is passed to moveToAmountScreen for the two
     * biller codes that route there.
     */
    private var billpayFev :FetchfavouriteDetails? =null
    override fun getViewModel(): MobiquityBaseViewModel {
        return getMobiquityViewModel()
    }

    /**
     * Clears the shared FormBuilder state before refetching. The result then flows through
     * bindViewFavorite, which also starts the recents fetch.
     */
    override fun updateFavouritesList() {
        FormBuilder.clearFormBuilder()
        paymerchantViewModel.getFetchFavViewModel().fetchFromFavourite();
    }

    /**
     * Refetches favourites without clearing FormBuilder; the result path is the same as in
     * updateFavouritesList.
     */
    override fun fetchFavourites() {
        paymerchantViewModel.getFetchFavViewModel().fetchFromFavourite();
    }

    /**
     * Listener handed to every error dialog. setupUI gives it handlers that do nothing, so closing
     * a dialog triggers no further action.
     */
    private var dialogListener: AlertDialogListener? = null

    override fun onAnimationFavouritesClick() {
    }

    override fun onAnimationRecentsClick() {
    }

    /**
     * The retry paths also pass this model to MobiquityUtils.handleError.
     */
    fun getMobiquityViewModel(): MobiquityBaseViewModel {
        return paymerchantViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.billpayhome_fragment
    }
    private var verifyUserErrordialog : MaterialDialog? = null;

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers this fragment on the router so favourite refreshes can be triggered through
        // it.
        BillPayRouter.billPayHomeFavouritesCallback = this;
        BillPayRouter.billPayDependency.billPayHomeRefreshCallback = this;
        // fragmentManager is asserted non-null, so the fragment must be attached when this runs.
        Utility.cameraPermission(this, fragmentManager!!,this);
        // Both adapters must exist before setupFavorite hands them their models and click
        // listeners.
        recentTxnAdapter = FavouriteAdapter()
        favAdapter = FavouriteAdapter()
        setupFavorite()
        bindViewFavorite()
        bindViewRecent();
        bindView()
        // setupUI and setupFavorite find views with requireView, so this must run after the view
        // has been created.
        setupUI()
    }

    /**
     * Binds the recents fetch. A success fills the recent adapter, an error or throwable empties
     * it, and every outcome shows the favourite container through setFavVisibilty.
     */
    private fun bindViewRecent() {

        compositeDisposable.add(paymerchantViewModel.getFetchRecentViewModel().successFetchRecentResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<List<FetchrecentsSuccessUiModel>> { successResponse ->
                    updateRecentAdapter(successResponse)
                    setFavVisibilty()
                }))

        // An error response replaces recents with an empty list, so entries from an earlier fetch
        // are dropped rather than kept.
        compositeDisposable.add(paymerchantViewModel.getFetchRecentViewModel().errorFetchRecentResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<FetchrecentsErrorUiModel> { errorResponse ->
                    updateRecentAdapter(arrayListOf())
                    setFavVisibilty()
                   }))

        compositeDisposable.add(paymerchantViewModel.getFetchRecentViewModel().throwableFetchRecentResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Throwable> { throwable ->
                        setFavVisibilty()
                        updateRecentAdapter(arrayListOf())
                        }))

        // Each sub-model has its own loading stream, and all of them drive the same
        // showLoading/hideLoading. Overlapping requests therefore toggle one shared indicator.
        compositeDisposable.add(paymerchantViewModel.getFetchRecentViewModel().showLoading.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Boolean> { aBoolean ->
                    if (aBoolean) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }))
    }

    /**
     * Binds the user lookup started from onActivityResult: loading, throwable, error and success.
     * The user-info model and each of its streams are asserted non-null, so a missing one fails
     * here, while the fragment is being set up.
     */
    private fun bindView() {
        compositeDisposable.add(paymerchantViewModel.userInfocoreViewModel?.showLoading!!.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Boolean> { aBoolean ->
                    if (aBoolean!!) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }))

        compositeDisposable.add(paymerchantViewModel.userInfocoreViewModel?.throwableUserinfoResponse!!.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Throwable> {
                    // The lambda re-issues the lookup for the current selectedContact; whether and
                    // when it runs is decided by MobiquityUtils.handleError.
                    MobiquityUtils.handleError(it, this.getMobiquityViewModel(), null) {
                        paymerchantViewModel.userInfocoreViewModel?.onFetchUserSearchInfo(selectedContact)
                    }
                }))

        compositeDisposable.add(paymerchantViewModel.userInfocoreViewModel?.errorUserinfoResponse!!.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<UsersearchErrorModel> {
                    // A business error from the lookup is shown in the error dialog with the
                    // response's message.
                    showErrorDialog(it.message)
                }))


        compositeDisposable.add(paymerchantViewModel.userInfocoreViewModel?.successUserinfoResponse!!.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<UsersearchUIModel> {
                    // On success, the contact and lookup result are stored on the router and the
                    // contact's favourite status is recorded, then the amount screen opens.
                    BillPayRouter.saveData(selectedContact, it)
                    BillPayRouter.isUserFavorited = Utility.isUserFavorited(selectedContact)
                    BillPayRouter.moveToAmountScreen(requireContext())
                }))
    }
    /**
     * Binds the add-favourite, delete-favourite and fetch-favourite streams. Every fetch outcome
     * refreshes the favourite adapter (with an empty array on failure), shows the favourite
     * container and then starts the recents fetch, which chains the two loads.
     */
    private fun bindViewFavorite() {
        compositeDisposable.add(paymerchantViewModel.getAddfavViewModel()?.errorAddfavouriteResponse!!.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<AddfavouriteResponse> {
                    // Only the first entry's message is shown. The list is indexed and cast
                    // without a size check, so an error response must carry at least one
                    // MobiquityErrorCodeDAO.
                    val message=(it.errorCodeDAOList[0] as MobiquityErrorCodeDAO).message
                    showErrorDialog(message)
                }))

        compositeDisposable.add(paymerchantViewModel.getAddfavViewModel()?.throwableAddfavouriteResponse!!.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Throwable> {
                    MobiquityUtils.handleError(it, this.getMobiquityViewModel(), null) {
                        // The lambda re-runs addToFavourite with the add model's current state.
                        paymerchantViewModel.getAddfavViewModel()?.addToFavourite()
                    }
                }))

        compositeDisposable.add(paymerchantViewModel.getAddfavViewModel()?.showLoading!!.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Boolean> { aBoolean ->
                    if (aBoolean) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }))

        //delete favourite bindview---------------------------------------
        compositeDisposable.add(paymerchantViewModel.getDeleteFavourite()?.getErrorDeletefavouriteResponse()!!.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<DeletefavouriteResponse> {
                    // Follows the same rule as the add-favourite error: only the first error
                    // code's message is shown.
                    val message=(it.errorCodeDAOList[0] as MobiquityErrorCodeDAO).message
                    showErrorDialog(message)
                }))

        compositeDisposable.add(paymerchantViewModel.getDeleteFavourite()?.getThrowableDeletefavouriteResponse()!!.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Throwable> {
                    MobiquityUtils.handleError(it, this.getMobiquityViewModel(), null) {
                        // The lambda re-runs deleteFromFavourite.
                        paymerchantViewModel.getDeleteFavourite()?.deleteFromFavourite()
                    }
                }))

        compositeDisposable.add(paymerchantViewModel.getDeleteFavourite()?.showLoading!!.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Boolean> { aBoolean ->
                    if (aBoolean) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }))

        compositeDisposable.add(paymerchantViewModel.getFetchFavViewModel().successFetchfavouriteResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Array<FetchfavouriteDetails>> { successResponse ->
                    setFavVisibilty()
                    updateFavoiteAdapter(successResponse)
                    // Recents are fetched only after the favourite list has been updated, so on
                    // every refresh favourites are shown first.
                    paymerchantViewModel.getFetchRecentViewModel().fetchRecent()
                })
        )

        // An error response clears the favourites but still starts the recents fetch, so recents
        // load even when favourites fail.
        compositeDisposable.add(paymerchantViewModel.getFetchFavViewModel().errorFetchfavouriteResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<FetchfavouriteDetails> { errorResponse ->

                        updateFavoiteAdapter(emptyArray())
                            setFavVisibilty()
                            paymerchantViewModel.getFetchRecentViewModel().fetchRecent()
                    }
                ))

        // A throwable is handled like an error response: empty favourites, then the recents fetch.
        compositeDisposable.add(paymerchantViewModel.getFetchFavViewModel().throwableFetchfavouriteResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Throwable> { throwable ->
                    run {
                            updateFavoiteAdapter(emptyArray())
                            paymerchantViewModel.getFetchRecentViewModel().fetchRecent()
                            setFavVisibilty()
                        }}
                ))

        compositeDisposable.add(paymerchantViewModel.getFetchFavViewModel().showLoading.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Boolean> { aBoolean ->
                    if (aBoolean) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }))
    }

    /**
     * Wires the contact entry points and the category tiles, and creates the dialog listener that
     * showErrorDialog uses.
     */
    private fun setupUI() {
        setupContactPickerUI()
        dialogListener = object : AlertDialogListener  {
            override fun onOkClick()



            {

            }

            override fun onCancelClick() {
            }
        }
        setclickOnelectricity()
    }
    private fun setupContactPickerUI()
    {
        // Tapping the contact row opens the input screen directly rather than the phone-book
        // picker.
        requireView().findViewById<RelativeLayout>(R.id.paymerchantContactLayout).setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View?) {
                BillPayRouter.moveToInputScreen(requireContext());
            }
        })

        // The picker icon goes through Utility.contactPermission. onActivityResult treats request
        // code 1 with RESULT_OK as a picked contact.
        requireView().findViewById<CustomImageview>(R.id.paymerchantContactPickerImageView).setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View?) {
                Utility.contactPermission( this@BillPayHomeFragment)
            }
        })
    }
    /**
     * Each category tile opens its flow directly. The TV and internet tiles open biller selection
     * with an empty code, whereas a favourite click in setupFavorite passes the stored code.
     */
    private fun  setclickOnelectricity()
    {
      requireView().findViewById<RelativeLayout>(R.id.billelectricityLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                BillPayRouter.startInputElectricityDetail(requireContext());
            }
        })

        requireView().findViewById<RelativeLayout>(R.id.billwaterLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                BillPayRouter.startInputWaterDetail(requireContext());
            }
        })

        requireView().findViewById<RelativeLayout>(R.id.billlandlineLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                BillPayRouter.startInputLandLineDetail(requireContext());
            }
        })
        requireView().findViewById<RelativeLayout>(R.id.billtvLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                BillPayRouter.startTVBillerSelection(requireContext(), "")
            }
        })

        requireView().findViewById<RelativeLayout>(R.id.billinternetLayout).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            BillPayRouter.startInternetBillerSelection(requireContext(), "")
                        }
                    })

    }

    /**
     * Resolves the picked contact URI through the content resolver and reads a number with
     * Utility.fetchContactFromCursor. It then starts the user lookup, whose success bindView turns
     * into navigation to the amount screen. The intent data, its URI and the cursor are all
     * asserted non-null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // request code 1: contact picker result
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val contactData = data!!.data
            val cursor = requireActivity().contentResolver.query(contactData!!, null, null, null, null)
            selectedContact = Utility.fetchContactFromCursor(cursor!!, requireContext())
            // The cursor is closed before the lookup starts; by then the number has already been
            // copied into selectedContact.
            cursor.close()
            paymerchantViewModel.userInfocoreViewModel?.onFetchUserSearchInfo(selectedContact)

        }
    }

    /**
     * Builds a new MaterialDialog on every call and overwrites the field, so each error shows its
     * own dialog. The dialog is shown first and styled afterwards, with its title, button text,
     * icon and colours taken from resources.
     */
    private fun showErrorDialog(message: String) {
        verifyUserErrordialog = MaterialDialog(dialogListener)
        verifyUserErrordialog!!.showDialog(requireActivity() as Activity)
        verifyUserErrordialog!!.showHideCloseIcon(false)
        verifyUserErrordialog!!.setTitle(resources.getString(R.string.billpay_verifymobile_error_title))
        verifyUserErrordialog!!.setMessage(message)
        verifyUserErrordialog!!.setDialogIcon(resources.getDrawable(R.drawable.paymerchant_error_icon))
        verifyUserErrordialog!!.setOkButtonText(resources.getString(R.string.billpay_verifymobile_ok))
        verifyUserErrordialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        verifyUserErrordialog!!.setOkButtonBackgroundColor(Utils.getDrawableWithPrimaryColor(R.drawable.paymerchant_dialog_reenter_background,false,0))
        verifyUserErrordialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        verifyUserErrordialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    companion object {

        /**
         * Passed unchanged to setFavouriteData on both adapters.
         */
        const val START_SHOWING_DOTS = 8
    }
    /**
     * Builds the favourites/recents strip. It resets both router list models to empty lists and
     * points the fragment fields at them, then gives each adapter its model and service callback.
     * It describes the strip in a FavouriteBuilderModel, builds it through FormBuilder into
     * paymerchantcontainerLayout, and finally wires the item clicks.
     */
    private fun  setupFavorite()
    {
        // Because both lists start empty, setRecentMessageView hides the strip until a fetch fills
        // one of them.
        BillPayRouter.favListModelPay.setManagefavouriteList(arrayListOf<FavouriteDetailsModel>())
        favListModel1=BillPayRouter.favListModelPay
        BillPayRouter.recentListModelPay.setManagefavouriteList(arrayListOf<FavouriteDetailsModel>())
        recentListModel=BillPayRouter.recentListModelPay
        favAdapter.setFavouriteData(favListModel1, true, true, true, START_SHOWING_DOTS, false, getFavouritesServiceCallBack())
        recentTxnAdapter.setFavouriteData(recentListModel, false, true, true, START_SHOWING_DOTS, false, getRecentServiceCallBack())

        favouritesModel = FavouriteBuilderModel()
        favouritesModel.adapter = favAdapter
        favouritesModel.toggleAdapter = recentTxnAdapter
        favouritesModel.orientation = LinearLayout.HORIZONTAL
        favouritesModel.setEditTextVisible(false)
        favouritesModel.adapter?.notifyDataSetChanged()
        favouritesModel.setRecentEmptyMessage(getString(R.string.billpay_recent_discription))
        favouritesModel.setFavEmptyMessage(getString(R.string.billpay_favourite_discription))
        // Both lists are still empty at this point, so this call hides the strip.
        setRecentMessageView()
        formBuilderDependency =FormBuilderDependency(null,emptyArray(), null,null, 5,
            favouritesModel,emptyArray(),null,null,emptyArray())

        // Only the recent/favourite model goes into the builder, and the response listener below
        // ignores form responses.
        val inputModels = formBuilderDependency.recentFavouriteModel
        val formBuilder = FormBuilder
        val mInputModelList = listOf(inputModels)

        requireView().findViewById<LinearLayout>(R.id.paymerchantcontainerLayout).addView(formBuilder.build(mInputModelList, requireActivity(), object : BuilderResponseListener {
            override fun getResponse(mMap: HashMap<String, FormFieldDataModel>) {

            }
        }, formBuilderDependency, false))

        favAdapter.setItemClickListner(object :
            FavRecentsClickListner {
            // The position indexes both favListModel1's list and BillPayRouter.favouritesListPay;
            // they line up because updateFavoiteAdapter builds the display list from that array in
            // the same order. The stored msisdn is compared with biller codes in separate ifs, and
            // a value that matches none of them does nothing. For example, a msisdn equal to
            // billerCodeKhanepani opens the amount screen with true and the raw entry.
            override fun onItemCLickListner(postion: Int) {
                val favSelectedItem = favListModel1.getManagefavouriteList()[postion]
                val fev = favSelectedItem as FavouriteDetailsModel
                billpayFev = BillPayRouter.favouritesListPay!![postion]
                if(fev.mobilenumber==BillPayConstant.billerCodeNEA)
                    BillPayRouter.moveToAmountScreen(requireContext(), false,billpayFev,null)
                if(fev.mobilenumber==BillPayConstant.billerCodeKhanepani)
                    BillPayRouter.moveToAmountScreen(requireContext(), true,billpayFev,null)
                if(fev.mobilenumber==BillPayConstant.billerCodeNTADSL ||fev.mobilenumber==BillPayConstant.billerCodeNTLandline )
                    BillPayRouter.startInputLandLineDetail(requireContext())
                if(fev.mobilenumber==RechargeEndpointConstants.WORLDLINK_OPERATOR_ID || fev.mobilenumber==RechargeEndpointConstants.VIANET_OPERATOR_ID
                    || fev.mobilenumber==RechargeEndpointConstants.SABISU_OPERATOR_ID || fev.mobilenumber==RechargeEndpointConstants.CLASSICTECH_OPERATOR_ID ||fev.mobilenumber==RechargeEndpointConstants.WEBSURFE_OPERATOR_ID
                    || fev.mobilenumber==RechargeEndpointConstants.ARROWNET_OPERATOR_ID || fev.mobilenumber==RechargeEndpointConstants.TECHMIND_OPERATOR_ID ||fev.mobilenumber==RechargeEndpointConstants.FIRSTLINK_OPERATOR_ID || fev.mobilenumber==RechargeEndpointConstants.COSMICNET_OPERATOR_ID
                    || fev.mobilenumber==RechargeEndpointConstants.BROADLINK_OPERATOR_ID|| fev.mobilenumber==RechargeEndpointConstants.NTFTTH_OPERATOR_ID)
                    BillPayRouter.startInternetBillerSelection(requireContext(),fev.mobilenumber)
                if(fev.mobilenumber==BillPayConstant.billerCodeNTIPTV )
                    BillPayRouter.startTVBillerSelection(requireContext(),fev.mobilenumber)
            }
        })

        //RECENT TXN ON CLICK
        recentTxnAdapter.setItemClickListner(object :
            FavRecentsClickListner {
            // Recents are matched on userCode, which updateRecentAdapter fills from
            // additionalData.billerCode; their mobile number is set empty there. Unlike
            // favourites, the amount screen receives null instead of a stored entry.
            override fun onItemCLickListner(postion: Int) {
                val favSelectedItem = recentListModel.getManagefavouriteList()[postion]

                val fev = favSelectedItem as FavouriteDetailsModel

                val recentListPay = BillPayRouter.recentListPay
                val fetchrecentsSuccessUiModel = recentListPay!![postion]

                if(fev.userCode==BillPayConstant.billerCodeNEA)
                    BillPayRouter.moveToAmountScreen(requireContext(), false,null,null)
                if(fev.userCode==BillPayConstant.billerCodeKhanepani)
                    BillPayRouter.moveToAmountScreen(requireContext(), true,null,null)
                if(fev.userCode==BillPayConstant.billerCodeNTADSL ||fev.userCode==BillPayConstant.billerCodeNTLandline )
                    BillPayRouter.startInputLandLineDetail(requireContext())
                if(fev.userCode==RechargeEndpointConstants.WORLDLINK_OPERATOR_ID || fev.userCode==RechargeEndpointConstants.VIANET_OPERATOR_ID
                    || fev.userCode==RechargeEndpointConstants.SABISU_OPERATOR_ID || fev.userCode==RechargeEndpointConstants.CLASSICTECH_OPERATOR_ID ||fev.userCode==RechargeEndpointConstants.WEBSURFE_OPERATOR_ID
                    || fev.userCode==RechargeEndpointConstants.ARROWNET_OPERATOR_ID || fev.userCode==RechargeEndpointConstants.TECHMIND_OPERATOR_ID ||fev.userCode==RechargeEndpointConstants.FIRSTLINK_OPERATOR_ID || fev.userCode==RechargeEndpointConstants.COSMICNET_OPERATOR_ID
                    || fev.userCode==RechargeEndpointConstants.BROADLINK_OPERATOR_ID|| fev.userCode==RechargeEndpointConstants.NTFTTH_OPERATOR_ID
                )
                    BillPayRouter.startInternetBillerSelection(requireContext(),fev.userCode)
                if(fev.userCode==BillPayConstant.billerCodeNTIPTV )
                    BillPayRouter.startTVBillerSelection(requireContext(),fev.userCode)
            }
        })
        // Called only after the strip has been added to the container layout.
        FormBuilder.setScrollViewWrapLayout()
    }

    /**
     * Handles a service tap on a favourite by nickname. merchantCode is cleared first, so it keeps
     * only a value that setUpAdditionalDetail sets. Every entry is scanned and each match
     * overwrites the router fields, so with duplicate nicknames the last one wins. If nothing
     * matches, the favourite flag is still recomputed from the previous selectedContact.
     */
    private fun getFavouritesServiceCallBack(): FavouriteAdapter.ServiceClick {
        return object : FavouriteAdapter.ServiceClick {
            override fun onServiceClick(service: String) {
                BillPayRouter.merchantCode = "";

                // favouritesListPay is asserted non-null; updateFavoiteAdapter sets it on every
                // favourites fetch outcome.
                for (i in 0..BillPayRouter.favouritesListPay!!.size - 1) {
                    if (service == BillPayRouter.favouritesListPay!![i].nickName) {
                        // In the pair from getFirstLastName, first goes to the receiver's first
                        // name and second to the last name.
                        var userData = MobiquityUtils.getFirstLastName(service)
                        BillPayRouter.reciverUserLName = userData.second;
                        BillPayRouter.reciverUserFName = userData.first;
                        selectedContact = BillPayRouter.favouritesListPay!![i].additionalData.msisdn
                        BillPayRouter.mobileNumber = BillPayRouter.favouritesListPay!![i].additionalData.msisdn;
                        BillPayRouter.reciverUserName = BillPayRouter.favouritesListPay!![i].nickName;
                        setUpAdditionalDetail(i);
                    }
                }
                BillPayRouter.isUserFavorited = Utility.isUserFavorited(selectedContact)

            }
        }
    }

    /**
     * Matches recents by name, in the same way as the favourites callback. A null recent list is
     * skipped rather than asserted. saveAdditionalDetails never sets merchantCode, so it stays
     * empty after a recent tap.
     */
    private fun getRecentServiceCallBack(): FavouriteAdapter.ServiceClick {
        return object : FavouriteAdapter.ServiceClick {
            override fun onServiceClick(service: String) {
                BillPayRouter.merchantCode = "";
                 var recentList= BillPayRouter.recentListPay
                if (recentList != null) {
                    for (i in 0..recentList.size - 1) {
                        if (service == recentList.get(i).name) {
                            var userData = MobiquityUtils.getFirstLastName(service)
                            BillPayRouter.reciverUserLName = userData.second;
                            BillPayRouter.reciverUserFName = userData.first;
                            selectedContact = recentList.get(i).msisdn;
                            BillPayRouter.mobileNumber = recentList.get(i).msisdn
                            BillPayRouter.reciverUserName = recentList.get(i).name.toString()
                            saveAdditionalDetails(recentList.get(i));
                        }
                    }
                }
                BillPayRouter.isUserFavorited = Utility.isUserFavorited(selectedContact)

            }
        }
    }

    /**
     * Copies amount and currency only when they are non-empty. An empty value leaves the router's
     * earlier amount or currency in place.
     */
    private fun saveAdditionalDetails(fetchrecentsSuccessUiModel: FetchrecentsSuccessUiModel) {
        if(!fetchrecentsSuccessUiModel.amount.isNullOrEmpty()) BillPayRouter.amount = fetchrecentsSuccessUiModel.amount
        if(!fetchrecentsSuccessUiModel.currency.isNullOrEmpty()) BillPayRouter.favoritedCurrencyCode = fetchrecentsSuccessUiModel.currency;
    }

    /**
     * Converts raw favourites into display entries: msisdn becomes the mobile number, nickName the
     * name, and favoriteId, userCode and amount carry over. It clears and refills the router's
     * shared list and stores the raw array so later clicks can index it. For example, two entries
     * give display positions 0 and 1, matching array indexes 0 and 1. An empty array empties the
     * list and, when there are also no recents, hides the strip.
     */
    fun updateFavoiteAdapter(fetchfavouriteResponse: Array<FetchfavouriteDetails>)
    {
        BillPayRouter.favArrayList.clear()
        BillPayRouter.favouritesListPay = fetchfavouriteResponse
        val fev = FavouriteModel()
        var i =0
        while (i < fetchfavouriteResponse.size ) {
            val fevDetails=FavouriteDetailsModel()
            fevDetails.setMobilenumber(fetchfavouriteResponse[i].additionalData.msisdn)
            fevDetails.setName(fetchfavouriteResponse[i].nickName)
            fevDetails.setFavoriteid(fetchfavouriteResponse[i].favoriteId)
            fevDetails.setUserCode(fetchfavouriteResponse[i].additionalData.userCode)
            fevDetails.setAmount(fetchfavouriteResponse[i].additionalData.amount)
            BillPayRouter.favArrayList.add(fevDetails)
            i++
        }
        fev.setManagefavouriteList(BillPayRouter.favArrayList)
        BillPayRouter.favListModelPay=(fev)
        // Updating favListModel1 in place, rather than reassigning it, keeps the adapter's model
        // object current while the router holds the new FavouriteModel.
        favListModel1.setManagefavouriteList(BillPayRouter.favListModelPay!!.getManagefavouriteList())
        favAdapter.notifyDataSetChanged()
        setRecentMessageView()


    }
    /**
     * Converts recents in the same way, but sets the mobile number empty and takes userCode from
     * additionalData.billerCode, which is why recent clicks match on userCode. The raw list is
     * stored on the router for the recent service callback.
     */
    fun updateRecentAdapter(fetchRecentResponse: List<FetchrecentsSuccessUiModel>)
    {
        BillPayRouter.recentListPay=fetchRecentResponse
        val recent = FavouriteModel()
        val recArray: ArrayList<FavouriteDetailsModel> = ArrayList<FavouriteDetailsModel>()

       var i =0
        while (i < fetchRecentResponse.size  ) {
            val rec = FavouriteDetailsModel()
           rec.setMobilenumber("")
            rec.setUserCode(fetchRecentResponse[i].additionalData.billerCode)
            rec.setName(fetchRecentResponse.get(i).name)
            rec.setFavoriteid(fetchRecentResponse.get(i).serviceId)
            rec.setAmount(fetchRecentResponse.get(i).amount)
            recArray.add(rec)
            i++
        }
        recent.setManagefavouriteList(recArray)
        BillPayRouter.recentListModelPay=(recent)
        recentListModel.setManagefavouriteList(BillPayRouter.recentListModelPay!!.getManagefavouriteList())
        recentTxnAdapter.notifyDataSetChanged()
        setRecentMessageView()
    }

    /**
     * The FormBuilder strip is hidden only when both lists are empty, and each result sets its
     * own empty flag. With three recents and no favourites the strip ends shown. With no recents
     * and two favourites it ends shown.
     */
    private fun setRecentMessageView() {
        if (recentListModel.getManagefavouriteList().isEmpty()) {
            favouritesModel.setIsRecentListEmpty(true)
            FormBuilder.hideFavRecentAdapter()
        } else {
            favouritesModel.setIsRecentListEmpty(false)
            FormBuilder.showFavRecentAdapter()
        }
        if (favListModel1.getManagefavouriteList().isEmpty()) {
            favouritesModel.setIsFavListEmpty(true)
            if (recentListModel.getManagefavouriteList().isEmpty()) FormBuilder.hideFavRecentAdapter()
        } else {
            favouritesModel.setIsFavListEmpty(false)
            FormBuilder.showFavRecentAdapter()
        }

    }
 
    /**
     * Copies a favourite's userCode into merchantCode and its amount, each only when non-empty.
     * The product id is copied only together with a non-empty currency code, so a favourite
     * without a currency leaves the previous product id in place.
     */
    private fun setUpAdditionalDetail(position: Int) {
        if (!BillPayRouter.favouritesListPay!![position].additionalData.userCode.isNullOrEmpty())
            BillPayRouter.merchantCode = BillPayRouter.favouritesListPay!![position].additionalData.userCode
        if(!BillPayRouter.favouritesListPay!![position].additionalData.amount.isNullOrEmpty())
            BillPayRouter.amount = BillPayRouter.favouritesListPay!![position].additionalData.amount
        if(!BillPayRouter.favouritesListPay!![position].additionalData.currencyCode.isNullOrEmpty()){
            BillPayRouter.favoritedCurrencyCode = BillPayRouter.favouritesListPay!![position].additionalData.currencyCode
            BillPayRouter.favoritedProductId = BillPayRouter.favouritesListPay!![position].additionalData.productId
        }
    }

    /**
     * Runs on every favourites and recents outcome: it hides payfavouriteLayout and shows
     * paymerchantFavLayout. The second layout is therefore visible after the first load, whether
     * or not that load succeeded.
     */
    fun setFavVisibilty() {
        requireView().findViewById<RelativeLayout>(R.id.payfavouriteLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.paymerchantFavLayout).visibility = View.VISIBLE
    }

}
