/*
 * Shows the result of a configuration fetch. A button click asks the view model to fetch. The view
 * model's three subjects are observed on the main thread, and each routes to an open update
 * method, so subclasses can override how success, error and exceptions are shown. Subscriptions go
 * into the base class's compositeDisposable.
 */
package com.evdelia.mobiquityappconfigsdk.appconfig

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.evdelia.mobiquityappconfigsdk.R
import com.evdelia.mobiquityappconfigsdk.appconfig.model.AppconfigErrorUIModel
import com.evdelia.mobiquityappconfigsdk.appconfig.model.AppconfigUiModel
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class AppconfigFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Created with the fragment through AppconfigModule, which needs appconfigSDK assigned first
     * or the lateinit read throws.
     */
    private var fetchcurrencydetailsViewModel: AppconfigViewModel =
        AppconfigModule.createFetchcurrencydetailsViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return fetchcurrencydetailsViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.appconfig_fragment
    }

    /**
     * The view exists by now, so requireView in setupUI succeeds; events emitted before bindView
     * subscribes are lost because PublishSubject does not replay.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // observeOn moves delivery to the main thread, which the TextView and Toast updates below
        // require.
        compositeDisposable.add(
            fetchcurrencydetailsViewModel.successFetchCurrencyResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { res: AppconfigUiModel ->
                    updateSuccessUI(res)
                }
        )

        compositeDisposable.add(
            fetchcurrencydetailsViewModel.errorFetchCurrencyResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { res: AppconfigErrorUIModel ->
                    updateFailureUI(
                        res
                    )
                }
        )
        compositeDisposable.add(
            fetchcurrencydetailsViewModel.throwableFetchCurrency.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { error: Throwable ->
                    throwableError(error)
                }
        )
    }

    private fun setupUI() {
        requireView().findViewById<Button>(R.id.fetchCurrencyButton).setOnClickListener {
            fetchcurrencydetailsViewModel.fetchAppConfiguration()
        }
    }

    /**
     * Only the first currency's name is shown, so the list needs at least one entry or the index
     * lookup throws. The referral title and details come from MoneyPlatformDataManager, joined by
     * a newline.
     */
    open fun updateSuccessUI(response: AppconfigUiModel) {
        requireView().findViewById<TextView>(R.id.fetchCurrencySuccessMessage).text =
            (response.currencyList[0]).currencyName
        requireView().findViewById<TextView>(R.id.referralCodeMessage).text =
            MoneyPlatformDataManager.getMobiquityReferralCodeDetails().title + "\n" + MoneyPlatformDataManager.getMobiquityReferralCodeDetails().details
    }

    open fun updateFailureUI(response: AppconfigErrorUIModel) {
        requireView().findViewById<TextView>(R.id.fetchCurrencyErrorMessage).text =
            response.message
    }

    /**
     * Prefixes Error directly to the throwable's toString, with no separator between them.
     */
    open fun throwableError(error: Throwable) {
        Toast.makeText(context, "Error$error", Toast.LENGTH_LONG).show()
    }
}
