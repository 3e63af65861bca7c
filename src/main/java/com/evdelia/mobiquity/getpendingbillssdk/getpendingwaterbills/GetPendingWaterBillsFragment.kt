/*
 * Shows a button that starts the pending water bills request and a text view that shows its
 * result. The view model is created through the module when the base class asks for it.
 * onActivityCreated then wires up the button and subscribes to the loading, success and error
 * streams. Every subscription is held in compositeDisposable, and results are delivered on the
 * main thread.
 */
package com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.evdelia.mobiquity.getpendingbillssdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetPendingWaterBillsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * Assigned only in getViewModel; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var get_pending_water_billsViewModel: GetPendingWaterBillsViewModel

    override fun getViewModel(): MobiquityBaseViewModel {
        // Each call creates a new view model from the module, replacing the one stored in the
        // field.
        get_pending_water_billsViewModel = GetPendingWaterBillsModule.createGetPendingWaterBillsViewModel()
        return get_pending_water_billsViewModel
    }

    override fun getLayoutId(): Int = R.layout.get_pending_water_bills_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after the fragment view exists, which the view!! lookups in setupUI and bindView
        // need.
        setupUI()
        bindView()
    }

    private fun bindView(){

        compositeDisposable.add(get_pending_water_billsViewModel.getShowLoading().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { show: Boolean ->
                    if (show)
                        showLoading()
                    else
                        hideLoading()
                })

        compositeDisposable.add(get_pending_water_billsViewModel!!.successDataResponse!!
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    view!!.findViewById<TextView>(R.id.responseTextView).setText(response.status.toString()+"\n" +response.customer_code.toString() +"\n"
                            +response.customer_name.toString() +"\n"+response.address.toString() +"\n"+response.mobile_number.toString() +"\n"
                            +response.minimum_payable_amount.toString() +"\n"+response.total_advance_amount.toString() +"\n"+response.total_dues.toString() +"\n"
                            +response.current_month_discount.toString() +"\n"+response.current_month_dues.toString() +"\n"
                            +response.total_credit_sales_amount.toString() +"\n"+response.previous_dues.toString() +"\n"
                            +response.current_month_fine.toString()  )
                })

        compositeDisposable.add(get_pending_water_billsViewModel!!.errorDataResponse!!
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    view!!.findViewById<TextView>(R.id.responseTextView).setText(response)
                })

    }

    private fun setupUI(){

        // The click only starts the request; results reach the text view through the subscriptions
        // made in bindView.
        view!!.findViewById<Button>(R.id.getPendingBillsWaterBtn).setOnClickListener(View.OnClickListener { get_pending_water_billsViewModel!!.getPendingWaterBills() })

    }
}
