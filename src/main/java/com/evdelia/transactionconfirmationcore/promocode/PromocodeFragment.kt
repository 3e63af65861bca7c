/*
 * Promo-code screen: a button asks the view model to check the code, and its loading flag, result,
 * error text and exception streams update a progress indicator and one text view. The view model
 * must be created through getViewModel before onActivityCreated, because both setupUI and bindView
 * read the lateinit field and the fragment's view.
 */
package com.evdelia.transactionconfirmationcore.promocode

import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.transactionconfirmationcore.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class PromocodeFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    private lateinit var getPromocodeViewModel: PromocodeViewModel

    /**
     * Each call builds a new view model through PromocodeModule and overwrites the field, so the
     * button and the subscriptions use the one built last.
     */
    override fun getViewModel(): MobiquityBaseViewModel
        {
            getPromocodeViewModel = PromocodeModule.createPromocodeValidationViewModel()
            return getPromocodeViewModel
        }

    override fun getLayoutId(): Int
        = R.layout.promocode_fragment


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the view is created, because both methods reach it through view!!.
        setupUI()
        bindView()
    }

    /**
     * Subscriptions go into compositeDisposable, and every result is observed on the main thread
     * because each one touches views.
     */
    private fun bindView() {
        compositeDisposable.add(
            getPromocodeViewModel.showLoading.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { aBoolean -> if (aBoolean) showLoading() else hideLoading() })
        compositeDisposable.add(
            getPromocodeViewModel.successDataResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { getPromocodeResponse ->
                    Log.i("NPS", "" + getPromocodeResponse.toString())
                    // view!! throws if a result arrives after the fragment's view is destroyed.
                    view!!.findViewById<TextView>(R.id.responseLableTextView)
                        .setText(getPromocodeResponse.getBenefitDesc())
                })
        )
        compositeDisposable.add(
            getPromocodeViewModel.errorDataResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { s ->
                    view!!.findViewById<TextView>(R.id.responseLableTextView).text = s
                    Log.i("NPS", "error")
                })
        )
        compositeDisposable.add(
            getPromocodeViewModel.throwableResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { throwable ->
                    view!!.findViewById<TextView>(R.id.responseLableTextView).text = throwable.toString()
                    Log.i("NPS", "error")
                })
        )
    }

    private fun setupUI() {
        // Each tap starts a new check; earlier requests are not cancelled here.
        view!!.findViewById<Button>(R.id.getBtwBtn).setOnClickListener {
            getPromocodeViewModel.getPromocodeValidation()
        }
    }
}
