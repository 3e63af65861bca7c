/*
 * Shows the register screen: a button asks GetRegisterAccountViewModel to call the register API,
 * and a label shows the result. After a success the label holds the link and transaction IDs;
 * after a failure it holds an error string. getViewModel creates the view model through
 * GetRegisterAccountModule. onActivityCreated then wires the button and subscribes to the loading,
 * success and error streams, adding each subscription to compositeDisposable. The view model field
 * is lateinit, so getViewModel must run before onActivityCreated, or setupUI and bindView throw
 * UninitializedPropertyAccessException.
 */
package com.evdelia.mobiquity.registerverifyaccount.getregisteraccount

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.evdelia.mobiquity.registerverifyaccount.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetRegisterAccountFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    private lateinit var getRegisterViewModel: GetRegisterAccountViewModel

    override fun getViewModel(): MobiquityBaseViewModel {
        // Each call builds a new view model and replaces the one stored in the field.
        getRegisterViewModel = GetRegisterAccountModule.createGetRegisterViewModel()
        return getRegisterViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.get_register_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // observeOn moves delivery to the main thread because showLoading, hideLoading and the
        // label updates touch views.
        compositeDisposable.add(getRegisterViewModel.showLoading.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aBoolean ->
                    if(aBoolean)
                    {
                        showLoading()
                    }
                    else{
                        hideLoading()
                    }
                })

        compositeDisposable.add(getRegisterViewModel.successDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // requireView throws IllegalStateException if an emission arrives while the
                    // fragment has no view.
                    val responseLabelTextView = requireView().findViewById<TextView>(R.id.responseLableTextView)
                    // Puts the two IDs on separate lines, for example linkId "L1" and
                    // transactionId "T9" give "L1\nT9".
                    responseLabelTextView.text = it.linkId + "\n" + it.transactionId
                })

        compositeDisposable.add(getRegisterViewModel.errorDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val responseLabelTextView = requireView().findViewById<TextView>(R.id.responseLableTextView)
                    responseLabelTextView.text = it
                })
    }

    private fun setupUI() {
        val getRegisterBtn = requireView().findViewById<Button>(R.id.getRegisterBtn)
        // Each tap calls getRegister again, which starts a new register request.
        getRegisterBtn.setOnClickListener {
            getRegisterViewModel.getRegister()
        }
    }
}
