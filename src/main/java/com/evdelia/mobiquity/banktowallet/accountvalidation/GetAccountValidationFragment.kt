/*
 * Shows the validation screen: a button asks the view model to validate, and subscriptions to the
 * view model's loading, success and error streams drive a progress indicator and one response text
 * view. The lateinit view model field is set only inside getViewModel, so that must have run
 * before setupUI or bindView read it.
 */
package com.evdelia.mobiquity.banktowallet.accountvalidation

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetAccountValidationFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    private lateinit var getAccountValidationViewModel: GetAccountValidationViewModel;

    override fun getViewModel(): MobiquityBaseViewModel {
        getAccountValidationViewModel =
            GetAccountValidationModule.createGetAccountValidationViewModel()
        return getAccountValidationViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.get_btw_fragment
    }
    /**
     * setupUI and bindView both call requireView, which throws if the fragment's view does not
     * exist yet.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // Each stream is observed on the main thread because its handler touches views; the
        // disposables go into the shared compositeDisposable.
        compositeDisposable.add(getAccountValidationViewModel.getShowLoading().subscribeOn(Schedulers.computation())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe { aBoolean ->
                if (aBoolean) {
                    showLoading()
                } else
                    hideLoading()
            })
        compositeDisposable.add(getAccountValidationViewModel.successDataResponse.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe { getBnkLoginResponse ->
                Log.i("Corvin", getBnkLoginResponse.toString() + "\n")
                // The text view is looked up again on each emission, and a success shows only the
                // response's accountId.
                val responseTextView: TextView = requireView().findViewById(R.id.responseLableTextView)
                responseTextView.text = getBnkLoginResponse.accountId
            })
        compositeDisposable.add(
            getAccountValidationViewModel.errorDataResponse.subscribeOn(
                Schedulers.computation()
            )
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { aString ->
                    val responseTextView: TextView = requireView().findViewById(R.id.responseLableTextView)
                    // The string is either the empty-input message or the first server error
                    // message, both emitted by the view model.
                    responseTextView.text = aString
                    Log.i("Corvin", "error")
                })
    }

    private fun setupUI() {
        val button: Button = requireView().findViewById(R.id.getBtwBtn);
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The view model checks the inputs first and emits an error string instead of
                // calling the API when they are empty.
                getAccountValidationViewModel.getNCHLAccountValidation()
            }
        })
    }
}
