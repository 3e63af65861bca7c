/*
 * Shows one button that triggers the resume call and a text view that displays its result or error
 * message. getViewModel builds the view model through GetResumeBtnModule. onActivityCreated then
 * wires the click handler and the loading, success and error subscriptions. Both setupUI and
 * bindView read the lateinit getResumeBtnViewModel, so getViewModel must have run before
 * onActivityCreated.
 */
package com.evdelia.mobiquity.banktowallet.resumeorder

import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetResumeBtnFragment:MobiquityBaseFragment<MobiquityBaseViewModel>() {

    private lateinit var getResumeBtnViewModel: GetResumeBtnViewModel

    override fun getViewModel(): MobiquityBaseViewModel {

        // Each call builds a fresh view model and overwrites the field, so later subscriptions
        // attach to the newest instance.
        getResumeBtnViewModel = GetResumeBtnModule.createGetResumeViewModel()
        return getResumeBtnViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.get_btw_fragment

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // A true value shows the loading indicator; any other value hides it.
        compositeDisposable.add(getResumeBtnViewModel.getShowLoading().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it.equals(true)) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        // The response fields are joined with line breaks, e.g. status, then orderId, then
        // serviceRequestId on three lines.
        compositeDisposable.add(getResumeBtnViewModel.successDataResponse.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            Log.i("Jordan", it.status.toString() + "\n" + it.orderId + "\n" + it.serviceRequestId)
            view!!.findViewById<TextView>(R.id.responseLableTextView).text = it.status.toString() + "\n" + it.orderId+ "\n" + it.serviceRequestId
        })
        // The error string replaces whatever text was shown before.
        compositeDisposable.add(getResumeBtnViewModel.errorDataResponse.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            view!!.findViewById<TextView>(R.id.responseLableTextView).text = it
            Log.i("Jordan", "error")

        })
    }

    private fun setupUI() {
        // Every press starts a new resume request; earlier results are overwritten when the next
        // arrives.
        view!!.findViewById<Button>(R.id.getBtwBtn).setOnClickListener { getResumeBtnViewModel.getBtWResume() }
    }

}
