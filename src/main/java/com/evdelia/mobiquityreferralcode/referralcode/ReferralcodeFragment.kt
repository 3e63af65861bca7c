/*
 * Screen that asks for a referral code as soon as its activity is created and shows the outcome.
 * The view model is built through ReferralcodeModule when the fragment is constructed; bindView
 * triggers the request and subscribes to the view model's success, error and throwable streams,
 * each delivered on the main thread. Success and error put their text into the getCodeMessage
 * TextView and a long toast, while a throwable only produces a toast.
 */
package com.evdelia.mobiquityreferralcode.referralcode

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast

import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.mobiquityreferralcode.R
import com.evdelia.mobiquityreferralcode.data.model.ReferralcodeErrorUiModel
import com.evdelia.mobiquityreferralcode.referralcode.model.ReferralcodeSuccessUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @ReferralcodeFragment
 * Requests the referral code and shows the result
 * */

open class ReferralcodeFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * Built at construction, so ReferralcodeModule.referralCodeSDK must already be set or
     * construction fails with UninitializedPropertyAccessException.
     */
    var referralcodeViewModel: ReferralcodeViewModel = ReferralcodeModule.createReferralcodeViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return getBaseViewModel()
    }

    fun getBaseViewModel(): MobiquityBaseViewModel {
        return referralcodeViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.referralcode_fragment
    }

    /**
     * Runs after the view exists, which the view!! lookups in the update methods depend on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
    }

    /**
     * @bindView
     * Provides initiate ui
     * */
    private fun bindView() {
        referralcodeViewModel.getReferralCode()
        // Each subscription is held in compositeDisposable so it can be disposed with the others,
        // and observeOn keeps the handlers on the main thread where views may be touched.
        compositeDisposable.add(referralcodeViewModel.successReferralcodeResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { response ->
                updateSuccessUI(response)
            })

        compositeDisposable.add(referralcodeViewModel.errorReferralcodeResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { response ->
                updateFailureUI(
                    response
                )
            })

        compositeDisposable.add(referralcodeViewModel.throwableReferralcodeResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { error ->
                throwableError(error)
            })
    }

    /**
     * @updateSuccessUI
     * Provides initiate success ui
     *
     * */
    fun updateSuccessUI(response: ReferralcodeSuccessUiModel) {
        view!!.findViewById<TextView>(R.id.getCodeMessage).setText(response.referralCode)
        Toast.makeText(context, response.referralCode, Toast.LENGTH_LONG).show()
    }

    /**
     * @updateFailureUI
     * Provides initiate failure ui
     *
     * */

    fun updateFailureUI(response: ReferralcodeErrorUiModel) {
        view!!.findViewById<TextView>(R.id.getCodeMessage).setText(response.statusMessage)
        Toast.makeText(context, response.statusMessage, Toast.LENGTH_LONG).show()
    }

    /**
     * @throwableError
     * Provides initiate throwable error ui
     *
     * */

    fun throwableError(error: Throwable) {
        // Concatenation uses the throwable's toString with no separator, e.g. an IOException with
        // message timeout shows as Errorjava.io.IOException: timeout.
        Toast.makeText(context, "Error" + error, Toast.LENGTH_LONG).show()

    }
}
