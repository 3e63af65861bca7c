/*
 * Shows one button that starts RBB account validation and a text view that shows its failures.
 * getViewModel creates the view model and stores it in the lateinit field that setupUI and
 * bindView read, so it must have run before onActivityCreated. onActivityCreated wires the click
 * first and then subscribes to the view model's streams, all kept in the inherited
 * compositeDisposable. Success is only logged, while an error message or the throwable's text
 * replaces the label.
 */
package com.evdelia.mobiquity.banktowallet.rbb

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class GetRBBAccountValidationFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    private lateinit var getRBBAccountValidationViewModel: GetRBBAccountValidationViewModel


    override fun getViewModel(): MobiquityBaseViewModel {
        // Each call builds a new view model from the module, replacing the field and dropping the
        // earlier instance's streams.
        getRBBAccountValidationViewModel = GetRBBAccountValidationModule.createGetAccountValidationViewModel()
        return getRBBAccountValidationViewModel
    }


    override fun getLayoutId(): Int {
      return R.layout.get_btw_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both steps run in the same call, so no click can reach the view model before bindView
        // subscribes to its non-replaying streams.
        setupUI()
        bindView()
    }


    private fun bindView() {

        // Results move to the main thread because the handlers touch views.
        compositeDisposable.add(getRBBAccountValidationViewModel.showLoading.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Boolean> {
                    if (it)
                        showLoading()
                    else
                        hideLoading()
                }))

        compositeDisposable.add(getRBBAccountValidationViewModel.successDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
                { response -> Log.i("RBB","" + response.toString())})

        compositeDisposable.add(getRBBAccountValidationViewModel.errorDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :Consumer<String>{
                    override fun accept(s: String?) {
                        // requireView throws if the fragment has no view when the event arrives.
                        val responseTv = requireView().findViewById<TextView>(R.id.responseLableTextView)
                        responseTv.setText(s)
                        Log.i("RBB","error")
                    }
                }))

        compositeDisposable.add(getRBBAccountValidationViewModel.throwableResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Throwable> {
                    override fun accept(t: Throwable?) {
                        val responseTv = requireView().findViewById<TextView>(R.id.responseLableTextView)
                        // A null t prints as the text null rather than throwing.
                        responseTv.setText(t.toString())
                        Log.i("RBB","error")
                    }
                }))
    }

    private fun setupUI() {

        requireView().findViewById<Button>(R.id.getBtwBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                getRBBAccountValidationViewModel.getRBBAccountValidation()
            }
        })
    }


}
