/*
 * Shows the update-language screen. A button click asks the view model to update the language, and
 * the fragment listens to three view-model streams to show the result. Success responses put the
 * command message into the success text view, and error strings go into the error text view.
 * Throwable emissions are consumed with no effect. All three subscriptions are kept in the base
 * class's compositeDisposable and delivered on the Android main thread.
 */
package com.evdelia.updatelanguagerma.updatelanguge

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.updatelanguagerma.R
import com.evdelia.updatelanguagerma.updatelanguge.model.UpdatelangugeResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

internal open class UpdatelangugeFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * The view model is built when the fragment is constructed.
     * UpdatelangugeModule.updatelanguageSDK must therefore be assigned before this fragment is
     * created, or the lateinit read throws.
     */
    private val updatelangugeViewModel = UpdatelangugeModule.createLoginViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return updatelangugeViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.updatelanguage_fragment
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By onActivityCreated the fragment's view exists, which the view!! lookups in setupUI and
        // in both result handlers rely on.
        setupUI()
        bindView()
    }

    /**
     * To bind view for onSuccess and onfailure
     */
    private fun bindView() {

        /**
         * to handle success response
         */

        compositeDisposable.add(
            updatelangugeViewModel.successDataResponse.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateSuccessUI)
        )

        /**
         * to handle failed response
         */
        compositeDisposable.add(
            updatelangugeViewModel.errorDataResponse
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateFailureUI)
        )

        /**
         * throwable responses are ignored
         */
        compositeDisposable.add(
            updatelangugeViewModel.throwableResponse
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { })
        )
    }

    /**
     * To handle click
     */
    private fun setupUI() {
        view!!.findViewById<Button>(R.id.button_updatelanguage).setOnClickListener {
            updatelangugeViewModel.updateLanguage()
        }
    }

    /**
     * when success data is available show the success message
     * @param response: UpdatelangugeResponse, data from the backend
     */
    open fun updateSuccessUI(response: UpdatelangugeResponse) {
        val tv = view!!.findViewById<TextView>(R.id.updateLanguaeSuccessMessage)
        // command!! throws if a success response arrives without a command; otherwise its message
        // is shown unchanged.
        tv.text = response.command!!.message

    }

    /**
     * when failure data is available show the error message
     * @param response: String, error message
     */
    open fun updateFailureUI(response: String) {
        val tv = view!!.findViewById<TextView>(R.id.updateLanguaeErrorMessage)
    tv.text=response
    }
}
