/*
 * Shows the delete KYC screen, where a button starts the view model's delete and the success
 * stream updates a text view. Both subscriptions go into the base fragment's composite disposable
 * and deliver on the main thread.
 */
package com.evdelia.mobiquityuploadkycsdk.deletekyc

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.evdelia.mobiquityuploadkycsdk.R
import com.evdelia.mobiquityuploadkycsdk.deletekyc.model.DeletekycResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class DeletekycFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(){
    /**
     * Built when the fragment is constructed, so initDeleteWithoutLaunching must already have set
     * the module's SDK instance.
     */
    private var deletekycViewModel: DeletekycViewModel = DeletekycModule.createdeletekycViewModel()
    override fun getViewModel(): MobiquityBaseViewModel { return deletekycViewModel }
    override fun getLayoutId(): Int { return  R.layout.deletekyc_fragment }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
    }

    /**
     * Runs from onActivityCreated because requireView throws until the view exists. Every call
     * adds two more subscriptions.
     */
    private fun bindView() {
        val button = requireView().findViewById<Button>(R.id.deleteKycButton)
        button.setOnClickListener { deletekycViewModel.deleteKyc() }

        this.compositeDisposable.add(deletekycViewModel.successDeleteKycResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response -> updateSuccessUI(response) })
        // Errors are ignored here
        this.compositeDisposable
            .add(deletekycViewModel.throwableDeleteKyc
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { })
    }

    /**
     * Open so that a subclass can show the response in place of the fixed success text.
     */
    open fun updateSuccessUI(response:DeletekycResponse)
    {
        val deleteKycText :TextView = requireView().findViewById<TextView>(R.id.deleteKycText)
        deleteKycText.text = "Success"
    }
}
