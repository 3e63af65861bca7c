/*
 * Shows a button that triggers the token request through GetTokenViewModel and prints the outcome
 * into one text view. The base fragment's view model hook creates the view model.
 * onActivityCreated then wires the click handler and subscribes to the loading, success, error and
 * throwable streams, each delivered on the main thread and kept in the composite disposable.
 */
package com.evdelia.mobiquity.banktowallet.nchl

import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetTokenFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Assigned only in getViewModel, so that hook must run before setupUI and bindView read the
     * field. Each call creates a new view model and replaces the previous one.
     */
    private lateinit var getTokenViewModel: GetTokenViewModel
    override fun getViewModel(): MobiquityBaseViewModel {
        getTokenViewModel = GetTokenModule.createGetTokenViewModel()
        return getTokenViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.get_btw_fragment
    }

    /**
     * setupUI and bindView call requireView, which throws unless a view exists by now.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        compositeDisposable.add(getTokenViewModel.showLoading
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aBoolean ->
                if (aBoolean) {
                    showLoading()
                } else {
                    hideLoading()
                }
            })

        // The log line carries only the expiry and token type, while the text view also shows the
        // access token.
        compositeDisposable.add(getTokenViewModel.successDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response ->
                Log.i(
                    "TokenLog",
                    response.expiresIn.toString() + "\n" + response.tokenType
                )
                requireView().findViewById<TextView>(R.id.responseLableTextView).text =
                    response.accessToken.toString() + "\n" + response.expiresIn +"\n" +
                            response.tokenType
            })

        compositeDisposable.add(getTokenViewModel.errorDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { s ->
                requireView().findViewById<TextView>(R.id.responseLableTextView).text = s
                Log.i("TokenLog", "error")
            })

        // Failures that are not error responses show the throwable's toString text.
        compositeDisposable.add(getTokenViewModel.throwableResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { throwable ->
                requireView().findViewById<TextView>(R.id.responseLableTextView).text =
                    throwable.toString()
                Log.i("TokenLog", "error")
            })

    }

    private fun setupUI() {
        requireView().findViewById<Button>(R.id.getBtwBtn).setOnClickListener {
            getTokenViewModel.getBtWResume()
        }
    }
}
