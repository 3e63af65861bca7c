/*
 * Shows the user's linked bank accounts and lets them add more. On creation it wires the add
 * buttons and the adapter, subscribes to two view-model streams, and requests the full bank list.
 * Only after that list arrives does it request the user's instruments, so each account can be
 * matched to a bank logo by ID. Instruments are copied into a local list shown by the adapter and
 * into a shared list on AddBankAccountRouter. Adding an account launches AllBanksActivity, and its
 * result either closes the host activity or reloads the instruments.
 */
package com.evdelia.mobiquityaddbankaccount.paymentMethods

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model.GetInstrumentListResponse
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model.InstrumentItem
import com.evdelia.mobiquityaddbankaccount.AddBankAccountConstant
import com.evdelia.mobiquityaddbankaccount.AddBankAccountRouter
import com.evdelia.mobiquityaddbankaccount.R
import com.evdelia.mobiquityaddbankaccount.allbank.AllBanksActivity
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.textviews.TextViewTitleRegularLight
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Meets PaymentMethodFinishCallback through finishActivity, which closes the host activity rather
 * than just this fragment.
 */
class PaymentMethodFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), PaymentMethodFinishCallback {
    private lateinit var dialog: MaterialDialog
    private var paymentMethodBankAdapter: PaymentMethodBankAdapter? = null
    /**
     * getViewModel returns this same instance, so the base fragment and this class work through
     * one view model.
     */
    private val paymentMethodViewModel: PaymentMethodViewModel= PaymentMethodViewModel()
    /**
     * The adapter holds this exact list object, so setBankList fills it in place and then notifies
     * the adapter instead of replacing it.
     */
    private val paymentMethodList = ArrayList<PaymentMethodsBankPojo>()
    /**
     * This value is only handed back to onActivityResult by the launcher below, where it is
     * checked again.
     */
    private val reqCodeAddBank = 1003

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val activityAddBankLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResult(reqCodeAddBank, result)
        }

    override fun getViewModel(): MobiquityBaseViewModel = paymentMethodViewModel

    override fun getLayoutId(): Int = R.layout.payment_method_fragment

    /**
     * Order matters: setupUi shows the loader and starts the bank-list request, bindView then
     * subscribes to the results, and updateUiOnApiResponse(false) hides the list. The next lines
     * also hide the empty-state views it just showed, so the screen stays blank until a response
     * arrives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUi()
        bindView()
        updateUiOnApiResponse(false)
        val paymentListNotFound: LinearLayout = requireView().findViewById(R.id.noBankAccountsAddedView)
        paymentListNotFound.visibility = View.GONE
        val planeImage: ImageView = requireView().findViewById(R.id.noBanksAddedThumbnail)
        planeImage.visibility = View.GONE
    }

    private fun handleLoader(isShowLoader: Boolean) {
        if (isShowLoader) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    // region - ViewModel Observer Binding
    private fun bindView() {
        // Each subscriber touches views, so results are observed on the main thread. All
        // subscriptions go into compositeDisposable, which the base fragment owns.
        compositeDisposable.add(paymentMethodViewModel.getInstrumentListViewModel().showLoading.subscribeOn(Schedulers.computation()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe { status ->
            handleLoader(status)
        })

        compositeDisposable.add(paymentMethodViewModel.getInstrumentListViewModel().successDataResponse.subscribeOn(Schedulers.computation()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe { response ->
            handleLoader(false)
            // An empty instrument list only switches to the empty state. The previous contents of
            // paymentMethodList are left in place, but they are hidden.
            if (response.instrumentList.size > 0) {
                setBankList(response)
                updateUiOnApiResponse(true)
            } else {
                updateUiOnApiResponse(false)
            }
        })

        // The error payload is ignored; any failure is shown as the same empty state used for a
        // list with no instruments.
        compositeDisposable.add(paymentMethodViewModel.getInstrumentListViewModel().errorDataResponse.subscribeOn(Schedulers.computation()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe { response ->
            handleLoader(false)
            updateUiOnApiResponse(false)
        })

        compositeDisposable.add(paymentMethodViewModel.getBankListViewModel().showLoading.subscribeOn(Schedulers.computation()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        compositeDisposable.add(paymentMethodViewModel.getBankListViewModel().successDataResponse.subscribeOn(Schedulers.computation()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe { fetchBankListResponse ->
            AddBankAccountRouter.allBankList.clear()
            // Sorting descending and then reversing gives ascending order by bankName, e.g.
            // "C","A","B" becomes C,B,A and then A,B,C. Banks with equal names end up in the
            // reverse of their original relative order.
            AddBankAccountRouter.allBankList.addAll(fetchBankListResponse.bankList.sortedByDescending { it.bankName }.reversed())
            hideLoading()
            // The instrument request is chained here so that allBankList is already filled when
            // setBankList looks up logos.
            paymentMethodViewModel.initInstrumentList()
        })

        compositeDisposable.add(paymentMethodViewModel.getBankListViewModel().errorDataResponse.subscribeOn(Schedulers.computation()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe {
            // On a bank-list failure, the instrument request is never made and the view keeps its
            // initial blank state.
            Toast.makeText(activity, "Some error occurred!", Toast.LENGTH_SHORT).show()
            hideLoading()
        })
    }

    // Update UI on ApiResponse
    private fun updateUiOnApiResponse(isSuccess: Boolean) {
        if (isSuccess) {
            requireView().findViewById<CardView>(R.id.bankListCard).visibility = View.VISIBLE
            requireView().findViewById<TextViewTitleRegularLight>(R.id.bankAccountsLabel).visibility = View.VISIBLE
            requireView().findViewById<TextViewTitleRegularLight>(R.id.addBankLink).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.paymentMethodRecycler).visibility = View.VISIBLE
            val paymentListNotFound: LinearLayout = requireView().findViewById(R.id.noBankAccountsAddedView)
            paymentListNotFound.visibility = View.GONE
            val planeImage: ImageView = requireView().findViewById(R.id.noBanksAddedThumbnail)
            planeImage.visibility = View.GONE
        } else {
            requireView().findViewById<CardView>(R.id.bankListCard).visibility = View.GONE
            requireView().findViewById<TextViewTitleRegularLight>(R.id.bankAccountsLabel).visibility = View.GONE
            requireView().findViewById<TextViewTitleRegularLight>(R.id.addBankLink).visibility = View.GONE
            val roundRecycleView: RecyclerView = requireView().findViewById(R.id.paymentMethodRecycler)
            roundRecycleView.visibility = View.GONE
            val paymentListNotFound: LinearLayout = requireView().findViewById(R.id.noBankAccountsAddedView)
            paymentListNotFound.visibility = View.VISIBLE
            val planeImage: ImageView = requireView().findViewById(R.id.noBanksAddedThumbnail)
            planeImage.visibility = View.VISIBLE
        }
    }

/**
 * Only RESULT_OK with a "ReceiptClose" extra has any effect. A cancelled result, or one without
 * that extra, changes nothing.
 */
