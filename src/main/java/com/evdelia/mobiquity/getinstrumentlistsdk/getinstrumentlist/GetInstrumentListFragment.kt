/*
 * Shows a button that asks the view model to fetch the instrument list, and renders the view
 * model's streams. The loading flag toggles the progress display, a success shows the first
 * instrument's fields, and an error shows a failure text. The view model comes from
 * GetInstrumentListModule, so the SDK must be registered before the fragment asks for it. All
 * three subscriptions are kept in compositeDisposable.
 */
package com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.evdelia.mobiquity.getinstrumentlistsdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Fragment that requests the instrument list and shows the first instrument of the response
 */
class GetInstrumentListFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Set only in getViewModel; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var getInstrumentListViewModel: GetInstrumentListViewModel

    override fun getViewModel(): MobiquityBaseViewModel {
        // Builds a new view model on each call from the SDK held in GetInstrumentListModule; this
        // throws if neither of the SDK's init methods has run.
        getInstrumentListViewModel = GetInstrumentListModule.createInstrumentListViewModel()
        return getInstrumentListViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.get_instrument_list_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the view exists, so requireView succeeds in both methods.
        setupUI()
        bindView()
    }

    private fun bindView() {
        // Each stream is observed on the main thread because its handler touches views.
        compositeDisposable.add(
            getInstrumentListViewModel.showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it)
                        showLoading()
                    else
                        hideLoading()
                }
        )

        compositeDisposable.add(
            getInstrumentListViewModel.successDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    var response = ""
                    // Only the first instrument is shown, one field per line; an empty list sets
                    // the text to an empty string.
                    if (it.instrumentList.isNotEmpty()) {
                        response += it.instrumentList[0].instrumentId + "\n"
                        response += it.instrumentList[0].typeName + "\n"
                        response += it.instrumentList[0].fields.toString() + "\n"
                        response += it.instrumentList[0].typeMapId + "\n"
                        response += it.instrumentList[0].status + "\n"
                        response += it.instrumentList[0].isDefault + "\n"
                    }
                    val responseTextView = requireView().findViewById<TextView>(R.id.responseLableTextView)
                    responseTextView.text = response
                }
        )

        compositeDisposable.add(
            getInstrumentListViewModel.errorDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val builder = StringBuilder()
                    builder.append("Failed \n")
                    // With a null response the text is just "Failed" and a newline; otherwise the
                    // response's toString follows.
                    it?.let {
                        builder.append("$it \n")
                    }
                    val responseTextView = requireView().findViewById<TextView>(R.id.responseLableTextView)
                    responseTextView.text = builder.toString()
                }
        )

    }

    private fun setupUI() {
        requireView().findViewById<Button>(R.id.getPendingBillsBtn).also {
            it.setOnClickListener {
                getInstrumentListViewModel.getInstrumentList()
            }
        }
    }

}
