/*
 * Shows a button that starts the NPS token request and reflects the view model's events on screen.
 * getViewModel creates the view model and stores it. onActivityCreated then wires the button and
 * subscribes to the loading flag, success, error message and throwable streams. Each subscription
 * observes on the main thread because it touches views, and is added to the inherited
 * compositeDisposable.
 */
package com.evdelia.mobiquity.banktowallet.nps.generatetoken

import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetNPSTokenFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    override fun getViewModel(): MobiquityBaseViewModel {
        getNPSTokenViewModel = GetNPSTokenModule.createGetTokenViewModel()
        return getNPSTokenViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.get_btw_fragment
    }

    /**
     * Set only in getViewModel; reading it before that call throws
     * UninitializedPropertyAccessException, so setupUI and bindView depend on getViewModel having
     * run first.
     */
    private lateinit var getNPSTokenViewModel: GetNPSTokenViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {

        compositeDisposable.add(getNPSTokenViewModel.showLoading
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it)
                    showLoading()
                else
                    hideLoading()
            })
        // A success only logs the token; the label is updated only by the two failure streams
        // below.
        compositeDisposable.add(getNPSTokenViewModel.successDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Log.i("NPS","" + it.token.toString())
            })
        compositeDisposable.add(getNPSTokenViewModel.errorDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The label is looked up on each emission through requireView, which throws if the
                // fragment has no view at that moment.
                val resultTv : TextView = requireView().findViewById(R.id.responseLableTextView)
                resultTv.text= it
                Log.i("NPS","error")
            })
        compositeDisposable.add(getNPSTokenViewModel.throwableResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val resultTv : TextView = requireView().findViewById(R.id.responseLableTextView)
                resultTv.text= it.toString()
                Log.i("NPS","error")
            })

    }

    private fun setupUI() {
        val getNPSTokenButton: Button = requireView().findViewById(R.id.getBtwBtn)
        getNPSTokenButton.setOnClickListener {
            getNPSTokenViewModel.getNPSToken()
        }
    }
}
