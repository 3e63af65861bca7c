/*
 * Shows a button that starts the transaction-details request and a text view that shows its
 * result. The view model field is only assigned in getViewModel, so that method must have run
 * before setupUI and bindView read it. bindView subscribes to the view model's loading, success
 * and error subjects and moves their values to the main thread. Each subscription is added to the
 * base fragment's composite disposable.
 */
package com.evdelia.mobiquity.banktowallet.connectIpsDetails

import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView

import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetConnectIpsTxnDetailsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    private lateinit var getConnectIpsTxnDetailsViewModel: GetConnectIpsTxnDetailsViewModel

    /**
     * Each call builds a new view model through the module and replaces the field.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        getConnectIpsTxnDetailsViewModel = GetConnectIpsTxnDetailsModule.createGetConnectIpsTxnDetailsViewModel()
        return getConnectIpsTxnDetailsViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.get_btw_fragment
    }

    /**
     * setupUI and bindView both use requireView, so they run here, after the fragment's view
     * exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // The loading flag switches the base fragment's progress display on or off.
        getCompositeDisposable().add(getConnectIpsTxnDetailsViewModel.getShowLoading().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { loading ->
                    if (loading) {
                        showLoading()
                    } else {
                        hideLoading()
                    }

                })

        // Only the status of the response is shown, while the whole response is written to the
        // log.
        getCompositeDisposable().add(getConnectIpsTxnDetailsViewModel.successDataResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { connectIpsDetailsResponse->
                    Log.i("Kiran",connectIpsDetailsResponse.toString()+"\n")
                    requireView().findViewById<TextView>(R.id.responseLableTextView).text=connectIpsDetailsResponse.status
                })

        // Only server error-list messages arrive here; throwableResponse is not observed, so other
        // failures leave the text unchanged.
        getCompositeDisposable().add(getConnectIpsTxnDetailsViewModel.errorDataResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { errorResponse->
                    requireView().findViewById<TextView>(R.id.responseLableTextView).text= errorResponse
                    Log.i("Kiran","error")

                })
    }

    private fun setupUI() {
        // Each tap starts a new request, and earlier requests are not cancelled.
        requireView().findViewById<Button>(R.id.getBtwBtn).setOnClickListener {
            getConnectIpsTxnDetailsViewModel.getConnectIpsTxnDetails()
        }

    }
}
