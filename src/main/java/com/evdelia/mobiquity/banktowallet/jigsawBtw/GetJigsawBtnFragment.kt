/*
 * Shows the jigsaw bank-to-wallet result screen: a button click asks the view model for the cyber
 * source call, and bindView subscribes to its loading, success and error streams on the main
 * thread. The view model comes from getViewModel and is kept in a lateinit field that setupUI and
 * bindView both read.
 */
package com.evdelia.mobiquity.banktowallet.jigsawBtw

import android.os.Bundle
import android.util.Log

import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.get_btw_fragment.*

class GetJigsawBtnFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {


    // Each call builds a new view model through GetJigsawBtnModule and replaces the field, so
    // streams bound earlier stay tied to the previous instance.
    override fun getViewModel(): MobiquityBaseViewModel {
        val viewModel = GetJigsawBtnModule.createGetCycberViewModel()
        this.getJigsoBtnViewModel = viewModel
        return getJigsoBtnViewModel
    }


    // Reading this before getViewModel has run throws UninitializedPropertyAccessException, so
    // getViewModel must be called before onActivityCreated.
    private lateinit var getJigsoBtnViewModel : GetJigsawBtnViewModel


    override fun getLayoutId(): Int {
        return R.layout.get_btw_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        compositeDisposable.add(
            getJigsoBtnViewModel.showLoading.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isLoading ->
                    if (isLoading) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                })


        compositeDisposable.add(
            getJigsoBtnViewModel.successDataResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A null status, orderId or serviceRequestId prints as the text "null" in both
                    // the log and the label.
                    response -> Log.i("Jorvan","${response.status}"+"\n"+"${response.orderId}"+"\n"+"${response.serviceRequestId}")
                    responseLableTextView.text = "${response.status}"+"\n"+"${response.orderId}"+"\n"+"${response.serviceRequestId}"
                }
        )


        compositeDisposable.add(
            getJigsoBtnViewModel.errorDataResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The error stream carries a message string, shown as-is in place of any
                    // earlier result.
                    response -> responseLableTextView.text = response
                    Log.i("Jorvan","error")
                }
        )
    }

    private fun setupUI() {
        getBtwBtn.setOnClickListener {
            getJigsoBtnViewModel.getCyberSource()
        }
    }
}
