/*
 * Shows a button that starts the bank association call and a text view for the outcome. The
 * fragment subscribes to the view model's loading, success and error streams, switching each to
 * the main thread before touching the UI. Each subscription goes into the base class's
 * compositeDisposable. setupUI and bindView both use bankAssociationViewModel, which is assigned
 * only inside getViewModel. That method must therefore have run before onActivityCreated, or the
 * lateinit access throws.
 */
package com.evdelia.mobiquity.bankassociationsdk.bankassociation

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.evdelia.mobiquity.bankassociationsdk.R
import com.evdelia.mobiquity.bankassociationsdk.bankassociation.model.BankAssociationResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

 class BankAssociationFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * Each call builds a fresh view model through the module and replaces the stored one.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
     bankAssociationViewModel =BankAssociationModule.createBankAssociationViewModel()
     return bankAssociationViewModel
    }
    private lateinit var bankAssociationViewModel: BankAssociationViewModel
    override fun getLayoutId(): Int {
        return R.layout.get_instrument_list_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // Upstream work is scheduled on the computation pool, and the callbacks run on the main
        // thread so they can change views.
        compositeDisposable.add(bankAssociationViewModel.showLoading.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Boolean> {
                override fun accept(show: Boolean) {
                    if (show)
                        showLoading()
                    else
                        hideLoading()
                }

            })
        )
        compositeDisposable.add(bankAssociationViewModel.successDataResponse.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<BankAssociationResponse> {
                override fun accept(bankAssociationApiResponse: BankAssociationResponse) {
                    // Writes five response fields, one per line, in a fixed order. A null field
                    // prints as the text "null", so a response with only status set shows "null"
                    // on four lines.
                    var resultString =""
                    resultString += "${bankAssociationApiResponse.mfsTenantId}\n"
                    resultString += "${bankAssociationApiResponse.serviceRequestId}\n"
                    resultString += "${bankAssociationApiResponse.originalServiceRequestId}\n"
                    resultString += "${bankAssociationApiResponse.status}\n"
                    resultString += "${bankAssociationApiResponse.transactionTimeStamp}\n"
                    // Needs the fragment's view to still exist when the event arrives; otherwise
                    // the !! throws.
                    view!!.findViewById<TextView>(R.id.responseLableTextView).text = resultString
                }
            })
        )
        compositeDisposable.add(bankAssociationViewModel.errorDataResponse.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<String> {
                // A null message leaves only the "Failed" line.
                override fun accept(errorMessage: String?) {
                    val resultString = StringBuilder()
                    resultString.append("Failed \n")
                    errorMessage?.let {
                        resultString.append("$it \n")
                    }
                    view!!.findViewById<TextView>(R.id.responseLableTextView).text = resultString.toString()
                }
            })
        )

    }

    private fun setupUI() {
        // The click only starts the call; its outcome arrives through the streams bound in
        // bindView.
        view!!.findViewById<Button>(R.id.getPendingBillsBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                bankAssociationViewModel.onBankAssociationApiCall()
            }
        })
    }
}