private fun onActivityResult(requestCode: Int, result: ActivityResult) {
    if (requestCode == reqCodeAddBank && result.resultCode == Activity.RESULT_OK) {
        // Missing result data is replaced by an empty Intent, so the hasExtra check below fails
        // instead of throwing.
        val dataIntent = result.data ?: Intent()
        if (dataIntent.hasExtra("ReceiptClose")) {
            // "GoToHome" is passed on to whoever started the host activity, and then the host
            // activity finishes.
            if (dataIntent.getStringExtra("ReceiptClose") == "GoToHome") {
                val returnIntent = Intent()
                returnIntent.putExtra("ReceiptClose", "GoToHome")
                activity?.setResult(Activity.RESULT_OK, returnIntent)
                this.finishActivity()
            }

            // Any other "ReceiptClose" value means the user stays here, so the instruments are
            // fetched again to show a newly added account.
            if (dataIntent.getStringExtra("ReceiptClose") != "GoToHome") {
                paymentMethodViewModel.initInstrumentList()
            }
        }
    }
}

    @SuppressLint("NotifyDataSetChanged")
    private fun setBankList(fetchBankListResponse: GetInstrumentListResponse) {
        val bankAccountListFromResponse: List<InstrumentItem> = fetchBankListResponse.instrumentList
        // Both lists are cleared first, so each response replaces the previous accounts instead of
        // adding to them.
        paymentMethodList.clear()
        AddBankAccountRouter.paymentMethodLists.clear()

        for (i in bankAccountListFromResponse.indices) {
            val paymentMethodsBankPojo: PaymentMethodsBankPojo = PaymentMethodsBankPojo()
            paymentMethodsBankPojo.bankName = bankAccountListFromResponse[i].fields.getBA_NICKNAME()
            paymentMethodsBankPojo.bankAccountNumber = bankAccountListFromResponse[i].fields.getBA_ACCNUM()
            paymentMethodsBankPojo.bankId = bankAccountListFromResponse[i].fields.getBA_BANK_ID()
            // A null instrumentId is stored as an empty string.
            paymentMethodsBankPojo.instrumentId = bankAccountListFromResponse[i].instrumentId ?: ""
            paymentMethodsBankPojo.bankIfscCode = bankAccountListFromResponse[i].fields.getBA_IFSC()
            // Every account gets the same default drawable; the logo URL is set separately in the
            // loop below, when a bank matches.
            paymentMethodsBankPojo.bankIcon = CoreSDK.getInstance().context.getDrawable(R.drawable.selectbank_common_bank_icon)
            paymentMethodsBankPojo.status = bankAccountListFromResponse[i].status

            // This is a linear search per account, and the first bank with a matching bankID wins.
            // If no bank matches, bankLogoUrl is left unset.
            for (allBankListItem in AddBankAccountRouter.allBankList) {
                if (allBankListItem.bankID == bankAccountListFromResponse[i].fields.getBA_BANK_ID()) {
                    paymentMethodsBankPojo.bankLogoUrl = allBankListItem.bankImageURL
                    break
                }
            }

            paymentMethodList.add(paymentMethodsBankPojo)
            AddBankAccountRouter.paymentMethodLists.add(paymentMethodsBankPojo)
        }

        // The adapter is created in setupUi before any request starts, so it is normally non-null
        // by the time a response arrives.
        paymentMethodBankAdapter?.notifyDataSetChanged()
    }

    // region - UI Click Event Handlers
    private fun setupUi() {
        // The text link here and the button below both open AllBanksActivity with the same flags
        // from the router's dependency.
        requireView().findViewById<TextViewTitleRegularLight>(R.id.addBankLink).setOnClickListener {
            val intentSelectBankActivity: Intent = Intent(context, AllBanksActivity::class.java)
            intentSelectBankActivity.flags = AddBankAccountRouter.addBankAccountDependency.addbankActivityFlags
            activityAddBankLauncher.launch(intentSelectBankActivity)
        }

        requireView().findViewById<Button>(R.id.addBankButton).setOnClickListener {
            val intentSelectBankActivity: Intent = Intent(context, AllBanksActivity::class.java)
            intentSelectBankActivity.flags = AddBankAccountRouter.addBankAccountDependency.addbankActivityFlags
            activityAddBankLauncher.launch(intentSelectBankActivity)
        }

        // paymentMethodBankAdapter
        paymentMethodBankAdapter = PaymentMethodBankAdapter(paymentMethodList)
        val roundRecycleView: RecyclerView = requireView().findViewById(R.id.paymentMethodRecycler)
        roundRecycleView.adapter = paymentMethodBankAdapter

        // The loader is shown before the bank-list request, and the bank-list success or error
        // handler hides it again.
        handleLoader(true)
        paymentMethodViewModel.initBankListApi()
    }

    // region - Activity Helper methods
    override fun finishActivity() {
        // Calls finish on the activity, not the fragment, so any result set just before, as in the
        // GoToHome case, goes back to the activity's caller.
        requireActivity().finish()
    }

    private fun showErrorDialog(message: String) {
        // Both button callbacks are empty, so clicking a button does only what MaterialDialog
        // itself does.
        dialog = MaterialDialog(object : AlertDialogListener {
            override fun onOkClick() {
            }

            override fun onCancelClick() {
                // do nothing
            }
        })

        // The dialog is shown first and then configured; all the setters below act on the dialog
        // that is already visible.
        dialog.showDialog(requireActivity())
        dialog.showHideCloseIcon(false)
        dialog.setTitle(resources.getString(R.string.error_title))
        dialog.setMessage(message)
        dialog.setDialogIcon(resources.getDrawable(R.drawable.paymerchant_error_icon))
        dialog.setOkButtonText(resources.getString(R.string.ok))
        dialog.setRoundButtonTextColor(resources.getColor(R.color.white))
        dialog.setOkButtonBackgroundColor(
            Utils.getDrawableWithPrimaryColor(R.drawable.paymerchant_dialog_reenter_background, false, 0)
        )
        dialog.setTitleTextAlignment(AddBankAccountConstant.CENTER_GRAVITY)
        dialog.setMessageTextAlignment(AddBankAccountConstant.CENTER_GRAVITY)
    }
}
