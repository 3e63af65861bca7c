/*
 * Shows the verify-account screen, which has a button that starts the request and a label that
 * shows the result. The view model comes from GetVerifyAccountModule when the base class asks for
 * it. Once the activity is created, the click listener is wired and the view model's loading,
 * success and error streams are subscribed, with each subscription kept in compositeDisposable.
 */
package com.evdelia.mobiquity.registerverifyaccount.verifyaccount

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.evdelia.mobiquity.registerverifyaccount.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetVerifyAccountFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    private lateinit var getVerifyViewModel: GetVerifyAccountViewModel

    /**
     * getVerifyViewModel is assigned only here, so setupUI and bindView rely on this call having
     * run before onActivityCreated; each call builds a new view model.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        getVerifyViewModel = GetVerifyAccountModule.createGetVerifyViewModel()
        return getVerifyViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.get_register_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // Each stream is moved to the main thread before it touches views; true shows the loading
        // indicator and false hides it.
        compositeDisposable.add(getVerifyViewModel.showLoading
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { flag: Boolean ->
                if (flag) {
                    showLoading()
                } else {
                    hideLoading()
                }
            })

        compositeDisposable.add(getVerifyViewModel.successDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response ->
                val responseLableTextView =
                    requireView().findViewById<TextView>(R.id.responseLableTextView)
                // On success only the response's token is shown, followed by a newline.
                responseLableTextView.text = "${response.token}\n"
            })

        compositeDisposable.add(getVerifyViewModel.errorDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { s: String? ->
                val responseLableTextView =
                    requireView().findViewById<TextView>(R.id.responseLableTextView)
                // Error text, either the empty-parameter message or a response's status, replaces
                // whatever the label held.
                responseLableTextView.text = s
            })
    }

    private fun setupUI() {
        val getRegisterBtn = requireView().findViewById<Button>(R.id.getRegisterBtn)
        getRegisterBtn.setOnClickListener {
            // No checks are made here; the view model validates the required values and reports a
            // failure through errorDataResponse.
            getVerifyViewModel.getVerify()
        }
    }
}
