/*
 * Shows the NPS redirection screen, where a button starts the request and one label shows the
 * outcome. Once the activity exists, setupUI wires the button. bindView then subscribes to the
 * view model's loading, success, error and throwable streams. Each stream is delivered on the main
 * thread and held in compositeDisposable.
 */
package com.evdelia.mobiquity.banktowallet.npsRedirection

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

class GetNpsRdFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    private lateinit var getNpsRdViewModel: GetNpsRdViewModel

    override fun getLayoutId(): Int {
        return R.layout.get_nps_rd_fragment
    }

    /**
     * getNpsRdViewModel is lateinit and set only here, so setupUI and bindView fail if they run
     * before this method. Each call also builds a new view model.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        getNpsRdViewModel = GetNpsRdModule.createGetNpsRdViewModel()
        return getNpsRdViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    /**
     * Success, error message and throwable all write to the same label, so the latest outcome
     * overwrites any earlier one.
     */
    private fun bindView() {
        compositeDisposable.add(
            getNpsRdViewModel.showLoading.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ show: Boolean -> if (show) showLoading() else hideLoading() })
        )

        compositeDisposable.add(
            getNpsRdViewModel.successDataResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { s: String ->
                    Log.i("NPS", "" + s.toString())
                    // requireView throws if the fragment's view is already gone when a result
                    // arrives.
                    requireView().findViewById<TextView>(R.id.responseLableTextView).text = s
                }
        )

        compositeDisposable.add(
            getNpsRdViewModel.errorDataResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { s: String ->
                    requireView().findViewById<TextView>(R.id.responseLableTextView).text = s
                    Log.i("NPS", "error")
                }
        )

        compositeDisposable.add(
            getNpsRdViewModel.throwableResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { s: Throwable ->
                    requireView().findViewById<TextView>(R.id.responseLableTextView).text =
                        s.toString()
                    Log.i("NPS", "error")
                }
        )
    }

    private fun setupUI() {
        requireView().findViewById<Button>(R.id.getBtwBtn).setOnClickListener { view: View? ->
            getNpsRdViewModel.getNpsRd()
        }
    }
}
