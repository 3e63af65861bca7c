/*
 * Shows a KYC details screen with two label and value rows, holder name and ID number, plus a
 * download section that appears only when the router's detail model has a document url. When the
 * activity is created, setupUI builds the views and connects both download controls to the view
 * model. bindDownloadApi then subscribes to the download view model's success and failure streams,
 * sharing the returned bitmaps or showing an error dialog.
 */
package com.evdelia.accountdetails.accountkycdetails

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.accountdetails.AccountdetailsRouter
import com.evdelia.accountdetails.R
import com.evdelia.accountdetails.accountdetailsutil.Accountdetailsutility
import com.evdelia.accountdetails.accountkycdetails.model.AccountdetailskycListModel
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class AccountkycdetailsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * Set in bindDownloadApi and passed to the failure dialog, so pressing OK closes the whole
     * account details flow and cancel does nothing.
     */
    private var dialogListener: AlertDialogListener? = null

    private var accountkycdetailsViewModel = AccountkycdetailsViewModel()
    /**
     * Backing rows for the list adapter; setupUI appends the holder name and ID number rows to it.
     */
    var details: MutableList<AccountdetailskycListModel> = mutableListOf()

    override fun getViewModel(): MobiquityBaseViewModel = accountkycdetailsViewModel

    override fun getLayoutId(): Int = R.layout.accountkycdetails_fragment

    /**
     * Both steps call requireView, so they run here after the layout exists, and the result
     * streams are subscribed before any click can start a download.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindDownloadApi()
    }

    private fun setupUI() {
        val documentType = AccountdetailsRouter.detailsModel.documentType
        val documentIdFromCode =
            Accountdetailsutility.getDocumentIdFromCode(documentCode = documentType)
        val url = AccountdetailsRouter.detailsModel.url
        // A null or empty url means there is nothing to download, so the download row and its
        // separator are hidden.
        if (url == null || url.isEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.documentDownloadLayout).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.accountdetails_kyc_seperator).visibility =
                View.GONE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.documentDownloadLayout).visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.accountdetails_kyc_seperator).visibility =
                View.VISIBLE
            // The url field holds comma-separated entries, and their count is shown; for example
            // "a,b,c" splits into 3 and reads "3" followed by the documents label.
            val documentArray = url.split(",")
            val accountkycdetailsDocumentText = requireView().findViewById<TextViewTitleRegularMedium>(R.id.accountkycdetailsDocumentsText)
            accountkycdetailsDocumentText.text = documentArray.size.toString() + " " + resources.getString(R.string.accountdetails_kyc_document_text)
        }
        // Each label is prefixed with the readable document name for the type code, and the holder
        // value joins the platform user's first and last names with a space.
        details.add(AccountdetailskycListModel(documentIdFromCode + " " + resources.getString(R.string.accountdetails_kyc_holder_name_text) , PlatformDataManager.getMoneyUserInfo().userFirstName + " " + PlatformDataManager.getMoneyUserInfo().userLastName))
        details.add(AccountdetailskycListModel(documentIdFromCode + " " + resources.getString(R.string.accountdetails_kyc_id_number_text) , AccountdetailsRouter.detailsModel.documentID))


        setupKycDetailsList(detailsList = details)
        // The whole layout and the icon inside it both start the same download.
        requireView().findViewById<ConstraintLayout>(R.id.documentDownloadLayout).setOnClickListener {
            accountkycdetailsViewModel.onDownloadDocClicked()

        }
        requireView().findViewById<CustomImageview>(R.id.accountkycdetailsDownloadIcon)
            .setOnClickListener {
                accountkycdetailsViewModel.onDownloadDocClicked()

            }
    }

    fun bindDownloadApi() {
        dialogListener = object : AlertDialogListener {
            override fun onOkClick() {
                AccountdetailsRouter.finishAccountDetails()

            }

            override fun onCancelClick() {
            }

        }
        // Results are observed on the main thread because the handlers use the activity and
        // resources, and each subscription goes into compositeDisposable.
        compositeDisposable.add(
            accountkycdetailsViewModel.downloadDocViewmodel.successDownloadDocResponse.subscribeOn(
                Schedulers.computation()
            )
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(Consumer {

                    // Null entries are dropped before the bitmaps are handed to the router to
                    // share.
                    AccountdetailsRouter.shareBitmap(this.requireActivity(), it.filterNotNull())
                }))
        compositeDisposable.add(accountkycdetailsViewModel.downloadDocViewmodel.failureDownloadDoc.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(Consumer {
                // The dialog shows the failure's status message under the error title, with the
                // listener above handling its buttons.
                Accountdetailsutility().showCustomDialog(
                    it.statusMessage,
                    resources.getDrawable(R.drawable.accountdetails_error_icon), dialogListener, resources.getString(R.string.accountdetails_verifymobile_error_title), requireActivity()
                )
            }))
    }


    /**
     * Gives the list a vertical linear layout manager and an adapter over the given rows.
     */
    fun setupKycDetailsList(detailsList: List<AccountdetailskycListModel>) {
        val layoutManager = LinearLayoutManager(requireContext())
        val detailRecyclerView: RecyclerView =
            requireView().findViewById(R.id.accountkycdetailsList)
        detailRecyclerView.layoutManager = layoutManager
        val detailListAdapter =
            AccountkycdetailsAdapter(
                detailsList
            )
        val  accountkycdetailsList : RecyclerView =
            requireView().findViewById(R.id.accountkycdetailsList)
        accountkycdetailsList.adapter = detailListAdapter
    }
}
