/*
 * Shows a button that starts the process-id request and a label that shows its outcome. The view
 * model comes from GetNPSProcessIdModule through getViewModel. Once the activity exists, setupUI
 * wires the button and bindView subscribes to the view model's loading, success, error and
 * throwable streams, adding each subscription to compositeDisposable. Every result is written into
 * the same responseLableTextView, so the latest emission of any kind replaces the previous text.
 */
package com.evdelia.mobiquity.banktowallet.npsprocessid

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.mobiquity.banktowallet.npsprocessid.model.GetNPSProcessIdResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetNPSProcessIdFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    private lateinit var getNPSProcessIdViewModel: GetNPSProcessIdViewModel

    // Creates a fresh view model on every call and keeps it for the bindings below
    override fun getViewModel(): MobiquityBaseViewModel {
        // setupUI and bindView read this lateinit field, so getViewModel must have run before
        // onActivityCreated, or they throw UninitializedPropertyAccessException.
        getNPSProcessIdViewModel =
            GetNPSProcessIdModule.createGetAccountValidationViewModel()
        return getNPSProcessIdViewModel
    }

    override fun getLayoutId(): Int = R.layout.get_btw_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        // Both calls run in the same main-thread call, so the streams are subscribed before any
        // click on the button can be handled.
        bindView()
    }

    private fun bindView() {
        compositeDisposable.add(getNPSProcessIdViewModel.showLoading.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loading: Boolean ->
                    if (loading) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }))
        compositeDisposable.add(getNPSProcessIdViewModel.successDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: GetNPSProcessIdResponse ->
                Log.i("NPS","" +response.toString())
                // The label is looked up again on every emission through requireView, which throws
                // IllegalStateException if the fragment's view is gone.
                var responseLable = requireView().findViewById<TextView>(R.id.responseLableTextView)
                responseLable.text = response.message
            }))

        compositeDisposable.add(getNPSProcessIdViewModel.errorDataResponse.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: String ->
                var responseLable = requireView().findViewById<TextView>(R.id.responseLableTextView)
                responseLable.text = response
                Log.i("NPS","error")
            }))

        compositeDisposable.add(getNPSProcessIdViewModel.throwableResponse.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: Throwable ->
                var responseLable = requireView().findViewById<TextView>(R.id.responseLableTextView)
                // A throwable is shown through its toString(), which gives the class name followed
                // by its message.
                responseLable.text = response.toString()
                Log.i("NPS","error")
            }))
    }

    private fun setupUI() {
        var button = requireView().findViewById<Button>(R.id.getBtwBtn)
        button.setOnClickListener(View.OnClickListener {
            getNPSProcessIdViewModel.getNPSAccountValidation()
        })
    }
}
